/*
 * Runs the live wallpaper as its host would and checks it in simulated time: the flowers fall onto
 * the ground, the background steps on a timer and wraps, a tap adds a flower or makes one jump,
 * the accelerometer sets gravity while shown, and both settings apply at start and on change.
 * start() wires the engine to a half-size surface, tilt() feeds accelerometer readings and idle()
 * advances the main looper that runs the engine stub's frames.
 */
package com.bravovio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

  private SensorManager sensorManager;
  private Sensor accelerometer;
  private LiveWallpaper wallpaper;
  private WallpaperService.Engine engine;

  @Before
  public void addAccelerometer() {
    Context context = RuntimeEnvironment.getApplication();
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // Robolectric's sensor manager has no accelerometer by default, so one is added before each
    // test; tilt() reaches only listeners registered for this sensor.
    accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensorManager).addSensor(accelerometer);
  }

  /** Makes the wallpaper host's calls, on a surface half the camera's size. */
  private void start() {
    wallpaper = Robolectric.setupService(LiveWallpaper.class);
    engine = wallpaper.onCreateEngine();
    SurfaceHolder holder = new SurfaceView(wallpaper).getHolder();
    engine.onCreate(holder);
    // The camera is 480 by 800, the bounds the first test checks, so FillResolutionPolicy maps a
    // surface x of 120 to 120 × 480 / 240 = 240 in camera units.
    engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 240, 400);
    engine.onSurfaceCreated(holder);
    engine.onVisibilityChanged(true);
  }

  private static void idle(long millis) {
    // Advances the paused main looper's clock and runs every task that falls due, including the
    // engine stub's 16 ms frames, so physics and timers move in simulated time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  private void tilt(float x, float y) {
    // x and y go in as the first two accelerometer values; the gravity test shows the wallpaper
    // turns them into gravity (−x, y).
    shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(accelerometer).setValues(new float[] { x, y, 0 }).setTimestamp(1).build());
  }

  /** Taps the surface where the camera's point (x, y) is shown. */
  private void tap(float x, float y) {
    engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x / 2, y / 2, 0));
  }

  private int background() {
    return Arrays.asList(wallpaper.mSpriteBG).indexOf(wallpaper.scene.getBackground());
  }

  private Sprite symbol() {
    for (Entity child : wallpaper.scene.getChildren()) {
      // The symbol is the first Sprite child that is not a flower, so any other plain Sprite added
      // to the scene would be picked instead.
      if (child instanceof Sprite && !Arrays.asList(wallpaper.face).contains(child)) {
        return (Sprite) child;
      }
    }
    throw new AssertionError("no symbol in the scene");
  }

  private long flowersInScene() {
    return Arrays.stream(wallpaper.face).filter(wallpaper.scene.getChildren()::contains).count();
  }

  private static Vector2 velocity(Sprite face) {
    return ((Body) face.getUserData()).getLinearVelocity();
  }

  private long flowersMovingAt(float x, float y) {
    return Arrays.stream(wallpaper.face).filter(face -> velocity(face).epsilonEquals(x, y, 1e-3f)).count();
  }

  @Test
  public void startsWithItsSceneAndTheFlowersFallOntoTheGround() {
    RuntimeEnvironment.setQualifiers("+w1080dp");
    start();
    assertEquals(0, background());
    assertFalse(symbol().isVisible());
    assertEquals(9, flowersInScene());
    for (Sprite face : wallpaper.face) {
      assertEquals(0, face.getY(), 0);
    }

    idle(1000);
    for (Sprite face : wallpaper.face) {
      assertTrue(face.getY() > 0);
    }
    idle(3000);
    for (Sprite face : wallpaper.face) {
      assertTrue(face.getY() + face.getHeight() <= 800);
      assertTrue(face.getX() >= 0 && face.getX() + face.getWidth() <= 480);
    }
  }

  @Test
  public void backgroundMovesOnEveryFiveSecondsWrapsAfterSevenAndAFlowerJumps() {
    start();
    tilt(2, 9.8f);

    // With the default interval "05" the first change falls at 5000 ms: 4999 ms leaves background
    // 0, one more millisecond brings 1.
    idle(4999);
    assertEquals(0, background());
    idle(1);
    assertEquals(1, background());
    // Tilt (2, 9.8) gives gravity (−2, 9.8); the jump velocity is gravity times −50, (100, −490),
    // and exactly one flower gets it.
    assertEquals(1, flowersMovingAt(-2 * -50, 9.8f * -50));

    // Eight backgrounds in all: after 7 the index wraps to 0.
    for (int next : new int[] { 2, 3, 4, 5, 6, 7, 0 }) {
      idle(5000);
      assertEquals(next, background());
    }
  }

  @Test
  public void tapAddsAFlowerAfterClearingAllNineAndPlaysTheSymbol() {
    start();
    idle(3000);

    // This tap adds instead of making a flower jump: all nine leave the scene and face[0] comes
    // back at y 0.
    tap(240, 100);
    assertEquals(1, flowersInScene());
    assertTrue(wallpaper.scene.getChildren().contains(wallpaper.face[0]));
    assertEquals(0, wallpaper.face[0].getY(), 0);
    assertTrue(symbol().isVisible());
    idle(2100);
    assertTrue(symbol().isVisible());
    idle(200);
    assertFalse(symbol().isVisible());

    tap(240, 100);
    assertEquals(2, flowersInScene());
  }

  @Test
  public void tapOnAFlowerMakesItJumpAgainstGravity() {
    start();
    tilt(3, 9.8f);
    idle(3000);

    List<Sprite> faces = Arrays.asList(wallpaper.face);
    // Picks a flower whose point 40 units in from its corner lies inside no other flower, so the
    // tap can hit only that one.
    Sprite face = faces.stream().filter(f -> faces.stream().noneMatch(other -> other != f
        && other.contains(f.getX() + 40, f.getY() + 40))).findFirst().orElse(null);
    assertNotNull(face);
    tap(face.getX() + 40, face.getY() + 40);

    assertEquals(9, flowersInScene());
    // Tilt (3, 9.8) gives the tapped flower (−3 × −50, 9.8 × −50) = (150, −490), with all nine
    // still in the scene.
    assertTrue(velocity(face).epsilonEquals(-3 * -50, 9.8f * -50, 1e-3f));
  }

  @Test
  public void tiltSetsTheWorldsGravityWhileShown() {
    start();
    World world = ((Body) wallpaper.face[0].getUserData()).getWorld();
    tilt(1.5f, 9);
    assertEquals(new Vector2(-1.5f, 9), world.getGravity());

    engine.onVisibilityChanged(false);
    // Hiding the wallpaper unregisters its sensor listener; showing it again registers one anew,
    // which the second tilt reaches.
    assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
    engine.onVisibilityChanged(true);
    tilt(3, 9);
    assertEquals(new Vector2(-3, 9), world.getGravity());
  }

  @Test
  public void settingsScreenShowsBothSettingsAndTheBanner() {
    LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();

    assertTrue(((CheckBoxPreference) settings.findPreference("livewallpaper_motion")).isChecked());
    assertEquals("05", ((ListPreference) settings.findPreference("livewallpaper_testpattern")).getValue());
    AdmobPreference banner = (AdmobPreference) settings.getPreferenceScreen().getPreference(2);
    // getView builds the banner; the stub's load completes only when its posted task runs, hence
    // idle(0).
    AdView adView = (AdView) banner.getView(null, settings.getListView());
    idle(0);
    assertTrue(adView.isLoaded());
  }

  @Test
  public void settingsApplyAtStartAndWhenTheyChange() {
    LiveWallpaperSettings settings = Robolectric.buildActivity(LiveWallpaperSettings.class).setup().get();
    ListPreference interval = (ListPreference) settings.findPreference("livewallpaper_testpattern");
    interval.setValue("10");
    start();
    tilt(0, 9.8f);

    idle(9999);
    assertEquals(0, background());
    idle(1);
    assertEquals(1, background());

    idle(2000);
    interval.setValue("05");
    ((CheckBoxPreference) settings.findPreference("livewallpaper_motion")).setChecked(false);
    // The change already due, ten seconds after the last, comes first; the one after it takes five.
    idle(8500);
    // Timeline: change at 10000 ms, settings switched at 12000, at 20500 background 2 (due at
    // 20000), at 24500 still 2, at 25000 it becomes 3.
    assertEquals(2, background());
    idle(4000);
    assertEquals(2, background());
    idle(500);
    assertEquals(3, background());
    // With motion off no flower jumps; a jump here would give 9.8 × −50 = −490, well below −50.
    assertEquals(0, Arrays.stream(wallpaper.face).filter(face -> velocity(face).y < -50).count());
  }
}
