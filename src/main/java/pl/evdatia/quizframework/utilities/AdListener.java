package pl.evdatia.quizframework.utilities;

/**
 * Passed to AdHandler.showInterstitialAd by the caller that waits on the interstitial's outcome.
 */
public interface AdListener {
}
