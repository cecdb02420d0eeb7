import static org.junit.Assert.fail;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts FlowTrix in MicroEmulator's Headless mode, one MIDlet per JVM, and drives its canvases.
 */
class Phone {

	static FlowTrix midlet;

	static final String[] TOUCH = { "--resizableDevice", "240", "400" };
	static final String[] KEYPAD = { "--device", "keypad/device.xml" };

	static FlowTrix start(String[] device) throws Exception {
		return start("memory", device);
	}

	static FlowTrix start(String rms, String[] device) throws Exception {
		String[] args = new String[device.length + 5];
		args[0] = "--rms";
		args[1] = rms;
		System.arraycopy(device, 0, args, 2, device.length);
		args[device.length + 2] = "--appclassloader";
		args[device.length + 3] = "system";
		args[device.length + 4] = "FlowTrix";
		Headless.main(args);
		midlet = (FlowTrix) MIDletBridge.getCurrentMIDlet();
		return midlet;
	}

	/** Starts the game on a touch phone and leaves the splash for the main menu. */
	static FlowTrix menu() throws Exception {
		start(TOUCH);
		shown(midlet.welcome);
		key(-5);
		shown(midlet.mainmenu);
		return midlet;
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 100; i++) {
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out");
	}

	/** Waits until the canvas is on screen, then lets it paint once. */
	static void shown(final Canvas canvas) throws Exception {
		await(() -> current() == canvas);
		paint(canvas);
	}

	static void paint(Canvas canvas) {
		canvas.repaint();
		canvas.serviceRepaints();
	}

	static DisplayAccess phone() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	/** A key press, handed to the screen on show as the phone hands it, then one paint. */
	static void key(int keyCode) throws Exception {
		phone().keyPressed(keyCode);
		phone().keyReleased(keyCode);
		flush();
	}

	/** Press, drag through the points in order, release at the last one; then one paint. */
	static void touch(int... xy) throws Exception {
		phone().pointerPressed(xy[0], xy[1]);
		flush();
		for (int i = 2; i < xy.length; i += 2) {
			phone().pointerDragged(xy[i], xy[i + 1]);
			flush();
		}
		phone().pointerReleased(xy[xy.length - 2], xy[xy.length - 1]);
		flush();
	}

	/** Waits until the events sent so far are handled and the screen has painted. */
	static void flush() throws Exception {
		final CountDownLatch handled = new CountDownLatch(1);
		Display.getDisplay(midlet).callSerially(handled::countDown);
		handled.await(5, TimeUnit.SECONDS);
		phone().repaint();
		phone().serviceRepaints();
	}

	/** Draws a line through the cells of the 5x5 board by touch, one drag event a cell. */
	static void line(int... cells) throws Exception {
		int[] xy = new int[cells.length * 2];
		for (int i = 0; i < cells.length; i++) {
			xy[2 * i] = cells[i] % 5 * 48 + 24;
			xy[2 * i + 1] = 90 + cells[i] / 5 * 48 + 24;
		}
		touch(xy);
	}

	/** Solves 5x5 level 1 by touch. */
	static void solveLevel1() throws Exception {
		line(12, 7, 6, 11, 16, 21, 20, 15);
		line(4, 3, 8, 13, 18, 23, 22, 17);
		line(2, 1, 0, 5, 10);
		line(24, 19, 14, 9);
	}

	/** Opens a level of a pack from the main menu the way a user does: Play, the pack, the level. */
	static void openLevel(int pack, int level) throws Exception {
		midlet.ShowWindow(1);
		shown(midlet.mainmenu);
		key(-5);
		await(() -> midlet.APPSTATE == 10);
		for (int i = 0; i < pack; i++) {
			key(-2);
		}
		key(-5);
		await(() -> midlet.APPSTATE == 100 + pack);
		for (int i = 1; i < level; i++) {
			key(-4);
		}
		key(-5);
		shown(midlet.game);
	}
}
