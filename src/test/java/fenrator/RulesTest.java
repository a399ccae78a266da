/*
 * Checks the smaller rules behind the jobs on the shared game. These are the wall left of
 * Ofeliya's start, the stone's three-tile flight and pick-up, bugs finding a way round walls,
 * bullets killing, and the captain's way points advancing only on the current one.
 */
package fenrator;

import static fenrator.GameDriver.await;
import static fenrator.GameDriver.holds;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

import fenrator.levelinfo.Level1Info;
import fenrator.levelinfo.Level3Info;
import fenrator.monster.Captain;
import jgame.JGObject;

/** The rules that the jobs rest on: walls, the magic stone, the chase, the bullets and the way points. */
class RulesTest extends GameTest {
    void enterLevel1WithoutBugs() {
        d.enterLevel("lv1_1", 3, "ofeliya");
        await("seven bugs", () -> d.objects("bug").size() == 7);
        d.removeAll("bug");
    }

    @Test
    void wallsStopOfeliya() {
        enterLevel1WithoutBugs();
        d.key(KeyEvent.VK_LEFT, true);
        // From column 20 one step reaches 19, and staying there for 300 ms shows that column 18 is
        // a wall.
        await("one step left", () -> d.game.player.x == 19 * 64);
        holds("the wall at column 18 blocks", 300, () -> d.game.player.x == 19 * 64);
        d.key(KeyEvent.VK_LEFT, false);
    }

    JGObject throwStoneUp() {
        // Leaves SHIFT held and UP released, so each caller releases SHIFT itself.
        d.key(KeyEvent.VK_UP, true);
        d.key(KeyEvent.VK_SHIFT, true);
        JGObject stone = d.object("magic_stone");
        d.key(KeyEvent.VK_UP, false);
        await("stone stops", () -> stone.ydir == 0 && stone.yspeed == 0);
        return stone;
    }

    @Test
    void stoneFliesThreeTilesStopsAtWallsAndIsTakenBack() {
        enterLevel1WithoutBugs();
        Level1Info info = (Level1Info) d.game.levelInfo;
        JGObject stone = throwStoneUp();
        double flight = 44 * 64 - stone.y;
        // From row 44, a three-tile flight ends at y 44 * 64 - 192 = 2624, a flight of 192; the
        // test accepts up to 196.
        assertTrue(flight >= 3 * 64 && flight < 3 * 64 + 5, "flew " + flight);
        assertEquals(0, info.getMagicStonesCount());
        d.key(KeyEvent.VK_UP, true);
        await("stone taken back", () -> !stone.isAlive() && info.getMagicStonesCount() == 1);
        d.key(KeyEvent.VK_UP, false);
        // Throwing needs a fresh SHIFT press, so holding it down throws nothing more.
        holds("SHIFT held since the throw throws no more", 300, () -> d.objects("magic_stone").isEmpty());
        d.key(KeyEvent.VK_SHIFT, false);

        d.placePlayer(20, 41);
        JGObject stopped = throwStoneUp();
        d.key(KeyEvent.VK_SHIFT, false);
        // From row 41 a wall cuts the flight short: the stone must stop between y 38 * 64 and 39 *
        // 64, a flight of more than two tiles but under three.
        assertTrue(41 * 64 - stopped.y < 3 * 64 && stopped.y < 39 * 64, "stopped at " + stopped.y);
    }

    @Test
    void bugChasesOfeliyaRoundCornersAndNeverIntoWalls() {
        d.enterLevel("lv1_1", 3, "ofeliya");
        await("seven bugs", () -> d.objects("bug").size() == 7);
        JGObject bug = d.objects("bug").get(0);
        d.objects("bug").stream().filter(b -> b != bug).forEach(JGObject::remove);
        d.placePlayer(20, 44);
        await("the bug reaches her", () -> {
            // Each poll checks the tiles under the bug's top-left and bottom-right corners, taking
            // a 64-pixel sprite, and fails at the first wall.
            int cids = d.game.getTileCid((int) bug.x / 64, (int) bug.y / 64)
                    | d.game.getTileCid((int) (bug.x + 63) / 64, (int) (bug.y + 63) / 64);
            assertEquals(0, cids, "bug in a wall at " + bug.x + "," + bug.y);
            return !d.game.player.isAlive();
        });
    }

    @Test
    void bulletKillsOfeliya() {
        enterLevel1WithoutBugs();
        JGObject bullet = d.object("toad_bullet");
        bullet.x = d.game.player.x;
        bullet.y = d.game.player.y;
        d.object("ofeliya_dead_body");
    }

    @Test
    void captainStaysAtHisLastWayPointAndHeedsOnlyTheNext() {
        d.enterLevel("lv3_1", 2, "captain");
        Captain captain = (Captain) d.object("captain");
        Level3Info info = (Level3Info) d.game.levelInfo;
        await("heading for way point 0", () -> captain.home_in == info.getWayPoint(0));
        // A way point other than the one he heads for changes nothing.
        captain.hit(info.getWayPoint(3));
        assertSame(info.getWayPoint(0), captain.home_in);
        // 25 advances from way point 0 end at 20, so advancing stops at the last way point.
        for (int i = 0; i < 25; i++) {
            info.nextWayPoint(captain);
        }
        assertSame(info.getWayPoint(20), captain.home_in);
    }
}
