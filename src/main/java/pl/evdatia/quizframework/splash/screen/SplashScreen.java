/*
 * Loads assets in two steps. The logo and background block until loaded, so the splash stage can
 * draw them at once. The skin, strings, click sound and image-choice question list then load a
 * step per frame while that stage is shown. When the queue is done, the stage is disposed and a
 * main menu screen takes over, so later screens can take those assets straight from the asset
 * manager.
 */
package pl.evdatia.quizframework.splash.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.evdatia.quizframework.QuizGame;
import pl.evdatia.quizframework.menu.screen.MainMenuScreen;
import pl.evdatia.quizframework.splash.stage.SplashScreenStage;
import pl.evdatia.quizframework.utilities.GameHelper;
import pl.evdatia.quizframework.utilities.QuizAssetManager;
import pl.evdatia.quizframework.utilities.TextImageChoiceQuestionList;

/**
 * Shows the logo over the background while the other assets load, then opens the main menu.
 */
public class SplashScreen extends ScreenAdapter {

    private final QuizGame game;
    private final SplashScreenStage stage;

    public SplashScreen(QuizGame game) {
        this.game = game;

        // The splash stage draws these two, so they are loaded before anything else.
        AssetManager assetManager = QuizAssetManager.get();
        assetManager.load("logo.png", Texture.class);
        assetManager.load("bg.jpg", Texture.class);
        assetManager.finishLoading();

        // Built only after finishLoading, since the stage draws the two textures.
        stage = new SplashScreenStage(this, new FitViewport(720, 1280));

        assetManager.load("skin/skin.json", Skin.class);
        assetManager.load("i18n/strings", I18NBundle.class);
        assetManager.load("sounds/click.ogg", Sound.class);
        // Read through the question-list loader registered in QuizAssetManager; GameHelper reads
        // image-choice questions from this asset.
        assetManager.load(GameHelper.TEXT_IMAGE_CHOICE_QUESTIONS, TextImageChoiceQuestionList.class);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

        // update loads one step of the queue and returns true once everything queued is loaded.
        if (QuizAssetManager.get().update()) {
            stage.dispose();
            game.setScreen(new MainMenuScreen(game));
        }
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }
}
