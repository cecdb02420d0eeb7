/*
 * Opens the About form, checks one painted pixel against the about picture, and returns to the
 * main menu by a tap.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AboutTest {

	@Test
	public void aboutFormShowsThePictureAndBackReturns() throws Exception {
		FlowTrix m = Phone.menu();
		// Up wraps from Play to Exit, and the second up lands on About.
		Phone.key(-1);
		Phone.key(-1);
		Phone.key(-5);
		Phone.shown(m.form);
		assertEquals(13, m.APPSTATE);
		Image screen = Image.createImage(240, 400);
		m.form.paint(screen.getGraphics());
		int[] shown = new int[1];
		int[] picture = new int[1];
		screen.getRGB(shown, 0, 1, 100, 300, 1, 1);
		Image.createImage("/aboutus.png").getRGB(picture, 0, 1, 94, 90, 1, 1);
		assertEquals(picture[0], shown[0]);
		Phone.touch(200, 390);
		Phone.shown(m.mainmenu);
		assertEquals(1, m.APPSTATE);
	}
}
