/*
 * Holds a fixed route of 21 invisible way points for the captain, plus a cursor into that route.
 * The points are built in tile coordinates when this object is created, so the route scales with
 * the engine's tile size. nextWayPoint advances the cursor and sets the captain's home_in to the
 * new point. getWayPoint gives direct index access to any point, including index 0, which
 * nextWayPoint never selects.
 */
package fenrator.levelinfo;

import static fenrator.FenraTorMain.CID_CAPTAIN_WAY_POINT;

import fenrator.FenraTorMain;
import fenrator.item.CaptainWayPoint;
import fenrator.monster.Captain;

public class Level3Info extends LevelInfoBase {
    private CaptainWayPoint[] captainWayPoints;
    private FenraTorMain eng;
    /**
     * This starts at 0, so the first nextWayPoint call selects index 1.
     */
    private int currentCaptainWayPoint;


    public Level3Info(FenraTorMain p_engine) {
        super();
        this.eng = p_engine;
        // Each pair of consecutive points shares an x or a y tile, so the captain follows straight
        // horizontal or vertical legs that wind inward to tile (18, 17). With a 16-pixel tile,
        // point 1 at tile (14, 34) lies at pixel (224, 544).
        captainWayPoints = new CaptainWayPoint[21];
        captainWayPoints[0] = new CaptainWayPoint(0 * eng.tileWidth(), 34 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[1] = new CaptainWayPoint(14 * eng.tileWidth(), 34 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[2] = new CaptainWayPoint(14 * eng.tileWidth(), 30 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[3] = new CaptainWayPoint(2 * eng.tileWidth(), 30 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[4] = new CaptainWayPoint(2 * eng.tileWidth(), 2 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[5] = new CaptainWayPoint(34 * eng.tileWidth(), 2 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[6] = new CaptainWayPoint(34 * eng.tileWidth(), 34 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[7] = new CaptainWayPoint(18 * eng.tileWidth(), 34 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[8] = new CaptainWayPoint(18 * eng.tileWidth(), 30 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[9] = new CaptainWayPoint(30 * eng.tileWidth(), 30 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[10] = new CaptainWayPoint(30 * eng.tileWidth(), 6 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[11] = new CaptainWayPoint(6 * eng.tileWidth(), 6 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[12] = new CaptainWayPoint(6 * eng.tileWidth(), 26 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[13] = new CaptainWayPoint(14 * eng.tileWidth(), 26 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[14] = new CaptainWayPoint(14 * eng.tileWidth(), 22 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[15] = new CaptainWayPoint(10 * eng.tileWidth(), 22 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[16] = new CaptainWayPoint(10 * eng.tileWidth(), 10 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[17] = new CaptainWayPoint(26 * eng.tileWidth(), 10 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[18] = new CaptainWayPoint(26 * eng.tileWidth(), 26 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[19] = new CaptainWayPoint(18 * eng.tileWidth(), 26 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
        captainWayPoints[20] = new CaptainWayPoint(18 * eng.tileWidth(), 17 * eng.tileHeight(), CID_CAPTAIN_WAY_POINT);
    }


    public void nextWayPoint(Captain p_captain) {
        currentCaptainWayPoint++;
        // Past index 20 the cursor keeps growing, but home_in is left on the last point, tile (18,
        // 17).
        if (  currentCaptainWayPoint < captainWayPoints.length ) {
        p_captain.home_in = captainWayPoints[currentCaptainWayPoint];
        }
    }

    /**
     * There is no bounds check, so an index outside 0 to 20 throws ArrayIndexOutOfBoundsException.
     */
    public CaptainWayPoint getWayPoint(int p_nIndex) {
        return captainWayPoints[p_nIndex];
    }
}
