package pl.evdatia.quizframework.config;

/**
 * Build-wide switches.
 */
public class QuizConfig {

    // Draws table outlines when true.
    public static final boolean DEBUG = false;
}
