/*
 * A bouncing projectile that reverses on each wall hit and is removed on its seventh hit.
 */
package fenrator.monster;

import static fenrator.FenraTorMain.CID_BLOCK;

public class WhiteManBullet extends BulletBase {
    
    /**
     * Counts CID_BLOCK hits; the bullet is removed once this exceeds 6, so it bounces six times.
     */
    private int collisionsCount;
    
    public WhiteManBullet(double p_x, double p_y, double p_dx, double p_dy) {
        super("white_man_bullet", p_x, p_y, "white_man_bullet");
        xspeed = Math.abs(p_dx);
        yspeed = Math.abs(p_dy);

        xdir = (int) Math.signum(p_dx);
        ydir = (int) Math.signum(p_dy);
    }
    
    @Override
    public void hit_bg(int colid) {
        if (colid == CID_BLOCK) {
            collisionsCount++;
            if (collisionsCount > 6) {
                remove();
            } else {
                // bounce back off the wall
                xdir = -xdir;
                // Flipping both axes makes the bullet retrace its path rather than reflect off one
                // face.
                ydir = -ydir;
            }
        }
    }
    
}
