/*
 * Platform services that shared game code calls: sign-in, scores, rating, sharing and toasts.
 */
package pl.evdatia.quizframework.utilities;

public interface PlayServices {

	boolean isSignedIn();

	void signIn();

	void signOut();

	void submitScore(int score);

	void showScore();

	void rateGame();

	void openDeveloperPage();

	void shareOnFacebook();

	void showToast(String message);

}
