/*
 * Builds the category menu from the question files and the save data. There is one button per ABCD
 * set, one per image-choice level and one per survival difficulty, and each shows saved progress
 * against a question count. Each button starts its game through the main menu screen, and back
 * swaps in a fresh main menu stage. setupLayout runs from the base constructor and again on every
 * resume, so counts and progress are read anew each time.
 */
package pl.evdatia.quizframework.menu.stage;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;

import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.game.data.TextABCDSurvivalGameModeData;
import pl.evdatia.quizframework.game.mode.TextABCDGameModeManager;
import pl.evdatia.quizframework.game.mode.TextImageChoiceGameModeManager;
import pl.evdatia.quizframework.menu.button.ImageGuessLevelProgressButton;
import pl.evdatia.quizframework.menu.button.TextABCDLevelProgressButton;
import pl.evdatia.quizframework.menu.button.TextGuessLevelProgressButton;
import pl.evdatia.quizframework.menu.screen.MainMenuScreen;
import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.GameHelper;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

/**
 * A row of ABCD sets, a row of image-choice levels and a row of survival difficulties, each
 * button with its saved progress.
 */
public class CategoryMenuStage extends BaseMenuStage {

    public CategoryMenuStage(MainMenuScreen screen, Viewport viewport) {
        super(screen, viewport);
    }

    @Override
    protected void setupLayout() {
        // Category ids and difficulty names double as keys into this bundle for the button titles.
        I18NBundle strings = QuizAssetManager.get().get("i18n/strings", I18NBundle.class);
        GameDataManager gameData = GameDataManager.INSTANCE;

        Table setsTable = new Table();
        // Set ids arrive once each, in the order they first appear in the ABCD file.
        for (String setId : GameHelper.getCategoryIds(QuizType.TEXT_ABCD_QUESTION_QUIZ)) {
            // Progress is the score saved for the set; the total is how many questions carry that
            // set id.
            TextABCDLevelProgressButton button = new TextABCDLevelProgressButton(strings.get(setId), gameData.getCategoryProgress(setId), GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, setId).size());
            // The lambda captures this iteration's set id, so each button opens its own set.
            onClick(button, () -> screen.playABCDText(TextABCDGameModeManager.GameMode.ARCADE, setId));
            setsTable.add(button).pad(10);
        }

        Table levelsTable = new Table();
        for (String levelId : GameHelper.getCategoryIds(QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ)) {
            ImageGuessLevelProgressButton button = new ImageGuessLevelProgressButton(strings.get(levelId), gameData.getCategoryProgress(levelId), GameHelper.getQuestions(QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ, levelId).size());
            onClick(button, () -> screen.playTextImageChoice(TextImageChoiceGameModeManager.GameMode.ARCADE, levelId));
            levelsTable.add(button).pad(10);
        }

        // The difficulty's depth, "0", "1" or "2", is its place in the enum.
        Table survivalTable = new Table();
        // Every difficulty plays all ABCD questions, so one total serves all three buttons, and
        // they all show the single survival highscore.
        int questionCount = GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, null).size();
        for (TextABCDSurvivalGameModeData.Difficulty difficulty : TextABCDSurvivalGameModeData.Difficulty.values()) {
            TextGuessLevelProgressButton button = new TextGuessLevelProgressButton(strings.get(difficulty.name()), gameData.getSurvivalHighscore(), questionCount);
            // The difficulty reaches the screen as text rather than as the enum; HARD, for
            // example, sends its ordinal 1.
            onClick(button, () -> screen.playABCDText(TextABCDGameModeManager.GameMode.SURVIVAL, String.valueOf(difficulty.ordinal())));
            survivalTable.add(button).pad(10);
        }

        Table table = new Table();
        table.setFillParent(true);
        // Rows stack from the top of the stage, below a 120 pixel gap.
        table.top().padTop(120);
        table.add(setsTable).row();
        table.add(levelsTable).row();
        table.add(survivalTable);
        addActor(table);
    }

    @Override
    public void handleBackKeyPress() {
        // A new stage on the same viewport replaces this one and is built from the current save
        // data.
        screen.changeStage(new MainMenuStage(screen, getViewport()));
    }
}
