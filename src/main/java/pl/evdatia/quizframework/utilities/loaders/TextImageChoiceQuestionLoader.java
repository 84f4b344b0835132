/*
 * Loads a JSON file as a libGDX asset, turning it into a list of text-and-image choice questions.
 * Gson parses the array, and each answer name is then rewritten into an image path before the list
 * is wrapped. The file is read on the loading thread in one step, and the loader declares no
 * dependencies.
 */
package pl.evdatia.quizframework.utilities.loaders;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import pl.evdatia.quizframework.domain.TextImageChoiceQuestion;
import pl.evdatia.quizframework.utilities.TextImageChoiceQuestionList;

public class TextImageChoiceQuestionLoader extends SynchronousAssetLoader<TextImageChoiceQuestionList, AssetLoaderParameters<TextImageChoiceQuestionList>> {

    public TextImageChoiceQuestionLoader(FileHandleResolver resolver) {
        super(resolver);
    }

    /**
     * Runs fully inside the synchronous load step, so all parsing and path rewriting happens in
     * this one call.
     */
    @Override
    public TextImageChoiceQuestionList load(AssetManager assetManager, String fileName, FileHandle fileHandle, AssetLoaderParameters<TextImageChoiceQuestionList> assetLoaderParameters) {

        // Read json string
        final String data = fileHandle.readString();

        // Create a Gson object
        final Gson gson = new Gson();

        // Convert to instance of questions list
        final ArrayList<TextImageChoiceQuestion> questions = gson.fromJson(data, new TypeToken<ArrayList<TextImageChoiceQuestion>>() {
        }.getType());

        // Turn answer names into image paths
        for (TextImageChoiceQuestion question : questions) {
            // Each answer is replaced in place, so the list passed to TextImageChoiceQuestionList
            // holds paths rather than names. An answer "x" becomes "flags/x.png".
            for (int i = 0; i < question.getAnswers().size(); i++) {
                question.getAnswers().set(i, "flags/" + question.getAnswers().get(i) + ".png");
            }
        }

        return new TextImageChoiceQuestionList(questions);
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle fileHandle, AssetLoaderParameters<TextImageChoiceQuestionList> assetLoaderParameters) {
        // Returning null tells the AssetManager there is nothing to load first. The flag images
        // named in the answers are only stored as paths and are not queued by this loader.
        return null;
    }
}
