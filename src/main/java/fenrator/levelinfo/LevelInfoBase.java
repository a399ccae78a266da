/*
 * An empty common supertype that Level1Info, Level2Info and Level3Info extend.
 */
package fenrator.levelinfo;

public abstract class LevelInfoBase {
}
