/*
 * Runs a line-connecting puzzle on a square grid of 5, 6 or 7 cells a side, where each level is a
 * row of cell-id pairs and the player draws a line joining the two cells of each pair. levelInit
 * picks the row from the table that matches midlet.APPSTATE, sizes the cells from the canvas width
 * and resets the per-level state. The first paint after it builds the Box cells and the Level line
 * records inside drawGame. Key presses and pointer events go through pressmove, which starts or
 * restarts a line, and MoveAction, which extends, cuts and scores lines, sets Perc and raises
 * boardFull. A thread started in the constructor repaints about every 100 ms and plays sounds,
 * turns boardFull into levelCompleteFlag after one second, and moves to the next level about 20
 * ticks later.
 */
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import vAdEngine.VservManager;

public class GameDraw extends Canvas implements Runnable {
    int nowLevelNo = -1;
    int nowPackNo = -1;
    int levelCount = 0;
    int nowLevelS = 0;
    int levelSCount = 0;
    String compLevels = "";

    int flowjson;
    int allLevels;

    /**
     * Each row is one level for the 5-wide board, read two entries at a time: entries i and i+1
     * are the row-major cell ids (0 to 24) of one pair's endpoints, and the pair's position in the
     * row is its colour index. levelInit takes row Level - 1.
     */
    byte[][] levelArray_5x5_bonus = {
            {12, 15, 4, 17, 2, 10, 24, 9},
            {0, 8, 5, 21, 24, 2, 20, 17},
            {0, 2, 11, 18, 4, 22, 20, 17, 15, 3},
            {11, 8, 24, 5, 16, 12, 10, 13},
            {5, 21, 0, 6, 16, 8, 22, 9, 4, 11},
            {5, 2, 4, 10, 6, 12, 9, 15},
            {7, 18, 21, 0, 16, 24, 13, 4},
            {3, 6, 24, 15, 10, 7, 4, 16},
            {3, 21, 1, 13, 0, 12, 20, 10, 18, 16},
            {10, 20, 22, 11, 17, 6, 18, 5, 4, 23},
            {16, 14, 0, 19, 4, 12, 7, 9},
            {22, 5, 8, 6, 20, 18, 21, 17},
            {21, 14, 20, 18, 13, 4, 9, 6},
            {17, 3, 4, 18, 16, 6, 19, 2},
            {4, 0, 11, 8, 12, 9},
            {1, 10, 16, 18, 8, 11, 15, 6},
            {17, 5, 10, 21, 16, 18, 8, 6},
            {18, 6, 13, 1, 9, 0, 4, 8},
            {0, 3, 18, 11, 22, 7, 4, 8, 12, 23},
            {15, 14, 1, 9, 16, 18, 4, 6},
            {24, 18, 15, 19, 8, 6, 9, 16},
            {7, 11, 24, 18, 8, 10, 4, 15, 20, 23},
            {8, 16, 1, 12, 6, 0, 11, 3},
            {18, 3, 1, 21, 20, 0, 2, 4},
            {18, 24, 7, 17, 12, 4, 19, 9, 6, 16},
            {8, 20, 7, 21, 12, 1, 10, 0},
            {5, 9, 8, 16, 12, 6, 14, 11},
            {12, 23, 15, 22, 18, 16, 13, 6},
            {22, 6, 20, 23, 24, 4, 7, 17},
            {6, 3, 4, 10, 12, 5},
            {24, 22, 16, 6, 3, 13, 4, 21},
            {7, 1, 10, 8, 12, 0, 23, 20, 3, 24},
            {6, 9, 19, 13, 4, 20, 24, 11, 16, 22},
            {9, 1, 10, 19, 8, 12, 0, 14},
            {21, 19, 13, 4, 0, 8, 18, 20, 3, 6},
            {8, 16, 2, 13, 19, 12, 1, 24},
            {8, 14, 23, 4, 17, 7, 12, 24},
            {24, 6, 23, 7, 8, 4, 12, 9},
            {0, 20, 7, 23, 24, 4, 13, 22},
            {12, 18, 1, 17, 4, 2, 0, 23, 24, 7},
            {0, 24, 12, 16, 23, 5, 11, 18},
            {4, 0, 5, 7, 9, 20, 16, 24, 17, 14},
            {22, 0, 24, 12, 8, 23, 17, 1},
            {14, 15, 4, 18, 16, 5, 17, 3, 6, 0},
            {6, 12, 16, 23, 13, 21, 24, 18, 14, 3},
            {23, 16, 12, 15, 24, 10},
            {1, 24, 18, 11, 0, 12, 23, 20},
            {14, 17, 1, 19, 6, 16, 18, 8},
            {7, 15, 20, 1, 8, 16, 0, 6},
            {8, 6, 17, 7, 20, 2, 3, 24},
            {16, 0, 2, 17, 20, 9, 4, 18, 1, 11},
            {5, 8, 0, 18, 9, 12},
            {18, 0, 1, 20, 7, 13, 6, 12},
            {21, 5, 10, 20, 13, 11, 22, 24, 0, 4},
            {0, 15, 24, 8, 19, 22, 1, 20},
            {3, 6, 20, 10, 7, 17, 5, 2, 4, 24},
            {7, 20, 4, 23, 0, 22, 21, 12},
            {12, 14, 16, 19, 0, 24, 7, 13},
            {23, 3, 12, 15, 24, 4, 7, 10, 6, 16},
            {0, 14, 9, 12, 1, 8}
    };

    /**
     * Same layout as the 5-wide table, with cell ids for a 6-wide board (0 to 35); chosen when
     * APPSTATE is 101 or 10100.
     */
    byte[][] levelArray_6x6_bonus = {
            {21, 30, 15, 25, 22, 26, 7, 16},
            {34, 6, 15, 23, 7, 12, 25, 10, 35, 28},
            {6, 31, 14, 12, 16, 21, 32, 29, 0, 5, 20, 30},
            {10, 28, 7, 25, 9, 19, 1, 34, 0, 13},
            {29, 13, 5, 28, 24, 21, 35, 30},
            {11, 14, 21, 9, 27, 17, 5, 18, 26, 24, 30, 29},
            {33, 10, 9, 17, 21, 28, 2, 19, 30, 15, 25, 1},
            {21, 33, 35, 25, 18, 15, 34, 7},
            {8, 6, 28, 26, 25, 20, 24, 9, 21, 10, 30, 0},
            {29, 16, 21, 30, 7, 10, 20, 28},
            {6, 21, 23, 25, 30, 22, 0, 16, 2, 17},
            {33, 9, 18, 13, 6, 15, 30, 22, 24, 21, 0, 11},
            {19, 24, 25, 14, 34, 10, 18, 35},
            {33, 18, 7, 27, 9, 28, 34, 10, 26, 5},
            {9, 35, 29, 0, 13, 33, 7, 30, 22, 10, 8, 26},
            {32, 24, 21, 26, 19, 28, 20, 15, 30, 25},
            {8, 23, 2, 12, 25, 21, 27, 10, 17, 14},
            {6, 14, 26, 11, 15, 5, 16, 25, 3, 0, 35, 13},
            {0, 13, 26, 30, 16, 27, 14, 33, 18, 6, 10, 24},
            {21, 25, 0, 18, 11, 7, 24, 15, 26, 22, 10, 13},
            {0, 32, 30, 6, 24, 21, 15, 12},
            {21, 9, 5, 30, 22, 18, 12, 3, 4, 14},
            {34, 20, 9, 28, 7, 15, 3, 17, 23, 35},
            {7, 19, 16, 27, 33, 3, 25, 10, 32, 14},
            {21, 9, 19, 1, 33, 30, 3, 27, 2, 0, 5, 34},
            {7, 20, 19, 0, 25, 10, 14, 6},
            {5, 3, 17, 26, 28, 14, 23, 30, 7, 27},
            {25, 27, 11, 12, 28, 35, 13, 15, 16, 7, 34, 17},
            {0, 23, 10, 29, 14, 25, 35, 13, 27, 12},
            {31, 1, 35, 20, 7, 29, 32, 15, 9, 28},
            {25, 22, 7, 19, 11, 23, 17, 20, 10, 14},
            {1, 21, 30, 27, 17, 2, 31, 28, 0, 20, 35, 8},
            {25, 2, 0, 30, 27, 23, 1, 10, 28, 31},
            {5, 22, 4, 33, 25, 34, 35, 14},
            {35, 14, 34, 10, 17, 31, 20, 28},
            {15, 27, 0, 28, 31, 19, 23, 30, 1, 17},
            {5, 25, 19, 7, 29, 1, 9, 20, 2, 21},
            {11, 32, 14, 35, 28, 15, 29, 25},
            {20, 33, 34, 26, 35, 7, 5, 32},
            {5, 29, 22, 4, 21, 0, 20, 33, 13, 35},
            {12, 4, 35, 27, 32, 7, 33, 22, 5, 25},
            {6, 5, 14, 19, 28, 31, 32, 29, 25, 16},
            {14, 24, 23, 28, 35, 15, 17, 6, 12, 22, 25, 18},
            {21, 32, 28, 31, 27, 0, 25, 15},
            {24, 22, 11, 18, 30, 17, 28, 21, 5, 12},
            {21, 9, 10, 15, 19, 7, 22, 30, 18, 31},
            {0, 18, 14, 21, 12, 15, 10, 13},
            {33, 4, 21, 6, 13, 25, 7, 15, 27, 10, 0, 9},
            {9, 14, 1, 13, 19, 10, 0, 5, 25, 22, 2, 4},
            {10, 5, 1, 4, 17, 0, 22, 7, 28, 13, 9, 16},
            {0, 19, 25, 5, 9, 17, 28, 21, 24, 15, 6, 18},
            {32, 29, 21, 7, 5, 8, 25, 11, 9, 31},
            {34, 1, 0, 28, 24, 26, 20, 12, 30, 13},
            {21, 9, 25, 7, 4, 17, 26, 8, 5, 27},
            {18, 7, 28, 9, 15, 27, 25, 8, 24, 12},
            {34, 3, 25, 28, 13, 2, 10, 7, 21, 35},
            {15, 33, 6, 29, 35, 12, 21, 25},
            {35, 23, 26, 34, 8, 33, 20, 30, 10, 14},
            {20, 17, 21, 13, 30, 22, 28, 26, 11, 0},
            {15, 0, 10, 23, 28, 13, 26, 6, 2, 17, 29, 24},
            {7, 30, 25, 28, 0, 15, 1, 31},
            {7, 20, 2, 15, 8, 28, 3, 11, 17, 24},
            {25, 30, 2, 12, 7, 28, 10, 24, 8, 17},
            {14, 31, 4, 28, 5, 21, 20, 32, 8, 25},
            {9, 26, 10, 28, 17, 20, 15, 25, 0, 11},
            {12, 35, 25, 29, 1, 5, 19, 23, 0, 17, 8, 11},
            {9, 28, 6, 23, 15, 18, 8, 25, 7, 12, 29, 33},
            {22, 25, 0, 34, 12, 16, 15, 28},
            {27, 32, 10, 28, 7, 26, 15, 33},
            {16, 28, 3, 30, 15, 19, 10, 24, 21, 25, 2, 6},
            {5, 30, 26, 28, 7, 32, 11, 33, 13, 15},
            {1, 29, 2, 23, 5, 17, 14, 26, 15, 25, 21, 28},
            {15, 18, 21, 30, 6, 27, 26, 31, 0, 33},
            {19, 30, 7, 29, 9, 28, 13, 25, 6, 23},
            {12, 26, 0, 27, 13, 20, 6, 21, 5, 24},
            {7, 23, 20, 30, 5, 17, 9, 21, 3, 16, 22, 26},
            {1, 22, 5, 14, 0, 16, 25, 28, 15, 11},
            {27, 32, 6, 13, 15, 28, 0, 33, 12, 30, 16, 31},
            {0, 33, 25, 21, 16, 20, 22, 27},
            {16, 28, 9, 34, 15, 24, 1, 26, 5, 7, 13, 20},
            {4, 29, 10, 35, 8, 31, 30, 32, 21, 33},
            {8, 10, 7, 17, 23, 24, 25, 28, 11, 22},
            {3, 15, 0, 7, 5, 31, 12, 21, 1, 13, 4, 30},
            {6, 9, 20, 25, 0, 8, 19, 28, 2, 27, 5, 35},
            {11, 29, 5, 35, 14, 16, 17, 20},
            {0, 25, 16, 34, 11, 33, 6, 32, 10, 28},
            {7, 27, 1, 20, 9, 35, 2, 10},
            {0, 24, 1, 30, 2, 14, 4, 20, 5, 32, 10, 26},
            {7, 15, 1, 21, 2, 31, 8, 30},
            {2, 5, 15, 17, 1, 30, 21, 28, 11, 31, 14, 22}
    };
    /**
     * Same layout again, with cell ids for a 7-wide board (0 to 48); chosen when APPSTATE is 102
     * or 102000.
     */
    byte[][] levelArray_7x7_bonus = {
            {22, 40, 15, 47, 0, 45, 6, 8, 1, 12, 29, 46},
            {33, 47, 19, 38, 8, 37, 12, 16, 20, 36, 34, 48, 27, 35},
            {5, 16, 8, 21, 6, 12, 30, 11, 28, 41, 19, 34, 26, 29},
            {1, 7, 2, 22, 9, 24, 12, 36, 8, 11},
            {6, 27, 9, 11, 28, 41, 5, 34, 8, 12, 18, 24},
            {9, 37, 10, 12, 16, 26, 24, 32, 2, 45, 23, 33, 1, 44},
            {40, 44, 34, 48, 26, 31, 3, 42, 27, 43, 12, 33},
            {0, 28, 5, 27, 2, 4, 7, 30, 29, 40, 12, 25, 9, 18},
            {10, 29, 15, 24, 0, 2, 18, 22, 3, 9},
            {30, 39, 32, 36, 7, 42, 16, 25, 35, 40},
            {6, 14, 39, 48, 13, 29, 24, 34, 42, 45, 12, 41},
            {17, 33, 28, 48, 18, 27, 7, 20, 23, 34, 0, 13, 14, 16, 21, 36},
            {13, 24, 33, 47, 0, 32, 25, 48, 4, 38, 6, 31},
            {5, 7, 18, 20, 9, 33, 22, 40, 6, 27, 8, 34},
            {16, 48, 40, 44, 14, 17, 27, 31, 12, 15, 21, 42, 22, 43},
            {12, 33, 2, 42, 1, 29, 35, 40, 16, 38},
            {13, 36, 31, 34, 4, 47, 23, 37, 24, 27, 6, 8, 38, 48},
            {12, 15, 6, 47, 24, 30, 32, 40, 13, 39, 25, 48},
            {15, 24, 3, 48, 12, 33, 11, 16, 4, 22},
            {29, 42, 5, 43, 2, 25, 7, 17, 12, 24, 28, 40, 0, 10},
            {8, 44, 18, 46, 37, 47, 31, 45, 24, 40, 1, 42},
            {34, 42, 11, 23, 9, 14, 37, 40, 0, 10, 33, 36, 12, 35},
            {22, 48, 1, 25, 12, 32, 2, 17, 15, 30, 0, 43},
            {8, 22, 23, 29, 16, 31, 33, 45, 10, 20, 11, 42, 12, 48, 9, 36},
            {23, 40, 24, 33, 34, 36, 42, 44, 37, 41},
            {22, 39, 7, 17, 36, 38, 25, 35, 12, 40, 9, 24, 8, 28},
            {22, 26, 15, 25, 36, 41, 23, 40, 6, 33, 29, 44, 8, 18},
            {38, 48, 16, 18, 31, 35, 36, 39, 15, 33, 22, 32},
            {14, 30, 22, 24, 7, 15, 29, 33, 8, 12},
            {4, 17, 0, 11, 7, 24, 14, 22, 12, 37, 21, 42},
            {32, 8, 25, 13, 19, 36, 20, 23, 6, 24},
            {30, 17, 2, 41, 10, 26, 24, 16, 33, 9, 3, 34},
            {8, 40, 10, 19, 1, 18, 6, 2, 9, 33},
            {13, 45, 8, 10, 15, 12, 11, 32, 6, 36, 35, 22},
            {40, 46, 1, 28, 42, 18, 47, 8, 45, 35},
            {11, 6, 27, 3, 9, 32, 12, 4, 10, 8},
            {20, 30, 38, 18, 29, 37, 22, 40, 48, 11, 39, 33, 17, 8},
            {40, 26, 19, 46, 24, 32, 47, 3, 22, 37, 12, 15, 2, 45},
            {29, 2, 8, 16, 41, 1, 36, 32, 38, 5, 25, 3, 26, 12},
            {36, 9, 43, 12, 19, 31, 17, 14, 47, 45, 6, 18, 48, 40, 8, 42},
            {22, 19, 27, 28, 37, 48, 40, 32, 42, 47, 18, 35},
            {6, 11, 30, 13, 47, 20, 40, 35, 33, 21, 22, 18, 8, 16},
            {30, 24, 37, 16, 15, 48, 41, 5, 40, 7, 8, 38},
            {15, 40, 12, 33, 25, 8, 30, 32, 18, 27, 17, 34},
            {9, 26, 2, 6, 47, 36, 19, 8, 46, 32, 1, 25, 33, 48},
            {30, 32, 18, 48, 0, 3, 41, 12, 9, 46, 27, 15},
            {42, 37, 30, 43, 23, 40, 21, 0, 6, 46, 5, 33, 28, 1, 12, 10},
            {36, 48, 16, 2, 11, 9, 1, 15, 0, 23, 24, 40, 25, 6},
            {0, 14, 29, 31, 16, 12, 48, 32, 42, 46, 47, 23, 17, 19, 24, 15},
            {6, 39, 12, 40, 23, 38, 13, 8, 9, 31, 42, 10},
            {33, 16, 40, 18, 7, 12, 13, 0, 44, 35},
            {24, 46, 47, 20, 6, 45, 8, 30, 36, 25, 23, 13},
            {12, 7, 23, 25, 30, 35, 0, 26, 28, 19, 40, 22},
            {8, 25, 36, 31, 13, 10, 40, 45, 6, 38, 32, 9, 47, 20},
            {31, 23, 16, 24, 29, 47, 32, 22, 48, 36, 18, 26, 13, 21},
            {24, 41, 6, 11, 35, 9, 10, 7, 34, 32, 42, 13, 25, 20, 48, 30},
            {8, 19, 43, 22, 20, 7, 39, 26, 29, 27, 42, 36, 32, 18},
            {27, 35, 19, 39, 42, 17, 34, 24, 38, 18, 12, 8},
            {48, 11, 6, 26, 24, 40, 5, 19, 37, 10, 41, 30},
            {7, 36, 26, 45, 5, 16, 27, 46, 0, 12},
            {15, 23, 18, 16, 22, 42, 2, 40, 3, 27},
            {10, 6, 36, 0, 7, 9, 32, 11, 14, 16, 23, 21},
            {38, 42, 16, 19, 43, 45, 12, 10, 47, 9, 48, 46},
            {40, 16, 4, 33, 12, 26, 3, 43, 5, 27, 34, 24},
            {30, 42, 48, 39, 25, 28, 18, 47, 35, 29, 26, 8},
            {41, 32, 6, 34, 5, 31, 39, 10, 48, 30},
            {13, 7, 26, 24, 47, 17, 12, 44, 14, 43, 32, 18, 48, 39},
            {8, 11, 18, 40, 6, 1, 2, 23, 30, 33},
            {37, 23, 15, 47, 22, 42, 14, 48, 30, 16},
            {25, 37, 6, 7, 42, 40, 32, 22, 8, 39},
            {6, 15, 8, 4, 13, 25, 0, 36},
            {0, 36, 2, 18, 35, 24, 30, 15, 16, 33, 9, 1, 45, 48},
            {24, 36, 6, 4, 27, 11, 22, 40, 34, 10, 9, 15, 37, 25},
            {38, 21, 8, 25, 12, 30, 31, 10, 39, 6, 48, 35},
            {0, 36, 39, 12, 25, 15, 47, 17, 28, 46, 48, 26},
            {45, 26, 12, 10, 25, 8, 7, 24, 33, 38, 36, 9},
            {0, 29, 2, 18, 30, 1, 21, 38, 42, 48, 33, 31},
            {15, 36, 16, 43, 26, 38, 2, 23, 19, 32, 3, 6},
            {8, 11, 18, 26, 6, 39, 25, 40, 42, 37},
            {23, 12, 18, 3, 30, 32, 8, 16, 25, 5},
            {42, 18, 6, 39, 1, 28, 0, 8, 22, 37, 25, 40, 20, 11, 29, 35},
            {36, 25, 12, 15, 19, 45, 22, 46, 32, 24},
            {36, 33, 26, 6, 13, 35, 24, 22, 8, 12, 19, 15},
            {36, 40, 24, 38, 39, 27, 12, 15, 29, 18},
            {9, 29, 10, 36, 18, 24, 25, 1, 22, 0},
            {36, 32, 16, 18, 9, 19, 12, 33, 37, 40, 27, 4},
            {19, 39, 6, 4, 41, 18, 37, 23, 3, 32, 48, 42, 38, 8},
            {35, 1, 32, 22, 2, 6, 0, 31, 42, 9},
            {20, 1, 36, 26, 3, 18, 19, 16, 13, 4, 40, 37},
            {12, 43, 29, 44, 24, 16, 20, 48, 39, 8, 15, 13}
    };
    /**
     * One-based level number; the table row used is Level - 1, and run() raises it after a
     * completed board.
     */
    int Level = 1;
    /**
     * The current level's row: pairs of endpoint cell ids, so its length is twice the number of
     * lines to draw.
     */
    byte[] levelArray;
    Image board;
    Image selectbtn;
    /**
     * Cell side in pixels, canvasWidth / size with the remainder dropped; for example a width of
     * 240 gives 48, 40 and 34 for sizes 5, 6 and 7.
     */
    int boxSize;
    int HboxSize;
    int lineSize;
    /**
     * Endpoint circle diameter, 85% of the cell rounded down: 48 * 85 / 100 = 40.
     */
    int CircSize;
    int size;
    int levelColor;
    /**
     * Cells in row-major order, so the index is the cell id used in the level tables and in the
     * line vectors; built on the first drawGame after levelInit.
     */
    Box[] boxs;
    /**
     * One record per pair, indexed by pair position; each holds the line drawn for that pair.
     */
    Level[] level;
    /**
     * RGB of each pair's pipe and endpoint circles, indexed by pair position; drawGame reads only
     * the first three entries.
     */
    int[][] colors_d = {{255, 0, 255, 1}, {0, 0, 254, 1}, {18, 255, 0, 1}, {255, 252, 0, 1}, {255, 0, 0, 1}, {52, 0, 101, 1}, {51, 51, 0, 1}, {0, 51, 0, 1}
            , {0, 51, 51, 1}, {99, 63, 0, 1}, {0, 92, 83, 1}, {32, 32, 32, 1}, {51, 0, 0, 1}, {0, 51, 0, 1}, {51, 0, 51, 1}, {0, 0, 51, 1}};

    /**
     * RGB used to fill the cells on a pair's line, with the same indexing as colors_d.
     */
    int[][] colors_tile = {{83, 53, 83, 1}, {52, 54, 112, 1}, {40, 105, 40, 1}, {107, 109, 52, 1}, {74, 0, 0, 1}, {132, 0, 255, 1}, {255

            , 255, 0, 1}, {0, 255, 0, 1}, {0, 255, 255, 1}, {255, 162, 0, 1}, {0, 170, 153, 1}, {255, 255, 255, 1}, {128, 0, 0, 1}, {0, 128,
            0, 1}, {128, 0, 128, 1}, {0, 0, 128, 1}};
    int[][] waterAnim = {
            {5, 0}, {40, 0}, {70, 0}, {120, 0}, //top
            {162, 0}, {195, 0}, {221, 0}, {230, 0},

            {0, 5}, {0, 40}, {0, 70}, {0, 120}, //left
            {0, 162}, {0, 195}, {0, 221}, {0, 230}
    };
    int counter = 0;

    int levelSize;
    FlowTrix midlet;
    int canvasWidth;
    int canvasHeight;
    Graphics graphics;
    /**
     * Raised by run() one second after boardFull; while it holds, paint shows the board image and
     * the pointer and fire handlers leave the grid alone.
     */
    boolean levelCompleteFlag;

    /**
     * Copies the screen size from the midlet, makes this canvas the current screen and starts the
     * loop in run(), which parks until showNotify raises threadFlag.
     */
    public GameDraw(FlowTrix midlet) {
        this.midlet = midlet;
        canvasWidth = midlet.width;
        canvasHeight = midlet.height;
        midlet.setScreen(this);
        mainThread = new Thread(this);
        mainThread.start();
    }

    /**
     * Counts loop ticks while the level-complete image is shown; run() advances once it passes 20.
     */
    int levelCounter = 0;
    int leftButtonWidth = 90;
    int rightButtonWidth = 90;
    /**
     * The block below holds fixed pixel offsets for the HUD text, the back button and the
     * crosshair.
     */
    int bottomY = 15;
    int complevely = 0;
    int levelliney = 11;
    int fontHGT = 14;
    int levelx = 20;
    /**
     * Baseline y of the Moves, Fill and Level texts drawn at the top of the screen.
     */
    int levelmovey = 55;
    int movesx = 10;
    int fillx = 66;

    int backbtnX = 76;
    int selectbtnHGT = 19;

    int BackStrX = 56;
    int BackStrY = 17;

    /**
     * Pointer presses and drags within this many pixels of the bottom edge are kept off the grid.
     */
    int lastline = 80;

    /**
     * Top edge of the grid in pixels; pointer y values are reduced by it before they are mapped to
     * cells, and each Box rectangle includes it.
     */
    int drawliney = 90;

    int setline = 0;
    /**
     * Outer and inner crosshair square sizes for boards of size 5, 6 and 7 in that order, chosen
     * in drawCrosshairs.
     */
    int rect1 = 48, rect2 = 46;
    int rect3 = 40, rect4 = 38;
    int rect5 = 34, rect6 = 32;
    int buttonHeight = 30;
    int fontno = 14;
    int fontno1 = 14;
    /**
     * rectposy and rectposy1 place the crosshair squares in canvas space; rectposy2 is added when
     * the cursor cell is turned back into a board-relative pixel.
     */
    int rectposy = 90, rectposx1 = 1, rectposy1 = 91, rectposy2 = 0;
    int cursorX = 1, cursorY = 30;
    int touchMinX = 2, touchMaxX1 = 2;
    int touchMinY = 15, touchMaxY1 = 15;
    /**
     * Board-relative pixel of the key cursor, set by drawCrosshairs and pointerDragged and fed to
     * pressmove and MoveAction for fire presses and paint-time moves.
     */
    private int cursorIndexPosX;
    private int cursorIndexPosY;

    /**
     * Needs both pointer press and pointer motion support; a screen with presses alone is handled
     * as a key device.
     */
    public boolean isTouchDevice() {
        if (hasPointerEvents() && hasPointerMotionEvents()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Reloads the images, raises threadFlag and wakes the loop in run(), which waits on this
     * object while the canvas is hidden.
     */
    protected void showNotify() {
        createImage();
        threadFlag = true;
        try {
            synchronized (this) {
                notify();
            }
        } catch (Exception ex) {
        }
    }


    /**
     * Drops the images and stops both sound tracks; clearing threadFlag makes run() park on its
     * next pass.
     */
    public void hideNotify() {
        NullImage();
        midlet.stopSound(4);
        midlet.stopSound(3);
        try {
            threadFlag = false;
        } catch (Exception ex) {
        }
    }

    /**
     * A failed load is swallowed, leaving the image null.
     */
    public void createImage() {
        try {
            board = Image.createImage("/levelcomp.png");
            selectbtn = Image.createImage("/selectbtn.png");
        } catch (Exception ae) {
        }
    }

    public void NullImage() {
        board = null;
        selectbtn = null;
    }

    int oldlevel = 0;

    /**
     * Resets the move count, fill percentage, cursor, selected colour and drag state for level
     * midletlevel on a board of sz cells a side; the cells and line records are rebuilt on the
     * next paint because firstTimeflag is raised.
     */
    public void levelInit(int sz, int midletlevel) {

        // show an ad every fifth level
        if (oldlevel != midletlevel && midletlevel % 5 == 0) {


            // Registers this canvas with the midlet, then builds a VservManager from a table of
            // string settings; it runs only when the level number changes and is a multiple of
            // five, so moving to level 10 triggers it but re-entering level 10 does not.
            midlet.vservDisplayable = this;
            Hashtable vservConfigTableAd = new Hashtable();
            vservConfigTableAd.put("zoneId", "YOUR_ZONE_ID");
            vservConfigTableAd.put("showAt", "mid");
            new VservManager(midlet, vservConfigTableAd);

        }
        // Remembered so a second init of the same level skips the block above.
        oldlevel = midletlevel;
        movesC = 0;
        midlet.touchpos = true;
        cursorchang = false;
        // The key cursor wraps modulo this value, so it stays inside the sz by sz grid.
        menucount = sz;
        firstTimeflag = true;
        levelSize = sz;

        size = sz;
        // With fireflag set, the first paint on a key device replays MoveAction at the cursor
        // cell.
        fireflag = true;
        Level = midletlevel;


        // Each board size answers to two APPSTATE values; the same values decide in paint which
        // unlock counter is raised.
        if (midlet.APPSTATE == 100 || midlet.APPSTATE == 1000) {
            levelArray = levelArray_5x5_bonus[Level - 1];
        } else if (midlet.APPSTATE == 101 || midlet.APPSTATE == 10100) {
            levelArray = levelArray_6x6_bonus[Level - 1];
        } else if (midlet.APPSTATE == 102 || midlet.APPSTATE == 102000) {
            levelArray = levelArray_7x7_bonus[Level - 1];
        }

        // One Level per pair: a row of 10 entries gives 5 lines to draw.
        level = new Level[levelArray.length / 2];
        // Worked for width 240 and size 5: boxSize 48, HboxSize 24, lineSize 48 * 33 / 100 = 15,
        // CircSize 40.
        boxSize = (canvasWidth) / size;
        HboxSize = boxSize / 2;
        lineSize = (boxSize * 33 / 100);
        CircSize = (boxSize * 85) / 100;
        boxs = new Box[size * size];
        Perc = 0;
        if (!isTouchDevice()) // for joystick get screen Display control
        {
            cursorIndexPosX = 0;
            cursorIndexPosY = 0;
            cursorColumn = 0;
            cursorRow = 0;
        }

        // levelColor -1 means no line is selected; MoveAction does nothing until a press on a
        // coloured cell sets it.
        levelColor = -1;
        // oldBox -1 lets the first move after init act on any cell, since MoveAction only acts
        // when the cell differs from oldBox.
        oldBox = -1;
        freshPress = false;
        boardFull = false;

    }

    /**
     * When true, the next drawGame builds the cells and Level records; drawGame clears it at its
     * end.
     */
    boolean firstTimeflag = true;
    int wateranim;

    /**
     * Clears to black, lets key devices extend the line at the cursor, draws the grid and lines,
     * then the completion image, the crosshair and the HUD; the Graphics is kept in graphics for
     * MoveAction.
     */
    public void paint(Graphics g) {
        if (graphics == null) {
        }
        graphics = g;
        g.setColor(255, 255, 255);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, canvasWidth, canvasHeight);
        // paint calls MoveAction at the cursor each time fireflag is set, but MoveAction acts only
        // on a cell other than oldBox, so repeated repaints at the same cell change nothing.
        if (!isTouchDevice() && !levelCompleteFlag) {
            if (fireflag) {
                MoveAction(cursorIndexPosX, cursorIndexPosY);
            }
        }

        this.drawGame(g, 6);
        if (levelCompleteFlag) {
            // The completion image is centred on the screen and lifted by complevely.
            g.drawImage(board, canvasWidth / 2, canvasHeight / 2 - complevely, Graphics.HCENTER | Graphics.VCENTER);
            if (level.length == movesC) {
            }
            // The next level is unlocked only in these states; a replayed earlier level leaves the
            // later ones open. This store and save repeat on every paint while levelCompleteFlag
            // holds.
            if (midlet.APPSTATE == 1000) {
                midlet.param.unlocklevel = Math.max(midlet.param.unlocklevel, Level + 1);
            } else if (midlet.APPSTATE == 10100) {
                midlet.param.unlocklevel1 = Math.max(midlet.param.unlocklevel1, Level + 1);
            } else if (midlet.APPSTATE == 102000) {
                midlet.param.unlocklevel2 = Math.max(midlet.param.unlocklevel2, Level + 1);
            }
            midlet.param.saveParamsToDB();
        }
        // Drawn only after a direction or fire key since the last keyRepeated, which clears all
        // these flags.
        if (!levelCompleteFlag && !isTouchDevice()) {
            if (upflag || downflag || rightflag || leftflag || fireflag) {
                drawCrosshairs(g);
            }
        }

        g.setColor(255, 255, 255);
        // Perc and movesC are kept by MoveAction and pressmove; the texts are redrawn on each
        // paint.
        FontNum.drawString(g, "Moves : " + movesC, movesx, levelmovey, 0, fontno, 1);
        FontNum.drawString(g, "Fill : " + Perc + "%", (canvasWidth - fillx), levelmovey, 0, fontno, 1);
        FontNum.drawString(g, "Level : " + Level, (canvasWidth / 2) - levelx, levelmovey, 0, fontno, 1);
        // The back button is anchored to the bottom-right; pointerPressed treats a
        // rightButtonWidth by buttonHeight corner there as a press of key -7.
        g.drawImage(selectbtn, canvasWidth - backbtnX, canvasHeight - selectbtnHGT, Graphics.TOP | Graphics.LEFT);
        FontNum.drawString(g, "BACK", canvasWidth - BackStrX, canvasHeight - BackStrY, 0, fontHGT, 1);
    }

    boolean select = true, select1;

    /**
     * Turns the cursor row and column into the board-relative pixel that the next fire press or
     * paint-time move uses, then draws two nested squares around that cell.
     */
    protected void drawCrosshairs(Graphics g) {
        cursorIndexPosX = cursorColumn * boxSize;
        cursorIndexPosY = cursorRow * boxSize + rectposy2;

        // Canvas-space corners of the outer and inner squares; the inner one is offset by
        // rectposx1 and rectposy1 so the two outlines sit side by side.
        int x = cursorColumn * boxSize, y = cursorRow * boxSize + rectposy;
        int x1 = cursorColumn * boxSize + rectposx1, y1 = cursorRow * boxSize + rectposy1;

        // Magenta while cursorchang holds; otherwise the select pair alternates red and white on
        // each call, red, then white, then red again, which makes the cursor blink across
        // repaints.
        if (cursorchang) {
            g.setColor(255, 0, 255);
        } else if (select) {
            g.setColor(255, 0, 0);
            select = false;
            select1 = false;
        } else if (!select1) {
            g.setColor(255, 255, 255);
            select = true;
            select1 = true;
        }
        // Sizes other than 5 and 6 use the smallest squares, which fit the 7-wide board.
        if (size == 5) {
            g.drawRect(x, y, rect1, rect1);
            g.drawRect(x1, y1, rect2, rect2);
        } else if (size == 6) {
            g.drawRect(x, y, rect3, rect3);
            g.drawRect(x1, y1, rect4, rect4);
        } else {
            g.drawRect(x, y, rect5, rect5);
            g.drawRect(x1, y1, rect6, rect6);
        }
    }

    boolean threadFlag = false;
    Thread mainThread;
    int levelno = 0;

    /**
     * Loops while this thread is still mainThread; each pass plays the track for the current
     * phase, handles level advance, repaints and waits.
     */
    public void run() {
        Thread curThread = Thread.currentThread();
        while (curThread == mainThread) {

            // Track 3 plays during play and track 4 during the completion image; both calls repeat
            // on every tick.
            if (threadFlag) {
                if (levelCompleteFlag == false) {
                    midlet.stopSound(4);
                    midlet.playSound(3);
                } else {
                    midlet.stopSound(3);
                    midlet.playSound(4);
                }
                // With 100 ms waits, about 21 ticks pass before the level advances; the 5-wide
                // tables stop at 60 and the others at 90, and at that cap resumeMidlet is called
                // and the same level is still re-initialised.
                if (levelCompleteFlag == true) { // if level complete
                    levelCounter++;
                    if (levelCounter > 20) {
                        if (midlet.APPSTATE == 100 || midlet.APPSTATE == 1000) {
                            if (Level < 60) {
                                Level++;
                            } else {
                                midlet.resumeMidlet();
                            }
                        } else {
                            if (Level < 90) {
                                Level++;
                            } else {
                                midlet.resumeMidlet();
                            }
                        }
                        levelInit(levelSize, Level);
                        levelCounter = 0;
                        levelCompleteFlag = false;
                    }
                }
                // Requested before the wait, so the frame showing the final move is drawn during
                // the one-second pause.
                repaint();
                try {
                    synchronized (this) {
                        // boardFull makes this one wait last a second before the completion flag
                        // rises; it is cleared so the pause happens once.
                        if (boardFull) {
                            wait(1000);
                            levelCompleteFlag = true;
                            boardFull = false;
                        } else {
                            wait(100);
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                // Parks the thread while the canvas is hidden. showNotify's notify() wakes it; the
                // flag is read again under the monitor so a notify sent just before is not lost.
                try {
                    synchronized (this) {
                        if (!threadFlag) {
                            wait();
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Raised by MoveAction when Perc reaches 100 and every pair is joined; consumed by run().
     */
    boolean boardFull = false;
    /**
     * True while a line is being drawn: pressmove sets it, and MoveAction clears it when a line is
     * finished or already reaches both endpoints.
     */
    boolean mouseDown;
    /**
     * Set by pressmove and cleared by the next accepted MoveAction, so the first move after a
     * press skips the check against the line's last cell.
     */
    boolean freshPress;
    /**
     * Counts presses that pick a colour other than the one last selected.
     */
    int movesC;

    /**
     * Draws the grid, builds the cells on the first call after levelInit, fills each line's cells
     * and joins them with rounded bars, then draws the endpoint circles and marks their cells.
     */
    public void drawGame(Graphics g, int sz) {
        int y = 0, x = 0, counter = 0;
        g.setColor(0, 0, 0);

        // Shortens the right and bottom ends of the grid lines by 2 pixels on 5 and 6 boards and
        // by 4 on the 7 board.
        if (size == 5) {
            setline = 2;

        } else if (size == 6) {
            setline = 2;
        } else if (size == 7) {
            setline = 4;
        }


        for (y = 0; y < size; y++) {
            g.setColor(255, 255, 255);
            // The loop variable y also indexes columns here: this draws the vertical line at
            // column y, and the next draws the horizontal line at row y.
            g.drawLine(y * boxSize, drawliney, y * boxSize, canvasWidth + drawliney - setline);

            g.setColor(255, 255, 255);
            g.drawLine(0, y * boxSize + drawliney, canvasWidth - setline, y * boxSize + drawliney);

            try {
                for (x = 0; x < size; x++) {
                    // Cells are made in row-major order, so counter equals y * size + x, the same
                    // id that pressmove computes; each rectangle is left, top, right, bottom with
                    // drawliney added to both y values.
                    if (firstTimeflag) {
                        boxs[counter] = new Box();
                        boxs[counter].push(0, -1, new Points(x * boxSize, y * boxSize + drawliney, (x + 1) * boxSize, (y + 1) * boxSize + drawliney));
                        counter++;
                    }
                }
            } catch (Exception e) {
            }

        }

        g.setColor(255, 255, 255);
        // Closing right and bottom lines; the right one is drawn one pixel inside size * boxSize.
        g.drawLine(size * boxSize - 1, drawliney, size * boxSize - 1, canvasWidth + drawliney - setline);

        g.setColor(255, 255, 255);
        g.drawLine(0, size * boxSize + drawliney, canvasWidth - setline, size * boxSize + drawliney);

        try {
            // Lines are drawn in pair order, so where bars overlap a later pair paints over an
            // earlier one.
            for (int i = 0; i < level.length; i++) {
                Level NLevel = level[i];
                if (NLevel.line.size() == 0) {
                    continue;
                }


                int first_id = ((Integer) NLevel.line.elementAt(0)).intValue();
                int last_id = ((Integer) NLevel.line.elementAt(NLevel.line.size() - 1)).intValue();


                Points FPoint = boxs[((Integer) NLevel.line.elementAt(0)).intValue()].points;

                g.setColor(NLevel.colortile[0], NLevel.colortile[1], NLevel.colortile[2]);

                // Inset by one pixel on each side so the grid lines stay visible around filled
                // cells.
                g.fillRect(FPoint.points[0] + 1, FPoint.points[1] + 1, boxSize - 2, boxSize - 2);

                Points temp = null;
                for (int p = 1; p < NLevel.line.size(); p++) {

                    Points NBox = boxs[((Integer) NLevel.line.elementAt(p)).intValue()].points;

                    g.setColor(NLevel.colortile[0], NLevel.colortile[1], NLevel.colortile[2]);
                    g.fillRect(NBox.points[0] + 1, NBox.points[1] + 1, boxSize - 2, boxSize - 2);

                    g.setColor(NLevel.color[0], NLevel.color[1], NLevel.color[2]);
                    // pipe segment from the previous cell to this one
                    if (p == 1) {
                        // The bar runs from the previous cell towards this one, starting HboxSize
                        // / 2 inside the previous cell; a negative width or height moves the
                        // origin back so the bar still covers both cells.
                        int newWidth = 0;
                        int newHeight = 0;
                        // Worked with boxSize 48: moving right from (0, 90) to (48, 90) gives
                        // width 48 and a 72 by 24 bar at (12, 102); moving left from (48, 90) to
                        // (0, 90) gives width -48 and the same bar.
                        int width = (NBox.points[0] - FPoint.points[0]);
                        int height = (NBox.points[1] - FPoint.points[1]);
                        if (height < 0) {
                            newHeight = height;
                        }
                        if (width < 0) {
                            newWidth = width;
                        }
                        g.fillRoundRect(FPoint.points[0] + HboxSize / 2 + newWidth, FPoint.points[1] + HboxSize / 2 + newHeight, Math.abs(width) + HboxSize, Math.abs(height) + HboxSize, HboxSize, HboxSize);
                    } else {
                        int newWidth = 0;
                        int newHeight = 0;
                        int width = (NBox.points[0] - temp.points[0]);
                        int height = (NBox.points[1] - temp.points[1]);
                        if (height < 0) {
                            newHeight = height;
                        }
                        if (width < 0) {
                            newWidth = width;
                        }

                        g.fillRoundRect(temp.points[0] + HboxSize / 2 + newWidth, temp.points[1] + HboxSize / 2 + newHeight, Math.abs(width) + HboxSize, Math.abs(height) + HboxSize, HboxSize, HboxSize);
                    }
                    // temp holds the previous cell so each later segment is drawn from it.
                    temp = NBox;
                }

            }
        } catch (Exception e) {
        }
        // Each pair's index becomes its colour key; both endpoint cells are set to state 2 with
        // that key on every frame, which is how pressmove and MoveAction recognise endpoints.
        counter = 0;
        try {
            for (int i = 0; i < levelArray.length; i += 2) {
                int key = counter++;
                Box box_1 = boxs[levelArray[i]];
                Box box_2 = boxs[levelArray[i + 1]];

                box_1.state = 2;
                box_2.state = 2;

                box_1.colorIndex = key;
                box_2.colorIndex = key;


                // Centres the circle in the cell: for the cell (0, 90) to (48, 138) the centre is
                // (24, 114), and with CircSize 40 the arc origin is (4, 94).
                int arcX_1 = (box_1.points.points[0] + box_1.points.points[2]) / 2 - (CircSize / 2);
                int arcY_1 = (box_1.points.points[1] + box_1.points.points[3]) / 2 - (CircSize / 2);

                int arcX_2 = (box_2.points.points[0] + box_2.points.points[2]) / 2 - (CircSize / 2);
                int arcY_2 = (box_2.points.points[1] + box_2.points.points[3]) / 2 - (CircSize / 2);

                if (firstTimeflag) {
                    // Made only on the first frame, with an empty line, the pair's two colours and
                    // its two endpoint ids.
                    level[key] = new Level(new Vector(6), false, colors_d[key], colors_tile[key], levelArray[i], levelArray[i + 1], 0);
                }

                g.setColor(level[key].color[0], level[key].color[1], level[key].color[2]);
                g.fillArc(arcX_1, arcY_1, CircSize, CircSize, 0, 360);
                g.fillArc(arcX_2, arcY_2, CircSize, CircSize, 0, 360);
            }

        } catch (Exception e) {
        }
        // Later frames reuse the cells and records, so lines drawn by the player persist across
        // repaints.
        firstTimeflag = false;
    }

    /**
     * A grid cell: its state, the pair index that owns it (-1 when free) and its pixel rectangle.
     */
    class Box {

        public int state;
        public int colorIndex;
        Points points;

        public Box() {
        }

        public void push(int st, int ci, Points pt) {
            state = st;
            colorIndex = ci;
            points = pt;
        }
    }

    class Points {

        /**
         * Left, top, right and bottom in canvas pixels; right and bottom equal the next cell's
         * left and top.
         */
        int[] points = new int[4];

        public Points(int x1, int y1, int x2, int y2) {
            points[0] = x1;
            points[1] = y1;
            points[2] = x2;
            points[3] = y2;
        }
    }

    /**
     * One pair: line holds the cell ids in drawing order, starting at the pressed endpoint; comp
     * says whether the line runs from one endpoint to the other; box holds the two endpoint ids.
     */
    class Level {

        Vector line;
        int soundState;
        int[] color;
        int[] colortile;
        boolean comp;
        int[] box = new int[2];

        public Level(Vector ln, boolean cp, int[] colors_d, int[] colors_tile, int val1, int val2, int soundstate) {
            line = ln;
            comp = cp;
            color = colors_d;
            colortile = colors_tile;
            box[0] = val1;
            box[1] = val2;
            soundState = soundstate;
        }
    }

    //Arrow Pad Variable's
    int cursorColumn = 0;
    /**
     * Key cursor cell, kept in 0 to menucount - 1 by the modulo steps in keyPressed.
     */
    int cursorRow = 0;
    int menucount = 0;
    boolean downflag = false;
    boolean upflag = false;
    boolean rightflag = false;
    boolean leftflag = false;
    /**
     * Direction and fire flags are raised by keyPressed and cleared together by keyRepeated;
     * pointer events also clear fireflag.
     */
    boolean fireflag = false;
    int pressx;
    int pressy;

    //Arrow Pad Code
    public void keyPressed(int keyCode) {

        // Each direction takes the arrow constant, a raw key code and a number key; moves wrap
        // around the grid.
        switch (keyCode) {
            case UP:
            case -1:
            case KEY_NUM2:
                upflag = true;
                // The double modulo keeps the row non-negative: on row 0 of a 5 board, (-1 % 5 +
                // 5) % 5 = 4.
                cursorRow = ((cursorRow - 1) % menucount + menucount) % menucount;
                break;
            case RIGHT:
            case -4:
            case KEY_NUM6:
                rightflag = true;
                // Column 4 on a 5 board wraps to 0.
                cursorColumn = ((cursorColumn + 1) % menucount);
                break;
            case KEY_NUM8:
            case -2:
            case DOWN:
                downflag = true;
                cursorRow = ((cursorRow + 1) % menucount);
                break;
            case KEY_NUM4:
            case -3:
            case LEFT:
                leftflag = true;
                cursorColumn = ((cursorColumn - 1) % menucount + menucount) % menucount;
                break;
            case -5:
            case FIRE:
            case KEY_NUM5:
                // A fire press starts or restarts a line at the cursor cell; the next paint then
                // calls MoveAction there because fireflag is set.
                fireflag = true;
                if (!levelCompleteFlag) {
                    pressmove(cursorIndexPosX, cursorIndexPosY);
                }
                break;
            // Leaves the board for the midlet and clears the completion flag; pointerPressed
            // routes the back-button corner here.
            case -7:
                midlet.resumeMidlet();
                levelCompleteFlag = false;
                break;
        }
        getGameAction(keyCode);
    }

    /**
     * Clearing every flag hides the crosshair and stops paint from replaying MoveAction until
     * another key is pressed.
     */
    public void keyRepeated(int keyCode) {
        fireflag = false;
        upflag = false;
        downflag = false;
        rightflag = false;
        leftflag = false;
    }
    //End Arrow Pad Code

    //Touch State Code's

    boolean pressflag = false;
    boolean forcusor = false;
    int oldBox;
    int dragX;
    int dragY;
    int releasex;
    int releasey;

    /**
     * Clears fireflag so paint does not also move the line at the key cursor, checks the back
     * corner, then handles presses inside the grid band.
     */
    protected void pointerPressed(int x, int y) {
        fireflag = false;
        forcusor = false;
        pressflag = true;
        pressx = x;
        pressy = y;
        if (pressx >= (canvasWidth - rightButtonWidth) && pressy >= canvasHeight - buttonHeight) {
            keyPressed(-7);
        }

        // The y value is reduced by drawliney so both calls get board-relative pixels; pressmove
        // selects the cell and MoveAction then runs on the same cell.
        if (pressy < canvasHeight - lastline && pressy > drawliney && pressflag) {
            if (levelCompleteFlag == false) {
                pressmove(pressx, pressy - drawliney);
                MoveAction(pressx, pressy - drawliney);
            }
        }
    }

    /**
     * Works only while pressflag holds; finishing a line clears it, so dragging on past the second
     * endpoint does nothing until the next press.
     */
    protected void pointerDragged(int x, int y) {
        forcusor = false;
        fireflag = false;
        dragX = x;
        dragY = y;
        // The cursor position is updated as well, so the pixel shared with the key path follows
        // the finger.
        if (dragY < canvasHeight - lastline && dragY > drawliney && pressflag) {
            if (levelCompleteFlag == false) {
                cursorIndexPosX = dragX;
                cursorIndexPosY = dragY - drawliney;
                MoveAction(dragX, dragY - drawliney);
            }
        }
    }

    public void pointerReleased(int x, int y) {
        pressflag = false;
    }

    /**
     * Raised when a press picks a non-free cell of a new colour, turning the crosshair magenta;
     * cleared when a line is finished.
     */
    boolean cursorchang = false;
    int moveactx;
    int moveacty;
    /**
     * Percentage of cells that lie on a line, recomputed by MoveAction.
     */
    int Perc;
    int compSum;
    int pressmovex;
    int pressmovey;
    /**
     * Cell of the last press or accepted move; MoveAction rejects cells that are neither this id
     * nor one of its id neighbours.
     */
    int univBoxId;

    //Press Touch event
    public void pressmove(int presx, int presy) {

        pressmovex = presx;
        pressmovey = presy;
        mouseDown = true;

        // Converts a board-relative pixel to a row-major cell id. With boxSize 48 and size 5,
        // point (100, 60) is row 1, column 2, id 7. Callers must pass y already reduced by
        // drawliney. The few pixels right of the last column, where size does not divide the
        // width (7 * 34 = 238), count as the last column.
        int boxId = (pressmovey / boxSize) * size + Math.min(pressmovex / boxSize, size - 1);
        // The cells are made on the first paint after levelInit; a press before it takes nothing.
        if (boxs[boxId] == null) {
            return;
        }

        univBoxId = boxId;
        // Any change of colour counts a move, including a press on a free cell (colorIndex -1)
        // after a coloured one.
        if (levelColor != boxs[boxId].colorIndex) {
            movesC++;
            if (boxs[boxId].state != 0)
            {
                cursorchang = true;
            }
        }

        // A free cell leaves levelColor at -1, so the following moves do nothing until a coloured
        // cell is pressed.
        levelColor = boxs[boxId].colorIndex;

        // pressing an endpoint restarts that color's line from it
        if (boxs[boxId].state == 2) {

            // Starts at 1 because the line's first cell is an endpoint; for line [3, 4, 9],
            // pressing endpoint 9 frees cell 4 and the line becomes [9].
            for (int i = 1; i < level[levelColor].line.size(); i++) {

                Vector d = level[levelColor].line;
                int k = ((Integer) d.elementAt(i)).intValue();
                Box box = boxs[k];
                if (box.state != 2) {
                    box.state = 0;
                    box.colorIndex = -1;
                }
            }
            level[levelColor].line.removeAllElements();
            level[levelColor].line.addElement(new Integer(boxId));
        }
        freshPress = true;
    }
    //End Touch Press Event

    //Move Touch Event
    public void MoveAction(int movex, int movey) {

        moveactx = movex;
        moveacty = movey;

        int boxId = (moveacty / boxSize) * size + Math.min(moveactx / boxSize, size - 1);
        boolean hasFirstEnd = false;
        boolean hasSecondEnd = false;
        // Scans the line for both endpoint ids; a line that holds both is finished, so further
        // moves stop drawing.
        if (levelColor != -1) {
            try {
                for (int i = 0; i < level[levelColor].line.size(); i++) {
                    if (((Integer) level[levelColor].line.elementAt(i)).intValue() == level[levelColor].box[0]) {
                        hasFirstEnd = true;
                    } else if (((Integer) level[levelColor].line.elementAt(i)).intValue() == level[levelColor].box[1]) {
                        hasSecondEnd = true;
                    }
                }
            } catch (Exception ex) {
            }

            // This neighbour test uses plain id offsets, so with size 5 a step from 4 to 5 passes
            // here and is caught by the row check further down.
            if (univBoxId != boxId && boxId != univBoxId + 1 && boxId != univBoxId - 1 && boxId != univBoxId + size && boxId != univBoxId - size) {
                return;
            }
        }
        if (hasFirstEnd && hasSecondEnd) {
            mouseDown = false;

            return;
        }

        // Acts only when the cell differs from oldBox, so repeated calls on the same cell, as from
        // paint, change nothing.
        if (oldBox != boxId && mouseDown && levelColor != -1) {

            int lastLineId = ((Integer) level[levelColor].line.elementAt(level[levelColor].line.size() - 1)).intValue();

            oldBox = boxId;
            Box box = boxs[boxId];

            // A difference of 1 counts as a neighbour only when both ids are on the same row (id /
            // size). With size 5, ids 4 and 5 differ by 1 but are on rows 0 and 1. A fresh press
            // sets freshPress, which skips this check once.
            if (!freshPress && lastLineId - size != boxId && lastLineId + size != boxId
                    && ((lastLineId - 1 != boxId && lastLineId + 1 != boxId) || (lastLineId / size != boxId / size))) {
                return;
            }

            // reaching the matching endpoint finishes the line
            if (box.state == 2 && ((Integer) level[levelColor].line.elementAt(0)).intValue() != boxId
                    && box.colorIndex == levelColor
                    && (lastLineId - 1 == boxId || lastLineId + 1 == boxId || lastLineId - size == boxId || lastLineId + size == boxId)) {

                // Appending the endpoint makes the line run between both endpoints; the cut branch
                // below then finds this endpoint at the tail and leaves the line as it is.
                level[levelColor].line.addElement(new Integer(boxId));
                mouseDown = false;
                cursorchang = false;
                pressflag = false;
            }

            // box states: 0 free, 1 part of a line, 2 endpoint
            if (box.state != 1 && (box.state != 2 || box.colorIndex != levelColor)) {
                // Moving back onto the line's own starting endpoint goes to the cut branch
                // instead, which keeps that first cell and frees the rest, so the line shrinks to
                // its start.
                if (box.state == 0) {
                    box.state = 1;
                    box.colorIndex = levelColor;

                    level[levelColor].line.addElement(new Integer(boxId));
                }
            } else {
                // cut the line owning this box back to it
                boolean dropRest = false;
                Vector oldArray = level[box.colorIndex].line;
                Vector newArray = new Vector();
                // Saved before the loop because a cell of another colour is freed inside it, which
                // sets its colorIndex to -1.
                int cutColor = box.colorIndex;

                // Cuts the owning line at this box. If the box belongs to another color, dropRest
                // is raised before the copy, so the box and every later cell are dropped and freed.
                // If it belongs to the current color, the box is kept and only the cells after it
                // are freed. Endpoints (state 2) are never freed.
                for (int i = 0; i < oldArray.size(); i++) {
                    if (((Integer) oldArray.elementAt(i)).intValue() == boxId && box.colorIndex != levelColor) {
                        dropRest = true;
                        // oldBox is reset so the next call on this same cell acts again and, the
                        // cell now being free, adds it to the current line.
                        oldBox = -1;
                    }
                    if (!dropRest) {
                        newArray.addElement(oldArray.elementAt(i));
                    } else {
                        if (boxs[((Integer) oldArray.elementAt(i)).intValue()].state != 2) {
                            boxs[((Integer) oldArray.elementAt(i)).intValue()].state = 0;
                            boxs[((Integer) oldArray.elementAt(i)).intValue()].colorIndex = -1;
                        }
                    }
                    if (((Integer) oldArray.elementAt(i)).intValue() == boxId) {
                        dropRest = true;
                    }
                }
                // The copy replaces the owning line, so the cut takes effect for drawing and for
                // the scoring pass below.
                level[cutColor].line = newArray;

            }

            // Scoring pass over all pairs: boxsSum counts every cell on every line, endpoints
            // included, and compSum counts the lines that join their two endpoints.
            int boxsSum = 0;
            compSum = 0;
            boolean PlayTS = false, PlayFS = false;
            for (int i = 0; i < level.length; i++) {

                Level NLevel = level[i];

                if (NLevel == null) {
                    continue;
                }
                if (NLevel.line.size() == 0) {
                    continue;
                }

                int firstBox = ((Integer) NLevel.line.elementAt(0)).intValue();
                int secondBox = ((Integer) NLevel.line.elementAt(NLevel.line.size() - 1)).intValue();


                Points FPoint = boxs[((Integer) NLevel.line.elementAt(0)).intValue()].points;
                graphics.fillRect(FPoint.points[0], FPoint.points[1], boxSize, boxSize);

                boxsSum++;

                for (int p = 1; p < NLevel.line.size(); p++) {
                    boxsSum++;
                    Points NBox = boxs[((Integer) NLevel.line.elementAt(p)).intValue()].points;

                    graphics.drawLine(FPoint.points[0] + HboxSize, FPoint.points[1] + HboxSize, NBox.points[0] + HboxSize, NBox.points[1] + HboxSize);
                    graphics.fillRect(NBox.points[0], NBox.points[1], boxSize, boxSize);

                }

                boolean wasComp = NLevel.comp;

                // The ends may be in either order, since a line can be started from either
                // endpoint.
                if ((NLevel.box[0] == firstBox && NLevel.box[1] == secondBox) || (NLevel.box[0] == secondBox && NLevel.box[1] == firstBox)) {
                    NLevel.comp = true;
                    compSum++;
                } else {
                    NLevel.comp = false;
                }
                if (wasComp == false && NLevel.comp == true) {
                    PlayTS = true;
                }

                if (wasComp == true && NLevel.comp == false) {
                    PlayTS = false;
                    PlayFS = true;
                }
            }


            // Integer percentage of all cells: on a 5 board 20 covered cells give 80 and 24 give
            // 96, so only a full board gives 100.
            Perc = boxsSum * 100 / boxs.length;

            // The board is full and every pair is joined. run() sees boardFull, waits one second,
            // then raises levelCompleteFlag.
            if (Perc == 100 && compSum == level.length) {
                boardFull = true;
            }
            // The accepted cell becomes the reference for the next neighbour test, and the
            // one-time skip of the tail check ends.
            univBoxId = boxId;
            freshPress = false;

        }
    }
    //End Touch Touch Event

}
