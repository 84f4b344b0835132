/*
 * Checks the rules GameDataManager keeps for saved progress. Category progress and the survival
 * highscore only rise, and level names and hint keys match regardless of case. Credits grow by
 * five for each new progress point and for every unlock call. INSTANCE is shared and persists
 * between tests, so each test reads baselines first, asserts deltas and uses its own test keys.
 * The last test builds a second instance through the private constructor to show that written data
 * loads again.
 */
package pl.evdatia.quizframework.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

import pl.evdatia.quizframework.HeadlessGameTest;

class GameDataManagerTest extends HeadlessGameTest {

    /**
     * State kept here carries over from earlier tests, so absolute credit or highscore values
     * cannot be assumed.
     */
    private static final GameDataManager data = GameDataManager.INSTANCE;

    @Test
    void progressOnlyRisesAndPaysFiveCreditsAPoint() {
        int credits = data.getCreditsLeft();
        data.setCategoryProgress("test.progress", 3);
        data.setCategoryProgress("test.progress", 7);
        // 3 pays 15 and raising to 7 pays 20 more; the drop to 2 is ignored, so the total gain is
        // 35.
        data.setCategoryProgress("test.progress", 2);
        assertEquals(7, data.getCategoryProgress("test.progress"));
        assertEquals(credits + 35, data.getCreditsLeft());
    }

    @Test
    void levelsIgnoreCaseAndPayFiveCreditsOnEveryUnlock() {
        int credits = data.getCreditsLeft();
        int discovered = data.getDiscoveredAmount();
        assertFalse(data.isLevelUnlocked("Test Level"));
        data.unlockLevel("Test Level");
        // The same level in other case is not discovered again, yet this call still pays five,
        // giving ten in all.
        data.unlockLevel("TEST LEVEL");
        assertTrue(data.isLevelUnlocked("test level"));
        assertEquals(discovered + 1, data.getDiscoveredAmount());
        assertEquals(credits + 10, data.getCreditsLeft());
    }

    @Test
    void highscoreOnlyRisesAndHintsCountUpPerLevel() {
        int highscore = data.getSurvivalHighscore();
        data.setSurvivalHighscore(highscore + 2);
        // A lower score is ignored.
        data.setSurvivalHighscore(highscore + 1);
        assertEquals(highscore + 2, data.getSurvivalHighscore());

        data.useTextABCDHint("Test.Hints");
        // All three spellings count toward one key, so the count is 2.
        data.useTextABCDHint("test.hints");
        assertEquals(2, data.getTextABCDHintsUsed("TEST.HINTS"));
    }

    @Test
    void savedDataIsReadBackOnTheNextStart() throws Exception {
        data.setCategoryProgress("test.saved", 2);
        data.unlockLevel("Saved Level");
        data.unlockCategory("test.category");
        data.addRateBoxCategory("test.category");
        data.setShowRateBox(false);
        data.setLastCategoryPlayed("test");
        data.setSurvivalHighscore(data.getSurvivalHighscore() + 1);
        data.useTextABCDHint("saved.hints");

        // The constructor is private, so reflection is needed to make a second instance that loads
        // what the singleton saved.
        Constructor<GameDataManager> constructor = GameDataManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        GameDataManager next = constructor.newInstance();
        // Credits and game progress are compared with the singleton, because earlier tests may
        // already have changed them.
        assertEquals(data.getCreditsLeft(), next.getCreditsLeft());
        assertEquals(data.getGameProgress(), next.getGameProgress());
        assertEquals(2, next.getCategoryProgress("test.saved"));
        assertTrue(next.isLevelUnlocked("saved level"));
        assertTrue(next.isCategoryUnlocked("test.category") && next.hasRateBoxCategory("test.category"));
        assertFalse(next.getShowRateBox());
        assertEquals("test", next.getLastCategoryPlayed());
        assertEquals(data.getSurvivalHighscore(), next.getSurvivalHighscore());
        assertEquals(1, next.getTextABCDHintsUsed("saved.hints"));
    }
}
