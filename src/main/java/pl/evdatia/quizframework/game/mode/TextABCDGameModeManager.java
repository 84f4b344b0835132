package pl.evdatia.quizframework.game.mode;

import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.game.data.TextABCDSurvivalGameModeData;
import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.GameHelper;

/**
 * ABCD text games: ARCADE plays a set, SURVIVAL plays every question until the lives run out and
 * keeps the score as the survival highscore.
 */
public class TextABCDGameModeManager extends GameModeManager {

    public enum GameMode {
        ARCADE, SURVIVAL
    }

    private final TextABCDSurvivalGameModeData survivalData;

    /**
     * ARCADE over the set's questions; with no set, over all of them from questionId, storing no
     * progress.
     */
    public TextABCDGameModeManager(String setId, int questionId) {
        // The set id is also the progress key, so with a null set finish stores nothing.
        super(GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, setId), setId, questionId);
        survivalData = null;
    }

    /**
     * SURVIVAL at the given difficulty.
     */
    public TextABCDGameModeManager(TextABCDSurvivalGameModeData.Difficulty difficulty) {
        // Survival plays every ABCD question from the first, with no category.
        super(GameHelper.getQuestions(QuizType.TEXT_ABCD_QUESTION_QUIZ, null), null, 0);
        survivalData = new TextABCDSurvivalGameModeData(difficulty);
    }

    @Override
    protected boolean wrongAnswer() {
        // Arcade never ends on a wrong answer. Survival ends when loseLife finds no life left.
        return survivalData == null || survivalData.loseLife();
    }

    @Override
    protected void finish(int score) {
        if (survivalData != null) {
            // Survival keeps the score as its highscore and never as category progress.
            GameDataManager.INSTANCE.setSurvivalHighscore(score);
        } else {
            super.finish(score);
        }
    }
}
