/*
 * Steers a monster each time it stands exactly on a tile. A breadth-first search over open tiles
 * counts the steps to home_in's tile, and the monster turns toward the neighbour one step closer.
 * Between tiles the engine moves it on by SPEED pixels a frame, and a tile whose cid shares a bit
 * with blockmask is a wall.
 */
package fenrator.monster;

import java.util.ArrayDeque;
import java.util.Arrays;

import jgame.JGObject;

/**
 * A monster that walks the tile maze towards home_in, the player unless set
 * otherwise, taking at each tile the open direction with the shortest way there.
 */
public class Monster extends JGObject {
    public static final int SPEED = 4;
    private static final int[][] DIRECTIONS = { { 0, -1 }, { 0, 1 }, { -1, 0 }, { 1, 0 } };

    public JGObject home_in;
    protected JGObject player;
    private final int blockmask;

    public Monster(String p_name, double p_x, double p_y, int p_cid, String p_gfxname, int p_blockmask,
            JGObject p_player) {
        super(p_name, true, p_x, p_y, p_cid, p_gfxname, SPEED, SPEED);
        blockmask = p_blockmask;
        player = p_player;
        home_in = p_player;
    }

    @Override
    public void move() {
        int tw = eng.tileWidth();
        int th = eng.tileHeight();
        // Only tile-aligned positions steer, so the tile size must be a multiple of SPEED and the
        // monster must start on the grid; with 64-pixel tiles it turns every 16 frames.
        if (x % tw == 0 && y % th == 0) {
            // Adding half a tile rounds home_in's top-left corner to the nearest tile: x 100 with
            // 64-pixel tiles gives (100 + 32) / 64 = tile 2.
            int[][] steps = stepsTo((int) (home_in.x + tw / 2) / tw, (int) (home_in.y + th / 2) / th);
            int tx = (int) x / tw + 1;
            int ty = (int) y / th + 1;
            // Only a strictly smaller count is taken, and ties go to the first of up, down, left
            // and right. On the target (0), or on a tile with no way there (-1), the monster
            // stands still.
            int best = steps[tx][ty];
            xdir = 0;
            ydir = 0;
            for (int[] d : DIRECTIONS) {
                int n = steps[tx + d[0]][ty + d[1]];
                if (n >= 0 && n < best) {
                    best = n;
                    xdir = d[0];
                    ydir = d[1];
                }
            }
        }
    }

    /** The steps from each open tile to the given one, -1 where there is no way; tile (x, y) at [x + 1][y + 1]. */
    private int[][] stepsTo(int p_tx, int p_ty) {
        int width = eng.pfWidth() / eng.tileWidth();
        int height = eng.pfHeight() / eng.tileHeight();
        // One padding cell on each side stays -1, so looking up the neighbours of an edge tile
        // needs no bounds check; a target outside the field leaves every cell -1.
        int[][] steps = new int[width + 2][height + 2];
        for (int[] column : steps) {
            Arrays.fill(column, -1);
        }
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        if (p_tx >= 0 && p_ty >= 0 && p_tx < width && p_ty < height) {
            steps[p_tx + 1][p_ty + 1] = 0;
            queue.add(new int[] { p_tx, p_ty });
        }
        while (!queue.isEmpty()) {
            int[] t = queue.poll();
            for (int[] d : DIRECTIONS) {
                int nx = t[0] + d[0];
                int ny = t[1] + d[1];
                if (nx >= 0 && ny >= 0 && nx < width && ny < height && steps[nx + 1][ny + 1] < 0
                        && (eng.getTileCid(nx, ny) & blockmask) == 0) {
                    steps[nx + 1][ny + 1] = steps[t[0] + 1][t[1] + 1] + 1;
                    queue.add(new int[] { nx, ny });
                }
            }
        }
        return steps;
    }
}
