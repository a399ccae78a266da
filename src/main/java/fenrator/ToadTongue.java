/*
 * A tongue with the monster collision id that starts at speed 1 with y increasing. It reverses
 * once it passes more than one tile beyond its start and again once it rises above its start, so
 * it moves back and forth over about one tile.
 */
package fenrator;

import static fenrator.FenraTorMain.CID_MONSTER;

import jgame.JGObject;

public class ToadTongue extends JGObject {
    private double startx;
    private double starty;

	public ToadTongue(double x, double y) {
		super("toad_tongue", false, x, y, CID_MONSTER, "toad_tongue", 0.0, 0.0);
        startx = x;
        starty = y;
        ydir = 1;
        yspeed = 1.0;
	}

	@Override
	public void move() {
        if (ydir == 1 && y > (starty + eng.tileHeight())) {
            ydir = -1;
        }
        else if (ydir == -1 && y < starty) {
            ydir = 1;
        }
	}
}
