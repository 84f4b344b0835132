package pl.evdatia.quizframework.domain;

/**
 * A category of questions, known by its dotted id such as "category.bf".
 */
public class Category {

    private final String id;

    public Category(String id) {
        // Kept as given. GameHelper.getParentCategory makes one by dropping the last dotted part.
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
