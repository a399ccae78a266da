/*
 * A monster that runs the inherited Monster movement and then, every 100 move calls while it has a
 * direction, fires a volley of three WhiteManBullets.
 */
package fenrator.monster;

import jgame.JGObject;

public class WhiteMan extends Monster {
    
    public static final int BULLET_SPEED = 8;
    private int standTimer;
    
    public WhiteMan(double p_x, double p_y, int p_cid, int p_blockmask, JGObject p_player) {
        super("white_man", p_x, p_y, p_cid, "white_man", p_blockmask, p_player);
    }
    
    @Override
    public void move() {
        super.move();
        
        standTimer--;
        // A zero direction on both axes holds fire, and the timer keeps counting below zero, so
        // the volley comes on the first move with a direction.
        if (standTimer <= 0 && (xdir != 0 || ydir != 0)) {
            
            
            new WhiteManBullet(x, y, xdir*BULLET_SPEED, ydir*BULLET_SPEED);
            // A zero axis is replaced by a random component: random(-1, 1, 2) picks -1 or 1, and
            // the absolute value of random(-1, 1) gives 0 to 1. Moving right, the bullets get (8,
            // 0) and two of (8, 0..8).
            new WhiteManBullet(x, y, (xdir == 0 ? eng.random(-1, 1, 2) : xdir) * BULLET_SPEED,
                    (ydir == 0 ? Math.abs(eng.random(-1, 1)) : ydir) * BULLET_SPEED);
            
            new WhiteManBullet(x, y, (xdir == 0 ? eng.random(-1, 1, 2) : xdir) * BULLET_SPEED,
                    (ydir == 0 ? Math.abs(eng.random(-1, 1)) : ydir) * BULLET_SPEED);

            standTimer = 100;
        }
    }

}
