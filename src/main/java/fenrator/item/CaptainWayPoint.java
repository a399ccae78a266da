/*
 * An invisible marker object with a transparent graphic, placed at a map position with a collision
 * id the caller chooses.
 */
package fenrator.item;

import jgame.JGObject;

/**
 * Way point for the captain.
 */
public class CaptainWayPoint extends JGObject {
    public CaptainWayPoint(double p_x, double p_y, int p_nCollisionId) {
        super("transparent", true, p_x, p_y, p_nCollisionId, "transparent");
    }
}
