// Stand-in for the JGame engine: a player who walks the tile maze with four keys.
package examples;

import jgame.JGObject;

public class StdMazePlayer extends JGObject {
    private final int blockmask;
    private final int speed;
    private final int[][] keyDirs;

    /** The second flag is not used by the stand-in. */
    public StdMazePlayer(String name, double x, double y, int cid, String graphic, boolean unique_id,
            boolean unused, int blockmask, int speed, int key_up, int key_down, int key_left, int key_right) {
        super(name, unique_id, x, y, cid, graphic);
        this.blockmask = blockmask;
        this.speed = speed;
        keyDirs = new int[][] { { key_up, 0, -1 }, { key_down, 0, 1 }, { key_left, -1, 0 }, { key_right, 1, 0 } };
    }

    /** On a tile, takes the first held key whose tile is open; between tiles, walks on to the next one. */
    @Override
    public void move() {
        int tw = eng.tileWidth();
        int th = eng.tileHeight();
        if (x % tw == 0 && y % th == 0) {
            xdir = 0;
            ydir = 0;
            for (int[] key : keyDirs) {
                int cid = eng.getTileCid((int) x / tw + key[1], (int) y / th + key[2]);
                if (eng.getKey(key[0]) && (cid & blockmask) == 0) {
                    xdir = key[1];
                    ydir = key[2];
                    break;
                }
            }
        }
        xspeed = Math.min(speed, toNextTile(x, xdir, tw));
        yspeed = Math.min(speed, toNextTile(y, ydir, th));
    }

    private static double toNextTile(double pos, int dir, int size) {
        double into = pos % size;
        return dir > 0 ? size - into : (into == 0 ? size : into);
    }
}
