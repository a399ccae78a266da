// Stand-in for the JGame engine: window, frame loop, game states, playfield, objects, input and sound device.
package jgame.platform;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import jgame.JGColor;
import jgame.JGObject;
import jgame.JGPoint;

public abstract class JGEngine extends Applet {
    private final Map<String, BufferedImage> images = new HashMap<>();
    private final Map<String, BufferedImage> imageFiles = new HashMap<>();
    private final Map<String, String[]> animFrames = new HashMap<>();
    private final Map<String, Double> animSpeeds = new HashMap<>();
    private final Map<String, Integer> tileCids = new HashMap<>();
    private final Set<String> clips = new HashSet<>();
    private final Map<String, String> channels = new ConcurrentHashMap<>();
    private volatile boolean audioEnabled = true;

    private final LinkedHashMap<String, JGObject> objects = new LinkedHashMap<>();
    private String[][] tiles = new String[0][0];
    private int outsideCid;
    private int tilesX;
    private int tilesY;
    private int tileW;
    private int tileH;
    private int viewX;
    private int viewY;
    private Color fgColor = Color.white;
    private Color bgColor = Color.black;
    private Font font = new Font(Font.SANS_SERIF, Font.BOLD, 20);
    private final Random random = new Random();

    private double frameRate = 35;
    private double maxFrameSkip;
    private final AtomicReference<String> nextState = new AtomicReference<>();
    private String state = "";
    private Thread loop;
    private volatile boolean running;
    private volatile boolean paused;
    private Frame window;
    private BufferedImage view;
    private Graphics2D gfx;
    private final Object viewLock = new Object();
    private final Object frameLock = new Object();

    private final boolean[] keys = new boolean[1024];
    private final boolean[] mouseButtons = new boolean[8];
    private volatile int mouseX;
    private volatile int mouseY;

    public JGEngine() {
        JGObject.eng = this;
        setFocusable(true);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                keys[e.getKeyCode() & 1023] = true;
            }

            @Override
            public void keyReleased(KeyEvent e) {
                keys[e.getKeyCode() & 1023] = false;
            }
        });
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                mouseX = e.getX();
                mouseY = e.getY();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                mouseMoved(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                mouseMoved(e);
                mouseButtons[e.getButton() & 7] = true;
                requestFocus();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                mouseButtons[e.getButton() & 7] = false;
            }
        };
        addMouseListener(mouse);
        addMouseMotionListener(mouse);
    }

    public abstract void initCanvas();

    public abstract void initGame();

    public void doFrame() {
    }

    public void paintFrame() {
    }

    /** Opens a window of this size holding the engine, sets up the game and runs it. */
    public void initEngine(int width, int height) {
        window = new Frame(getClass().getSimpleName());
        window.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
        setPreferredSize(new Dimension(width, height));
        window.add(this);
        window.setResizable(false);
        window.pack();
        window.setVisible(true);
        requestFocus();
        init();
        start();
    }

    /** In applet mode the host adds the engine to its window and calls init() and start(). */
    public void initEngineApplet() {
    }

    @Override
    public void init() {
        initCanvas();
        initGame();
    }

    @Override
    public void start() {
        paused = false;
        if (loop == null) {
            running = true;
            loop = new Thread(this::runLoop, "JGEngine frame loop");
            loop.start();
        }
    }

    /** Pauses the frame loop once the frame in progress is done. */
    @Override
    public void stop() {
        synchronized (frameLock) {
            paused = true;
        }
    }

    @Override
    public void destroy() {
        running = false;
        if (loop != null) {
            loop.interrupt();
            try {
                loop.join(5000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (window != null) {
            window.dispose();
        }
    }

    private void runLoop() {
        long next = System.nanoTime();
        int skipped = 0;
        while (running) {
            long period = (long) (1e9 / frameRate);
            synchronized (frameLock) {
                if (!paused) {
                    boolean skip = System.nanoTime() > next + period && skipped < maxFrameSkip;
                    skipped = skip ? skipped + 1 : 0;
                    runFrame(!skip);
                }
            }
            next += period;
            long wait = next - System.nanoTime();
            if (wait < -period * (maxFrameSkip + 1)) {
                next = System.nanoTime();
            } else if (wait > 0) {
                try {
                    Thread.sleep(wait / 1000000, (int) (wait % 1000000));
                } catch (InterruptedException e) {
                    // destroy() ends the loop.
                }
            }
        }
    }

    /** One frame: the new state's start, doFrame and the state's doFrame, then the drawing unless skipped. */
    private void runFrame(boolean draw) {
        try {
            String s = nextState.getAndSet(null);
            if (s != null) {
                state = s;
                callState("start");
            }
            doFrame();
            callState("doFrame");
            if (draw) {
                paintView();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void callState(String prefix) {
        try {
            getClass().getMethod(prefix + state).invoke(this);
        } catch (NoSuchMethodException e) {
            // this state has no such method.
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                    : new IllegalStateException(e.getCause());
        }
    }

    private void paintView() {
        synchronized (viewLock) {
            if (view == null || view.getWidth() != viewWidth() || view.getHeight() != viewHeight()) {
                view = new BufferedImage(viewWidth(), viewHeight(), BufferedImage.TYPE_INT_RGB);
            }
            gfx = view.createGraphics();
            gfx.setColor(bgColor);
            gfx.fillRect(0, 0, viewWidth(), viewHeight());
            for (int tx = viewX / tileW; tx <= (viewX + viewWidth()) / tileW && tx < tiles.length; tx++) {
                for (int ty = viewY / tileH; ty <= (viewY + viewHeight()) / tileH && ty < tiles[tx].length; ty++) {
                    BufferedImage tile = images.get(tiles[tx][ty]);
                    if (tile != null) {
                        gfx.drawImage(tile, tx * tileW - viewX, ty * tileH - viewY, null);
                    }
                }
            }
            for (JGObject obj : getObjects(null, 0, true, null)) {
                gfx.drawImage(image(obj.getImageName()), (int) obj.x - viewX, (int) obj.y - viewY, null);
                obj.paint();
            }
            paintFrame();
            callState("paintFrame");
            gfx.dispose();
            gfx = null;
        }
        Graphics g = getGraphics();
        if (g != null) {
            paint(g);
            g.dispose();
            Toolkit.getDefaultToolkit().sync();
        }
    }

    @Override
    public void update(Graphics g) {
        paint(g);
    }

    @Override
    public void paint(Graphics g) {
        synchronized (viewLock) {
            g.drawImage(view, 0, 0, null);
        }
    }

    public void setFrameRate(double fps, double maxframeskip) {
        frameRate = fps;
        maxFrameSkip = maxframeskip;
    }

    public void setGameState(String state) {
        nextState.set(state);
    }

    // ---- media table: "image NAME FILE", "tile NAME CID FILE", "anim NAME SPEED FRAME...", "sound NAME"

    public void defineMedia(String file) {
        InputStream in = getClass().getClassLoader().getResourceAsStream(file);
        try (BufferedReader lines = new BufferedReader(
                new InputStreamReader(Objects.requireNonNull(in, file), StandardCharsets.UTF_8))) {
            for (String line; (line = lines.readLine()) != null;) {
                String[] f = line.trim().split("\\s+");
                switch (f[0]) {
                case "image":
                    images.put(f[1], loadImage(f[2]));
                    break;
                case "tile":
                    tileCids.put(f[1], Integer.parseInt(f[2]));
                    images.put(f[1], loadImage(f[3]));
                    break;
                case "anim":
                    animSpeeds.put(f[1], Double.parseDouble(f[2]));
                    animFrames.put(f[1], Arrays.copyOfRange(f, 3, f.length));
                    break;
                case "sound":
                    clips.add(f[1]);
                    break;
                default:
                    // blank lines and # comments.
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private BufferedImage loadImage(String file) throws IOException {
        BufferedImage img = imageFiles.get(file);
        if (img == null) {
            img = ImageIO.read(Objects.requireNonNull(getClass().getClassLoader().getResource(file), file));
            imageFiles.put(file, img);
        }
        return img;
    }

    private BufferedImage image(String name) {
        BufferedImage img = images.get(name);
        if (img == null) {
            throw new IllegalArgumentException("no image " + name + " in the media table");
        }
        return img;
    }

    public JGPoint getImageSize(String name) {
        BufferedImage img = image(name);
        return new JGPoint(img.getWidth(), img.getHeight());
    }

    /** The image that a graphic shows at this time: itself, or the animation's frame. */
    public String frameOf(String graphic, double time) {
        String[] frames = animFrames.get(graphic);
        return frames == null ? graphic : frames[(int) time % frames.length];
    }

    public double animationSpeed(String graphic) {
        return animSpeeds.getOrDefault(graphic, 0.0);
    }

    // ---- playfield and view

    public void setCanvasSettings(int nrtilesx, int nrtilesy, int tilex, int tiley, JGColor fgcolor, JGColor bgcolor,
            Font msgfont) {
        tilesX = nrtilesx;
        tilesY = nrtilesy;
        tileW = tilex;
        tileH = tiley;
        setColorsFont(fgcolor, bgcolor, msgfont);
        setPFSize(nrtilesx, nrtilesy);
    }

    public void setColorsFont(JGColor fgcolor, JGColor bgcolor, Font msgfont) {
        fgColor = fgcolor == null ? fgColor : color(fgcolor);
        bgColor = bgcolor == null ? bgColor : color(bgcolor);
        font = msgfont == null ? font : msgfont;
    }

    public void setBGColor(JGColor bgcolor) {
        bgColor = color(bgcolor);
    }

    private static Color color(JGColor c) {
        return new Color((float) c.r, (float) c.g, (float) c.b);
    }

    public void setPFSize(int nrtilesx, int nrtilesy) {
        tiles = new String[nrtilesx][nrtilesy];
    }

    public void setTiles(int xofs, int yofs, String[] rows) {
        for (int ty = 0; ty < rows.length; ty++) {
            for (int tx = 0; tx < rows[ty].length(); tx++) {
                setTile(xofs + tx, yofs + ty, String.valueOf(rows[ty].charAt(tx)));
            }
        }
    }

    public void setTile(int xtile, int ytile, String name) {
        if (xtile >= 0 && ytile >= 0 && xtile < tiles.length && ytile < tiles[xtile].length) {
            tiles[xtile][ytile] = name;
        }
    }

    /** The cid that stands outside the playfield; its tile is never seen, as the view stays inside, and the
     * third argument is not used by the stand-in. */
    public void setTileSettings(String out_of_bounds_tile, int out_of_bounds_cid, int unused) {
        outsideCid = out_of_bounds_cid;
    }

    public int getTileCid(int xtile, int ytile) {
        if (xtile < 0 || ytile < 0 || xtile >= tiles.length || ytile >= tiles[xtile].length) {
            return outsideCid;
        }
        return tiles[xtile][ytile] == null ? 0 : tileCids.getOrDefault(tiles[xtile][ytile], 0);
    }

    public int tileWidth() {
        return tileW;
    }

    public int tileHeight() {
        return tileH;
    }

    public int viewWidth() {
        return tilesX * tileW;
    }

    public int viewHeight() {
        return tilesY * tileH;
    }

    public int pfWidth() {
        return tiles.length * tileW;
    }

    public int pfHeight() {
        return tiles.length == 0 ? 0 : tiles[0].length * tileH;
    }

    public void setViewOffset(int xofs, int yofs, boolean centered) {
        if (centered) {
            xofs -= viewWidth() / 2;
            yofs -= viewHeight() / 2;
        }
        viewX = Math.max(0, Math.min(xofs, pfWidth() - viewWidth()));
        viewY = Math.max(0, Math.min(yofs, pfHeight() - viewHeight()));
    }

    // ---- objects

    public void addObject(JGObject obj) {
        synchronized (objects) {
            JGObject old = objects.get(obj.getName());
            if (old != null) {
                old.remove();
            }
            objects.put(obj.getName(), obj);
        }
    }

    public void removeObject(JGObject obj) {
        synchronized (objects) {
            objects.remove(obj.getName(), obj);
        }
    }

    /** The live objects whose name starts with prefix (null: all) and whose cid has a bit of cidmask (0: all). */
    public Vector<JGObject> getObjects(String prefix, int cidmask, boolean suspended_obj, Rectangle bbox) {
        Vector<JGObject> found = new Vector<>();
        synchronized (objects) {
            for (JGObject obj : objects.values()) {
                if ((prefix == null || obj.getName().startsWith(prefix)) && (cidmask == 0 || (obj.colid & cidmask) != 0)
                        && (bbox == null || bbox.intersects(bounds(obj)))) {
                    found.add(obj);
                }
            }
        }
        return found;
    }

    public void moveObjects(String prefix, int cidmask) {
        for (JGObject obj : getObjects(prefix, cidmask, true, null)) {
            if (obj.isAlive()) {
                obj.move();
            }
            if (obj.isAlive()) {
                obj.x += obj.xdir * obj.xspeed;
                obj.y += obj.ydir * obj.yspeed;
                obj.animate();
            }
        }
    }

    private Rectangle2D bounds(JGObject obj) {
        BufferedImage img = image(obj.getImageName());
        return new Rectangle2D.Double(obj.x, obj.y, img.getWidth(), img.getHeight());
    }

    /** Calls dst.hit(src) for each overlapping pair of live objects with these cids. */
    public void checkCollision(int srccid, int dstcid) {
        Vector<JGObject> sources = getObjects(null, srccid, true, null);
        for (JGObject dst : getObjects(null, dstcid, true, null)) {
            for (JGObject src : sources) {
                if (src != dst && src.isAlive() && dst.isAlive() && bounds(src).intersects(bounds(dst))) {
                    dst.hit(src);
                }
            }
        }
    }

    /** Calls obj.hit_bg(cids of the tiles under it) for each object over a tile with a bit of tilecid. */
    public void checkBGCollision(int tilecid, int objcid) {
        for (JGObject obj : getObjects(null, objcid, true, null)) {
            Rectangle2D r = bounds(obj);
            int cids = 0;
            for (int tx = (int) Math.floor(r.getX() / tileW); tx < Math.ceil(r.getMaxX() / tileW); tx++) {
                for (int ty = (int) Math.floor(r.getY() / tileH); ty < Math.ceil(r.getMaxY() / tileH); ty++) {
                    cids |= getTileCid(tx, ty);
                }
            }
            if (obj.isAlive() && (cids & tilecid) != 0) {
                obj.hit_bg(cids);
            }
        }
    }

    // ---- input

    public boolean getKey(int keycode) {
        return keys[keycode & 1023];
    }

    public void clearKey(int keycode) {
        keys[keycode & 1023] = false;
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    public boolean getMouseButton(int nr) {
        return mouseButtons[nr & 7];
    }

    // ---- drawing, during paintFrame() and the objects' paint(), in view coordinates

    public void drawString(String str, double x, double y, int align) {
        drawString(str, x, y, align, null, null);
    }

    /** align: -1 left, 0 centre, 1 right of x; y is the middle of the text; null for the default font and colour. */
    public void drawString(String str, double x, double y, int align, Font msgfont, JGColor color) {
        if (gfx == null) {
            return;
        }
        gfx.setFont(msgfont == null ? font : msgfont);
        gfx.setColor(color == null ? fgColor : color(color));
        FontMetrics fm = gfx.getFontMetrics();
        int left = (int) x - (align + 1) * fm.stringWidth(str) / 2;
        gfx.drawString(str, left, (int) y + (fm.getAscent() - fm.getDescent()) / 2);
    }

    public double random(double min, double max) {
        return min + random.nextDouble() * (max - min);
    }

    public int random(int min, int max, int interval) {
        return min + interval * random.nextInt((max - min) / interval + 1);
    }

    // ---- sound device: keeps which clip each channel plays, and plays none

    public void playAudio(String channel, String clip, boolean loop) {
        if (!clips.contains(clip)) {
            throw new IllegalArgumentException("no sound " + clip + " in the media table");
        }
        // In this stub the call only records the channel's clip and ignores loop; JGame plays the
        // clip and repeats it when loop is true.
        channels.put(channel, clip);
    }

    public void stopAudio(String channel) {
        channels.remove(channel);
    }

    public void enableAudio() {
        audioEnabled = true;
    }

    public void disableAudio() {
        audioEnabled = false;
    }

    /** The clip a channel plays now; null when it plays none or the sound is off. */
    public String audioClip(String channel) {
        return audioEnabled ? channels.get(channel) : null;
    }
}
