/*
 * Plays the toad's death animation with collision id 2. When the displayed image reaches
 * toad_die3, it removes itself, stamps tiles td1 to td9 as a 3x3 block onto the tile map at its
 * position, and spawns a MagicKey.
 */
package fenrator.monster;

import jgame.JGObject;

import fenrator.item.MagicKey;

public class ToadDeadBody extends JGObject {
    
    public ToadDeadBody(double p_x, double p_y) {
        super("toad_dead_body", true, p_x, p_y, 2, "toad_die", 0, 0);
    }
    
    @Override
    public void move() {
        if (getImageName().equals("toad_die3")) {
            remove();
            // The cast applies to x before division, so the pixel position is truncated to the
            // tile holding its top-left corner.
            int x1 = (int) x / eng.tileWidth();
            int y1 = (int) y / eng.tileHeight();
            eng.setTile(x1    , y1 , "td1");
            eng.setTile(x1 + 1, y1 , "td2");
            eng.setTile(x1 + 2, y1 , "td3");
            eng.setTile(x1    , y1 + 1, "td4");
            eng.setTile(x1 + 1, y1 + 1, "td5");
            eng.setTile(x1 + 2, y1 + 1, "td6");
            eng.setTile(x1    , y1 + 2, "td7");
            eng.setTile(x1 + 1, y1 + 2, "td8");
            eng.setTile(x1 + 2, y1 + 2, "td9");
            
            // The key appears one tile right and one tile down, over the centre tile of the 3x3
            // block.
            new MagicKey(x + eng.tileWidth(), y + eng.tileHeight());
        }
    }

}
