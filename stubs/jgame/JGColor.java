// Stand-in for the JGame engine: a colour, red, green and blue from 0 to 1.
package jgame;

public class JGColor {
    public static final JGColor white = new JGColor(1, 1, 1);
    public static final JGColor black = new JGColor(0, 0, 0);

    public final double r;
    public final double g;
    public final double b;

    public JGColor(double r, double g, double b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }
}
