/*
 * Opens Help, checks that the text wraps to fit the screen, then scrolls it by keys and by an
 * upward drag and returns with the right soft key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpTest {

	@Test
	public void helpTextIsWrappedScrolledAndBackReturns() throws Exception {
		FlowTrix m = Phone.menu();
		Phone.key(-2);
		Phone.key(-2);
		Phone.key(-5);
		Phone.shown(m.form);
		assertEquals(12, m.APPSTATE);
		assertEquals("Help", m.form.title);
		AForm f = m.form;
		assertTrue(f.lineCount > 7);
		for (int i = 0; i < f.lineCount; i++) {
			// Each line must fit 240 pixels less the width of one M and 40 more.
			assertTrue(FontNum.stringWidth(f.lineStr[i].trim(), 14) <= 240 - FontNum.stringWidth("M", 14) - 40);
		}
		Phone.key(-2);
		assertEquals(1, f.startLine);
		Phone.key(-1);
		assertEquals(0, f.startLine);
		Phone.touch(120, 300, 120, 270);
		assertEquals(1, f.startLine);
		assertEquals(12, m.APPSTATE);
		for (int i = 0; i < f.lineCount; i++) {
			Phone.key(-2);
		}
		assertEquals(f.lineCount, f.lineEnd);
		// Seven lines show at once, so scrolling stops at lineCount - 7.
		assertEquals(f.lineCount - 7, f.startLine);
		Phone.key(-7);
		Phone.shown(m.mainmenu);
		assertEquals(1, m.APPSTATE);
		assertEquals(3, m.mainmenu.getSelectedIndex());
	}
}
