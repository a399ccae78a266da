/*
 * A knife counter for the second level that starts at zero and is raised once per Knife pickup.
 */
package fenrator.levelinfo;

public class Level2Info extends LevelInfoBase {
    private int knifeCount;

    public Level2Info() {
        super();
    }

    public void setKnifeCount(int p_nKnifeCount) {
        knifeCount = p_nKnifeCount;
    }

    public int getKnifeCount() {
        return knifeCount;
    }

    public void incKnifeCount() {
        knifeCount++;
    }

}
