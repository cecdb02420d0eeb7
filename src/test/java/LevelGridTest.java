/*
 * Drives the level grids of the 5x5 and 6x6 packs: paging by arrow keys and swipes, the page dots,
 * locked levels and Back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LevelGridTest {

	static FlowTrix m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.menu();
	}

	@Before
	public void packChoice() throws Exception {
		m.ShowWindow(10);
		Phone.shown(m.mainmenu);
	}

	static void openGrid(int pack) throws Exception {
		for (int i = 0; i < pack; i++) {
			Phone.key(-2);
		}
		Phone.key(-5);
		Phone.await(() -> m.APPSTATE == 100 + pack);
	}

	static void page(int first, int selected) {
		assertEquals(selected, m.mainmenu.getSelectedIndex());
		assertEquals(first, m.mainmenu.curStart);
	}

	/** The colour of the page dot of page k (0 to 3) of the 5x5 grid. */
	static int dot(int k) {
		Image screen = Image.createImage(240, 400);
		m.mainmenu.paint(screen.getGraphics());
		int[] pixel = new int[1];
		screen.getRGB(pixel, 0, 1, (k + 1) * 40 + 10 + 11, 400 - 3 * 17 + 5 + 11, 1, 1);
		return pixel[0];
	}

	@Test
	public void arrowKeysMoveAndTurnPagesWrapping() throws Exception {
		openGrid(0);
		assertEquals(60, m.mainmenu.size());
		page(0, 0);
		int current = dot(0), other = dot(1);
		assertNotEquals(current, other);
		Phone.key(-3);
		// Left from the first level wraps to level 60, on the last of four 15-level pages, which
		// starts at 45.
		page(45, 59);
		Phone.key(-4);
		page(0, 0);
		for (int i = 0; i < 15; i++) {
			Phone.key(-4);
		}
		// Fifteen rights step over the first page, and the page dots swap colours.
		page(15, 15);
		assertEquals(other, dot(0));
		assertEquals(current, dot(1));
		Phone.key(-3);
		page(0, 14);
		Phone.key(-2);
		// Down adds three within the page and wraps: 14 + 3 = 17 becomes 2, and up takes 2 back to
		// 14.
		page(0, 2);
		Phone.key(-1);
		page(0, 14);
	}

	@Test
	public void swipesTurnPages() throws Exception {
		openGrid(1);
		assertEquals(90, m.mainmenu.size());
		Phone.touch(200, 200, 150, 200, 100, 200);
		page(15, 15);
		Phone.touch(100, 200, 150, 200, 200, 200);
		page(0, 14);
		Phone.touch(100, 200, 200, 200);
		// A right swipe on the first page wraps to the last of six pages, 75 to 89.
		page(75, 89);
	}

	@Test
	public void onlyUnlockedLevelsOpenAndBackReturnsToThePacks() throws Exception {
		m.param.unlocklevel1 = 1;
		openGrid(1);
		Phone.key(-4);
		Phone.key(-5);
		// Level 2 of the 6x6 grid is locked while unlocklevel1 is 1, so neither fire nor a tap on
		// it leaves the grid.
		Phone.touch(30 + 65 + 25, 20 + 25);
		assertEquals(101, m.APPSTATE);
		Phone.touch(235, 20 + 25);
		assertEquals(1, m.mainmenu.getSelectedIndex());
		Phone.touch(30 + 25, 20 + 25);
		Phone.shown(m.game);
		assertEquals(10100, m.APPSTATE);
		assertEquals(1, m.game.Level);
		// Grid 101 gives board size 101 - 95 = 6.
		assertEquals(6, m.game.size);
		Phone.touch(200, 390);
		Phone.shown(m.mainmenu);
		assertEquals(101, m.APPSTATE);
		Phone.key(-7);
		Phone.await(() -> m.APPSTATE == 10);
	}
}
