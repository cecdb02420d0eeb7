/*
 * Fire on the Exit row must save progress: the unlock set just before is read back through a new
 * GameParam after the MIDlet ends.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitRowSavesAndEndsTheMidlet() throws Exception {
		final FlowTrix m = Phone.menu();
		m.param.unlocklevel2 = 4;
		Phone.key(-1);
		Phone.phone().keyPressed(-5);
		Phone.await(() -> MIDletBridge.getCurrentMIDlet() != m);
		GameParam saved = new GameParam();
		saved.readParamsFromDB();
		assertEquals(4, saved.unlocklevel2);
	}
}
