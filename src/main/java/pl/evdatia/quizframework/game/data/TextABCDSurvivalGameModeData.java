package pl.evdatia.quizframework.game.data;

/**
 * The lives left in a survival run, starting from those of its difficulty.
 */
public class TextABCDSurvivalGameModeData {

    public enum Difficulty {
        NORMAL(3), HARD(2), EXTREME(1);

        private final int lives;

        Difficulty(int lives) {
            this.lives = lives;
        }
    }

    private int lives;

    public TextABCDSurvivalGameModeData(Difficulty difficulty) {
        lives = difficulty.lives;
    }

    /**
     * Takes a life; false once none is left.
     */
    public boolean loseLife() {
        // Decrements before the test. With 3 lives, the third loss returns false, so EXTREME ends
        // on its first wrong answer.
        return --lives > 0;
    }
}
