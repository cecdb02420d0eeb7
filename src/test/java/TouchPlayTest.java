/*
 * Plays 5x5 and 7x7 levels by touch, checking completion and unlocking, how lines end, cut and
 * restart, and that every fifth level hands the game to the ad step.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TouchPlayTest {

	static FlowTrix m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start(Phone.TOUCH);
		Phone.shown(m.welcome);
	}

	@Test
	public void level1SolvedByTouchUnlocksAndLoadsLevel2() throws Exception {
		m.param.unlocklevel = 1;
		Phone.openLevel(0, 1);
		assertEquals(1000, m.APPSTATE);
		Phone.line(12, 7, 6, 11, 16, 21, 20, 15);
		assertEquals(1, m.game.movesC);
		// The first line covers 8 of 25 cells, 32 percent, in one move.
		assertEquals(32, m.game.Perc);
		Phone.line(4, 3, 8, 13, 18, 23, 22, 17);
		Phone.line(2, 1, 0, 5, 10);
		Phone.line(24, 19, 14, 9);
		assertEquals(100, m.game.Perc);
		Phone.await(() -> m.game.Level == 2 && !m.game.levelCompleteFlag);
		assertSame(m.game.levelArray_5x5_bonus[1], m.game.levelArray);
		assertEquals(2, m.param.unlocklevel);
		GameParam saved = new GameParam();
		saved.readParamsFromDB();
		assertEquals(2, saved.unlocklevel);
		Phone.touch(200, 390);
		Phone.shown(m.mainmenu);
		assertEquals(100, m.APPSTATE);
	}

	@Test
	public void aReplayedEarlierLevelLeavesLaterLevelsOpen() throws Exception {
		m.param.unlocklevel = 5;
		Phone.openLevel(0, 1);
		Phone.solveLevel1();
		Phone.await(() -> m.game.Level == 2);
		assertEquals(5, m.param.unlocklevel);
	}

	static GameDraw.Level pair(int n) {
		return m.game.level[n];
	}

	@Test
	public void linesStopAtOtherEndpointsSkipNoCellAndCutOtherLines() throws Exception {
		Phone.openLevel(0, 1);
		// The line stops at cell 2, another pair's endpoint, so only 12 and 7 are kept.
		Phone.line(12, 7, 2, 3);
		assertEquals(2, pair(0).line.size());
		// Pressing 12 again restarts the line; 14 is two cells away and is not taken.
		Phone.line(12, 14);
		assertEquals(1, pair(0).line.size());
		Phone.line(2, 1, 0, 5, 10);
		assertTrue(pair(2).comp);
		// The repeated 1 adds nothing, so pair 0 holds four cells; crossing cell 1 cuts pair 2
		// back to its dot, frees cell 0 and undoes its completion.
		Phone.line(12, 7, 6, 1, 1);
		assertEquals(4, pair(0).line.size());
		assertEquals(1, pair(2).line.size());
		assertFalse(pair(2).comp);
		assertEquals(0, m.game.boxs[0].state);
		assertEquals(3, m.game.movesC);
		// Pressing the pair's other dot starts the line again from there, freeing cell 7.
		Phone.line(15);
		assertEquals(1, pair(0).line.size());
		assertEquals(0, m.game.boxs[7].state);
	}

	@Test
	public void joinedPairsWithEmptyCellsDoNotCompleteTheLevel() throws Exception {
		Phone.openLevel(0, 1);
		Phone.line(12, 11, 16, 15);
		Phone.line(4, 3, 8, 13, 18, 17);
		Phone.line(2, 1, 0, 5, 10);
		Phone.line(24, 19, 14, 9);
		assertEquals(4, m.game.compSum);
		// 19 of 25 cells are filled, 76 percent, so four joined pairs do not finish the level.
		assertEquals(76, m.game.Perc);
		Thread.sleep(1500);
		assertFalse(m.game.levelCompleteFlag);
		assertEquals(1, m.game.Level);
	}

	@Test
	public void aTouchRightOfTheLastColumnTakesTheLastColumn() throws Exception {
		Phone.openLevel(2, 1);
		// On the 7x7 board x = 239 is past the last column yet still takes a cell of pair 3.
		Phone.touch(239, 90 + 17);
		assertEquals(1, pair(3).line.size());
		assertEquals(1, m.game.movesC);
	}

	@Test
	public void everyFifthLevelAsksForAnAdAndPlayGoesOn() throws Exception {
		m.param.unlocklevel = 5;
		m.vservDisplayable = null;
		Phone.openLevel(0, 5);
		assertEquals(5, m.game.Level);
		assertSame(m.game, m.vservDisplayable);
		Phone.flush();
		assertSame(m.game, Phone.current());
	}
}
