/*
 * Like CaptainBullet but doubles the velocity: dx -0.5, dy 1 gives xspeed 1, xdir -1, yspeed 2.
 */
package fenrator.monster;

public class ToadBullet extends BulletBase {

    public ToadBullet(double p_x, double p_y, double p_dx, double p_dy) {
        super("toad_bullet", p_x, p_y, "toad_bullet");
        xspeed = Math.abs(p_dx) * 2;
        yspeed = Math.abs(p_dy) * 2;

        xdir = (int) Math.signum(p_dx);
        ydir = (int) Math.signum(p_dy);
    }
    
}
