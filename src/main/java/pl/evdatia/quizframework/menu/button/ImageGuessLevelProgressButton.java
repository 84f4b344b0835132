/*
 * Builds a skinned image button that shows a category name above a "score/maxScore" progress line,
 * using label styles taken from the shared skin asset.
 */
package pl.evdatia.quizframework.menu.button;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class ImageGuessLevelProgressButton extends ImageButton {

    public ImageGuessLevelProgressButton(String categoryName, int score, int maxScore) {
        // The skin is looked up through QuizAssetManager on every use, so it must be available
        // there before any of these buttons is built.
        super(QuizAssetManager.get().get("skin/skin.json", Skin.class), "categoryButtonStyle");

        Table labels = new Table();

        // Create label
        Label categoryLabel = new Label(categoryName, QuizAssetManager.get().get("skin/skin.json", Skin.class), "sfatarian54LabelStyle");
        categoryLabel.setColor(Color.valueOf("33691e"));
        labels.add(categoryLabel);
        // Ends the first row so the progress label sits below the category name rather than beside
        // it.
        labels.row();

        // Create label
        Label progressLabel = new Label(score + "/" + maxScore, QuizAssetManager.get().get("skin/skin.json", Skin.class), "sfatarian36LabelStyle");
        progressLabel.setColor(Color.BLACK);
        labels.add(progressLabel);

        // The two-row table becomes the button's single content cell.
        add(labels);
    }
}
