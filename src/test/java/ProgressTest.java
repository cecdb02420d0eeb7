/*
 * Runs the game twice on a file store under a fresh home directory so the second run reads what
 * the first saved: sound turned off and level 2 of 5x5 unlocked.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ProgressTest {

	@Test
	public void unlockedLevelsAndSoundSurviveARestart() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("phone").toString());
		final FlowTrix m = Phone.start("file", Phone.TOUCH);
		Phone.shown(m.welcome);
		Phone.key(-5);
		Phone.shown(m.mainmenu);
		// Down and fire on the Sound row turn sound off.
		Phone.key(-2);
		Phone.key(-5);
		Phone.openLevel(0, 1);
		Phone.solveLevel1();
		Phone.await(() -> m.game.Level == 2);
		Phone.touch(200, 390);
		Phone.await(() -> m.APPSTATE == 100);
		Phone.key(-7);
		Phone.key(-7);
		Phone.await(() -> m.APPSTATE == 1);
		// On the main menu the right soft key carries Exit, which ends this run.
		Phone.phone().keyPressed(-7);
		Phone.await(() -> MIDletBridge.getCurrentMIDlet() != m);

		FlowTrix again = Phone.start("file", Phone.TOUCH);
		assertNotSame(m, again);
		Phone.shown(again.welcome);
		Phone.key(-5);
		Phone.shown(again.mainmenu);
		assertEquals("Sound Off", again.mainmenu.items[1]);
		assertTrue(again.param.soundoff);
		assertEquals(2, again.param.unlocklevel);
		assertEquals(1, again.param.unlocklevel1);
	}
}
