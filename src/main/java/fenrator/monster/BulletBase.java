/*
 * Base for projectiles: every bullet is created with collision id CID_BULLET, and hit_bg removes
 * it when it touches a CID_BLOCK background tile.
 */
package fenrator.monster;

import static fenrator.FenraTorMain.CID_BLOCK;
import static fenrator.FenraTorMain.CID_BULLET;

import jgame.JGObject;

public class BulletBase extends JGObject {
    
    public BulletBase(String p_name, double p_x, double p_y, String p_gfxname) {
        super(p_name, true, p_x, p_y, CID_BULLET, p_gfxname);
    }
    
    public void hit_bg(int colid) {
        if (colid == CID_BLOCK) {
            remove();
        }
    }

}
