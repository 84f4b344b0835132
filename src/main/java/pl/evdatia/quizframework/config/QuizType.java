package pl.evdatia.quizframework.config;

/**
 * The kinds of question a game screen can play.
 */
public enum QuizType {
    /**
     * Answers show as one column of text buttons.
     */
    TEXT_ABCD_QUESTION_QUIZ,
    /**
     * Answers are image paths, shown two per row.
     */
    TEXT_IMAGE_CHOICE_QUESTION_QUIZ
}
