// Stand-in for the JGame engine: a sprite that joins the engine as it is made.
package jgame;

import jgame.platform.JGEngine;

public class JGObject {
    public static JGEngine eng;
    private static int nextId;

    private final String name;
    private String graphic;
    private double animTime;
    private boolean alive = true;

    public double x;
    public double y;
    public int xdir;
    public int ydir;
    public double xspeed;
    public double yspeed;
    public int colid;

    public JGObject(String name, boolean unique_id, double x, double y, int cid, String graphic) {
        this(name, unique_id, x, y, cid, graphic, 0, 0);
    }

    public JGObject(String name, boolean unique_id, double x, double y, int cid, String graphic,
            double xspeed, double yspeed) {
        this.name = unique_id ? name + "#" + nextId++ : name;
        this.x = x;
        this.y = y;
        this.colid = cid;
        this.graphic = graphic;
        this.xspeed = xspeed;
        this.yspeed = yspeed;
        eng.addObject(this);
    }

    public void move() {
    }

    public void hit(JGObject obj) {
    }

    public void hit_bg(int tilecid) {
    }

    public void paint() {
    }

    public void remove() {
        alive = false;
        eng.removeObject(this);
    }

    public boolean isAlive() {
        return alive;
    }

    /** An image or an animation of the media table; an animation starts at its first frame. */
    public void setGraphic(String graphic) {
        if (!graphic.equals(this.graphic)) {
            this.graphic = graphic;
            animTime = 0;
        }
    }

    /** The image shown now: the graphic, or the animation's current frame. */
    public String getImageName() {
        return eng.frameOf(graphic, animTime);
    }

    // Used by the engine: the name it keeps the object under, and the animation's clock.
    public String getName() {
        return name;
    }

    public void animate() {
        animTime += eng.animationSpeed(graphic);
    }
}
