// Stand-in for the JGame engine: a point or size in pixels.
package jgame;

public class JGPoint {
    public int x;
    public int y;

    public JGPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
