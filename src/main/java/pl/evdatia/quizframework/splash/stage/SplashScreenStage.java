/*
 * Shows the splash screen by drawing a background image and, on top of it, a logo near the top of
 * the screen, both taken from the shared asset manager.
 */
package pl.evdatia.quizframework.splash.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;

import pl.evdatia.quizframework.splash.screen.SplashScreen;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class SplashScreenStage extends Stage {

    SplashScreen splashScreen;

    private Table table;

    private Image logo;
    private Image bg;

    public SplashScreenStage(SplashScreen screen, Viewport viewport) {
        super(viewport);

        splashScreen = screen;

        //get logo and bg texture
        logo = new Image(QuizAssetManager.get().get("logo.png", Texture.class));
        // Both textures must already be loaded in QuizAssetManager under these exact file names.
        bg = new Image(QuizAssetManager.get().get("bg.jpg", Texture.class));

        // The background is added before the layout table, so it is drawn first and stays behind
        // the logo.
        addActor(bg);
        setupLayout();
    }

    private void setupLayout() {
        table = new Table();
        // The table fills the whole stage and aligns its contents to the top, so the padding below
        // is measured down from the top edge.
        table.setFillParent(true);
        table.top();

        table.add(logo).padTop(170f);
        table.row().padTop(100f);

        addActor(table);
    }

}
