/*
 * Keeps the player's saved progress as a single eagerly created instance: unlocked categories and
 * levels, per-category progress, credits, hint counts, the rate-box state and the survival high
 * score. The constructor loads everything from one libGDX Preferences store. Maps are stored as
 * JSON strings and the other values as plain preference entries. Every mutator changes memory and
 * then calls saveToPreferences, which rewrites and flushes the whole store. Progress gains and
 * level unlocks also award credits through addCredits.
 */
package pl.evdatia.quizframework.utilities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Json;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public class GameDataManager {

    /**
     * Created when the class is loaded, and the constructor calls Gdx.app, so this class must not
     * be touched before the libGDX application exists.
     */
    public static GameDataManager INSTANCE = new GameDataManager();

    /**
     * Sorted by key so that getCurrentCategoryId can take the greatest key.
     */
    private NavigableMap<String, Boolean> categoriesUnlocked = new TreeMap<>();
    private Map<String, Boolean> levelsUnlocked = new HashMap<>();
    private Map<String, Integer> categoryProgress = new HashMap<>();

    private int creditsLeft = 0;

    private Map<String, Integer> textABCDHintsUsed = new HashMap<>();

    private String lastCategoryPlayed = "";

    private Boolean showRateBox = true;
    private Map<String, Boolean> rateBoxCategories = new HashMap<>();

    private int survivalHighscore = 0;

    private GameDataManager() {

        // The same preferences name is used in saveToPreferences, so both read and write one
        // store.
        Preferences pref = Gdx.app.getPreferences("dogsquiz");

        Json json = new Json();

        // Predefined categories
        categoriesUnlocked.put("category.gtb", true);
        // Defaults are put before any saved data is merged, so saved values for these keys replace
        // them and saved extra keys are added.
        categoriesUnlocked.put("category.gtb.level1", true);
        categoriesUnlocked.put("category.bf", true);
        categoriesUnlocked.put("category.bf.set1", true);

        // Initial save configuration
        if (!pref.contains("lastUpdate")) {

            // Initial credits
            creditsLeft = 120;

            // Initial show rate box
            showRateBox = true;

            // Initial survival highscore
            survivalHighscore = 0;

            // Writing now also stores lastUpdate, so later launches take the loading branch.
            saveToPreferences();
        } else {

            // Unlocked categories
            try {
                // If parsing yields null, putAll throws NullPointerException, which is swallowed
                // so the map keeps its defaults; the same pattern follows for each map.
                categoriesUnlocked.putAll(json.fromJson(HashMap.class, pref.getString("categoriesUnlocked")));
            } catch (NullPointerException ignored) {
            }

            // Unlocked levels
            try {
                levelsUnlocked.putAll(json.fromJson(HashMap.class, pref.getString("levelsUnlocked")));
            } catch (NullPointerException ignored) {
            }

            // TextABCD Hints used
            try {
                textABCDHintsUsed.putAll(json.fromJson(HashMap.class, pref.getString("textABCDHintsUsed")));
            } catch (NullPointerException ignored) {
            }

            // Category progress
            try {
                categoryProgress.putAll(json.fromJson(HashMap.class, pref.getString("categoryProgress")));
            } catch (NullPointerException ignored) {
            }

            // RateBox categories
            try {
                rateBoxCategories.putAll(json.fromJson(HashMap.class, pref.getString("rateBoxCategories")));
            } catch (NullPointerException ignored) {
            }

            // Credits Left
            creditsLeft = pref.getInteger("creditsLeft");

            // Last category played
            lastCategoryPlayed = pref.getString("lastCategoryPlayed");

            // ShowRateBox
            showRateBox = pref.getBoolean("showRateBox");

            // SurvivalHighscore
            survivalHighscore = pref.getInteger("survivalHighscore");

        }

    }

    /**
     * Rewrites every key on each call rather than only the changed one, so any mutator persists
     * the full current state.
     */
    private void saveToPreferences() {

        Preferences pref = Gdx.app.getPreferences("dogsquiz");

        Json json = new Json();

        pref.putString("lastUpdate", new Date().toString());
        pref.putString("categoriesUnlocked", json.toJson(categoriesUnlocked));
        pref.putString("levelsUnlocked", json.toJson(levelsUnlocked));
        pref.putString("textABCDHintsUsed", json.toJson(textABCDHintsUsed));
        pref.putString("categoryProgress", json.toJson(categoryProgress));
        pref.putString("rateBoxCategories", json.toJson(rateBoxCategories));
        pref.putInteger("creditsLeft", creditsLeft);
        pref.putString("lastCategoryPlayed", lastCategoryPlayed);
        pref.putBoolean("showRateBox", showRateBox);
        pref.putInteger("survivalHighscore", survivalHighscore);

        // Nothing reaches storage until this flush.
        pref.flush();
    }

    /* Category unlock */

    public boolean isCategoryUnlocked(String categoryId) {
        // Missing ids count as locked rather than causing a null unboxing error.
        return categoriesUnlocked.containsKey(categoryId) ? categoriesUnlocked.get(categoryId) : false;
    }

    public void unlockCategory(String categoryId) {
        categoriesUnlocked.put(categoryId, true);
        saveToPreferences();
    }

    public boolean hasRateBoxCategory(String categoryId) {
        // Only the presence of the key matters; the stored value is never read.
        return rateBoxCategories.containsKey(categoryId);
    }

    public void addRateBoxCategory(String categoryId) {
        rateBoxCategories.put(categoryId, true);
        saveToPreferences();
    }

    /* Category Progress */

    public int getCategoryProgress(String categoryId) {
        // An unknown category has progress 0.
        return categoryProgress.containsKey(categoryId) ? categoryProgress.get(categoryId) : 0;
    }

    /**
     * Progress only ever increases, and each step gained earns 5 credits. For example, going from
     * 3 to 7 adds 20 credits, while a value of 7 or lower after that changes nothing.
     */
    public void setCategoryProgress(String categoryId, int progress) {
        int currentCategoryProgress = getCategoryProgress(categoryId);
        if (currentCategoryProgress < progress) {
            // addCredits saves on its own, so the credits are written before the new progress
            // value is stored and saved again.
            INSTANCE.addCredits((progress - currentCategoryProgress) * 5);
            categoryProgress.put(categoryId, progress);
            saveToPreferences();
        }
    }

    /**
     * Adds up the stored progress of every category; it is 0 when no progress has been recorded.
     */
    public int getGameProgress() {
        int sum = 0;
        for (int value : categoryProgress.values()) {
            sum += value;
        }

        return sum;
    }

    /* Survival highscore */

    public int getSurvivalHighscore() {
        return survivalHighscore;
    }

    /**
     * Lower or equal scores are ignored, so nothing is saved in that case.
     */
    public void setSurvivalHighscore(int score) {
        if (survivalHighscore < score) {
            survivalHighscore = score;
            saveToPreferences();
        }
    }

    /* Level unlock */

    public boolean isLevelUnlocked(String level) {
        // Level keys are lowercased on every read and write, so lookups ignore case.
        return levelsUnlocked.containsKey(level.toLowerCase()) ? levelsUnlocked.get(level.toLowerCase()) : false;
    }

    public void unlockLevel(String level) {
        // Credits are added on every call, with no check for whether the level was already
        // unlocked.
        INSTANCE.addCredits(5);
        levelsUnlocked.put(level.toLowerCase(), true);
        saveToPreferences();
    }

    public int getTextABCDHintsUsed(String level) {
        return textABCDHintsUsed != null && textABCDHintsUsed.containsKey(level.toLowerCase()) ? textABCDHintsUsed.get(level.toLowerCase()) : 0;
    }

    public void useTextABCDHint(String level) {
        if (textABCDHintsUsed.containsKey(level.toLowerCase())) {
            // A level seen for the first time starts at 1; each later call adds one to its count.
            textABCDHintsUsed.put(level.toLowerCase(), textABCDHintsUsed.get(level.toLowerCase()) + 1);
        } else {
            textABCDHintsUsed.put(level.toLowerCase(), 1);
        }

        saveToPreferences();
    }

    /* Other */

    public String getCurrentCategoryId() {
        // Returns the alphabetically greatest key, not the most recently unlocked one. With only
        // the four defaults this is "category.gtb.level1", because "category.bf" <
        // "category.bf.set1" < "category.gtb" < "category.gtb.level1".
        return categoriesUnlocked.lastEntry().getKey();
    }

    public int getDiscoveredAmount() {
        // Counts every stored level key, whatever its value.
        return levelsUnlocked.size();
    }

    public int getCreditsLeft() {
        return this.creditsLeft;
    }

    public void addCredits(int value) {
        creditsLeft += value;
        saveToPreferences();
    }

    public String getLastCategoryPlayed() {
        return this.lastCategoryPlayed;
    }

    public void setLastCategoryPlayed(String lastCategoryPlayed) {
        this.lastCategoryPlayed = lastCategoryPlayed;
        saveToPreferences();
    }

    public Boolean getShowRateBox() {
        return showRateBox;
    }

    public void setShowRateBox(Boolean showRateBox) {
        this.showRateBox = showRateBox;
        saveToPreferences();
    }

}
