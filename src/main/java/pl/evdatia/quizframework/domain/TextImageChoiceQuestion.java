package pl.evdatia.quizframework.domain;

/**
 * A text question whose answers are image names, turned into image paths by the loader.
 */
public class TextImageChoiceQuestion extends Question {
}
