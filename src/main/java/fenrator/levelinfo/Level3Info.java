package fenrator.levelinfo;

import fenrator.FenraTorMain;
import fenrator.item.CaptainWayPoint;
import fenrator.monster.Captain;

public class Level3Info extends LevelInfoBase {
    private CaptainWayPoint[] captainWayPoints;
    private FenraTorMain eng;
    private int currentCaptainWayPoint;


    public Level3Info(FenraTorMain p_engine) {
        super();
        this.eng = p_engine;
        captainWayPoints = new CaptainWayPoint[21];
        captainWayPoints[0] = new CaptainWayPoint(0 * eng.tileWidth(), 34 * eng.tileHeight(), 128);
        captainWayPoints[1] = new CaptainWayPoint(14 * eng.tileWidth(), 34 * eng.tileHeight(), 128);
        captainWayPoints[2] = new CaptainWayPoint(14 * eng.tileWidth(), 30 * eng.tileHeight(), 128);
        captainWayPoints[3] = new CaptainWayPoint(2 * eng.tileWidth(), 30 * eng.tileHeight(), 128);
        captainWayPoints[4] = new CaptainWayPoint(2 * eng.tileWidth(), 2 * eng.tileHeight(), 128);
        captainWayPoints[5] = new CaptainWayPoint(34 * eng.tileWidth(), 2 * eng.tileHeight(), 128);
        captainWayPoints[6] = new CaptainWayPoint(34 * eng.tileWidth(), 34 * eng.tileHeight(), 128);
        captainWayPoints[7] = new CaptainWayPoint(18 * eng.tileWidth(), 34 * eng.tileHeight(), 128);
        captainWayPoints[8] = new CaptainWayPoint(18 * eng.tileWidth(), 30 * eng.tileHeight(), 128);
        captainWayPoints[9] = new CaptainWayPoint(30 * eng.tileWidth(), 30 * eng.tileHeight(), 128);
        captainWayPoints[10] = new CaptainWayPoint(30 * eng.tileWidth(), 6 * eng.tileHeight(), 128);
        captainWayPoints[11] = new CaptainWayPoint(6 * eng.tileWidth(), 6 * eng.tileHeight(), 128);
        captainWayPoints[12] = new CaptainWayPoint(6 * eng.tileWidth(), 26 * eng.tileHeight(), 128);
        captainWayPoints[13] = new CaptainWayPoint(14 * eng.tileWidth(), 26 * eng.tileHeight(), 128);
        captainWayPoints[14] = new CaptainWayPoint(14 * eng.tileWidth(), 22 * eng.tileHeight(), 128);
        captainWayPoints[15] = new CaptainWayPoint(10 * eng.tileWidth(), 22 * eng.tileHeight(), 128);
        captainWayPoints[16] = new CaptainWayPoint(10 * eng.tileWidth(), 10 * eng.tileHeight(), 128);
        captainWayPoints[17] = new CaptainWayPoint(26 * eng.tileWidth(), 10 * eng.tileHeight(), 128);
        captainWayPoints[18] = new CaptainWayPoint(26 * eng.tileWidth(), 26 * eng.tileHeight(), 128);
        captainWayPoints[19] = new CaptainWayPoint(18 * eng.tileWidth(), 26 * eng.tileHeight(), 128);
        captainWayPoints[20] = new CaptainWayPoint(18 * eng.tileWidth(), 17 * eng.tileHeight(), 128);
    }


    public void nextWayPoint(Captain p_captain) {
        currentCaptainWayPoint++;
        if (  currentCaptainWayPoint < captainWayPoints.length ) {
        p_captain.home_in = captainWayPoints[currentCaptainWayPoint];
        }
    }

    public CaptainWayPoint getWayPoint(int p_nIndex) {
        return captainWayPoints[p_nIndex];
    }
}
