/*
 * A pickup that removes itself on player contact and adds one to the level's knife count.
 */
package fenrator.item;

import static fenrator.FenraTorMain.CID_KNIFE;
import static fenrator.FenraTorMain.CID_PLAYER;

import jgame.JGObject;

import fenrator.FenraTorMain;
import fenrator.levelinfo.Level2Info;

public class Knife extends JGObject {
    public Knife(double p_x, double p_y) {
        super("knife", true, p_x, p_y, CID_KNIFE, "knife");
    }

    @Override
    public void hit(JGObject obj){
            if (obj.colid == CID_PLAYER){
                remove();
                // count the knives
                Level2Info lvInfo = ((Level2Info) ((FenraTorMain)eng).levelInfo);
                lvInfo.incKnifeCount();
            }
    }
}
