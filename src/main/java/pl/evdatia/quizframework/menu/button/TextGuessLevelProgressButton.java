/*
 * Builds a 200 by 200 button in the dimmed style showing the category name above "score/maxScore"
 * in a table turned 45 degrees around its centre. The button's own text is empty, so only the
 * nested labels are visible.
 */
package pl.evdatia.quizframework.menu.button;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import pl.evdatia.quizframework.config.QuizConfig;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class TextGuessLevelProgressButton extends TextButton {

    public TextGuessLevelProgressButton(String categoryName, int score, int maxScore) {
        super("", QuizAssetManager.get().get("skin/skin.json", Skin.class).get("dimmedButtonStyle", TextButtonStyle.class));

        Table labels = new Table();
        // Table layout lines appear only when QuizConfig.DEBUG is on.
        labels.setDebug(QuizConfig.DEBUG);

        labels.row();

        // Create label
        Label categoryLabel = new Label(categoryName, QuizAssetManager.get().get("skin/skin.json", Skin.class).get("sfatarian54LabelStyle", Label.LabelStyle.class));
        labels.add(categoryLabel);
        labels.row();

        // Create label
        Label progressLabel = new Label(score + "/" + maxScore, QuizAssetManager.get().get("skin/skin.json", Skin.class).get("sfatarian40LabelStyle", Label.LabelStyle.class));
        labels.add(progressLabel);

        // The size is set first because setOrigin reads it: half of 200 puts the pivot at the
        // centre, (100, 100).
        labels.setSize(200,200);
        // Rotation only renders for a transformed group, so this must stay on for the tilt to
        // show.
        labels.setTransform(true);
        labels.setOrigin(labels.getWidth()/2,labels.getHeight()/2);
        labels.setRotation(-45);

        setSize(200, 200);

        // The fixed cell size keeps the table at the size its centre origin was computed for.
        add(labels).width(200).height(200);
    }
}
