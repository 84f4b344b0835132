/*
 * Screen that hosts the menu: it creates a 720 by 1280 fit viewport, the logo and the current menu
 * stage, and sends input to the stage first and then to a back-key handler. Each frame it clears
 * to the current colour, draws the background texture through the game's shared batch, then
 * updates and draws the stage. Stages call back into the play methods, which build a GameScreen,
 * start a mode and switch screens, or into changeStage, which disposes the old stage and routes
 * input to the new one.
 */
package pl.evdatia.quizframework.menu.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.evdatia.quizframework.QuizGame;
import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.game.data.TextABCDSurvivalGameModeData;
import pl.evdatia.quizframework.game.mode.TextABCDGameModeManager;
import pl.evdatia.quizframework.game.mode.TextImageChoiceGameModeManager;
import pl.evdatia.quizframework.game.screen.GameScreen;
import pl.evdatia.quizframework.menu.stage.BaseMenuStage;
import pl.evdatia.quizframework.menu.stage.MainMenuStage;
import pl.evdatia.quizframework.utilities.GameDataManager;
import pl.evdatia.quizframework.utilities.GameHelper;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

public class MainMenuScreen implements Screen {

    /**
     * Supplies the shared sprite batch, sound playback, screen switching and exit used below.
     */
    private final QuizGame game;

    private OrthographicCamera camera;
    /**
     * Virtual 720 by 1280 area, letterboxed to fit the window. It is handed to the stage and
     * exposed through getViewport.
     */
    private FitViewport viewport;

    private Image logoImage;
    /**
     * The stage currently shown. It is replaced through changeStage and disposed along with this
     * screen.
     */
    private BaseMenuStage stage;
    private Color clearColor;
    /**
     * Kept as a field so changeStage can put the same back handler behind each new stage.
     */
    private InputProcessor backProcessor;

    public MainMenuScreen(QuizGame game) {
        this.game = game;

        // Initialize camera
        camera = new OrthographicCamera();
        viewport = new FitViewport(720, 1280, camera);
        viewport.apply();

        // Create logo
        logoImage = new Image(QuizAssetManager.get().get("logo.png", Texture.class));

        // Create stage
        stage = new MainMenuStage(this, viewport);

        // Clear-color
        clearColor = Color.BLACK;

        // Handle back button
        backProcessor = new InputAdapter() {
            @Override
            public boolean keyDown(int keycode) {
                // Escape and the back key both count as back. The key event is never consumed,
                // so later processors still receive it.
                if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    game.playSound("sounds/click.ogg");
                    // This reads the stage field at the time of the key press, so after
                    // changeStage the back press reaches the new stage.
                    stage.handleBackKeyPress();
                }

                return false;
            }
        };
        // The stage is listed first, so when it consumes a key the multiplexer stops and the back
        // handler never sees that key.
        InputMultiplexer inputMultiplexer = new InputMultiplexer(stage, backProcessor);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    @Override
    public void render(float delta) {
        // Render background color
        Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Recomputes camera.combined before it is used as the batch projection.
        camera.update();

        // Only now, we'll start our batch
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // Draw background
        game.batch.draw(QuizAssetManager.get().get("bg.jpg", Texture.class), 0, 0);

        // Close batch
        game.batch.end();

        // Render Stage
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
    }

    // Interface for the MenuStage
    public void play(int questionId, QuizType quizType) {
        // Starting the game with specified quiz type
        game.setScreen(new GameScreen(game, questionId, quizType)); // -> taking us the game screen
    }

    /**
     * The meaning of data depends on the mode: a category id for ARCADE, a difficulty depth string
     * for SURVIVAL. Any other mode does nothing.
     */
    public void playABCDText(TextABCDGameModeManager.GameMode gameMode, String data) {
        Gdx.app.log("quiz_tag", "Starting ABCD: " + data);

        if (gameMode.equals(TextABCDGameModeManager.GameMode.ARCADE)) {
            String selectedMainCategory = data;

            // Saving the category to the GameDataManager
            GameDataManager.INSTANCE.setLastCategoryPlayed(GameHelper.getParentCategory(selectedMainCategory).getId());

            // Starting the game with specified quiz type
            GameScreen gameScreen = new GameScreen(game, 0, QuizType.TEXT_ABCD_QUESTION_QUIZ);
            gameScreen.startGameMode(gameMode, selectedMainCategory);

            game.setScreen(gameScreen); // -> taking us the game screen
        } else if(gameMode.equals(TextABCDGameModeManager.GameMode.SURVIVAL)) {
            String difficultyDepth = data;

            // Saving the category to the GameDataManager
            GameDataManager.INSTANCE.setLastCategoryPlayed("Survival");

            // Depth "0" maps to NORMAL and "1" to HARD, and every other string, such as "2" or "",
            // maps to EXTREME. A null data value throws at the first equals call.
            TextABCDSurvivalGameModeData.Difficulty difficulty = TextABCDSurvivalGameModeData.Difficulty.NORMAL;
            if(difficultyDepth.equals("0")) {
                difficulty = TextABCDSurvivalGameModeData.Difficulty.NORMAL;
            } else if(difficultyDepth.equals("1")) {
                difficulty = TextABCDSurvivalGameModeData.Difficulty.HARD;
            } else {
                difficulty = TextABCDSurvivalGameModeData.Difficulty.EXTREME;
            }

            // Starting the game with specified quiz type
            GameScreen gameScreen = new GameScreen(game, 0, QuizType.TEXT_ABCD_QUESTION_QUIZ);
            gameScreen.startGameMode(gameMode, difficulty);

            game.setScreen(gameScreen); // -> taking us the game screen
        }
    }

    /**
     * Only ARCADE starts a game here, with data taken as the category id. Other modes leave the
     * screen unchanged.
     */
    public void playTextImageChoice(TextImageChoiceGameModeManager.GameMode gameMode, String data) {
        if (gameMode.equals(TextImageChoiceGameModeManager.GameMode.ARCADE)) {
            String selectedMainCategory = data;

            // Starting the game with specified quiz type
            GameScreen gameScreen = new GameScreen(game, 0, QuizType.TEXT_IMAGE_CHOICE_QUESTION_QUIZ);
            gameScreen.startGameMode(gameMode, selectedMainCategory);

            game.setScreen(gameScreen); // -> taking us the game screen
        }
    }

    /**
     * The current stage is disposed before the swap, so passing the stage that is already shown
     * would leave a disposed stage in use.
     */
    public void changeStage(BaseMenuStage stage) {
        this.stage.dispose();

        this.stage = stage;

        // Handle back button
        InputMultiplexer inputMultiplexer = new InputMultiplexer(this.stage, backProcessor);
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * The new colour takes effect at the next render call.
     */
    public void setClearColor(Color clearColor) {
        this.clearColor = clearColor;
    }

    public void exitGame() {
        // Disposes this screen's stage before handing control to the game's exit routine.
        dispose();
        game.exitGame();
    }

    public Image getLogoImage() {
        return logoImage;
    }

    public FitViewport getViewport() {
        return viewport;
    }

    /*--------------- DEFAULT METHODS ---------------*/

    @Override
    public void show() {

    }

    @Override
    public void resize(int width, int height) {
        // Resizes the current stage's viewport with the camera recentred. The first stage is built
        // on this screen's viewport.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Resume is forwarded to the current stage. Pause, show and hide do nothing.
        stage.resume();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        System.out.println("MainMenuScreen dispose()");
        // Only the stage is disposed here. Textures are fetched from QuizAssetManager and are not
        // released by this screen.
        stage.dispose();
    }

    public QuizGame getGame() {
        return game;
    }
}
