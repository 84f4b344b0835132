package pl.evdatia.quizframework;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import pl.evdatia.quizframework.splash.screen.SplashScreen;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

/**
 * The game: one sprite batch shared by the screens, which starts on the splash screen.
 */
public class QuizGame extends Game {

    /**
     * Shared by every screen and menu stage. It is set in create, so it is null until the game
     * starts.
     */
    public SpriteBatch batch;

    @Override
    public void create() {
        batch = new SpriteBatch();
        setScreen(new SplashScreen(this));
    }

    /**
     * The sound must already be loaded in the asset manager. The splash screen loads the click
     * sound.
     */
    public void playSound(String path) {
        QuizAssetManager.get().get(path, Sound.class).play();
    }

    public void exitGame() {
        Gdx.app.exit();
    }
}
