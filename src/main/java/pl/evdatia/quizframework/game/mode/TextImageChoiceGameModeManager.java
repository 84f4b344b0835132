package pl.evdatia.quizframework.game.mode;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

import java.util.List;

import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.domain.Question;
import pl.evdatia.quizframework.utilities.GameHelper;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

/**
 * Text questions with image answers: ARCADE plays a level and loads its answer images first.
 */
public class TextImageChoiceGameModeManager extends GameModeManager {

    public enum GameMode {
        ARCADE
    }

    /**
     * ARCADE over the level's questions; with no level, over all of them from questionId, storing no
     * progress.
     */
    public TextImageChoiceGameModeManager(String levelId, int questionId) {
        this(GameHelper.getQuestions(QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ, levelId), levelId, questionId);
    }

    /**
     * Takes the list itself, so exactly the images of the questions played get loaded.
     */
    private TextImageChoiceGameModeManager(List<Question> questions, String levelId, int questionId) {
        super(questions, levelId, questionId);

        AssetManager assetManager = QuizAssetManager.get();
        for (Question question : questions) {
            for (String imagePath : question.getAnswers()) {
                assetManager.load(imagePath, Texture.class);
            }
        }
        // Blocks until every answer image is loaded, because the game screen fetches them as
        // textures straight away.
        assetManager.finishLoading();
    }
}
