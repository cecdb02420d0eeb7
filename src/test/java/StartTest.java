/*
 * Starts on a 240 by 400 touch screen and checks the recorded size; m4masti turns true within 1.7
 * seconds, and a tap then opens the five-row main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoThenSplashThenTapOpensMainMenu() throws Exception {
		FlowTrix m = Phone.start(Phone.TOUCH);
		Phone.shown(m.welcome);
		assertEquals(240, m.width);
		assertEquals(400, m.height);
		assertFalse(m.welcome.m4masti);
		assertTrue(m.welcome.isTouchDevice());
		Thread.sleep(1700);
		assertTrue(m.welcome.m4masti);
		Phone.touch(120, 200);
		Phone.shown(m.mainmenu);
		assertEquals(1, m.APPSTATE);
		assertEquals(5, m.mainmenu.size());
		assertEquals("Play", m.mainmenu.items[0]);
	}
}
