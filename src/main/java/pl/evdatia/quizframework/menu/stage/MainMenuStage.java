/*
 * Shows the logo above one large button titled with the last category played, or the current
 * category if none was played; clicking it opens the category menu, and back leaves the game.
 */
package pl.evdatia.quizframework.menu.stage;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.Viewport;

import pl.evdatia.quizframework.menu.button.MainButton;
import pl.evdatia.quizframework.menu.screen.MainMenuScreen;
import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

/**
 * The logo above the main button, which opens the category menu.
 */
public class MainMenuStage extends BaseMenuStage {

    public MainMenuStage(MainMenuScreen screen, Viewport viewport) {
        super(screen, viewport);
    }

    @Override
    protected void setupLayout() {
        // Before any game the button names the current category.
        String categoryId = GameDataManager.INSTANCE.getLastCategoryPlayed();
        if (categoryId.isEmpty()) {
            categoryId = GameDataManager.INSTANCE.getCurrentCategoryId();
        }
        // The category id is used as a bundle key, so it needs an entry in i18n/strings.
        MainButton mainButton = new MainButton(QuizAssetManager.get().get("i18n/strings", I18NBundle.class).get(categoryId));
        onClick(mainButton, () -> screen.changeStage(new CategoryMenuStage(screen, getViewport())));

        Table table = new Table();
        table.setFillParent(true);
        table.top();
        table.add(screen.getLogoImage()).padTop(120);
        table.row();
        // The button is 620 by 700 and sits 60 pixels below the logo, which is 120 pixels below
        // the top.
        table.add(mainButton).width(620).height(700).padTop(60);
        addActor(table);
    }

    @Override
    public void handleBackKeyPress() {
        // Back on this stage ends the game through the screen.
        screen.exitGame();
    }
}
