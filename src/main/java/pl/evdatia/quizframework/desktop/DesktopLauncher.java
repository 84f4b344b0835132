/*
 * Opens a desktop window titled Quiz and runs QuizGame in it through the LWJGL3 backend.
 */
package pl.evdatia.quizframework.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import pl.evdatia.quizframework.QuizGame;

/**
 * Starts the game in a 360 by 640 desktop window.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Quiz");
        // The screens' fit viewports are 720 by 1280, the same 9:16 shape, so this window shows
        // them at half scale.
        config.setWindowedMode(360, 640);
        new Lwjgl3Application(new QuizGame(), config);
    }
}
