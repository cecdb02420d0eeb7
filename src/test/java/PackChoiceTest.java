/*
 * Play shows the three pack rows, which are not a level grid, Back returns to the main menu, and a
 * tap on the third row opens the 7x7 grid of 90 levels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class PackChoiceTest {

	@Test
	public void playOpensThreePacksAndBackReturns() throws Exception {
		FlowTrix m = Phone.menu();
		Phone.key(-5);
		Phone.await(() -> m.APPSTATE == 10);
		assertFalse(m.levelmenu);
		assertEquals(3, m.mainmenu.size());
		assertEquals("5x5", m.mainmenu.items[0]);
		assertEquals("7x7", m.mainmenu.items[2]);
		Phone.key(-7);
		Phone.await(() -> m.APPSTATE == 1);
		Phone.key(-5);
		Phone.await(() -> m.APPSTATE == 10);
		Phone.touch(120, 200 + 2 * 35 + 10);
		Phone.await(() -> m.APPSTATE == 102);
		assertEquals(90, m.mainmenu.size());
	}
}
