/*
 * Runs the real game without a window for tests. A headless application supplies the Gdx globals,
 * a mocked GL lets the sprite batch, shaders and textures be created, and a mock input keeps
 * whatever processor a screen sets. startGame renders the game until the splash screen's loading
 * finishes and the main menu shows. The helpers then find the current stage's actors and press
 * keys or fire clicks on them directly.
 */
package pl.evdatia.quizframework;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;

import pl.evdatia.quizframework.menu.screen.MainMenuScreen;

/**
 * Starts the game under the headless backend, with a GL that hands out ids and reports success,
 * and save data in a new home folder; each test class runs in its own JVM. Tests drive the game
 * through the input processor that the current screen sets.
 */
public abstract class HeadlessGameTest {

    protected static QuizGame game;

    @BeforeAll
    static void startGame() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("quiz").toString());
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // The test renders the game itself.
        config.renderInterval = -1;
        // An empty listener: the game is driven by hand below, not by the backend.
        new HeadlessApplication(new ApplicationAdapter() {
        }, config);
        // Each GL call writes 1 into the first slot of any IntBuffer argument, so generated ids
        // and status queries such as shader compile checks read as nonzero; by return type it
        // gives 1, an empty string, false or null.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            for (Object argument : invocation.getArguments()) {
                if (argument instanceof IntBuffer) {
                    ((IntBuffer) argument).put(0, 1);
                }
            }
            Class<?> type = invocation.getMethod().getReturnType();
            return type == int.class ? (Object) 1 : type == String.class ? "" : type == boolean.class ? (Object) false : null;
        });
        // Replaces the headless input with one that remembers the processor, which stage() and
        // pressBack() read back.
        Gdx.input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) {
                this.processor = processor;
            }

            @Override
            public InputProcessor getInputProcessor() {
                return processor;
            }
        };

        game = spy(new QuizGame());
        game.create();
        // Each render lets the splash screen load one more step; the loop stops once it switches
        // to the main menu.
        while (!(game.getScreen() instanceof MainMenuScreen)) {
            game.render();
        }
    }

    /** The stage of the current screen, first in its input processors. */
    protected static Stage stage() {
        // Works only while the current screen sets an InputMultiplexer with its stage first, as
        // the game screen does.
        return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(0);
    }

    protected static void pressBack() {
        // Sent to the whole multiplexer, so the stage sees the key before the screen's own key
        // handler.
        Gdx.input.getInputProcessor().keyDown(Input.Keys.ESCAPE);
    }

    /** The stage's actors of a type, in drawing order. */
    protected static <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(stage().getRoot(), type, found);
        return found;
    }

    /**
     * Depth first, each group before its children, which follows drawing order.
     */
    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }

    protected static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Includes labels inside text buttons; on a game screen the question label comes first.
        for (Label label : find(Label.class)) {
            texts.add(label.getText().toString());
        }
        return texts;
    }

    protected static void click(Actor actor) {
        for (EventListener listener : actor.getListeners()) {
            // Calls clicked at once with a blank event at 0,0, skipping touch input and hit tests,
            // so every ClickListener on the actor runs.
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(new InputEvent(), 0, 0);
            }
        }
    }
}
