package pl.evdatia.quizframework.utilities;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;

import pl.evdatia.quizframework.utilities.loaders.TextImageChoiceQuestionLoader;

/**
 * The one asset manager of the game, able to load question lists.
 */
public class QuizAssetManager {

    private static AssetManager assetManager;

    public static AssetManager get() {
        // Created on first use, once the libGDX application exists.
        if (assetManager == null) {
            assetManager = new AssetManager();
            // The question list loader must be registered before any list is queued, and
            // registering it at creation ensures that.
            assetManager.setLoader(TextImageChoiceQuestionList.class, new TextImageChoiceQuestionLoader(new InternalFileHandleResolver()));
        }
        return assetManager;
    }
}
