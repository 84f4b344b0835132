/*
 * Plays one game on a 720 by 1280 stage. show picks the game mode, and showQuestion rebuilds the
 * table for that mode's current question. Each answer button passes its index to the mode manager,
 * which either moves on or ends the game. A startGameMode call must come before show, because show
 * only builds the default mode when none is set. Escape or back, and the end of a game, open a new
 * main menu screen.
 */
package pl.evdatia.quizframework.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;

import pl.evdatia.quizframework.QuizGame;
import pl.evdatia.quizframework.config.QuizType;
import pl.evdatia.quizframework.domain.Question;
import pl.evdatia.quizframework.game.data.TextABCDSurvivalGameModeData;
import pl.evdatia.quizframework.game.mode.GameModeManager;
import pl.evdatia.quizframework.game.mode.TextABCDGameModeManager;
import pl.evdatia.quizframework.game.mode.TextImageChoiceGameModeManager;
import pl.evdatia.quizframework.menu.screen.MainMenuScreen;
import pl.evdatia.quizframework.utilities.QuizAssetManager;

/**
 * Draws a question over the background with its answers: text buttons one under another, or
 * images two by two. A started game mode decides what the answers do; with none, the screen plays
 * all questions of its quiz type from questionId.
 */
public class GameScreen extends ScreenAdapter {

    private final QuizGame game;
    private final int questionId;
    private final QuizType quizType;

    private final Stage stage;
    /**
     * Rebuilt for every question; filling the parent lets it centre its cells on the whole stage.
     */
    private final Table table = new Table();
    /**
     * Null until a startGameMode call or show sets it; every answer goes through it.
     */
    private GameModeManager gameModeManager;

    public GameScreen(QuizGame game, int questionId, QuizType quizType) {
        this.game = game;
        this.questionId = questionId;
        this.quizType = quizType;

        // Shares the game's batch; the fit viewport keeps the whole 720 by 1280 world in view,
        // adding bars when the window shape differs.
        stage = new Stage(new FitViewport(720, 1280), game.batch);
        // Added before the table so the background is drawn beneath the question; bg.jpg is
        // already loaded by the splash screen.
        stage.addActor(new Image(QuizAssetManager.get().get("bg.jpg", Texture.class)));
        table.setFillParent(true);
        stage.addActor(table);
    }

    /**
     * Arcade over one set: the set id becomes the category whose progress the final score is
     * stored as.
     */
    public void startGameMode(TextABCDGameModeManager.GameMode gameMode, String setId) {
        gameModeManager = new TextABCDGameModeManager(setId, questionId);
    }

    /**
     * Survival over every ABCD question from the first, with the difficulty's lives; questionId
     * plays no part here.
     */
    public void startGameMode(TextABCDGameModeManager.GameMode gameMode, TextABCDSurvivalGameModeData.Difficulty difficulty) {
        gameModeManager = new TextABCDGameModeManager(difficulty);
    }

    /**
     * Building this manager loads every answer image of the level before it returns, so
     * showQuestion can fetch their textures.
     */
    public void startGameMode(TextImageChoiceGameModeManager.GameMode gameMode, String levelId) {
        gameModeManager = new TextImageChoiceGameModeManager(levelId, questionId);
    }

    @Override
    public void show() {
        // With no mode started, the null category makes the manager play every question of the
        // quiz type from questionId and store no progress.
        if (gameModeManager == null) {
            gameModeManager = quizType == QuizType.TEXT_ABCD_QUESTION_QUIZ ? new TextABCDGameModeManager(null, questionId) : new TextImageChoiceGameModeManager(null, questionId);
        }
        showQuestion();

        // Escape or back leaves the game for the main menu.
        Gdx.input.setInputProcessor(new InputMultiplexer(stage, new InputAdapter() {
            // The stage is first in the multiplexer, so button touches reach it, and keys it
            // leaves unhandled fall through to here.
            @Override
            public boolean keyDown(int keycode) {
                if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
                    game.playSound("sounds/click.ogg");
                    game.setScreen(new MainMenuScreen(game));
                }
                return false;
            }
        }));
    }

    private void showQuestion() {
        // The skin and its named styles come from the asset manager, loaded during the splash
        // screen.
        Skin skin = QuizAssetManager.get().get("skin/skin.json", Skin.class);
        Question question = gameModeManager.getQuestion();
        // One column of text buttons for ABCD questions, two columns of image buttons for any
        // other type.
        int columns = quizType == QuizType.TEXT_ABCD_QUESTION_QUIZ ? 1 : 2;

        // Clearing drops the previous question's actors and their listeners before the new ones
        // are added.
        table.clear();
        Label questionLabel = new Label(question.getQuestion(), skin, "riffic36LabelStyle");
        questionLabel.setWrap(true);
        questionLabel.setAlignment(Align.center);
        // The label spans every column, so with two columns it sits centred above both.
        table.add(questionLabel).width(640).colspan(columns).padBottom(60);

        for (int i = 0; i < question.getAnswers().size(); i++) {
            String answerText = question.getAnswers().get(i);
            // For the image type the answer string is a texture path, and its texture must already
            // be loaded, as the image-choice manager does on creation.
            Button answerButton = columns == 1 ? new TextButton(answerText, skin, "dimmedButtonStyle") : new ImageButton(new TextureRegionDrawable(QuizAssetManager.get().get(answerText, Texture.class)));
            // A final copy of the loop index, so each listener reports its own answer.
            final int answer = i;
            answerButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    game.playSound("sounds/click.ogg");
                    // answer has already moved the manager on to the next question, so
                    // showQuestion shows that one; false means the game ended and its result is
                    // stored.
                    if (gameModeManager.answer(answer)) {
                        showQuestion();
                    } else {
                        game.setScreen(new MainMenuScreen(game));
                    }
                }
            });

            // Starts a new row at every columns-th answer. With two columns, answers 0 and 1 share
            // a row and 2 and 3 share the next, giving a two by two grid; with one column, each
            // answer gets its own row.
            if (i % columns == 0) {
                table.row();
            }
            // Integer division gives widths of 620 for one column and 310 for two; heights are 120
            // for text and 260 for images.
            table.add(answerButton).width(620 / columns).height(columns == 1 ? 120 : 260).pad(10);
        }
    }

    @Override
    public void render(float delta) {
        // Clears to black each frame before the stage draws the background and table.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true recentres the camera on the world, so the view stays in place after a resize.
        stage.getViewport().update(width, height, true);
    }
}
