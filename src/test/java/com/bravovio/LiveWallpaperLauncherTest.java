/*
 * Drives the launcher activity under Robolectric and checks each control: the banner and buttons
 * after setup, the wallpaper chooser held back by the interstitial, the store links, the
 * back-press rating prompt with its three answers, and the banner's lifecycle. Each test builds a
 * fresh launcher through launch(), finds buttons by their place beside the banner and reads the
 * preferences file the launcher keeps. Dialog and ad callbacks run only when the main looper is
 * idled, so several checks depend on where that idling falls.
 */
package com.bravovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;

import com.crashlytics.android.Crashlytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperLauncherTest {

  private static LiveWallpaperLauncher launch() {
    return Robolectric.buildActivity(LiveWallpaperLauncher.class).setup().get();
  }

  private static Button button(LiveWallpaperLauncher launcher, int index) {
    // Index 1 is Set Live Wallpaper and 2 is More Apps, counted among the banner's siblings, so
    // reordering the layout breaks every test that clicks.
    return (Button) ((ViewGroup) launcher.adView.getParent()).getChildAt(index);
  }

  private static String nextStartedUri(LiveWallpaperLauncher launcher) {
    // Pops the oldest started intent; with none started it returns null and getDataString throws,
    // failing the test.
    return shadowOf(launcher).getNextStartedActivity().getDataString();
  }

  private static SharedPreferences prefs(LiveWallpaperLauncher launcher) {
    // Mode 0 is MODE_PRIVATE; the name must match the file the launcher keeps UsageCount,
    // frequency and enabled in, or values written here have no effect.
    return launcher.getSharedPreferences("com.bravovio", 0);
  }

  @Test
  public void opensWithLoadedBannerTwoButtonsAndAppBrain() {
    LiveWallpaperLauncher launcher = launch();

    assertTrue(launcher.adView.isLoaded());
    assertEquals("Set Live Wallpaper", button(launcher, 1).getText().toString());
    assertEquals("More Apps", button(launcher, 2).getText().toString());
    // The AppBrain and Fabric stubs only write a log line when started, so these checks prove only
    // that the launcher called them.
    assertFalse(ShadowLog.getLogsForTag("AppBrain").isEmpty());
    assertFalse(ShadowLog.getLogsForTag("Fabric").isEmpty());
  }

  @Test
  public void setWallpaperOpensChooserOnceAfterLoadedInterstitialAndAtOnceWithout() {
    LiveWallpaperLauncher launcher = launch();

    button(launcher, 1).performClick();
    // Nothing starts on the click itself: the chooser waits for the interstitial's close callback,
    // which the stub posts to the main looper.
    assertNull(shadowOf(launcher).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
        shadowOf(launcher).getNextStartedActivity().getAction());
    assertNull(shadowOf(launcher).getNextStartedActivity());

    // The interstitial has been shown, so it is no longer loaded: the chooser opens at once.
    button(launcher, 1).performClick();
    assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
        shadowOf(launcher).getNextStartedActivity().getAction());
    shadowOf(Looper.getMainLooper()).idle();
    assertNull(shadowOf(launcher).getNextStartedActivity());
  }

  @Test
  public void moreAppsOpensStoreSearchOrShowsToastAndReportsWhenNoAppHandlesIt() {
    LiveWallpaperLauncher launcher = launch();

    button(launcher, 2).performClick();
    assertEquals("market://search?q=pub:Sample Studio", nextStartedUri(launcher));

    // Until now Robolectric accepted any intent; checkActivities(true) makes it throw
    // ActivityNotFoundException when no activity resolves one, as none does for market: here.
    shadowOf(launcher.getApplication()).checkActivities(true);
    button(launcher, 2).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to start activity: "));
    // The Crashlytics stub logs each non-fatal through Log.e with its throwable, which ShadowLog
    // keeps for this check.
    assertTrue(ShadowLog.getLogsForTag(Crashlytics.TAG).get(0).throwable
        instanceof android.content.ActivityNotFoundException);
    assertFalse(launcher.isFinishing());
  }

  @Test
  public void rateMenuItemOpensStorePage() {
    LiveWallpaperLauncher launcher = launch();

    Menu menu = new RoboMenu(launcher);
    assertTrue(launcher.onCreateOptionsMenu(menu));
    MenuItem rate = menu.findItem(R.id.menu_rate);
    assertEquals("Rate", rate.getTitle().toString());
    launcher.onOptionsItemSelected(rate);
    assertEquals("market://details?id=com.bravovio", nextStartedUri(launcher));
  }

  @Test
  public void backPressFinishesFirstThenShowsRatingPromptOnSecond() {
    LiveWallpaperLauncher first = launch();
    first.onBackPressed();
    assertTrue(first.isFinishing());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    // The first back press finishes with no prompt, and a log shows an interstitial was asked for;
    // the AppBrain stub always answers that none was shown.
    assertFalse(ShadowLog.getLogsForTag("AppBrain").stream()
        .noneMatch(log -> log.msg.startsWith("interstitial")));

    // Preferences last for the whole test, so this second launcher starts from what the first left
    // and prompts instead of finishing.
    LiveWallpaperLauncher second = launch();
    second.onBackPressed();
    assertFalse(second.isFinishing());
    AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(prompt.isShowing());
    assertEquals("Rate the application", shadowOf(prompt).getTitle().toString());
  }

  private static LiveWallpaperLauncher clickPromptButton(int which) {
    LiveWallpaperLauncher launcher = launch();
    prefs(launcher).edit().putInt("UsageCount", 2).commit();
    launcher.onBackPressed();
    ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(which).performClick();
    // An alert dialog's button click reaches its listener as a message on the dialog's handler, so
    // the looper is idled before any result is read.
    shadowOf(Looper.getMainLooper()).idle();
    return launcher;
  }

  @Test
  public void ratingPromptButtons() {
    // The three runs share this test's preferences, so each starts from what the one before it
    // left; only UsageCount is reset to 2 each time.
    LiveWallpaperLauncher later = clickPromptButton(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(2, prefs(later).getInt("frequency", 0));
    assertTrue(later.isFinishing());

    LiveWallpaperLauncher noThanks = clickPromptButton(DialogInterface.BUTTON_NEUTRAL);
    assertEquals(3, prefs(noThanks).getInt("frequency", 0));
    assertTrue(noThanks.isFinishing());

    LiveWallpaperLauncher rateNow = clickPromptButton(DialogInterface.BUTTON_POSITIVE);
    assertFalse(prefs(rateNow).getBoolean("enabled", true));
    assertEquals("market://details?id=com.bravovio", nextStartedUri(rateNow));

    // With the prompt disabled for good, a back press finishes at once, whatever the count.
    ShadowAlertDialog.reset();
    LiveWallpaperLauncher after = launch();
    prefs(after).edit().putInt("UsageCount", 6).commit();
    after.onBackPressed();
    assertTrue(after.isFinishing());
    // The reset above cleared the last run's dialog, so null here means this launcher showed none.
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void bannerPausesResumesAndIsDestroyedWithTheActivity() {
    ActivityController<LiveWallpaperLauncher> controller =
        Robolectric.buildActivity(LiveWallpaperLauncher.class).setup();
    LiveWallpaperLauncher launcher = controller.get();

    controller.pause();
    assertTrue(launcher.adView.isPaused());
    controller.resume();
    assertFalse(launcher.adView.isPaused());
    controller.pause().stop().destroy();
    assertTrue(launcher.adView.isDestroyed());
  }
}
