/*
 * Draws text from bitmap glyph strips and measures it. initFont must run before any drawing,
 * because it fills the per-size offset tables (pos_*) from the width tables (wd_*) and loads the
 * strip images. drawString turns an anchor point into a top-left corner using stringWidth, and
 * hands off to drawString1. drawString1 walks the text and moves the pen by the width each
 * drawChar call returns. Each glyph is drawn by clipping to its cell and painting the whole strip
 * shifted left, so that only that glyph shows through.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FontNum {

	public static void initFont() {
		// Each offset table gets one slot per glyph width, so pos_N[i] and wd_N[i] describe the
		// same glyph.
		pos_10 = new short[wd_10.length];
		pos_12 = new short[wd_12.length];
		pos_14 = new short[wd_14.length];
		pos_16 = new short[wd_16.length];
		pos_18 = new short[wd_18.length];
		pos_20 = new short[wd_20.length];
		pos_22 = new short[wd_22.length];
		pos_24 = new short[wd_24.length];
		pos_25 = new short[wd_25.length];
		// The first glyph sits at the left edge of its strip image.
		pos_10[0] = 0;
		pos_12[0] = 0;
		pos_14[0] = 0;
		pos_16[0] = 0;
		pos_18[0] = 0;
		pos_20[0] = 0;
		pos_22[0] = 0;
		pos_24[0] = 0;
		pos_25[0] = 0;

		try {
			// Each glyph offset is the running sum of the widths before it. For example, wd_10
			// starts 3, 5, 7, so pos_10 starts 0, 3, 8, 15.
			for (int i = 1; i < wd_10.length; i++) {
				pos_10[i] = (short) (pos_10[i - 1] + wd_10[i - 1]);
			}

			for (int i = 1; i < wd_12.length; i++) {
				pos_12[i] = (short) (pos_12[i - 1] + wd_12[i - 1]);
			}

			for (int i = 1; i < wd_14.length; i++) {
				pos_14[i] = (short) (pos_14[i - 1] + wd_14[i - 1]);
			}

			for (int i = 1; i < wd_16.length; i++) {
				pos_16[i] = (short) (pos_16[i - 1] + wd_16[i - 1]);
			}

			for (int i = 1; i < wd_18.length; i++) {
				pos_18[i] = (short) (pos_18[i - 1] + wd_18[i - 1]);

			}

			for (int i = 1; i < wd_20.length; i++) {
				pos_20[i] = (short) (pos_20[i - 1] + wd_20[i - 1]);
			}

			for (int i = 1; i < wd_22.length; i++) {
				pos_22[i] = (short) (pos_22[i - 1] + wd_22[i - 1]);
			}

			for (int i = 1; i < wd_24.length; i++) {
				pos_24[i] = (short) (pos_24[i - 1] + wd_24[i - 1]);
			}

			for (int i = 1; i < wd_25.length; i++) {
				pos_25[i] = (short) (pos_25[i - 1] + wd_25[i - 1]);
			}

		} catch (Exception e) {
			// A failure here leaves the remaining offset tables zero-filled, and initialisation
			// continues with the images.
			e.printStackTrace();
		}

		try {
			// Each image array holds slots indexed by size group: drawChar reads slot 0 for size
			// 9, slot 1 for size 10, slot 2 for sizes 12, 14, 16 and 20 to 24, and slot 3 for size
			// 18. In this method only slot 2 is loaded.
			font_image_b = new Image[6];
			font_image_b[2] = Image.createImage("/strip_14_b.png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		 try {
		 font_image_w = new Image[6];
		 font_image_w[2] = Image.createImage("/strip_14_w.png");
		 } catch (Exception e) {
		 e.printStackTrace();
		 }

		 try {
			font_image_g = new Image[6];
			font_image_g[2] = Image.createImage("/strip_14_y.png");
		 } catch (Exception e) {
		 e.printStackTrace();
		 }

		 try {
		 font_image_s = new Image[6];
		  } catch (Exception e) {
		  e.printStackTrace();
		  }

		try {
			font_image_digitel = new Image[6];

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns a fixed 20 whatever font size is in use.
	 */
	static int getHeight() {
		return 20;
	}

	static final int SMALL_BLACK = 0, SMALL_WHITE = 1, BIG_GREEN = 2, BIG_RED = 3, BIG_WHITE = 4;

	static int current_font = SMALL_BLACK;

	/**
	 * Colour variants of the glyph strips; drawChar picks one array by the fontno argument and
	 * then one slot by size.
	 */
	static Image font_image_b[], font_image_w[], font_image_r[], font_image_g[], font_image_s[],
			font_image_digitel[];

	/**
	 * Glyph widths per pixel size. Sizes 9 to 18 are indexed by character code minus 33, starting
	 * at '!'. Sizes 20 to 25 are indexed by code minus 48, starting at '0', and cover only a
	 * shorter run of characters.
	 */
	static byte wd_25[] = { 11, 9, 10, 10, 9, 10, 9, 10, 10, 10, 4 },

	wd_24[] = { 13, 7, 12, 11, 12, 11, 11, 12, 11, 12, 5, 4, 9, 11, 8, 8, 13,
			14, 13, 13, 14, 12, 11, 14, 14, 4, 11, 13, 11, 15, 14, 14, 12, 14,
			13, 11, 11, 12, 14, 17, 13, 11, 11 },

	wd_22[] = { 8, 4, 8, 7, 7, 7, 7, 8, 7, 7, 3, 3, 6, 6, 5, 5, 8, 9, 8, 8, 9,
			8, 7, 8, 9, 3, 6, 8, 7, 10, 9, 8, 8, 9, 8, 6, 8, 7, 8, 11, 8, 7, 7 },

	wd_20[] = { 8, 7, 10, 8, 9, 8, 8, 9, 9, 8, 3, 4, 7, 8, 7, 6, 11, 10, 9, 9,
			8, 8, 9, 10, 9, 4, 7, 10, 7, 10, 9, 9, 8, 9, 9, 8, 8, 9, 10, 11, 11,
			10, 8 },

	wd_18[] = { 5, 9, 10, 10, 17, 13, 4, 6, 6, 7, 11, 5, 7, 5, 5, 10, 10, 10,
			10, 10, 10, 10, 10, 10, 10, 7, 7, 11, 11, 11, 11, 18, 13, 13, 13,
			13, 12, 11, 14, 13, 5, 10, 13, 11, 15, 13, 14, 12, 14, 13, 12, 11,
			13, 14, 17, 12, 13, 11, 6, 6, 6, 11, 11, 6, 10, 11, 10, 11, 11, 7,
			11, 11, 4, 6, 10, 5, 17, 11, 11, 11, 11, 7, 10, 6, 11, 11, 15, 11,
			11, 9, 7, 4, 7, 11 },

	wd_16[] = { 4, 8, 9, 9, 16, 12, 4, 5, 5, 6, 9, 4, 5, 4, 5, 9, 9, 9, 9, 9,
			9, 9, 9, 9, 9, 6, 6, 9, 9, 9, 10, 16, 11, 12, 12, 12, 11, 10, 12,
			12, 4, 9, 12, 10, 13, 12, 12, 11, 12, 12, 11, 10, 12, 12, 15, 11,
			11, 9, 5, 5, 5, 9, 10, 5, 9, 10, 9, 10, 9, 6, 10, 10, 3, 4, 9, 4,
			14, 10, 10, 10, 10, 7, 9, 5, 10, 9, 13, 9, 9, 9, 6, 4, 6, 9 },

	wd_14[] = { 4, 7, 8, 8, 10, 10, 3, 5, 5, 5, 8, 4, 5, 4, 5, 8, 8, 8, 8, 8,
			8, 8, 8, 8, 8, 4, 4, 8, 8, 8, 9, 14, 9, 10, 10, 10, 9, 9, 11, 10, 4,
			8, 10, 8, 13, 10, 11, 9, 11, 10, 9, 8, 10, 9, 13, 9, 10, 9, 5, 5, 5,
			8, 9, 5, 8, 9, 8, 9, 9, 5, 9, 9, 4, 4, 8, 4, 12, 9, 9, 9, 9, 7, 8,
			5, 9, 9, 11, 8, 7, 7, 5, 3, 5, 8 },

	wd_12[] = { 3, 6, 8, 6, 9, 9, 3, 4, 5, 4, 7, 3, 4, 4, 4, 7, 6, 7, 7, 7, 7,
			7, 7, 7, 7, 3, 3, 7, 7, 7, 7, 12, 8, 8, 8, 8, 7, 6, 8, 8, 3, 7, 8,
			7, 10, 8, 9, 8, 9, 9, 8, 7, 8, 10, 12, 8, 9, 7, 4, 4, 4, 7, 8, 4, 7,
			7, 7, 7, 7, 5, 7, 7, 3, 4, 7, 3, 11, 7, 7, 7, 7, 5, 7, 5, 7, 8, 10,
			7, 8, 6, 6, 2, 6, 7 },

	wd_10[] = { 3, 5, 7, 6, 9, 7, 2, 3, 3, 4, 6, 3, 3, 2, 4, 6, 4, 6, 6, 6, 6,
			6, 6, 6, 6, 2, 2, 6, 6, 6, 6, 11, 8, 6, 6, 6, 6, 5, 7, 6, 2, 5, 6,
			5, 8, 6, 7, 6, 7, 6, 6, 6, 6, 8, 9, 7, 6, 5, 3, 4, 3, 5, 7, 3, 6, 6,
			6, 6, 6, 4, 6, 6, 2, 4, 5, 2, 8, 6, 6, 6, 6, 4, 6, 4, 6, 7, 10, 6,
			6, 5, 4, 3, 5, 8 },

	wd_9[], wd_8[];

	/**
	 * pos_N[i] is the x offset of glyph i inside the size-N strip image, filled by initFont.
	 */
	static short pos_8[], pos_9[], pos_10[], pos_12[], pos_14[], pos_16[],
			pos_18[], pos_20[], pos_22[], pos_24[], pos_25[];

	static int counter1, counter2;

	/**
	 * Advance used for a space, which has no glyph in the strips.
	 */
	static int SPACE_WIDTH = 4;

	static int TAB_WIDTH = 8;

	static int HCENTER = 1;

	/**
	 * Chooses the white strip over the black one, read only by the size-9 branch of drawChar.
	 */
	static boolean whiteFlag;

	/**
	 * Looks up a glyph width by size. For example, 'A' (65) at size 14 gives wd_14[32], which is
	 * 9, and '0' at size 20 gives wd_20[0], which is 8. Space and tab return their fixed advances.
	 * Other control characters, characters above '~' and sizes without a case return 0. At sizes
	 * 20 to 25, a character below '0' gives a negative index and throws
	 * ArrayIndexOutOfBoundsException, so callers must keep to digits and later characters there.
	 */
	static int charWidth(char ch, int height) {

		if (ch > 32 && ch < 127) {
			switch (height) {
			case 9:

				return (wd_9[ch - 33]);
			case 10:

				return (wd_10[ch - 33]);
			case 12:
				return (wd_12[ch - 33]);
			case 14:
				return (wd_14[ch - 33]);
			case 16:
				return (wd_16[ch - 33]);
			case 18:
				return (wd_18[ch - 33]);
			case 20:
				return (wd_20[ch - 48]);
			case 22:
				return (wd_22[ch - 48]);
			case 24:
				return (wd_24[ch - 48]);
			case 25:
				return (wd_25[ch - 48]);
			}
		} else if (ch == 32) {
			return SPACE_WIDTH;
		} else if (ch == 9) {
			return TAB_WIDTH;
		}

		return 0;

	}

	/**
	 * Sums charWidth over the text, so an empty string measures 0 and a null text throws
	 * NullPointerException.
	 */
	static int stringWidth(String text, int height) {
		int wd = 0;
		int len = text.length();

		for (int i = 0; i < len; i++) {
			wd += charWidth(text.charAt(i), height);
		}

		return wd;

	}

	/**
	 * Only horizontal and vertical alignment bits are read. Within each group LEFT or TOP is
	 * tested first, so it wins if several bits are set. With no bit in a group, x or y is left as
	 * given. For example, RIGHT with a text width of 50 at x=200 draws from x=150, and VCENTER at
	 * size 14 with y=100 draws from y=93.
	 */
	static void drawString(Graphics g, String text, int x, int y, int align,
			int height, int fontno) {

		int halign = 0, valign = 0;
		if ((align & Graphics.LEFT) != 0) {

			halign = 1;

		} else if ((align & Graphics.RIGHT) != 0) {

			halign = 2;

		} else if ((align & Graphics.HCENTER) != 0) {

			halign = 3;

		}
		if ((align & Graphics.TOP) != 0) {

			valign = 1;

		} else if ((align & Graphics.BOTTOM) != 0) {

			valign = 2;

		} else if ((align & Graphics.VCENTER) != 0) {

			valign = 3;

		}
		switch (halign) {

		case 2:
			x -= stringWidth(text, height);
			break;

		case 3:
			x -= stringWidth(text, height) / 2;
			break;
		}
		switch (valign) {

		case 2:
			y -= (height);
			break;

		case 3:
			y -= (height) / 2;
			break;
		}

		// At this point x and y are always the top-left corner of the text.
		drawString1(g, text, x, y, height, fontno);

	}

	/**
	 * Draws from a top-left corner with no alignment handling. Each character moves the pen by the
	 * width drawChar returns, including characters that draw nothing.
	 */
	public static void drawString1(Graphics g, String text, int x, int y,
			int height, int fontno) {

		int curx = x;

		int len = text.length();

		for (int i = 0; i < len; i++) {

			curx += drawChar(g, text.charAt(i), curx, y, height, fontno);
		}
		// drawChar leaves the clip narrowed to the last glyph cell, so it is reset to a fixed 360
		// by 640 area; otherwise later drawing on the same Graphics would be cut to that cell.
		g.setClip(0, 0, 360, 640);

	}

	/**
	 * Draws one glyph and returns its advance. The clip is set to the glyph cell at (x, y), then
	 * the whole strip is drawn at x minus the glyph offset, so only that glyph falls inside the
	 * clip. For example, '#' (35) at size 10 and x=50 has index 2, offset 8 and width 7: the clip
	 * is (50, y, 7, 10) and the strip is drawn at x=42. If fontno matches no branch, nothing is
	 * drawn but the width is still returned.
	 */
	static int drawChar(Graphics g, char ch, int x, int y, int height,
			int fontno) {
		if (ch > 32 && ch < 127) {
			switch (height) {
			case 9:

				g.setClip(x, y, wd_9[ch - 33], height);
				if (whiteFlag)
					g.drawImage(font_image_w[0], x - pos_9[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				else
					g.drawImage(font_image_b[0], x - pos_9[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				return wd_9[ch - 33];

			case 10:

				// At size 10, fontno 1 selects the white strip, 2 the g strip, and any other value
				// the black strip.
				if (fontno == 1) {
					g.setClip(x, y, wd_10[ch - 33], height);
					g.drawImage(font_image_w[1], x - pos_10[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				} else if (fontno == 2) {
					g.setClip(x, y, wd_10[ch - 33], height);
					g.drawImage(font_image_g[1], x - pos_10[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				} else {
					g.setClip(x, y, wd_10[ch - 33], height);
					g.drawImage(font_image_b[1], x - pos_10[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				}
				return wd_10[ch - 33];
			case 12:
				if (fontno == 3) {
					g.setClip(x, y, wd_12[ch - 33], height);
					g.drawImage(font_image_w[2], x - pos_12[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				else if (fontno == 4) {
					g.setClip(x, y, wd_12[ch - 33], height);
					g.drawImage(font_image_s[2], x - pos_12[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				return wd_12[ch - 33];
			case 14:
				if (fontno == 1) {

					g.setClip(x, y, wd_14[ch - 33], height);
					g.drawImage(font_image_w[2], x - pos_14[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				}

				else if (fontno == 2) {

					g.setClip(x, y, wd_14[ch - 33], height);
					g.drawImage(font_image_g[2], x - pos_14[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				else if (fontno == 3) {

					g.setClip(x, y, wd_14[ch - 33], height);
					g.drawImage(font_image_b[2], x - pos_14[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				return wd_14[ch - 33];
			case 16:
				if (fontno == 3) {
					g.setClip(x, y, wd_16[ch - 33], height);
					g.drawImage(font_image_w[2], x - pos_16[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				else if (fontno == 4) {

					g.setClip(x, y, wd_16[ch - 33], height);
					g.drawImage(font_image_s[2], x - pos_16[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				return wd_16[ch - 33];
			case 18:

				if (fontno == 1) {

					g.setClip(x, y, wd_18[ch - 33], height);
					g.drawImage(font_image_w[3], x - pos_18[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);

				}

				else if (fontno == 2) {

					g.setClip(x, y, wd_18[ch - 33], height);
					g.drawImage(font_image_g[3], x - pos_18[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				else if (fontno == 3) {

					g.setClip(x, y, wd_18[ch - 33], height);
					g.drawImage(font_image_b[3], x - pos_18[ch - 33], y,
							Graphics.LEFT | Graphics.TOP);
				}

				return wd_18[ch - 33];

			case 20:

				if (fontno == 1) {
					// At sizes 20 to 25 the clip height is a fixed 14 rather than the size
					// argument, and glyph indices start at '0'.
					g.setClip(x, y, wd_20[ch - 48], 14);
					g.drawImage(font_image_r[2], x - pos_20[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				else if (fontno == 2) {
					g.setClip(x, y, wd_20[ch - 48], 14);
					g.drawImage(font_image_g[2], x - pos_20[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				return wd_20[ch - 48];

			case 22:
				if (fontno == 1) {
					g.setClip(x, y, wd_22[ch - 48], 14);
					g.drawImage(font_image_r[2], x - pos_22[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				else if (fontno == 2) {
					g.setClip(x, y, wd_22[ch - 48], 14);
					g.drawImage(font_image_g[2], x - pos_22[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				return wd_22[ch - 48];

			case 24:

				if (fontno == 1) {
					g.setClip(x, y, wd_24[ch - 48], 14);
					g.drawImage(font_image_r[2], x - pos_24[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				else if (fontno == 2) {
					g.setClip(x, y, wd_24[ch - 48], 14);
					g.drawImage(font_image_g[2], x - pos_24[ch - 48], y,
							Graphics.LEFT | Graphics.TOP);
				}
				return wd_24[ch - 48];

			case 25:
				 if (fontno == 5) {

						g.setClip(x, y, wd_25[ch - 48], 14);
					}

				return wd_25[ch - 48];

			default:

				return 0;
			}
		}

		else
			return charWidth(ch, height);
	}
}
