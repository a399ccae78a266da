/*
 * A projectile that takes a signed velocity and is removed on touching a CID_BLOCK tile.
 */
package fenrator.monster;

import static fenrator.FenraTorMain.CID_BLOCK;

public class CaptainBullet extends BulletBase {
    
    public CaptainBullet(double p_x, double p_y, double p_dx, double p_dy) {
        super("captain_bullet", p_x, p_y, "captain_bullet");
        // JGObject keeps the speed as a magnitude and the direction as a sign, so p_dx = -3
        // becomes xspeed 3 and xdir -1, while 0 gives direction 0.
        xspeed = Math.abs(p_dx);
        yspeed = Math.abs(p_dy);

        xdir = (int) Math.signum(p_dx);
        ydir = (int) Math.signum(p_dy);
    }

    @Override
    public void hit_bg(int colid) {
        if (colid == CID_BLOCK) {
            remove();
        }
    }
    
}
