/*
 * Runs each job of the game end to end on the one game that GameTest shares, moving it first to
 * the needed state with show or enterLevel. The jobs covered are the menu, the author page, the
 * story, the three levels, death with replay, and the ending. Positions are counted in 64-pixel
 * tiles, and Ofeliya begins level 1 on tile (20, 44).
 */
package fenrator;

import static fenrator.GameDriver.await;
import static fenrator.GameDriver.holds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import fenrator.levelinfo.Level2Info;
import fenrator.levelinfo.Level3Info;
import fenrator.monster.Captain;
import jgame.JGObject;

/** One test a job of ../shared/JOBS.md, on the game as main starts it. */
class JobsTest extends GameTest {
    @Test
    void startShowsMenuWhoseButtonsLightUpAndClick() {
        d.show("Menu");
        assertEquals(640, d.game.getWidth());
        assertEquals(640, d.game.getHeight());
        assertEquals("menu", d.object("background").getImageName());
        assertEquals("bgsound", d.game.audioClip("bgsound"));
        MenuItem play = d.button("PLAY");
        d.mouse(MouseEvent.MOUSE_MOVED, (int) play.x + 10, (int) play.y + 10);
        await("PLAY lit", () -> play.getImageName().equals("menu_item_02"));
        // Hovering lights only the button under the pointer, so Author keeps its unlit image.
        assertEquals("menu_item_01", d.button("Author").getImageName());
        d.click("PLAY");
        assertEquals("click_sound", d.game.audioClip("menu_item"));
        d.object("backgroundlv1_1");
    }

    @Test
    void authorScreenWritesTheAuthorAndLeadsBack() {
        d.show("Menu");
        d.click("Author");
        assertEquals("author", d.object("author").getImageName());
        int h = d.game.getHeight();
        // textShownAt looks for pure white pixels within 8 rows of each height, one band for each
        // line of the page.
        await("name, site and e-mail", () -> d.textShownAt(h / 4) && d.textShownAt(h / 2) && d.textShownAt(h * 3 / 4));
        d.click("Next");
        d.button("PLAY");
    }

    @Test
    void storyAndControlsLeadToLevel1() {
        d.show("Menu");
        d.click("PLAY");
        d.object("backgroundlv1_1");
        d.click("Next");
        d.object("backgroundlv1_2");
        d.click("Next");
        assertEquals("arrow_keys", d.object("background_arrow_keys").getImageName());
        assertEquals("shift_key", d.object("background_shift_keys").getImageName());
        d.click("Next");
        d.object("ofeliya");
    }

    @Test
    void level1StoneKillsToadAndKeyOpensLevel2() {
        // Three Next clicks pass the two story screens and the controls screen, as
        // storyAndControlsLeadToLevel1 shows.
        d.enterLevel("lv1_1", 3, "ofeliya");
        await("seven bugs", () -> d.objects("bug").size() == 7);
        JGObject toadBullet = d.object("toad_bullet");
        double spitAt = toadBullet.y;
        await("bullet falls", () -> toadBullet.y > spitAt + 10);
        d.removeAll("bug");
        JGObject ofeliya = d.game.player;
        d.key(KeyEvent.VK_UP, true);
        // One tile up from row 44; y is compared exactly because a walk ends on the tile grid.
        await("walk up", () -> ofeliya.y == 43 * 64);
        d.key(KeyEvent.VK_UP, false);

        // Toad bullets are cleared first, since a bullet touching her kills her (see
        // bulletKillsOfeliya).
        d.removeAll("toad_bullet");
        d.placePlayer(38, 12);
        d.key(KeyEvent.VK_UP, true);
        d.key(KeyEvent.VK_SHIFT, true);
        d.object("magic_stone");
        d.key(KeyEvent.VK_UP, false);
        d.key(KeyEvent.VK_SHIFT, false);
        d.object("toad_dead_body");
        // The prefix toad# leaves out toad_bullet and toad_dead_body.
        await("toad gone", () -> d.objects("toad#").isEmpty());
        JGObject key = d.object("magic_key");
        assertEquals(38 * 64, key.x);
        assertEquals(8 * 64, key.y);
        d.key(KeyEvent.VK_UP, true);
        d.object("backgroundlv2_1");
        d.key(KeyEvent.VK_UP, false);
    }

    @Test
    void deathPlaysSadMusicAndReplayRestartsTheStory() {
        d.enterLevel("lv1_1", 3, "ofeliya");
        JGObject bug = d.object("bug");
        // A bug on her tile kills her, and the music channel then switches to fenrator_wav.
        bug.x = d.game.player.x;
        bug.y = d.game.player.y;
        assertTrue(d.object("ofeliya_dead_body").getImageName().startsWith("ofeliya_die"));
        await("music", () -> "fenrator_wav".equals(d.game.audioClip("bgsound")));
        d.object("ofeliya_die_background");
        d.click("Replay");
        d.object("backgroundlv1_1");
    }

    @Test
    void level2KnifeFromAClosetOpensTheWayOut() {
        d.enterLevel("lv2_1", 4, "white_man");
        await("three bullets", () -> d.objects("white_man_bullet").size() >= 3);
        // The prefix white_man also matches white_man_bullet, so the white man and his bullets go
        // together.
        d.removeAll("white_man");
        d.placePlayer(3, 22);
        // Tile (3, 22) is the way out, and without a knife it must not lead on for 500 ms.
        holds("no way out without a knife", 500, () -> d.objects("backgroundlv3_1").isEmpty());
        // Visits the closets at tiles (25, 1), (27, 1) and (29, 1); each visit must lower the
        // count of closed objects.
        for (int tx = 25; tx <= 29; tx += 2) {
            int closets = d.objects("closed").size();
            d.placePlayer(tx, 1);
            await("closet opened", () -> d.objects("closed").size() < closets);
        }
        JGObject knife = d.object("knife");
        assertEquals(1, d.objects("knife").size());
        assertEquals(0, knife.y);
        d.placePlayer((int) knife.x / 64, 0);
        await("knife taken", () -> ((Level2Info) d.game.levelInfo).getKnifeCount() == 1);
        d.placePlayer(3, 22);
        d.object("backgroundlv3_1");
    }

    @Test
    void level3CaptainShootsAndWalksHisWayPointsToTheHeart() {
        // Two Next clicks lead into level 3. After the captain shoots her, Replay goes back to the
        // start of the level 3 story.
        d.enterLevel("lv3_1", 2, "captain");
        d.object("captain_bullet");
        await("shot by the captain", () -> !d.game.player.isAlive());
        d.object("ofeliya_die_background");
        d.click("Replay");
        d.object("backgroundlv3_1");
        d.click("Next");
        d.click("Next");
        Captain captain = (Captain) d.object("captain");
        d.placePlayer(20, 2);
        Level3Info info = (Level3Info) d.game.levelInfo;
        // Reaching way point i makes the captain head for way point i + 1.
        await("way point 0 reached", () -> captain.home_in == info.getWayPoint(1));
        await("way point 1 reached", () -> captain.home_in == info.getWayPoint(2));
        d.placePlayer(17, 15);
        d.object("background_end_1");
    }

    @Test
    void endingShowsItsPicturesAndReturnsToMenu() {
        d.show("End1");
        for (int i = 1; i <= 8; i++) {
            JGObject picture = d.object("background_end_" + i);
            // The fifth picture reuses the death background, and the others are end_1 to end_8.
            assertEquals(i == 5 ? "ofeliya_die_background" : "end_" + i, picture.getImageName());
            d.click("Next");
        }
        await("The end", () -> d.textShownAt(d.game.viewHeight() / 2));
        d.click("Next");
        d.button("PLAY");
    }
}
