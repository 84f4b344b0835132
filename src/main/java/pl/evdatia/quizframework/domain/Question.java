package pl.evdatia.quizframework.domain;

import java.util.ArrayList;

/**
 * A question read from JSON by Gson: its category id, text, answers and the index of the correct
 * answer.
 */
public class Question {

    private String category;
    private String question;
    private ArrayList<String> answers;
    /**
     * An index into answers. GameModeManager compares the chosen button's index with it, so it
     * must lie within the list.
     */
    private int correctAnswer;

    public String getCategory() {
        return category;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<String> getAnswers() {
        return answers;
    }

    public int getCorrectAnswer() {
        return correctAnswer;
    }
}
