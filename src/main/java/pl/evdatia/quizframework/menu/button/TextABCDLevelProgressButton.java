/*
 * Builds a 200 by 200 button in the dimmed style whose visible content is a two-row table, with
 * the category name over "score/maxScore", turned 45 degrees around its centre. The button text is
 * empty, so only the table shows.
 */
package pl.evdatia.quizframework.menu.button;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.evdatia.quizframework.config.QuizConfig;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class TextABCDLevelProgressButton extends TextButton {

    public TextABCDLevelProgressButton(String categoryName, int score, int maxScore) {
        super("", QuizAssetManager.get().get("skin/skin.json", Skin.class).get("dimmedButtonStyle", TextButtonStyle.class));

        Table labels = new Table();
        // Draws table layout lines when QuizConfig.DEBUG is set.
        labels.setDebug(QuizConfig.DEBUG);

        labels.row();

        // Create label
        Label categoryLabel = new Label(categoryName, QuizAssetManager.get().get("skin/skin.json", Skin.class).get("sfatarian54LabelStyle", Label.LabelStyle.class));

        labels.add(categoryLabel);
        labels.row();

        // Create label
        Label progressLabel = new Label(score + "/" + maxScore, QuizAssetManager.get().get("skin/skin.json", Skin.class).get("sfatarian40LabelStyle", Label.LabelStyle.class));

        labels.add(progressLabel);

        // The size must be set before the origin, because the origin is computed from it: 200/2
        // gives a pivot at (100, 100).
        labels.setSize(200,200);
        // Without transform enabled, a scene2d group ignores its rotation when drawn, so the turn
        // below would not appear.
        labels.setTransform(true);
        labels.setOrigin(labels.getWidth()/2,labels.getHeight()/2);
        // Negative degrees turn the content clockwise.
        labels.setRotation(-45);

        setSize(200, 200);

        // Fixing the cell at 200 by 200 keeps layout from resizing the table away from the size
        // its origin was derived from.
        add(labels).width(200).height(200);
    }
}
