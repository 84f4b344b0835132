package pl.evdatia.quizframework.menu.stage;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.Viewport;

import pl.evdatia.quizframework.menu.screen.MainMenuScreen;

/**
 * A stage of the main menu screen, drawn with the game's batch and built from the save data.
 */
public abstract class BaseMenuStage extends Stage {

    protected final MainMenuScreen screen;

    public BaseMenuStage(MainMenuScreen screen, Viewport viewport) {
        // Draws with the game's shared batch rather than a batch of its own.
        super(viewport, screen.getGame().batch);
        this.screen = screen;
        // Runs inside the superclass constructor, so a subclass's own fields are not yet set when
        // setupLayout runs.
        setupLayout();
    }

    protected abstract void setupLayout();

    public abstract void handleBackKeyPress();

    /**
     * Builds the stage again, so it shows the save data as it is now.
     */
    public void resume() {
        // Removes every actor first. Otherwise the layout would be added a second time.
        clear();
        setupLayout();
    }

    /**
     * A click on the actor plays the click sound, then runs the action.
     */
    protected void onClick(Actor actor, final Runnable action) {
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                screen.getGame().playSound("sounds/click.ogg");
                action.run();
            }
        });
    }
}
