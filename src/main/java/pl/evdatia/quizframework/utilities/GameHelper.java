package pl.evdatia.quizframework.utilities;

import com.badlogic.gdx.Gdx;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.domain.Category;
import pl.evdatia.quizframework.domain.Question;
import pl.evdatia.quizframework.domain.TextABCDQuestion;

/**
 * Categories and questions, read in one place for the menus and the game modes.
 */
public class GameHelper {

    public static final String TEXT_ABCD_QUESTIONS = "questions/text_abcd.json";
    public static final String TEXT_IMAGE_CHOICE_QUESTIONS = "questions/text_image_choice.json";

    // Read on first use, as the asset manager keeps the image-choice list once loaded.
    private static ArrayList<TextABCDQuestion> textABCDQuestions;

    /**
     * The category whose id is the given id less its last ".part".
     */
    public static Category getParentCategory(String id) {
        // "category.bf.set1" gives "category.bf". An id with no dot fails, because lastIndexOf
        // returns -1.
        return new Category(id.substring(0, id.lastIndexOf('.')));
    }

    /**
     * The questions of a quiz type in file order, only those of the category when one is given.
     */
    public static List<Question> getQuestions(QuizType quizType, String categoryId) {
        List<? extends Question> all;
        if (quizType == QuizType.TEXT_ABCD_QUESTION_QUIZ) {
            // Parsed once and cached. Later calls reuse the same question objects.
            if (textABCDQuestions == null) {
                textABCDQuestions = new Gson().fromJson(Gdx.files.internal(TEXT_ABCD_QUESTIONS).readString(), new TypeToken<ArrayList<TextABCDQuestion>>() {
                }.getType());
            }
            all = textABCDQuestions;
        } else {
            // Needs the list the splash screen loads. Before that, the asset manager's get fails.
            all = QuizAssetManager.get().get(TEXT_IMAGE_CHOICE_QUESTIONS, TextImageChoiceQuestionList.class).getQuestions();
        }

        // A new list on each call, so callers may change it without touching the cache. The
        // questions themselves are shared.
        List<Question> questions = new ArrayList<>();
        for (Question question : all) {
            // A null category id keeps every question.
            if (categoryId == null || question.getCategory().equals(categoryId)) {
                questions.add(question);
            }
        }
        return questions;
    }

    /**
     * The category ids that a quiz type's questions name, in file order.
     */
    public static Set<String> getCategoryIds(QuizType quizType) {
        // Drops repeated ids and keeps the order in which they first appear.
        Set<String> ids = new LinkedHashSet<>();
        for (Question question : getQuestions(quizType, null)) {
            ids.add(question.getCategory());
        }
        return ids;
    }
}
