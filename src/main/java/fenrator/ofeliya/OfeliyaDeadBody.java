/*
 * Plays the player's death animation, then fixes its final image ofeliya_die3 as the graphic, so
 * the body stays shown.
 */
package fenrator.ofeliya;

import jgame.JGObject;

public class OfeliyaDeadBody extends JGObject {
    
    public OfeliyaDeadBody(double p_x, double p_y) {
        super("ofeliya_dead_body", true, p_x, p_y, 2, "ofeliya_die", 0, 0);
    }
    
    @Override
    public void move() {
        if (getImageName().equals("ofeliya_die3")) {
            setGraphic("ofeliya_die3");
        }
    }

}
