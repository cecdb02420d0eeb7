/*
 * Shows a splash sequence: a centred logo on white, then, after a 1.5 second wait on a background
 * thread, the splash image with a "continue" prompt and sound. showNotify starts the thread, and
 * the thread sets m4masti and repaints to switch screens. Any key press or pointer release hands
 * control to the midlet via ShowWindow(1), and hideNotify stops the sound.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class WelcomeCanvas extends Canvas implements Runnable {

	private FlowTrix midlet;

	boolean m4masti;

	Thread wait = new Thread(this);

	boolean waitStarted = false;

	Image selectbtn = null;

	Image splash = null;
	Image logo = null;

	CommandListener cmdListener;

	CommandListener midlet1;

	Command leftcmd;
	Command rightcmd;

	int selectbtnHGT = 17;

	int selectX1 = 40;
	int selectX = 80;

	int selectY = 16;
	int rectWidth = 130;
	int rectHeight = 20;

	public WelcomeCanvas(FlowTrix parent) {

		this.midlet = parent;

		midlet.setScreen(this);

	}

	public boolean isTouchDevice() {
		// A device counts as touch only if it reports both pointer press and pointer drag events;
		// this picks the prompt text.
		if (hasPointerEvents() && hasPointerMotionEvents()) {
		    return true;
		}
		return false;
	    }

	public void pointerReleased(int x, int y) {
		// The y coordinate is passed as a key code, but keyPressed ignores the code, so any tap
		// acts like a key press.
		keyPressed(y);
		
		}
	
	public void showNotify() {
		sound02 = true;
		// A Thread can be started only once, so the start is guarded to keep repeated showNotify
		// calls from throwing.
		if (!waitStarted)
		{
			if (!wait.isAlive())
				wait.start();

		}

	}

	public void hideNotify() {
		midlet.stopSound(1);
		sound02 = false;

	}

	public void run() {
		waitStarted = true;

		try {
			Thread.sleep(1500);
			
		} catch (InterruptedException e) {
			
		}

		m4masti = true;
		repaint();
		try {
			Thread.sleep(3000);
			
		} catch (InterruptedException e) {
			
		}

		
	}

	int countno = 0;

	boolean sound02 = false;

	public void paint(Graphics g) {
		FlowTrix.backLightOn();
		try {

			// All three images are reloaded when any one is missing; nullImages clears two of
			// them, so the next paint loads them again.
			if (splash == null || logo == null || selectbtn == null) {

				splash = Image.createImage("/splash.jpg");
				selectbtn = Image.createImage("/selectbtn.png");
				logo = Image.createImage("/logo.jpg");

			}
			// splash with continue prompt once the logo delay is over

			if (m4masti) {

				g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);

				g.setColor(0x00000);
				g.fillRect(0, midlet.height-rectHeight, midlet.width, rectHeight);
				
				if(isTouchDevice()){
					FontNum.drawString(g, "Tap screen to continue ", selectX1, midlet.height
							- selectY, Graphics.LEFT | Graphics.TOP,
							midlet.form.fontHGT, 1);
				}
				else{
					FontNum.drawString(g, "Press any key ", selectX, midlet.height
						- selectY, Graphics.LEFT | Graphics.TOP,
						midlet.form.fontHGT, 1);
				}

				// Called on every repaint while the splash is shown, not just once.
				midlet.playSound(1);
			}

			else {

				g.setColor(0xffffff);
				g.fillRect(0, 0, getWidth(), getHeight());

				g.drawImage(logo, midlet.width/2, midlet.height/2,
						Graphics.HCENTER | Graphics.VCENTER);

			}

		} catch (IOException e) {

			// If an image fails to load, a plain system-font line is drawn in place of the images.
			g.drawString("This is splash Screen", 0, getHeight() / 2,
					Graphics.LEFT | Graphics.TOP);

		}

		
	}

	public void nullImages() {

		splash = null;
		logo = null;

	}

	public void keyPressed(int keyCode) {

		midlet.ShowWindow(1);

	}

}
