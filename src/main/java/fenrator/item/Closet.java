/*
 * A closed closet that removes itself when the player touches it. If it was built with the knife
 * flag, it also spawns a Knife one tile above its own position.
 */
package fenrator.item;

import static fenrator.FenraTorMain.CID_CLOSET;
import static fenrator.FenraTorMain.CID_PLAYER;

import jgame.JGObject;

public class Closet extends JGObject {
    /**
     * This is false unless the four-argument constructor is given true.
     */
    private boolean hasKnife;

    public Closet(double p_x, double p_y, String p_gfxname) {
        this(p_x, p_y, p_gfxname, false);
    }


    public Closet(double p_x, double p_y, String p_gfxname, boolean p_hasKnife) {
        super("closed", true, p_x, p_y, CID_CLOSET, p_gfxname);
        hasKnife = p_hasKnife;
    }

    @Override
    public void hit(JGObject obj){
            if (obj.colid == CID_PLAYER){
                remove();
                if (hasKnife){
                    new Knife(x,y-eng.tileHeight());
                }
            }
    }

}
