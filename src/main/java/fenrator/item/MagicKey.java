/*
 * A key that sets the game state to "lv2_1" each time the player touches it. It never removes
 * itself, so each later contact sets the state again.
 */
package fenrator.item;

import static fenrator.FenraTorMain.CID_MAGIC_KEY;
import static fenrator.FenraTorMain.CID_PLAYER;

import jgame.JGObject;

public class MagicKey extends JGObject {
    public MagicKey(double p_x, double p_y) {
        super("magic_key", true, p_x, p_y, CID_MAGIC_KEY, "magic_key");
    }

    @Override
    public void hit(JGObject obj){
            if (obj.colid == CID_PLAYER){
                eng.setGameState("lv2_1");
            }
    }
}
