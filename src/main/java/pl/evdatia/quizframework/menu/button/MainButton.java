/*
 * Builds the content of the main menu button: a top-aligned column showing the last category
 * played, the discovered count, the credits left and a play or continue caption. The counts are
 * read from GameDataManager once, in the constructor, so the button has to be built again to show
 * changed values. All text except the category name comes from the localized string bundle.
 */
package pl.evdatia.quizframework.menu.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.I18NBundle;

import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class MainButton extends ImageButton {

    public MainButton(String lastCategoryPlayed) {
        super(QuizAssetManager.get().get("skin/skin.json", Skin.class), "mainButtonStyle");

        // Localized UI strings. Each label's text is looked up by key from this bundle.
        final I18NBundle strings = QuizAssetManager.get().get("i18n/strings", I18NBundle.class);

        Table mainTable = new Table();
        // The table is later attached with addActor instead of as a layout cell, and fill-parent
        // makes it take the button's full size.
        mainTable.setFillParent(true);
        // Content hangs from the top edge, starting 50 units below it, instead of being centred
        // vertically.
        mainTable.center().top().padTop(50);

        // Current category label
        Label currentCategoryLabel = new Label(strings.get("ui.main.currentCategory"), QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic30LabelStyle");
        currentCategoryLabel.setColor(Color.WHITE);
        mainTable.add(currentCategoryLabel);
        mainTable.row();

        // Current category
        Label currentCategory = new Label(lastCategoryPlayed, QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic60LabelStyle");
        currentCategory.setColor(Color.valueOf("ff6600"));
        mainTable.add(currentCategory);
        // The 30 unit padding applies to the row that follows, separating the category name from
        // the counters below.
        mainTable.row().padTop(30);

        // Discovered
        Table discoveredTable = new Table();
        Label discoveredLabel = new Label(strings.get("ui.main.discovered"), QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic30LabelStyle");
        discoveredTable.add(discoveredLabel);
        // Count shown as a plain number. The same getter also decides the caption further down.
        Label discoveredAmount = new Label(String.valueOf(GameDataManager.INSTANCE.getDiscoveredAmount()), QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic36LabelStyle");
        discoveredAmount.setColor(Color.valueOf("ffcb05"));
        // Puts the number to the right of its caption, 10 units apart.
        discoveredTable.add(discoveredAmount).padLeft(10);
        mainTable.add(discoveredTable);
        mainTable.row();

        // Credits
        Table creditsTable = new Table();
        Label creditsLabel = new Label(strings.get("ui.main.credits"), QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic30LabelStyle");
        creditsTable.add(creditsLabel);
        Label creditsAmount = new Label(String.valueOf(GameDataManager.INSTANCE.getCreditsLeft()), QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic36LabelStyle");
        creditsAmount.setColor(Color.valueOf("ffcb05"));
        creditsTable.add(creditsAmount).padLeft(10);
        mainTable.add(creditsTable);
        mainTable.row();

        // Play button
        String buttonText = strings.get("ui.main.play");
        // The caption switches to "continue" as soon as anything is discovered. With 0 discovered
        // the "play" text stays.
        if(GameDataManager.INSTANCE.getDiscoveredAmount() > 0) {
            buttonText = strings.get("ui.main.continue");
        }
        // The caption is only a label inside this button, so taps on it are handled by the
        // MainButton itself.
        Label playButton = new Label(buttonText, QuizAssetManager.get().get("skin/skin.json", Skin.class), "riffic54LabelStyle");
        mainTable.add(playButton).padTop(80);

        addActor(mainTable);

    }
}
