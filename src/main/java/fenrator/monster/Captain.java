/*
 * Makes a Monster head for way points instead of the player, shooting at the player every 100
 * frames while it walks; touching the way point it heads for asks the level 3 info for the next
 * one.
 */
package fenrator.monster;

import jgame.JGObject;

import fenrator.FenraTorMain;
import fenrator.levelinfo.Level3Info;

/**
 * The captain walks from way point to way point and shoots at the player as he walks.
 */
public class Captain extends Monster {

    public static final int BULLET_SPEED = 8;
    private int standTimer;

    public Captain(double p_x, double p_y, int p_cid, int p_blockmask, JGObject p_player, JGObject p_wayPoint) {
        super("captain", p_x, p_y, p_cid, "captain", p_blockmask, p_player);
        home_in = p_wayPoint;
    }

    @Override
    public void move() {
        super.move();

        standTimer--;
        if (standTimer <= 0 && (xdir != 0 || ydir != 0)) {
            double dx = player.x - x;
            double dy = player.y - y;
            // At least 1, so a bullet fired from the player's own spot gets speed 0 rather than
            // NaN; dx 30 and dy 40 give length 50 and velocity (4.8, 6.4).
            double length = Math.max(1, Math.sqrt(dx * dx + dy * dy));
            new CaptainBullet(x, y, dx / length * BULLET_SPEED, dy / length * BULLET_SPEED);
            standTimer = 100;
        }
    }

    @Override
    public void hit(JGObject p_obj) {
        if (p_obj == home_in) {
            ((Level3Info) ((FenraTorMain) eng).levelInfo).nextWayPoint(this);
        }
    }
}
