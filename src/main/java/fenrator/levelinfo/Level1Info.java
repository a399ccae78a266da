/*
 * A magic-stone counter for the first level that starts at 1. It is changed by a direct set, an
 * increment or a decrement, with no bounds check.
 */
package fenrator.levelinfo;

public class Level1Info extends LevelInfoBase {
    private int magicStonesCount = 1;

    public Level1Info() {
        super();
    }

    public void setMagicStonesCount(int p_nMagicStonesCount) {
        magicStonesCount = p_nMagicStonesCount;
    }

    public int getMagicStonesCount() {
        return magicStonesCount;
    }

    public void incMagicStonesCount() {
        magicStonesCount++;
    }

    public void decMagicStonesCount() {
        magicStonesCount--;
    }
}
