package fenrator;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/** Tests on one game, started as main starts it, that each test takes to the screen it needs. */
abstract class GameTest {
    static GameDriver d;

    @BeforeAll
    static void startGame() {
        // All tests of a class share this game, so each test first shows the state it needs.
        d = GameDriver.startGame();
    }

    @AfterAll
    static void closeGame() {
        d.game.destroy();
    }
}
