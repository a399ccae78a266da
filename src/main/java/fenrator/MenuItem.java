/*
 * A clickable menu button. Each frame, move() checks whether the mouse lies in the 150 by 50 box
 * from (x, y) and shows the hover graphic while it does; mouse button 1 then sets clicked and
 * plays the click sound. paint() draws the label at the box centre.
 */
package fenrator;

import jgame.JGColor;
import jgame.JGObject;

public class MenuItem extends JGObject {
	public MenuItem(int x, int y, String itemText) {
		super("menu_anim", true, x, y, 0, "menu_item_01");
		this.text = itemText;
	}
	/**
	 * Once true it stays true, because nothing in this class clears it.
	 */
	protected boolean clicked = false;

	protected String text;

	@Override
	public void move() {
		int mx = eng.getMouseX();
		int my = eng.getMouseY();

		if (mx >= x && mx <= x + width) {
			if (my >= y && my <= y + height) {
				setGraphic("menu_anim");
				if (eng.getMouseButton(1)) {
					clicked = true;
					eng.playAudio("menu_item", "click_sound", false);
				}
			} else {
				setGraphic("menu_item_01");
			}
		}
	}

	public boolean isClicked() {
		return clicked;
	}

	public void paint(){
		eng.drawString(text, x + width / 2, y + height / 2, 0, null, JGColor.white);
	}
	protected final static int width = 150;
	protected final static int height = 50;

	/**
	 * @return the width
	 */
	public static int getWidth() {
		return width;
	}

	/**
	 * @return the height
	 */
	public static int getHeight() {
		return height;
	}
}
