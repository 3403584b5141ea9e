/*
 * Drives the coins screen under Robolectric with a fresh activity per test, already resumed by
 * setup. Helpers type into the two fields and press generate, run the main looper before reading
 * the latest dialog, click inside that dialog and take started intents one at a time. The stub
 * interstitial loads at once and closes itself on show, while countShows swaps in one that only
 * counts.
 */
package com.braletix.For.ball.pool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.Window;
import android.widget.*;

import com.google.android.gms.ads.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainActivityCoinsTest {

	static final String LINK = "https://play.google.com/store/apps/details?id=com.braletix.For.ball.pool";

	final ActivityController<MainActivityCoins> controller = Robolectric.buildActivity(MainActivityCoins.class).setup();
	final MainActivityCoins activity = controller.get();
	int shown;

	void countShows() {
		// Overriding show without super means onAdClosed never fires, so only the count changes.
		activity.mInterstitialAd = new InterstitialAd(activity) {
			@Override
			public void show() {
				shown++;
			}
		};
	}

	AutoCompleteTextView field(int id) {
		return (AutoCompleteTextView) activity.findViewById(id);
	}

	void generate(String coins, String cash) {
		field(R.id.editText2).setText(coins);
		field(R.id.editText3).setText(cash);
		activity.findViewById(R.id.button1).performClick();
	}

	Dialog dialog() {
		// Runs tasks already due, so a dialog posted by the last click is shown before it is read.
		idle(0);
		return ShadowDialog.getLatestDialog();
	}

	void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
	}

	void click(int id) {
		dialog().findViewById(id).performClick();
	}

	/**
	 * Each call removes the intent it returns and gives null once none is left.
	 */
	Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	void assertRateStarted() {
		assertEquals(MainActivityRate.class.getName(), started().getComponent().getClassName());
		assertEquals(0, activity.finishes);
	}

	// first by name, before other timers: progress() dismisses on the real clock
	@Test
	public void bothChosenWaitThenAsk() throws Exception {
		generate("5000", "50");
		Dialog progress = dialog();
		assertEquals("Please wait...!", shadowOf((ProgressDialog) progress).getMessage());
		idle(10);
		assertEquals("you have requested an amount of coins and cash !", shadowOf((AlertDialog) dialog()).getMessage());
		click(android.R.id.button2);
		assertFalse(dialog().isShowing());
		// Waits on the real clock for up to 150 × 100 ms = 15 s, running the looper each pass so
		// the posted dismissal can land.
		for (int i = 0; i < 150 && progress.isShowing(); i++) {
			TimeUnit.MILLISECONDS.sleep(100);
			dialog();
		}
		assertFalse(progress.isShowing());
		activity.alertFinish();
		controller.pause().stop().destroy();
		idle(10);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void finishOpensRateOnlyAfterSharing() {
		InterstitialAd ad = activity.mInterstitialAd;
		countShows();
		activity.dialogShare();
		click(R.id.button_finish);
		assertEquals(1, shown);
		assertEquals("please shar app wit your friends", ShadowToast.getTextOfLatestToast());
		assertNull(started());
		click(R.id.button_share);
		// Drains the share chooser so the next started() sees only what finish starts.
		started();
		// The saved stub ad is loaded, so show closes it at once and finish goes on.
		activity.mInterstitialAd = ad;
		click(R.id.button_finish);
		assertRateStarted();
		// A fresh stub ad is not loaded, so show does nothing and finish must still open the rate
		// screen.
		activity.mInterstitialAd = new InterstitialAd(activity);
		click(R.id.button_finish);
		assertRateStarted();
	}

	@Test
	public void generateWithEmptyFieldShowsAdAndError() {
		countShows();
		generate("", "");
		assertEquals("enter coins", field(R.id.editText2).getError());
		generate("5000", "");
		assertEquals("enter cash", field(R.id.editText3).getError());
		// The ad shows on both clicks, even though each click fails a field check.
		assertEquals(2, shown);
	}

	@Test
	public void generateViewToastsAndWaits() {
		activity.generate(null);
		assertEquals("This is enclick!", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog() instanceof ProgressDialog);
	}

	@Test
	public void launcherStartsCoinsScreenWithAds() {
		assertEquals(activity.getComponentName(), activity.getPackageManager()
				.getLaunchIntentForPackage(activity.getPackageName()).getComponent());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The stub only marks an ad loaded in loadAd, so setup must have called it.
		assertTrue(activity.mInterstitialAd.isLoaded());
	}

	@Test
	public void pickersFillTheirFieldsFromTheirLists() {
		// Field ids come first, then their lists, so ids[i + 2] is the list for field i.
		int[] ids = { R.id.editText2, R.id.editText3, R.array.coins, R.array.cash };
		for (int i = 0; i < 2; i++) {
			AutoCompleteTextView view = field(ids[i]);
			assertEquals(0, view.getInputType());
			view.performClick();
			((ListPopupWindow) ReflectionHelpers.getField(view, "mPopup")).performItemClick(1);
			// Item 1 is the second entry of that list, clicked through the field's private mPopup.
			assertEquals(activity.getResources().getStringArray(ids[i + 2])[1], view.getText().toString());
		}
	}

	@Test
	public void rateOpensStorePage() {
		MainActivityRate rate = Robolectric.setupActivity(MainActivityRate.class);
		rate.findViewById(R.id.button_rate).performClick();
		Intent intent = shadowOf(rate).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(LINK, intent.getDataString());
	}

	@Test
	public void restartWhileFinishWaitsOpensRate() {
		// With finishes at 1, the restart must start the rate screen and bring the counter back to
		// 0.
		activity.finishes = 1;
		controller.pause().stop().restart();
		assertRateStarted();
	}

	@Test
	public void confirmThenShareSendsStoreLink() {
		activity.alertFinish();
		idle(10);
		// Ten seconds after alertFinish its alert is up, and its positive button leads to the
		// share dialog.
		click(android.R.id.button1);
		click(R.id.button_share);
		Intent chooser = started();
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(LINK));
	}
}
