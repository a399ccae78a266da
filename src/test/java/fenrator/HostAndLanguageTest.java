/*
 * Starts the game in two ways the shared-game tests don't. One run uses a Russian default locale
 * and clicks through by the Russian button texts. The other puts the game inside a Frame made by
 * hand, as an applet host would, and checks that stop halts frames and sound and that start
 * resumes them.
 */
package fenrator;

import static fenrator.GameDriver.holds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Frame;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class HostAndLanguageTest {

    @Test
    void russianLocaleGivesRussianTexts() {
        Locale before = Locale.getDefault();
        // Set before startGame so the game picks the Russian texts, and restored in finally so
        // later tests keep the old locale.
        Locale.setDefault(new Locale("ru"));
        ResourceBundle ru = ResourceBundle.getBundle("fenrator.localization.FenraTorResourceBundle_ru");
        GameDriver d = GameDriver.startGame();
        try {
            d.object("background");
            d.click(ru.getString("AUTHOR"));
            d.click(ru.getString("NEXT"));
            d.click(ru.getString("PLAY"));
        } finally {
            d.game.destroy();
            Locale.setDefault(before);
        }
    }

    @Test
    void appletHostStartsPausesResumesAndDestroysTheGame() {
        Frame host = new Frame("host");
        FenraTorMain game = new FenraTorMain();
        host.add(game);
        host.setSize(640, 640);
        host.setVisible(true);
        game.init();
        game.start();
        GameDriver d = new GameDriver(game);
        try {
            d.object("background");
            assertEquals("bgsound", game.audioClip("bgsound"));
            game.stop();
            assertNull(game.audioClip("bgsound"));
            // While paused no frame runs, so the requested state is not entered until start.
            game.setGameState("Author");
            holds("paused", 500, () -> d.objects("author").isEmpty());
            game.start();
            d.object("author");
            assertEquals("bgsound", game.audioClip("bgsound"));
        } finally {
            game.destroy();
            host.dispose();
        }
        assertNull(game.audioClip("bgsound"));
    }
}
