/*
 * A stationary monster that drops a ToadBullet at fixed intervals. When a CID_MAGIC_STONE object
 * hits it, a ToadDeadBody replaces it.
 */
package fenrator.monster;

import static fenrator.FenraTorMain.CID_MAGIC_STONE;
import static fenrator.FenraTorMain.CID_MONSTER;

import jgame.JGObject;
import jgame.JGPoint;

public class Toad extends JGObject {
    
    /**
     * Counts down once per move call; it starts at 0, so the first shot fires on the first move
     * and the next after 500 more calls.
     */
    private int standTimer;
    private JGPoint imgSize;
    
    
    public Toad(double p_x, double p_y) {
        super("toad", true, p_x, p_y, CID_MONSTER, "toad1", 0, 0);
        imgSize = eng.getImageSize("toad1");
    }
    
    @Override
    public void move() {
        standTimer--;
        if (standTimer <= 0) {
            // The bullet spawns horizontally centred under the sprite, one tile above its bottom
            // edge, drifting sideways by up to 0.5 and moving downward.
            new ToadBullet(x + imgSize.x / 2 - eng.tileWidth() / 2.0, y + imgSize.y - eng.tileHeight(), eng.random(-0.5, 0.5), 1);
            standTimer = 500;
        }
    }
    
    @Override
    public void hit(JGObject obj) {
        if (obj.colid == CID_MAGIC_STONE) {
            new ToadDeadBody(x, y);
            remove();
        }
    }

}
