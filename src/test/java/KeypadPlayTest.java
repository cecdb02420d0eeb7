/*
 * Solves 5x5 level 1 on the keypad device: arrows move the crosshair one cell, fire takes the cell
 * under it, and the line follows.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

public class KeypadPlayTest {

	static FlowTrix m;

	@BeforeClass
	public static void start() throws Exception {
		m = Phone.start(Phone.KEYPAD);
		Phone.shown(m.welcome);
	}

	/** Moves the crosshair one cell per key, letting the line follow it on each paint. */
	static void moves(int... keys) throws Exception {
		for (int k : keys) {
			Phone.key(k);
			Phone.flush();
		}
	}

	@Test
	public void level1SolvedByKeysAlone() throws Exception {
		assertFalse(m.welcome.isTouchDevice());
		Phone.key(-5);
		Phone.openLevel(0, 1);
		int up = -1, down = -2, left = -3, right = -4, fire = -5;
		// Right, right, down, down reach cell 12 from the top-left corner; fire takes it, and the
		// next seven moves draw 8 of the 25 cells, 32 percent, in one move.
		moves(right, right, down, down, fire, up, left, down, down, down, left, up);
		assertEquals(1, m.game.movesC);
		assertEquals(32, m.game.Perc);
		moves(up, up, up, right, right, right, right, fire, left, down, down, down, down, left, up);
		moves(up, up, up, fire, left, left, down, down);
		moves(right, right, right, right, down, down, fire, up, up, up);
		assertEquals(100, m.game.Perc);
		// Solving loads level 2 and unlocks it.
		Phone.await(() -> m.game.Level == 2);
		assertEquals(2, m.param.unlocklevel);
	}
}
