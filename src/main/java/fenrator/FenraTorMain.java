/*
 * Drives a tile-based adventure game on the JGame engine as a chain of named game states, each
 * backed by a start, doFrame and paintFrame method that the engine picks by the state string.
 * Story screens clear all objects, show a centered picture and MenuItem buttons, and their doFrame
 * methods poll those buttons to move to the next state. Three play states build a tiled map, place
 * the player and monsters, and share doFrameInGame for movement, death timing, common collisions
 * and view scrolling. Values carried between states live in fields: the current buttons, the
 * current player, the level's info object and the level number that decides where a retry starts.
 */
package fenrator;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import jgame.JGColor;
import jgame.JGObject;
import jgame.JGPoint;
import jgame.platform.JGEngine;

import fenrator.item.Closet;
import fenrator.levelinfo.Level1Info;
import fenrator.levelinfo.Level2Info;
import fenrator.levelinfo.Level3Info;
import fenrator.levelinfo.LevelInfoBase;
import fenrator.localization.FenraTorResourceBundle;
import fenrator.monster.Bug;
import fenrator.monster.Captain;
import fenrator.monster.Toad;
import fenrator.monster.WhiteMan;
import fenrator.ofeliya.Ofeliya;

/**
 * The engine calls start<State> once when setGameState switches to a state, then doFrame<State>
 * and paintFrame<State> every frame after the plain doFrame and paintFrame. Each state string
 * below must therefore match the suffix of its methods exactly; for example "lv1_1" selects
 * startlv1_1 and doFramelv1_1.
 */
public class FenraTorMain extends JGEngine {

	/**
	 * Buttons of the current screen. Every start method of a menu or story state replaces this
	 * array, and the matching doFrame method reads its entries by index, so a state must create
	 * every index its doFrame polls.
	 */
	private MenuItem[] menuItems;

	/**
	 * State names passed to setGameState. Each value is also the method suffix for its state, so
	 * renaming one requires renaming its start, doFrame and paintFrame methods as well.
	 */
	private final String GAME_STATE_MENU = "Menu";
	public static final String GAME_STATE_LEVEL1_INTRO_1 = "lv1_1";
	public static final String GAME_STATE_LEVEL1_INTRO_2 = "lv1_2";
	public static final String GAME_STATE_CONTROLS = "Controls";
	public static final String GAME_STATE_LEVEL1 = "Level1";
	public static final String GAME_STATE_OFELIYA_DIE = "OfeliyaDie";
	public static final String GAME_STATE_LEVEL2_INTRO_1 = "lv2_1";
	public static final String GAME_STATE_LEVEL2_INTRO_2 = "lv2_2";
	public static final String GAME_STATE_LEVEL2_INTRO_3 = "lv2_3";
	public static final String GAME_STATE_LEVEL2_INTRO_4 = "lv2_4";
	public static final String GAME_STATE_LEVEL2 = "Level2";
	public static final String GAME_STATE_LEVEL3_INTRO_1 = "lv3_1";
	public static final String GAME_STATE_LEVEL3_INTRO_2 = "lv3_2";
	public static final String GAME_STATE_LEVEL3 = "Level3";
	public static final String GAME_STATE_END_1 = "End1";
	public static final String GAME_STATE_END_2 = "End2";
	public static final String GAME_STATE_END_3 = "End3";
	public static final String GAME_STATE_END_4 = "End4";
	public static final String GAME_STATE_END_5 = "End5";
	public static final String GAME_STATE_END_6 = "End6";
	public static final String GAME_STATE_END_7 = "End7";
	public static final String GAME_STATE_END_8 = "End8";
	public static final String GAME_STATE_END_9 = "End9";
	public static final String GAME_STATE_AUTHOR = "Author";
	
	/**
	 * Time in milliseconds when doFrameInGame first saw the player dead. A value of 0 means no
	 * death countdown is running, and it is set back to 0 when the countdown ends.
	 */
	private long timeStartWait;
	
	/**
	 * Collision ids, each a separate bit so they can be combined into masks. The engine matches an
	 * object when its id shares a bit with the mask passed to checkCollision or checkBGCollision.
	 */
	public static final int CID_PLAYER = 1;
	public static final int CID_BLOCK = 2;
	public static final int CID_MONSTER = 4;
	public static final int CID_BULLET = 16;
	public static final int CID_MAGIC_STONE = 32;
	public static final int CID_MAGIC_KEY = 64;
	public static final int CID_CAPTAIN_WAY_POINT = 128;
	public static final int CID_CLOSET = 256;
	public static final int CID_KNIFE = 512;

	/**
	 * Playfield size in tiles used by the non-play screens. With the 64-pixel tiles set in
	 * initCanvas this gives a 640 by 640 view, the same size main requests.
	 */
	public static final int PF_WIDTH = 10;
	public static final int PF_HEIGHT = 10;

	/**
	 * Per-level data object replaced by each play state's start method. doFrameLevel2 casts it to
	 * Level2Info, so startLevel2 must have set it before that state's frames run.
	 */
	public LevelInfoBase levelInfo;
	/**
	 * Level number that decides where a retry from the death screen goes. Values 1 to 3 select an
	 * intro screen; any other value leaves the death screen waiting.
	 */
	protected int currentLevel = 1;
	/**
	 * The player created by the current play state's start method. doFrameInGame reads its
	 * position and alive flag every frame, so a play state must create it before its first frame.
	 */
	protected Ofeliya player;
	private ResourceBundle resourceBundle;

	/**
	 * Starts the engine in applet mode through initEngineApplet.
	 */
	public FenraTorMain() {
		initEngineApplet();
	}

	/**
	 * Starts the engine as a standalone window of the given pixel size.
	 */
	public FenraTorMain(JGPoint size) {
		initEngine(size.x, size.y);
	}

	@Override
	public void initCanvas() {
		// Sets a 10 by 10 tile view with 64-pixel tiles, so the view is 640 pixels square.
		setCanvasSettings(PF_WIDTH, PF_HEIGHT, 64, 64, null, null, null);
		setColorsFont(JGColor.white, JGColor.black, null);
	}

	@Override
	public void initGame() {
		// Loaded once here and used by every state to label buttons and draw text by key.
		resourceBundle = FenraTorResourceBundle
				.getBundle("fenrator.localization.FenraTorResourceBundle");
		// Runs the frame loop at 35 frames per second and allows up to 4 skipped frames when
		// drawing falls behind.
		setFrameRate(35, 4);
		// Loads the images, sounds and tile definitions that every later getImageSize call,
		// playAudio call and image name refers to, so it must come before any of them.
		defineMedia("FenraTor.tbl");
		// Plays "bgsound" in a loop on the channel of the same name. Later states switch this
		// channel between "bgsound" and "fenrator_wav".
		playAudio("bgsound", "bgsound", true);
		// Blocks the init thread for two seconds while the background sound is already playing. An
		// interrupt only ends the wait early.
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
		}
		// First state shown; its start method builds the title menu.
		setGameState(GAME_STATE_MENU);
		
		// A dark grey with each channel at 0.1. It is applied as both the text background and the
		// screen background after the first state is chosen.
		JGColor newBGColor = new JGColor(0.1, 0.1, 0.1);
        setColorsFont(JGColor.white, newBGColor, null);		
        setBGColor(newBGColor);
	}

	/**
	 * Opens a 640 by 640 window, matching the 10 by 10 tiles of 64 pixels set in initCanvas.
	 */
	public static void main(String[] args) {
		new FenraTorMain(new JGPoint(640, 640));
	}

	/**
	 * Left empty because all per-frame work happens in the state-specific doFrame methods, which
	 * the engine calls in addition to this one.
	 */
	@Override
	public void doFrame() {
		// default implementation left empty.
	}

	@Override
	public void paintFrame() {
		// default implementation left empty.
	}

	/**
	 * Builds the title screen. It restarts the background loop and clears every object, then
	 * shrinks the playfield back to 10 by 10 tiles with the view at the origin so no map from a
	 * play state stays in view. Last, it adds a centered picture and the buttons.
	 */
	public void startMenu() {
		playAudio("bgsound", "bgsound", true);
		// A null name prefix and a zero mask match every object, and true includes suspended ones,
		// so the loop removes everything left by the previous state.
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(PF_WIDTH, PF_HEIGHT);
		setViewOffset(0, 0, false);
		String[] strLevel = { "" };
		setTiles(0, 0, strLevel);

		// Centers the picture by subtracting half the image size from the view center. With a
		// 640-pixel view and an image 400 wide, x is 320 - 200 = 120.
		new JGObject("background", false, viewWidth() / 2
				- getImageSize("menu").x / 2, viewHeight() / 2
				- getImageSize("menu").y / 2, 0, "menu");

		// Both buttons share the center column. The first starts at the view's vertical center,
		// and the second sits one button height plus 25 pixels below it.
		menuItems = new MenuItem[3];
		int cx = viewWidth() / 2;
		int cy = viewHeight() / 2;

		menuItems[0] = new MenuItem(cx - MenuItem.getWidth() / 2, cy,
				resourceBundle.getString("PLAY"));
		menuItems[1] = new MenuItem(cx - MenuItem.getWidth() / 2, cy
				+ MenuItem.getHeight() + 25, resourceBundle.getString("AUTHOR"));
	}

	public void paintFrameMenu() {
		//default implementation left empty.
	};

	/**
	 * Moves every object each frame, which includes the buttons, then checks the play button
	 * before the author button. If both report a click in the same frame, play wins.
	 */
	public void doFrameMenu() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL1_INTRO_1);
		} else if (menuItems[1].isClicked()) {
			setGameState(GAME_STATE_AUTHOR);
		}
	}

	/**
	 * First story screen of level 1. It sets the level number to 1 so a later death returns here.
	 * It keeps the playfield size left by the menu or the death screen, both of which reset it to
	 * 10 by 10.
	 */
	public void startlv1_1() {
		playAudio("bgsound", "bgsound", true);
		this.currentLevel = 1;
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("backgroundlv1_1", false, viewWidth() / 2
				- getImageSize("lv1_1").x / 2, viewHeight() / 2
				- getImageSize("lv1_1").y / 2, 0, "lv1_1");

		menuItems = new MenuItem[1];

		// Places the single button in the bottom-right corner. Its left edge is the view width
		// minus the button width, and its top is the view height minus the button height.
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		// Calls the overridden paintFrame, which does nothing, then blocks the thread for half a
		// second before this state's frames start polling the button.
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv1_1() {
		// default implementation left empty.
	};

	public void doFramelv1_1() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL1_INTRO_2);
		}
	}

	/**
	 * Swaps the picture and button without touching the playfield size or audio, which stay as
	 * startlv1_1 left them.
	 */
	public void startlv1_2() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("backgroundlv1_2", false, viewWidth() / 2
				- getImageSize("lv1_2").x / 2, viewHeight() / 2
				- getImageSize("lv1_2").y / 2, 0, "lv1_2");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv1_2() {
		// default implementation left empty.
	};

	/**
	 * After the second story screen comes the controls screen, then level 1.
	 */
	public void doFramelv1_2() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_CONTROLS);
		}
	}

	/**
	 * Shows the two control images stacked around the view center. The arrow-key image's y is half
	 * the view height minus its full height, so its bottom edge sits on the center line, and the
	 * shift-key image starts on that line.
	 */
	public void startControls() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("background_arrow_keys", false, viewWidth() / 2
				- getImageSize("arrow_keys").x / 2, viewHeight() / 2
				- getImageSize("arrow_keys").y, 0, "arrow_keys");
		new JGObject("background_shift_keys", false, viewWidth() / 2
				- getImageSize("shift_key").x / 2, viewHeight() / 2, 0,
				"shift_key");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameControls() {
		// default implementation left empty.
	};

	/**
	 * After the controls screen, play in level 1 begins through startLevel1.
	 */
	public void doFrameControls() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL1);
		}
	}

	/**
	 * Builds level 1. It clears all objects and sets a 45 by 45 tile playfield, then loads the
	 * map. It then places the player, one Toad and seven Bugs at tile coordinates converted to
	 * pixels.
	 */
	public void startLevel1() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		// Must match the map below: 45 strings of 45 characters, one character per tile.
		setPFSize(45, 45);
		String[] strLevel = {
				"sssssssssssssssssssssssssssssssssssssssssssss",
				"sssssssssssssssssssssssssssssssssssssssssssss",
				"sssssssxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxssss",
				"ssssssd                                  asss",
				"ssssssd       ww       wwwwwwwwwwwwwwwwwwssss",
				"ssssssd    wwwssd     assssssssssssssssssssss",
				"ssssxx   assssssd     assssssssssssssxxxxssss",
				"sssd    assssssd      asd xxxxxxxxxsd    asss",
				"sssd    asssssd       asd          sd    asss",
				"sssd   assssssd       asd wwwww  w sd    asss",
				"sssd   assssssd       asssssssssssssd    asss",
				"sssd   asssssssd      asssssssssssssd    asss",
				"sssd   assssssssssd    xxxxxxxxxssssd    asss",
				"sssd   assssssssssd              xxx     asss",
				"sssd     asssssssssd                     asss",
				"ssssd       assssssd                     asss",
				"ssssssd      asssssswwwwwwwwwwwwwwwwwwwwwssss",
				"sssssssd      assssssssssssssssssssssssssssss",
				"sssssd           xxxxxxxxxxxxxxxxxxxxxxxxxxss",
				"sssssswwwwwww                              as",
				"sssssssssssssssd                           as",
				"ssssssssssssssd                            as",
				"ssssssssssssssssd      wwwwwwwwww      wwwwss",
				"sssssssssssssssd       asssssssssd    assssss",
				"ssssssssssssssd       assxxxxxxxx     assssss",
				"sssssssssssssd        asd             assssss",
				"sssssssssxxxx        asd              assssss",
				"ssssssssd           assd              assssss",
				"sssssssssssd       asssd             wsssssss",
				"ssssssssssd       assssswwwwwwwwwwwwwssssssss",
				"ssssssssssssssd    asssssssssssssssssssssssss",
				"ssssssssssssd     assssssssssssssssssssssssss",
				"ssssssssssxx      assssssssssssssssssssssssss",
				"sssssssssd        assssssssssssssssssssssssss",
				"sssssssssd    wwwwsssssssssssssssssssssssssss",
				"sssssssssd   assssssssssssssssssssxssssssssss",
				"sssssssssd   asssssssssssssssxxxxx asssssssss",
				"sssssssssd   asssssssssssssxx       assssssss",
				"sssssssssd    xxxxxxxxxxxxx          asssssss",
				"ssssssssd                           assssssss",
				"sssssssssd              www        asssssssss",
				"sssssssssswwwwwwww     asssd      assssssssss",
				"ssssssssssssssssssd   assssd wwwwwsssssssssss",
				"ssssssssssssssssssd    asssswssssssssssssssss",
				"ssssssssssssssssssd    asssssssssssssssssssss" };
		// Tile characters map to images and collision ids through the media table loaded in
		// initGame. Tiles whose id includes CID_BLOCK are the ones checkBGCollision tests against.
		setTiles(0, 0, strLevel);
		// Tile column 20 in row 44, the bottom row; with 64-pixel tiles this is pixel (1280,
		// 2816). The player must be created before the Bugs because each Bug receives it.
		player = new Ofeliya(20 * tileWidth(), 44 * tileHeight());
		// Treats everything outside the playfield as tile "s" with CID_BLOCK, so objects meet a
		// wall at the map edge.
		setTileSettings("s", CID_BLOCK, 0);
		new Toad(37 * tileWidth(), 7 * tileHeight());
		// Each Bug receives CID_MONSTER, CID_BLOCK and the player created above.
		new Bug(16 * tileWidth(), 40 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(30 * tileWidth(), 40 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(14 * tileWidth(), 27 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(27 * tileWidth(), 26 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(9 * tileWidth(), 17 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(40 * tileWidth(), 3 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		new Bug(18 * tileWidth(), 9 * tileHeight(), CID_MONSTER, CID_BLOCK, player);
		levelInfo = new Level1Info();
	}

	public void paintFrameLevel1() {
		//default implementation left empty.
	};

	/**
	 * Adds level-1 checks after the shared ones. These cover monsters touching magic stones,
	 * stones touching the player, keys touching the player, and stones meeting block tiles. In
	 * each checkCollision call, the objects matching the second id receive the hit.
	 */
	public void doFrameLevel1() {
		doFrameInGame();
		checkCollision(CID_MAGIC_STONE, CID_MONSTER);
		checkCollision(CID_PLAYER, CID_MAGIC_STONE);
		checkCollision(CID_PLAYER, CID_MAGIC_KEY);
		checkBGCollision(CID_BLOCK, CID_MAGIC_STONE);
	}

	/**
	 * Builds the death screen. It switches the background channel to a looping "fenrator_wav" and
	 * clears every object. It then resets the playfield to 10 by 10 with the view at the origin
	 * and shows a centered picture with a replay button.
	 */
	public void startOfeliyaDie() {
		playAudio("bgsound", "fenrator_wav", true);
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(PF_WIDTH, PF_HEIGHT);
		setViewOffset(0, 0, false);
		String[] strLevel = { "" };
		setTiles(0, 0, strLevel);

		new JGObject("ofeliya_die_background", false, viewWidth() / 2
				- getImageSize("ofeliya_die_background").x / 2, viewHeight()
				/ 2 - getImageSize("ofeliya_die_background").y / 2, 0,
				"ofeliya_die_background");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("REPLAY"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Unlike the other screens, this state calls the engine's own paintFrame instead of leaving
	 * the method empty.
	 */
	public void paintFrameOfeliyaDie() {
		super.paintFrame();
	}

	/**
	 * Retry sends the player back to the first intro screen of the level stored in currentLevel.
	 * For any value other than 1, 2 or 3 the click has no effect.
	 */
	public void doFrameOfeliyaDie() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			switch (currentLevel) {
			case 1:
				setGameState(GAME_STATE_LEVEL1_INTRO_1);
				break;
			case 2:
				setGameState(GAME_STATE_LEVEL2_INTRO_1);
				break;
			case 3:
				setGameState(GAME_STATE_LEVEL3_INTRO_1);
				break;
			}

		}
	}

	/**
	 * Exposes the level number that the death screen uses for a retry.
	 */
	public int getCurrentLevelNumber() {
		return currentLevel;
	}

	/**
	 * First story screen of level 2. It sets the level number to 2 and resets the 10 by 10
	 * playfield, the origin view and the background loop itself instead of relying on the previous
	 * state.
	 */
	public void startlv2_1() {
		playAudio("bgsound", "bgsound", true);
		this.currentLevel = 2;
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(PF_WIDTH, PF_HEIGHT);
		setViewOffset(0, 0, false);
		String[] strLevel = { "" };
		setTiles(0, 0, strLevel);
		new JGObject("backgroundlv2_1", false, viewWidth() / 2
				- getImageSize("lv2_1").x / 2, viewHeight() / 2
				- getImageSize("lv2_1").y / 2, 0, "lv2_1");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv2_1() {
		//default implementation left empty.
	};

	public void doFramelv2_1() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL2_INTRO_2);
		}
	}

	/**
	 * The second to fourth level-2 story screens only swap the picture and button. They keep the
	 * playfield, view and audio set by startlv2_1.
	 */
	public void startlv2_2() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("backgroundlv2_2", false, viewWidth() / 2
				- getImageSize("lv2_2").x / 2, viewHeight() / 2
				- getImageSize("lv2_2").y / 2, 0, "lv2_2");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv2_2() {
		//default implementation left empty.
	};

	public void doFramelv2_2() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL2_INTRO_3);
		}
	}

	public void startlv2_3() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("backgroundlv2_3", false, viewWidth() / 2
				- getImageSize("lv2_3").x / 2, viewHeight() / 2
				- getImageSize("lv2_3").y / 2, 0, "lv2_3");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv2_3() {
		//default implementation left empty.
	};

	public void doFramelv2_3() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL2_INTRO_4);
		}
	}

	public void startlv2_4() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("backgroundlv2_4", false, viewWidth() / 2
				- getImageSize("lv2_4").x / 2, viewHeight() / 2
				- getImageSize("lv2_4").y / 2, 0, "lv2_4");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv2_4() {
		//default implementation left empty.
	};

	/**
	 * The last level-2 story screen leads into play.
	 */
	public void doFramelv2_4() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL2);
		}
	}

	/**
	 * Builds level 2: a 32 by 23 tile map, the player at tile (5, 18), one WhiteMan, and three
	 * closets along row 1, one of which gets a true flag.
	 */
	public void startLevel2() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		// Width 32 and height 23 must match the 23 strings of 32 characters below.
		setPFSize(32, 23);
		String[] strLevel = { "ggggggggggggggggggggggggg.g.g.gg",
				"ggggggggggggggggggggggggg.g.g.gg",
				"ggggr.r........................g",
				"gggg..y...y...y...y...y...y....g",
				"gggg...........................g",
				"g..............................g",
				"g.............................rg",
				"g.y...y...y...y................g",
				"g.r......r.....................g",
				"g..............................g",
				"g.............................rg",
				"g.y...y...y...y................g",
				"g..............................g",
				"g.............................rg",
				"g.r.....gr.....................g",
				"g.y...y.g.y...y...y...y...y....g",
				"g.......g......................g",
				"g......rgggggggggggggggggggggggg",
				"g.y...y.gggggggggggggggggggggggg",
				"g.......gggggggggggggggggggggggg",
				"g.......gggggggggggggggggggggggg",
				"g.y...y.gggggggggggggggggggggggg",
				"g.......gggggggggggggggggggggggg" };
		setTiles(0, 0, strLevel);
		// Tile column 5 in row 18, which is pixel (320, 1152) with 64-pixel tiles.
		player = new Ofeliya(5 * tileWidth(), 18 * tileHeight());
		new WhiteMan(15 * tileWidth(), 8 * tileHeight(), CID_MONSTER,
				CID_BLOCK, player);
		// Same out-of-bounds setting as level 1, made here after the map and the WhiteMan exist.
		setTileSettings("s", CID_BLOCK, 0);

		boolean[] knifeFlags = new boolean[3];
		knifeFlags[0] = false;
		knifeFlags[1] = false;
		knifeFlags[2] = false;

		// Picks index 0, 1 or 2 in steps of 1. A result of 1, for example, gives true only to the
		// middle closet at column 27.
		int knife = random(0, 2, 1);
		knifeFlags[knife] = true;

		// The closets stand at columns 25, 27 and 29 of row 1, each with its own graphic name and
		// the flag chosen above.
		new Closet(25 * tileWidth(), 1 * tileHeight(), "closed1", knifeFlags[0]);
		new Closet(27 * tileWidth(), 1 * tileHeight(), "closed2", knifeFlags[1]);
		new Closet(29 * tileWidth(), 1 * tileHeight(), "closed3", knifeFlags[2]);
		levelInfo = new Level2Info();
	}

	public void paintFrameLevel2() {
		//default implementation left empty.
	};

	/**
	 * Adds closet and knife pickups to the shared checks. It then ends the level when a living
	 * player has moved below the map's last two rows while holding at least one knife.
	 */
	public void doFrameLevel2() {
		doFrameInGame();
		checkCollision(CID_PLAYER, CID_CLOSET);
		checkCollision(CID_PLAYER, CID_KNIFE);
		if (player.isAlive()) {
			Level2Info lv2Info = (Level2Info) levelInfo;
			// With 23 rows of 64 pixels, pfHeight() is 1472, so the player's y must exceed 1472 -
			// 128 = 1344, the top of row 21. Reaching that point without a knife does nothing.
			if (player.y > (pfHeight() - tileHeight() * 2)
					&& lv2Info.getKnifeCount() > 0) {
				setGameState(GAME_STATE_LEVEL3_INTRO_1);
			}
		}
	}

	/**
	 * Per-frame work shared by all three play states. It moves objects, runs the death countdown,
	 * and checks monster and bullet hits on the player and bullets hitting block tiles. It then
	 * scrolls the view to the player.
	 */
	public void doFrameInGame() {
		if (player.isAlive()) {
			// While the player is alive every object moves. After death only objects whose name
			// starts with "ofeliya_dead_body" move, so monsters and bullets freeze in place.
			moveObjects(null, 0);
		} else {
			moveObjects("ofeliya_dead_body", 0);
			// On the first dead frame the time is recorded and the death sound starts; later
			// frames compare the clock against that time.
			if (timeStartWait == 0)
			{
				timeStartWait = System.currentTimeMillis();
				playAudio("bgsound", "fenrator_wav", true);
			}
			else
			{
				// Three seconds after death the countdown is cleared back to 0 and the death
				// screen is entered. For example, a death recorded at 10000 ms triggers at 13001
				// ms. Clearing to 0 lets the next death start a fresh countdown.
				if (timeStartWait + 3000 < System.currentTimeMillis())
				{
					timeStartWait = 0;
					setGameState(GAME_STATE_OFELIYA_DIE);	
				}
			}
		}
		// Runs even while the player is dead. The player receives the monster and bullet hit
		// callbacks, and bullets receive the callbacks for block tiles.
		checkCollision(CID_MONSTER, CID_PLAYER);
		checkCollision(CID_BULLET, CID_PLAYER);
		checkBGCollision(CID_BLOCK, CID_BULLET);
		// Centers the view on the middle of the player's tile, half a tile right of and below its
		// position. The true argument makes the offset the view center.
		setViewOffset((int) player.x + tileWidth() / 2, (int) player.y
				+ tileHeight() / 2, true);
	}

	/**
	 * First story screen of level 3. It sets the level number to 1 and resets the playfield, view
	 * and audio like the other first intro screens; startLevel3 later sets the number to 3.
	 */
	public void startlv3_1() {
		playAudio("bgsound", "bgsound", true);
		this.currentLevel = 1;
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(PF_WIDTH, PF_HEIGHT);
		setViewOffset(0, 0, false);
		String[] strLevel = { "" };
		setTiles(0, 0, strLevel);

		new JGObject("backgroundlv3_1", false, viewWidth() / 2
				- getImageSize("lv3_1").x / 2, viewHeight() / 2
				- getImageSize("lv3_1").y / 2, 0, "lv3_1");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv3_1() {
		//default implementation left empty.
	};

	public void doFramelv3_1() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL3_INTRO_2);
		}
	}

	/**
	 * Second level-3 story screen, leading into play.
	 */
	public void startlv3_2() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("backgroundlv3_2", false, viewWidth() / 2
				- getImageSize("lv3_2").x / 2, viewHeight() / 2
				- getImageSize("lv3_2").y / 2, 0, "lv3_2");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFramelv3_2() {
		//default implementation left empty.
	};

	public void doFramelv3_2() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_LEVEL3);
		}
	}

	/**
	 * Builds level 3: a 37 by 37 map, the player at tile (6, 33), a decoration at tile (17, 18),
	 * the level's info object, and a Captain that starts at tile (1, 35) with the info object's
	 * first waypoint.
	 */
	public void startLevel3() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();
		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(37, 37);
		String[] strLevel = {
				"kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk",
				"k,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,k",
				"k,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,k",
				"k,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,k",
				"k,,,kkkkkkkkkkkkkkkkkkkkkkkkkkkkk,,,k",
				"k,,,k,,,,,,,,,,,,,,,,,,,,,,,,,,,k,,,k",
				"k,,,k,,,,,,,,,,,,,,,,,,,,,,,,,,,k,,,k",
				"k,,,k,,,,,,,,,,,,,,,,,,,,,,,,,,,k,,,k",
				"k,,,k,,,kkkkkkkkkkkkkkkkkkkkk,,,k,,,k",
				"k,,,k,,,k,,,,,,,,,,,,,,,,,,,k,,,k,,,k",
				"k,,,k,,,k,,,,,,,,,,,,,,,,,,,k,,,k,,,k",
				"k,,,k,,,k,,,,,,,,,,,,,,,,,,,k,,,k,,,k",
				"k,,,k,,,k,,,kkkkkkkkkkkkk,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,,,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,uio,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,pjv,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,bnm,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,,,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,,,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,k,,,,,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,kkkkk,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,,,,,k,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,,,,,k,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,k,,,,,,,k,,,,,,,k,,,k,,,k,,,k",
				"k,,,k,,,kkkkk,,,k,,,kkkkk,,,k,,,k,,,k",
				"k,,,k,,,,,,,,,,,k,,,,,,,,,,,k,,,k,,,k",
				"k,,,k,,,,,,,,,,,k,,,,,,,,,,,k,,,k,,,k",
				"k,,,k,,,,,,,,,,,k,,,,,,,,,,,k,,,k,,,k",
				"k,,,kkkkkkkkkkkkkkkkkkkkkkkkk,,,k,,,k",
				"k,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,k,,,k",
				"k,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,k,,,k",
				"k,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,k,,,k",
				"kkkkkkkkkkkkk,,,k,,,kkkkkkkkkkkkk,,,k",
				",,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,,,,,k",
				",,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,,,,,k",
				",,,,,,,,,,,,,,,,k,,,,,,,,,,,,,,,,,,,k",
				"kkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkkk" };
		setTiles(0, 0, strLevel);
		// Tile column 6 in row 33, which is pixel (384, 2112).
		player = new Ofeliya(6 * tileWidth(), 33 * tileHeight());
		// Collision id 0 keeps this object out of every collision check, and true gives its name a
		// unique suffix.
		new JGObject("favn", true, 17 * tileWidth(), 18 * tileHeight(), 0,
				"favn");
		setTileSettings("s", CID_BLOCK, 0);
		// Created with the engine passed in. It must exist before the Captain, which takes its
		// first waypoint from it.
		Level3Info lvInfo = new Level3Info(this);
		levelInfo = lvInfo;
		new Captain(1 * tileWidth(), 35 * tileHeight(), CID_MONSTER, CID_BLOCK, player,
				lvInfo.getWayPoint(0));
		// Set here so a death in level 3 returns to the level-3 intro screens.
		currentLevel = 3;
	}
	
	public void paintFrameLevel3() {
		//default implementation left empty.
	};

	/**
	 * Lets monsters react to waypoints, then ends the game once the player enters a box around the
	 * decoration placed in startLevel3.
	 */
	public void doFrameLevel3() {
		doFrameInGame();
		checkCollision(CID_CAPTAIN_WAY_POINT, CID_MONSTER);

		// The box spans columns 13 to 23 and rows 13 to 19, inclusive. In pixels that is x from
		// 832 to 1472 and y from 832 to 1216, so the decoration at (1088, 1152) lies inside.
		if (player.x >= (13 * tileWidth()) && player.x <= (23 * tileWidth()) && (player.y <= (19*tileHeight()) && player.y >= (13*tileHeight()))) {
            setGameState(GAME_STATE_END_1);
        }
	}

	/**
	 * First ending screen. It switches the background channel to the death sound loop, clears
	 * objects and resets the playfield and view, then shows a centered picture with a next button.
	 */
	public void startEnd1()
	{
		playAudio("bgsound", "fenrator_wav", true);
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		setPFSize(PF_WIDTH, PF_HEIGHT);
		setViewOffset(0, 0, false);
		String[] strLevel = { "" };
		setTiles(0, 0, strLevel);

		new JGObject("background_end_1", false, viewWidth() / 2
				- getImageSize("end_1").x / 2, viewHeight() / 2
				- getImageSize("end_1").y / 2, 0, "end_1");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}
	
	public void paintFrameEnd1()
	{
		// default implementation left empty.
	}
	
	public void doFrameEnd1()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_2);
		}
	}

	/**
	 * End screens 2 to 9 follow one another through their next buttons. Each swaps only the
	 * objects and keeps the playfield and audio from startEnd1.
	 */
	public void startEnd2()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_2", false, viewWidth() / 2
				- getImageSize("end_2").x / 2, viewHeight() / 2
				- getImageSize("end_2").y / 2, 0, "end_2");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameEnd2()
	{
		// default implementation left empty.
	}
	
	public void doFrameEnd2()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_3);
		}
	}

	public void startEnd3()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_3", false, viewWidth() / 2
				- getImageSize("end_3").x / 2, viewHeight() / 2
				- getImageSize("end_3").y / 2, 0, "end_3");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameEnd3()
	{
		// default implementation left empty.
	}

	public void doFrameEnd3()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_4);
		}
	}

	public void startEnd4()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_4", false, viewWidth() / 2
				- getImageSize("end_4").x / 2, viewHeight() / 2
				- getImageSize("end_4").y / 2, 0, "end_4");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}
	
	public void paintFrameEnd4()
	{
		// default implementation left empty.
	}
	
	public void doFrameEnd4()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_5);
		}
	}

	public void startEnd5()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		// Reuses the death screen's picture under the object name "background_end_5" and centers
		// it by that image's size.
		new JGObject("background_end_5", false, viewWidth() / 2
				- getImageSize("ofeliya_die_background").x / 2, viewHeight()
				/ 2 - getImageSize("ofeliya_die_background").y / 2, 0,
				"ofeliya_die_background");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}
	
	public void paintFrameEnd5()
	{
		// default implementation left empty.
	}
	
	public void doFrameEnd5()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_6);
		}
	}

	public void startEnd6()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_6", false, viewWidth() / 2
				- getImageSize("end_6").x / 2, viewHeight() / 2
				- getImageSize("end_6").y / 2, 0, "end_6");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameEnd6()
	{
		// default implementation left empty.
	}

	public void doFrameEnd6()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_7);
		}
	}

	public void startEnd7()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_7", false, viewWidth() / 2
				- getImageSize("end_7").x / 2, viewHeight() / 2
				- getImageSize("end_7").y / 2, 0, "end_7");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameEnd7()
	{
		// default implementation left empty.
	}

	public void doFrameEnd7()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_8);
		}
	}

	public void startEnd8()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		new JGObject("background_end_8", false, viewWidth() / 2
				- getImageSize("end_8").x / 2, viewHeight() / 2
				- getImageSize("end_8").y / 2, 0, "end_8");

		menuItems = new MenuItem[1];

		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	public void paintFrameEnd8()
	{
		// default implementation left empty.
	}

	public void doFrameEnd8()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_END_9);
		}
	}

	/**
	 * The last end screen adds no picture; paintFrameEnd9 draws its text every frame instead.
	 */
	public void startEnd9()
	{
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}

		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * Draws the localized end text centered on the view; align 0 centers the string on the x
	 * coordinate.
	 */
	public void paintFrameEnd9()
	{
		drawString(resourceBundle.getString("THE_END"), viewWidth() / 2, viewHeight() / 2, 0);
	}

	public void doFrameEnd9()
	{
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			// Returns to the title menu, where startMenu restarts the background loop.
			setGameState(GAME_STATE_MENU);
		}
	}

	/**
	 * Author screen reached from the menu. It does not reset the playfield and relies on the
	 * menu's 10 by 10 size.
	 */
	public void startAuthor() {
		Vector<JGObject> vct = getObjects(null, 0, true, null);
		Iterator<JGObject> it = vct.iterator();

		while (it.hasNext()) {
			JGObject obj = it.next();
			obj.remove();
		}
		new JGObject("author", false, viewWidth() / 2
				- getImageSize("author").x / 2, viewHeight() / 2
				- getImageSize("author").y / 2, 0, "author");
		menuItems = new MenuItem[1];
		menuItems[0] = new MenuItem(viewWidth() - MenuItem.getWidth(),
				viewHeight() - MenuItem.getHeight(),
				resourceBundle.getString("NEXT"));
		paintFrame();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Draws three localized lines centered horizontally at one, two and three quarters of the
	 * component height; at 640 pixels that is y = 160, 320 and 480. It uses getWidth and getHeight
	 * rather than the view size.
	 */
	public void paintFrameAuthor() {
		drawString(resourceBundle.getString("AUTHOR_NAME"), getWidth() / 2,
				getHeight() / 4, 0);
		drawString(resourceBundle.getString("SITE"), getWidth() / 2,
				(getHeight() / 4) * 2, 0);
		drawString(resourceBundle.getString("EMAIL"), getWidth() / 2,
				(getHeight() / 4) * 3, 0);
	}

	/**
	 * Returns to the title screen once the button is clicked.
	 */
	public void doFrameAuthor() {
		moveObjects(null, 0);
		if (menuItems[0].isClicked()) {
			setGameState(GAME_STATE_MENU);
		}
	}

	/**
	 * Stops the background channel before the engine shuts down.
	 */
	@Override
	public void destroy() {
		stopAudio("bgsound");
		super.destroy();
	}

	/**
	 * Audio is disabled when the engine stops and enabled again in start, so sound pauses with the
	 * game.
	 */
	@Override
	public void stop() {
		disableAudio();
		super.stop();
	}

	@Override
	public void start() {
		enableAudio();
		super.start();
	}
}
