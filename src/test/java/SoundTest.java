/*
 * Toggles sound from the main menu: menu music stops, the choice is saved at once, and game music
 * stays off in a level until sound is switched back on.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest {

	@Test
	public void soundRowSwitchesTheSoundsAndSavesAtOnce() throws Exception {
		final FlowTrix m = Phone.menu();
		assertEquals("Sound On", m.mainmenu.items[1]);
		Phone.await(() -> m.playing[2]);
		Phone.key(-2);
		Phone.key(-5);
		assertTrue(m.param.soundoff);
		assertEquals("Sound Off", m.mainmenu.items[1]);
		// The highlight stays on the Sound row after the menu is rebuilt.
		assertEquals(1, m.mainmenu.getSelectedIndex());
		GameParam saved = new GameParam();
		saved.readParamsFromDB();
		assertTrue(saved.soundoff);
		Phone.await(() -> !m.playing[2]);
		Phone.openLevel(0, 1);
		Thread.sleep(300);
		assertFalse(m.playing[3]);

		m.ShowWindow(1);
		Phone.shown(m.mainmenu);
		Phone.key(-2);
		Phone.key(-5);
		assertEquals("Sound On", m.mainmenu.items[1]);
		saved.readParamsFromDB();
		assertFalse(saved.soundoff);
		Phone.await(() -> m.playing[2]);
		// Waiting again shows the menu music keeps running rather than stopping.
		Thread.sleep(300);
		assertTrue(m.playing[2]);
		Phone.openLevel(0, 1);
		Phone.await(() -> m.playing[3]);
	}
}
