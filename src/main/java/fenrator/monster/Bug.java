/*
 * Creates a bug monster by passing the name and graphic "bug", plus the given position, collision
 * id, block mask and player, to Monster.
 */
package fenrator.monster;

import jgame.JGObject;

public class Bug extends Monster {
    
    public Bug(double p_x, double p_y, int p_cid, int p_blockmask, JGObject p_player) {
        super("bug", p_x, p_y, p_cid, "bug", p_blockmask, p_player);
    }

}
