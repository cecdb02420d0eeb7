/*
 * Checks the main menu's five rows: arrows and drags move the highlight with wrapping, and fire,
 * the left soft key and a tap each pick a row.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainMenuTest {

	static FlowTrix m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.menu();
	}

	@Before
	public void backToMainMenu() throws Exception {
		m.ShowWindow(1);
		Phone.shown(m.mainmenu);
	}

	@Test
	public void keysAndDragsMoveTheHighlightWrapping() throws Exception {
		assertEquals(0, m.mainmenu.getSelectedIndex());
		Phone.key(-1);
		assertEquals(4, m.mainmenu.getSelectedIndex());
		Phone.key(-2);
		assertEquals(0, m.mainmenu.getSelectedIndex());
		// Dragging up 60 pixels moves the highlight down one row.
		Phone.touch(120, 300, 120, 240);
		assertEquals(1, m.mainmenu.getSelectedIndex());
		Phone.touch(120, 240, 120, 300);
		assertEquals(0, m.mainmenu.getSelectedIndex());
		assertEquals(1, m.APPSTATE);
	}

	@Test
	public void fireLeftSoftKeyAndTapPickARow() throws Exception {
		Phone.key(-5);
		Phone.await(() -> m.APPSTATE == 10);
		backToMainMenu();
		Phone.key(-6);
		Phone.await(() -> m.APPSTATE == 10);
		backToMainMenu();
		// Rows are 35 pixels high from y = 200, so y = 280 falls in row 2, Help.
		Phone.touch(120, 200 + 2 * 35 + 10);
		Phone.shown(m.form);
		assertEquals(12, m.APPSTATE);
	}

	@Test
	public void tapBelowTheLastRowDoesNothing() throws Exception {
		// The five rows end at y = 375, so a tap at 390 hits no row.
		Phone.touch(120, 390);
		Phone.flush();
		assertEquals(1, m.APPSTATE);
		assertSame(m.mainmenu, Phone.current());
	}
}
