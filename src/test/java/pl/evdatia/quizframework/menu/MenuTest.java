/*
 * Drives the headless game through its menus and checks the texts shown, the click sound and what
 * the back key does. It uses the helpers from HeadlessGameTest (stage, texts, find, click and
 * pressBack) and a mocked game whose calls are verified. The first test writes to the shared
 * GameDataManager singleton, then calls game.resume() so the main menu shows the changed data.
 */
package pl.evdatia.quizframework.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import java.util.List;

import org.junit.jupiter.api.Test;

import pl.evdatia.quizframework.HeadlessGameTest;
import pl.evdatia.quizframework.menu.button.MainButton;
import pl.evdatia.quizframework.menu.button.TextABCDLevelProgressButton;
import pl.evdatia.quizframework.menu.stage.CategoryMenuStage;
import pl.evdatia.quizframework.menu.stage.MainMenuStage;
import pl.evdatia.quizframework.utilities.GameDataManager;

class MenuTest extends HeadlessGameTest {

    @Test
    void mainButtonShowsFirstStartDataThenContinueOnceALevelIsUnlocked() {
        // Before any game the button names the current category.
        assertInstanceOf(MainMenuStage.class, stage());
        assertTrue(texts().containsAll(List.of("Level 1", "0", "120", "Play")), texts().toString());

        // One unlock moves the shown numbers from 0 and 120 to 1 and 125, which matches one
        // discovered level and the five credits per unlock checked in GameDataManagerTest.
        GameDataManager.INSTANCE.unlockLevel("Beagle");
        game.resume();
        assertTrue(texts().containsAll(List.of("1", "125", "Continue")), texts().toString());
    }

    @Test
    void mainButtonOpensTheCategoryMenuAndBackLeadsOut() {
        click(find(MainButton.class).get(0));
        verify(game).playSound("sounds/click.ogg");
        assertInstanceOf(CategoryMenuStage.class, stage());
        // A fresh save has exactly one progress button on the category menu.
        assertEquals(1, find(TextABCDLevelProgressButton.class).size());
        assertTrue(texts().containsAll(List.of("Set 1", "0/4", "Level 1", "0/3", "Normal", "Hard", "Extreme")), texts().toString());

        pressBack();
        assertInstanceOf(MainMenuStage.class, stage());
        // A second back press, made from the main menu, closes the game.
        pressBack();
        verify(game).exitGame();
    }
}
