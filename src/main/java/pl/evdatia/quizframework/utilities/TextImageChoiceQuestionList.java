/*
 * Wraps the image-choice questions as one asset, so the asset manager loads them once and
 * GameHelper can fetch them back by file name.
 */
package pl.evdatia.quizframework.utilities;

import java.util.ArrayList;

import pl.evdatia.quizframework.domain.TextImageChoiceQuestion;

/**
 * The asset that TextImageChoiceQuestionLoader makes of a question file.
 */
public class TextImageChoiceQuestionList {

    private final ArrayList<TextImageChoiceQuestion> questions;

    public TextImageChoiceQuestionList(ArrayList<TextImageChoiceQuestion> questions) {
        this.questions = questions;
    }

    public ArrayList<TextImageChoiceQuestion> getQuestions() {
        return questions;
    }
}
