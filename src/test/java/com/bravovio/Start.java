/*
 * Prints a walk through the three screens instead of checking them: the launcher's layout children
 * with their text and the banner's load state, the wallpaper's background index and flower
 * positions at 0, 3 and 6 seconds with a tap between, and the settings screen's preferences. All
 * timing comes from idling Robolectric's paused main looper, which runs the engine stub's frames.
 */
package com.bravovio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start. Android is the app's host, and here Robolectric plays it: this opens the launcher,
 * runs the live wallpaper as the wallpaper host would, opens its settings screen, and prints what
 * each shows. It asserts nothing. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() {
    // Sends every Log call, the stubs' lines included, to standard output so they appear among the
    // printed lines.
    ShadowLog.stream = System.out;

    System.out.println("== Launcher");
    LiveWallpaperLauncher launcher = Robolectric.buildActivity(LiveWallpaperLauncher.class).setup().get();
    // The content frame's first child is the launcher's own layout root; its children are listed
    // in order.
    ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < layout.getChildCount(); i++) {
      View view = layout.getChildAt(i);
      System.out.println("  " + view.getClass().getSimpleName()
          + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
          + (view == launcher.adView ? " loaded=" + launcher.adView.isLoaded() : ""));
    }

    System.out.println("== Live wallpaper");
    LiveWallpaper wallpaper = Robolectric.setupService(LiveWallpaper.class);
    WallpaperService.Engine engine = wallpaper.onCreateEngine();
    SurfaceHolder holder = new SurfaceView(wallpaper).getHolder();
    engine.onCreate(holder);
    // A 480 by 800 surface matches the camera size the tests use, so touch coordinates reach the
    // scene unscaled.
    engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
    engine.onSurfaceCreated(holder);
    engine.onVisibilityChanged(true);
    printWallpaper(wallpaper, "at start");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    printWallpaper(wallpaper, "after 3 s");
    long now = SystemClock.uptimeMillis();
    // Down time and event time take the looper's uptime, which idleFor has moved three seconds on.
    engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0));
    System.out.println("  tapped at (400, 300)");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    printWallpaper(wallpaper, "after 6 s");

    System.out.println("== Wallpaper settings");
    LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
    PreferenceScreen screen = settings.getPreferenceScreen();
    for (int i = 0; i < screen.getPreferenceCount(); i++) {
      Preference preference = screen.getPreference(i);
      System.out.println("  " + preference.getClass().getSimpleName() + " " + preference.getKey()
          + " \"" + preference.getTitle() + "\"");
    }
  }

  private static void printWallpaper(LiveWallpaper wallpaper, String when) {
    System.out.println("  " + when + ": background "
        + java.util.Arrays.asList(wallpaper.mSpriteBG).indexOf(wallpaper.scene.getBackground()));
    // Flowers out of the scene still keep positions, so they are marked to tell them from shown
    // ones.
    for (Sprite flower : wallpaper.face) {
      System.out.printf("    flower at (%.0f, %.0f)%s%n", flower.getX(), flower.getY(),
          wallpaper.scene.getChildren().contains(flower) ? "" : " (not in the scene)");
    }
  }
}
