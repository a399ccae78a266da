/*
 * The default string table, mapping each StringConstants key to its English text. ResourceBundle
 * lookup falls back to this table when no locale-specific bundle, such as the _ru one, matches or
 * contains the key.
 */
package fenrator.localization;

import static fenrator.localization.StringConstants.*;

import java.util.ListResourceBundle;

public class FenraTorResourceBundle extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
 
    static final Object[][] contents = { 
                {NEXT, "Next"},
                {REPLAY, "Replay"},
                {PLAY, "PLAY"},
                {SITE, "http://www.game-site.example"},
                {EMAIL, "e-mail: author@mail.example"},
                {AUTHOR, "Author"},
                {AUTHOR_NAME, "Ivanov A. B."},
                {CONTROLS, "Controls"},
                {THE_END, "The end"}
            };
}
