/*
 * Plays whole games through the headless game and checks what they leave in the save data: arcade
 * progress, credits and unlocked levels, survival lives and highscore, image loading, and the back
 * key. The game and its save data are shared by all tests in the class, so tests read counters
 * before playing wherever earlier runs could have changed them.
 */
package pl.evdatia.quizframework.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import pl.evdatia.quizframework.HeadlessGameTest;
import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.domain.Question;
import pl.evdatia.quizframework.game.mode.TextABCDGameModeManager;
import pl.evdatia.quizframework.game.mode.TextImageChoiceGameModeManager;
import pl.evdatia.quizframework.game.screen.GameScreen;
import pl.evdatia.quizframework.menu.button.TextGuessLevelProgressButton;
import pl.evdatia.quizframework.menu.screen.MainMenuScreen;
import pl.evdatia.quizframework.menu.stage.CategoryMenuStage;
import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.GameHelper;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

class GameModeTest extends HeadlessGameTest {

    private static final GameDataManager data = GameDataManager.INSTANCE;

    private static MainMenuScreen menu() {
        // Fails unless the current screen is the main menu, which after a last answer also shows
        // that the game ended.
        return assertInstanceOf(MainMenuScreen.class, game.getScreen());
    }

    /** Answers the shown question, right or wrong. */
    private static void answer(boolean right) {
        assertInstanceOf(GameScreen.class, game.getScreen());
        // One list holds the questions of both quiz types, so the shown text can be matched
        // whatever the mode.
        List<Question> questions = new ArrayList<>(GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, null));
        questions.addAll(GameHelper.getQuestions(QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ, null));
        for (Question question : questions) {
            // The first label in drawing order is the question, which is added to the table before
            // any answer.
            if (question.getQuestion().equals(texts().get(0))) {
                // A wrong pick takes the next button round the four: with correct answer 3, a
                // wrong pick gives (3 + 1) % 4 = 0. This needs four answer buttons, and nothing is
                // clicked if no question text matches.
                click(find(Button.class).get((question.getCorrectAnswer() + (right ? 0 : 1)) % 4));
                return;
            }
        }
    }

    @Test
    void abcdArcadeStoresProgressCreditsAndTheParentCategory() {
        int credits = data.getCreditsLeft();
        int discovered = data.getDiscoveredAmount();
        menu().playABCDText(TextABCDGameModeManager.GameMode.ARCADE, "category.bf.set1");
        // Three right out of four, so the set's stored progress is 3.
        answer(true);
        answer(true);
        answer(false);
        answer(true);

        menu();
        assertEquals(3, data.getCategoryProgress("category.bf.set1"));
        // The last category played is the set id less its last part.
        assertEquals("category.bf", data.getLastCategoryPlayed());
        // 5 for each progress point and 5 for each level that the right answers unlocked
        assertTrue(data.isLevelUnlocked("Great Dane") && data.isLevelUnlocked("42"));
        assertEquals(credits + 15 + 5 * (data.getDiscoveredAmount() - discovered), data.getCreditsLeft());
    }

    @Test
    void survivalLivesFollowTheDepthAndTheHighscoreOnlyRises() {
        // The category menu's second difficulty button is HARD: two lives.
        menu().changeStage(new CategoryMenuStage(menu(), menu().getViewport()));
        click(find(TextGuessLevelProgressButton.class).get(1));
        // The wrong answer costs a life (2 to 1), the right one scores 1, and the next wrong
        // answer takes the last life (1 to 0), so loseLife returns false and the run ends with a
        // score of 1.
        answer(false);
        answer(true);
        answer(false);
        menu();
        assertEquals(1, data.getSurvivalHighscore());
        assertEquals("Survival", data.getLastCategoryPlayed());

        // NORMAL gives three lives: three wrong answers end the run at 0, and the stored highscore
        // stays 1.
        menu().playABCDText(TextABCDGameModeManager.GameMode.SURVIVAL, "0");
        answer(false);
        answer(false);
        answer(false);
        menu();
        assertEquals(1, data.getSurvivalHighscore());

        // Any other depth is EXTREME: one life.
        menu().playABCDText(TextABCDGameModeManager.GameMode.SURVIVAL, "");
        answer(false);
        menu();

        // With lives left the run ends with the questions.
        menu().playABCDText(TextABCDGameModeManager.GameMode.SURVIVAL, "0");
        // One wrong answer leaves two lives, so the four answers run out of questions first with
        // three right; this relies on four ABCD questions in all.
        answer(true);
        answer(false);
        answer(true);
        answer(true);
        menu();
        assertEquals(3, data.getSurvivalHighscore());
    }

    @Test
    void imageChoiceArcadeShowsLoadedImagesAndStoresProgress() {
        // The level's answers are image paths, which the game screen loads as textures.
        List<Question> questions = GameHelper.getQuestions(QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ, "category.gtb.level1");
        assertEquals("flags/beagle.png", questions.get(0).getAnswers().get(0));

        menu().playTextImageChoice(TextImageChoiceGameModeManager.GameMode.ARCADE, "category.gtb.level1");
        // Building the manager loaded every answer image, so the first question shows four image
        // buttons at once.
        assertEquals(4, find(ImageButton.class).size());
        assertTrue(QuizAssetManager.get().isLoaded("flags/husky.png", Texture.class));
        answer(true);
        answer(false);
        answer(true);

        menu();
        // Two right out of three answers.
        assertEquals(2, data.getCategoryProgress("category.gtb.level1"));
        assertTrue(data.isLevelUnlocked("flags/beagle.png"));
    }

    @Test
    void playStartsAtTheQuestionIdAndStoresNoProgress() {
        int progress = data.getGameProgress();
        // Starting from index 1, three answers reach the end of the four questions.
        menu().play(1, QuizType.TEXT_ABCD_QUESTION_QUIZ);
        assertEquals(GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, null).get(1).getQuestion(), texts().get(0));
        answer(true);
        answer(true);
        answer(true);

        menu();
        assertEquals(progress, data.getGameProgress());
    }

    @Test
    void backKeyInAGameReturnsToTheMainMenu() {
        menu().playABCDText(TextABCDGameModeManager.GameMode.ARCADE, "category.bf.set1");
        assertInstanceOf(GameScreen.class, game.getScreen());
        // ESCAPE reaches the game screen's key handler, which opens a new main menu.
        pressBack();
        menu();
    }
}
