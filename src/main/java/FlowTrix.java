import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It makes the canvases, keeps the settings and switches between the
 * screens. APPSTATE 1 is the main menu, 10 the pack choice, 100 to 102 the level grids, 1000, 10100
 * and 102000 a level being played, 12 the help form and 13 the about form.
 */
public class FlowTrix extends MIDlet implements CommandListener {

	static Display display;

	int width, height;

	int APPSTATE;

	int LEFT_COMMAND = -6;
	int RIGHT_COMMAND = -7;

	boolean levelmenu;
	boolean touchpos;

	Displayable vservDisplayable;

	AMenu mainmenu;
	AForm form;
	WelcomeCanvas welcome;
	GameDraw game;
	GameParam param = new GameParam();

	/**
	 * The level grid of the pack being played; resumeMidlet returns to it.
	 */
	int grid = 100;

	int[] playState = { 1000, 10100, 102000 };

	Command selectCmd = new Command("Select", Command.OK, 1);
	Command backCmd = new Command("Back", Command.BACK, 1);
	Command exitCmd = new Command("Exit", Command.EXIT, 1);

	String helpText = "Join each pair of dots of the same colour with a line. Lines may not cross, "
			+ "and every cell of the board must be filled. Press a dot and drag to draw its line; "
			+ "drawing over another line cuts it. Without a touch screen, move the crosshair with "
			+ "the arrows or 2, 4, 6, 8 and press fire or 5 to take a cell. Solve a level to unlock "
			+ "the next one.";

	String aboutText = "FlowTrix\nA line puzzle game.";

	/**
	 * Sound resources by id: 1 splash, 2 menu music, 3 game music, 4 level complete.
	 */
	String[] sounds = { null, "/splash.wav", "/menu.wav", "/game.wav", "/complete.wav" };
	Player[] players = new Player[5];
	boolean[] playing = new boolean[5];

	protected void startApp() {
		if (welcome != null) {
			return;
		}
		display = Display.getDisplay(this);
		param.readParamsFromDB();
		FontNum.initFont();
		form = new AForm("Help", this);
		welcome = new WelcomeCanvas(this);
		mainmenu = new AMenu("FlowTrix", this);
		game = new GameDraw(this);
		// AForm reads its size in a field initializer, before full-screen mode, and the emulator's
		// canvas keeps that size; the form takes the screen size the other canvases have.
		form.width = width;
		form.height = height;
		form.setCommandListener(this);
		mainmenu.setCommandListener(this);
		display.setCurrent(welcome);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		param.saveParamsToDB();
	}

	void setScreen(Canvas canvas) {
		canvas.setFullScreenMode(true);
		width = canvas.getWidth();
		height = canvas.getHeight();
	}

	static void backLightOn() {
		try {
			display.flashBacklight(10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Starts the looping sound once; callers call it on every frame.
	 */
	void playSound(int id) {
		if (playing[id] || param.soundoff) {
			return;
		}
		playing[id] = true;
		try {
			if (players[id] == null) {
				players[id] = Manager.createPlayer(getClass().getResourceAsStream(sounds[id]), "audio/x-wav");
				players[id].setLoopCount(-1);
			}
			players[id].start();
		} catch (Exception e) {
		}
	}

	void stopSound(int id) {
		playing[id] = false;
		try {
			players[id].stop();
		} catch (Exception e) {
		}
	}

	void ShowWindow(int state) {
		APPSTATE = state;
		levelmenu = state >= 100;
		if (state == 12 || state == 13) {
			form.setTitle(state == 12 ? "Help" : "About");
			form.setMessage(state == 12 ? helpText : aboutText);
			form.addCommand(backCmd);
			display.setCurrent(form);
			return;
		}
		mainmenu.deleteAll();
		if (state == 1) {
			mainmenu.append("Play");
			mainmenu.append(param.soundoff ? "Sound Off" : "Sound On");
			mainmenu.append("Help");
			mainmenu.append("About");
			mainmenu.append("Exit");
		} else if (state == 10) {
			mainmenu.append("5x5");
			mainmenu.append("6x6");
			mainmenu.append("7x7");
		} else {
			for (int i = 1; i <= (state == 100 ? 60 : 90); i++) {
				mainmenu.append("" + i);
			}
		}
		mainmenu.addCommand(selectCmd);
		mainmenu.addCommand(state == 1 ? exitCmd : backCmd);
		mainmenu.setSelectedIndex(0, true);
		if (levelmenu) {
			mainmenu.UpdateGridMenu();
		}
		// The emulator hides a screen that is set again after showing it, which parks the menu's
		// loop and stops its music; the menu already on screen stays.
		if (display.getCurrent() != mainmenu) {
			display.setCurrent(mainmenu);
		}
	}

	void resumeMidlet() {
		ShowWindow(grid);
	}

	public void commandAction(Command c, Displayable d) {
		int row = mainmenu.getSelectedIndex();
		if (c == null || (d == mainmenu && row >= mainmenu.size())) {
			return;
		}
		if (d == form) {
			ShowWindow(1);
			mainmenu.setSelectedIndex(row, true);
		} else if (APPSTATE == 1) {
			if (c == exitCmd || row == 4) {
				destroyApp(true);
				notifyDestroyed();
			} else if (row == 0) {
				ShowWindow(10);
			} else if (row == 1) {
				param.soundoff = !param.soundoff;
				param.saveSettings();
				ShowWindow(1);
				mainmenu.setSelectedIndex(1, true);
			} else {
				ShowWindow(row + 10);
			}
		} else if (c == backCmd) {
			ShowWindow(APPSTATE == 10 ? 1 : 10);
		} else if (APPSTATE == 10) {
			ShowWindow(100 + row);
		} else {
			grid = APPSTATE;
			APPSTATE = playState[grid - 100];
			game.levelInit(grid - 95, row + 1);
			display.setCurrent(game);
		}
	}
}
