package fenrator.item;

import jgame.JGObject;

public class MagicKey extends JGObject {
    public MagicKey(double p_x, double p_y) {
        super("magic_key", true, p_x, p_y, 64, "magic_key");
    }

    @Override
    public void hit(JGObject obj){
            if (obj.colid == 1){
                eng.setGameState("lv2_1");
            }
    }
}
