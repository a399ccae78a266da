package fenrator;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.function.BooleanSupplier;

import jgame.JGObject;

/** Drives a running game through its own frame loop and input, as a player would. */
class GameDriver {
    final FenraTorMain game;

    GameDriver(FenraTorMain p_game) {
        game = p_game;
    }

    /** Starts the game as main does. */
    static GameDriver startGame() {
        // The engine's constructor sets JGObject.eng, so this takes the engine made last.
        FenraTorMain.main(new String[0]);
        return new GameDriver((FenraTorMain) JGObject.eng);
    }

    List<JGObject> objects(String p_prefix) {
        return game.getObjects(p_prefix, 0, true, null);
    }

    JGObject object(String p_prefix) {
        // Objects are made on the frame loop's thread, so they can appear only some frames later.
        await(p_prefix + " shown", () -> !objects(p_prefix).isEmpty());
        return objects(p_prefix).get(0);
    }

    static void await(String p_what, BooleanSupplier p_condition) {
        // fail throws, which ends the wait after 15 s. The loop polls the condition without
        // sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (!p_condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for: " + p_what);
            }
            Thread.yield();
        }
    }

    /** Fails as soon as the condition breaks within the given time. */
    static void holds(String p_what, long p_millis, BooleanSupplier p_condition) {
        // Passes only if the condition holds at every check. A time of 0 or less checks nothing.
        long end = System.currentTimeMillis() + p_millis;
        while (System.currentTimeMillis() < end) {
            if (!p_condition.getAsBoolean()) {
                fail("broken: " + p_what);
            }
            Thread.yield();
        }
    }

    void mouse(int p_id, int p_x, int p_y) {
        // The button mask is set only on press, as it is in real press events.
        game.dispatchEvent(new MouseEvent(game, p_id, System.currentTimeMillis(),
                p_id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0, p_x, p_y, 1, false, MouseEvent.BUTTON1));
    }

    /** Points at the button with this text and clicks it, holding it down until the game has left the screen. */
    void click(String p_text) {
        MenuItem item = button(p_text);
        // Aims at the middle of the button.
        int x = (int) item.x + MenuItem.getWidth() / 2;
        int y = (int) item.y + MenuItem.getHeight() / 2;
        mouse(MouseEvent.MOUSE_MOVED, x, y);
        // Button state is polled per frame, so a press released before the next frame could be
        // missed.
        mouse(MouseEvent.MOUSE_PRESSED, x, y);
        await("click on " + p_text, () -> !item.isAlive());
        mouse(MouseEvent.MOUSE_RELEASED, x, y);
    }

    MenuItem button(String p_text) {
        // The array lets the lambda hand back the button. If several buttons have the text, the
        // last one found wins.
        MenuItem[] found = new MenuItem[1];
        await("button " + p_text, () -> {
            for (JGObject obj : objects("menu_anim")) {
                if (p_text.equals(((MenuItem) obj).text)) {
                    found[0] = (MenuItem) obj;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    void key(int p_keyCode, boolean p_down) {
        // Keys stay down until released, and all tests of a class share one game, so every press
        // needs its release.
        game.dispatchEvent(new KeyEvent(game, p_down ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED,
                System.currentTimeMillis(), 0, p_keyCode, KeyEvent.CHAR_UNDEFINED));
    }

    /** Goes to a game state, as the game does, and waits until it has started. */
    void show(String p_state) {
        // Waits until every object that existed before is gone. A state that keeps any of them
        // alive times out after 15 s.
        List<JGObject> before = objects(null);
        game.setGameState(p_state);
        await("start of " + p_state, () -> before.stream().noneMatch(JGObject::isAlive));
    }

    /** Starts a level's story the way Replay does and clicks Next through it. */
    void enterLevel(String p_story, int p_screens, String p_levelObject) {
        show(p_story);
        for (int i = 0; i < p_screens; i++) {
            click("Next");
        }
        object(p_levelObject);
    }

    /** Puts Ofeliya, once she stands, on a tile, as if she had walked there. */
    void placePlayer(int p_tx, int p_ty) {
        // She is moved only while standing, so she lands exactly on the tile grid and not halfway
        // through a step.
        await("Ofeliya stands", () -> game.player.xdir == 0 && game.player.ydir == 0);
        game.player.x = p_tx * game.tileWidth();
        game.player.y = p_ty * game.tileHeight();
    }

    void removeAll(String p_prefix) {
        objects(p_prefix).forEach(JGObject::remove);
    }

    /** True when the view shows white text somewhere in the band of rows around y. */
    boolean textShownAt(int p_y) {
        BufferedImage shot = new BufferedImage(game.viewWidth(), game.viewHeight(), BufferedImage.TYPE_INT_RGB);
        game.paint(shot.getGraphics());
        // Looks at 17 rows. p_y must be at least 8 rows inside the view, or getRGB throws.
        for (int y = p_y - 8; y <= p_y + 8; y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                // Only pure white counts, and the mask drops the alpha byte.
                if ((shot.getRGB(x, y) & 0xffffff) == 0xffffff) {
                    return true;
                }
            }
        }
        return false;
    }
}
