/*
 * The Russian string table, with the same keys as the base bundle. ResourceBundle selects it for
 * Russian locales by its _ru suffix, and any key absent here would be looked up in the base
 * bundle.
 */
package fenrator.localization;

import static fenrator.localization.StringConstants.*;

import java.util.ListResourceBundle;

public class FenraTorResourceBundle_ru extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }
 
    static final Object[][] contents = { 
                {NEXT, "Далее"},
                {REPLAY, "Переиграть"},
                {PLAY, "Играть"},
                {SITE, "http://www.game-site.example"},
                {EMAIL, "e-mail: author@mail.example"},
                {AUTHOR, "Автор"},
                {AUTHOR_NAME, "Иванов А. Б."},
                {CONTROLS, "Управление"},
                {THE_END, "Конец"}
            };
}
