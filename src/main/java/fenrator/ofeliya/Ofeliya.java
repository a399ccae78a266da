/*
 * The player character, a StdMazePlayer steered with the arrow keys and blocked by CID_BLOCK
 * tiles. On touching a monster or any bullet, it is removed and leaves an OfeliyaDeadBody. On
 * level 1, Shift throws a magic stone and decrements the count kept in the engine's Level1Info.
 */
package fenrator.ofeliya;

import static fenrator.FenraTorMain.CID_BLOCK;
import static fenrator.FenraTorMain.CID_BULLET;
import static fenrator.FenraTorMain.CID_MONSTER;
import static fenrator.FenraTorMain.CID_PLAYER;

import java.awt.event.KeyEvent;

import examples.StdMazePlayer;

import jgame.JGObject;

import fenrator.FenraTorMain;
import fenrator.item.MagicStone;
import fenrator.levelinfo.Level1Info;

public class Ofeliya extends StdMazePlayer {

    
    public Ofeliya(double x, double y) {
        super("ofeliya", x, y, CID_PLAYER, "ofeliya",
              true, false,
              CID_BLOCK,
              10,
              KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT);
    }
    
    public void hit(JGObject obj) {
        if (obj.colid == CID_MONSTER || obj.colid == CID_BULLET) {
            new OfeliyaDeadBody(x, y);
            remove();
        }
    }

    @Override
    public void move() {
        super.move();
        
        // The engine must be a FenraTorMain, and on level 1 its levelInfo must be a Level1Info, or
        // the cast throws.
        FenraTorMain fenraTorMain = (FenraTorMain)eng;
        if ( fenraTorMain.getCurrentLevelNumber() == 1) {
            Level1Info lvInfo = (Level1Info) fenraTorMain.levelInfo;
            if (eng.getKey(KeyEvent.VK_SHIFT) && lvInfo.getMagicStonesCount() > 0) {
                // The stone is launched from the player's position in its current movement
                // direction.
                new MagicStone(x, y, xdir, ydir);
                lvInfo.decMagicStonesCount();
                // Clearing the key makes each Shift press throw one stone instead of one per frame
                // while the key is held.
                eng.clearKey(KeyEvent.VK_SHIFT);
            }
        }
    }

}
