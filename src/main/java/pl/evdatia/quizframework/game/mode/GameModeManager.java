package pl.evdatia.quizframework.game.mode;

import java.util.List;

import pl.evdatia.quizframework.domain.Question;
import pl.evdatia.quizframework.utilities.GameDataManager;

/**
 * Plays questions in order: a right answer scores 1 and unlocks its level when that is new. At the
 * end the score is stored as the category's progress, when the game has a category.
 */
public abstract class GameModeManager {

    private final List<Question> questions;
    private final String categoryId;
    /**
     * A position in questions, not an id read from the file. It starts at the given value.
     */
    private int questionId;
    private int score;

    protected GameModeManager(List<Question> questions, String categoryId, int questionId) {
        this.questions = questions;
        this.categoryId = categoryId;
        this.questionId = questionId;
    }

    public Question getQuestion() {
        return questions.get(questionId);
    }

    /**
     * Takes the index of the chosen answer; false when that ended the game and the score is stored.
     */
    public boolean answer(int answer) {
        Question question = getQuestion();
        boolean goesOn = true;
        if (answer == question.getCorrectAnswer()) {
            score++;
            // The level unlocked is the correct answer's own text, which for image questions is
            // its image path.
            String level = question.getAnswers().get(answer);
            if (!GameDataManager.INSTANCE.isLevelUnlocked(level)) {
                GameDataManager.INSTANCE.unlockLevel(level);
            }
        } else {
            goesOn = wrongAnswer();
        }

        // Advances even past the last question. The game ends when a wrong answer ends it or the
        // list runs out, whichever comes first.
        questionId++;
        if (goesOn && questionId < questions.size()) {
            return true;
        }
        // Runs once, on the answer that ends the game. The score counts right answers only.
        finish(score);
        return false;
    }

    /**
     * A wrong answer; false when it ends the game.
     */
    protected boolean wrongAnswer() {
        return true;
    }

    protected void finish(int score) {
        if (categoryId != null) {
            GameDataManager.INSTANCE.setCategoryProgress(categoryId, score);
        }
    }
}
