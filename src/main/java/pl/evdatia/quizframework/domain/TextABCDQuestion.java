package pl.evdatia.quizframework.domain;

/**
 * An ABCD question whose four answers are text.
 */
public class TextABCDQuestion extends Question {
}
