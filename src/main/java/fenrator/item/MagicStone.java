/*
 * A thrown stone that moves along the signs of dx and dy at five times their magnitudes. It stops
 * once it is three tiles from its start or when it touches a block tile. Only a stopped stone can
 * be picked up; player contact then removes it and adds one to the Level1Info stone count.
 */
package fenrator.item;

import static fenrator.FenraTorMain.CID_BLOCK;
import static fenrator.FenraTorMain.CID_MAGIC_STONE;
import static fenrator.FenraTorMain.CID_PLAYER;

import jgame.JGObject;

import fenrator.FenraTorMain;
import fenrator.levelinfo.Level1Info;

public class MagicStone extends JGObject {
    private double pathMaxLength;
    private double xstart;
    private double ystart;

    public MagicStone(double p_x, double p_y, double p_dx, double p_dy) {
        super("magic_stone", true, p_x, p_y, CID_MAGIC_STONE, "magic_stone");
        this.xspeed = Math.abs(p_dx) * 5;
        yspeed = Math.abs(p_dy) * 5;
        xdir = (int) Math.signum(p_dx);
        ydir = (int) Math.signum(p_dy);

        if (xdir != 0) {
            // Horizontal and diagonal throws use three tile widths, and only purely vertical
            // throws use three tile heights.
            pathMaxLength = eng.tileWidth() * 3;
        }
        else{
            pathMaxLength = eng.tileHeight() * 3;
        }

        xstart = p_x;
        ystart = p_y;
    }

    @Override
    public void move() {
        double dx = (x - xstart);
        double dy = (y - ystart);
        double pathLength = Math.sqrt(dx * dx + dy * dy);
        // With a 16-pixel tile the limit is 48, so a stone that is 50 pixels from its start is
        // halted here.
        if (pathMaxLength <= pathLength) {
            this.xdir = 0;
            this.ydir = 0;
            this.xspeed = 0;
            this.yspeed = 0;
        }
    }

    @Override
    public void hit(JGObject obj) {
        if (obj.colid == CID_PLAYER) {
            if ((xdir == 0) && (ydir == 0) && (xspeed == 0) && (yspeed == 0)) {
                remove();
                // The cast needs the current level info to be a Level1Info.
                Level1Info lvInfo = ((Level1Info) ((FenraTorMain) eng).levelInfo);
                lvInfo.incMagicStonesCount();
            }
        }
    }

    @Override
    public void hit_bg(int colid) {
        if (colid == CID_BLOCK) {
            this.xdir = 0;
            this.ydir = 0;
            this.xspeed = 0;
            this.yspeed = 0;
        }
    }
}
