/*
 * Lets shared code request interstitial or full-screen ads from a platform-specific
 * implementation.
 */
package pl.evdatia.quizframework.utilities;

public interface AdHandler {

    void showInterstitialAd(AdListener listener);
    void showFullscreenAd();

}
