/*
 * Runs an AndEngine live wallpaper in which nine reusable flower sprites fall under Box2D physics
 * inside four static walls, while the background cycles through eight images on a timer. The
 * engine first calls onCreateEngineOptions, which creates the Handlers and reads the preferences.
 * It then calls onCreateResources, which loads the textures, and finally onCreateScene, which
 * builds the backgrounds, walls and sprites, starts the background timer and drops the first nine
 * flowers. Touching empty space adds a flower and pulses a centred symbol, touching a flower makes
 * it jump, and device tilt sets the world's gravity. The shared counter flowersCount picks which
 * slot of the face array addFace fills next, and the timer and touch code read it.
 */
package com.bravovio;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public class LiveWallpaper extends BaseLiveWallpaperService
    implements IOnSceneTouchListener, IOnAreaTouchListener
    , SharedPreferences.OnSharedPreferenceChangeListener, IAccelerationListener
{

  public static final String SHARED_PREFS_NAME =
      "livewallpapertemplatesettings";
  // Resources
  
  private final int INT_BG_IMAGES = 8;
  /**
   * Asset names under gfx/, in the same order as mBGTR and mSpriteBG, so one index selects the
   * matching background in all three arrays.
   */
  private final String[] str_background =
  { 
	  "bg.jpg",
	  "bg1.jpg",
	  "bg2.jpg",
	  "bg3.jpg",
	  "bg4.jpg",
	  "bg5.jpg",
	  "bg6.jpg",
	  "bg7.jpg" };
      
  private ITextureRegion[] mBGTR;
  /**
   * Index of the newest face placed in the world, from -1 (none yet) to 8; addFace moves it
   * forward and the background runnable reads it.
   */
  private int flowersCount = -1;
  private float mGravityX;
  /**
   * Nine sprites, created once in onCreateScene and reused each time the world is cleared, so no
   * sprites are created afterwards.
   */
  Sprite face[];
  private int w;
  private int h;
  /**
   * Drives backgroundChangerRunnable; created in onCreateEngineOptions, which the engine calls
   * before onCreateScene schedules the runnable.
   */
  Handler mBGChangerHandler;
  Handler handler;
  Scene scene;
  private BitmapTextureAtlas mSpriteTexture, mArtiTexture, mSymbolTexture,
      mPeacockTexture;
  private BitmapTextureAtlas[] mBitmapTextureAtlas;
  private ITextureRegion mYellowTR, mLily_PinkTR, mArtiTR, mSymbolTR;
  private ITextureRegion mPeacockTR, mGreenTR, mOrangeTR, mPinkTR, mRedTR;
  private ITextureRegion mPink1TR, mYellow1TR;
  private Sprite spriteArti, mSymbolSprite;
  /**
   * Index of the background now shown, kept between 0 and 7 by backgroundChangerRunnable.
   */
  private int bgCount = 0;
  SpriteBackground[] mSpriteBG;
  private boolean blnSymbol = false;
  Random rand;
  private Camera mCamera;
  private float mGravityY;
  /**
   * Read as seconds, because the timer multiplies it by 1000. The preference value set in
   * onCreateEngineOptions replaces this starting value before the timer is first posted.
   */
  private int changeDuration = 5000;
  private boolean flowersMotionEnabled = true;
  private PhysicsWorld mPhysicsWorld;

  /**
   * Size of the fixed camera. The wall positions, the symbol's centre and the faces' x range all
   * depend on it, not on the device's screen.
   */
  private static int CAMERA_WIDTH = 480;
  private static int CAMERA_HEIGHT = 800;

  /**
   * Fixture for the flowers: density 1, elasticity 0.5, friction 0.5, so they have mass and bounce
   * moderately off the walls and each other.
   */
  private static final FixtureDef FIXTURE_DEF = PhysicsFactory
      .createFixtureDef(1, 0.5f, 0.5f);

  public LiveWallpaper()
  {
    
  }

  @Override
  public EngineOptions onCreateEngineOptions()
  {

    handler = new Handler();
    mBGChangerHandler = new Handler();

    mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

    Log.d("Width,Height",
        String.valueOf(CAMERA_WIDTH) + "," + String.valueOf(CAMERA_HEIGHT));

    // Mode 0 opens the preferences file in private mode.
    final SharedPreferences mPrefs = getSharedPreferences(
        SHARED_PREFS_NAME,
        0);
    mPrefs.registerOnSharedPreferenceChangeListener(this);
    // A null key makes the listener read both settings right away, so the current stored values
    // apply before any change event arrives.
    onSharedPreferenceChanged(
        mPrefs,
        null);

    // Get Stored Flower Motion
    flowersMotionEnabled =
        mPrefs.getBoolean("livewallpaper_motion", true);
    String testPattern =
        mPrefs.getString("livewallpaper_testpattern",
            "05");
    // The stored string must be a whole number, or parseInt throws NumberFormatException; the
    // default "05" gives 5 seconds.
    changeDuration = Integer.parseInt(testPattern);
    Log.d("Parsing Value----", String.valueOf(changeDuration));
    Log.d("Flowers Motion ---", String.valueOf(flowersMotionEnabled));

    // Full screen, fixed portrait orientation, and a policy that stretches the 480x800 camera to
    // fill the surface.
    return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
        new FillResolutionPolicy(), mCamera);
  }

  @Override
  public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception
  {
    rand = new Random();

    face = new Sprite[9];

    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

    // Holds one atlas per background.
    this.mBitmapTextureAtlas = new BitmapTextureAtlas[this.INT_BG_IMAGES];
    this.mBGTR = new ITextureRegion[this.INT_BG_IMAGES];

    for (int i = 0; i < this.INT_BG_IMAGES; i++)
    {

      // Each background gets its own 482x802 atlas, just larger than the 480x800 camera, placed at
      // offset 0,0.
      this.mBitmapTextureAtlas[i] =
          new BitmapTextureAtlas(getTextureManager(), 482, 802,
              TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      this.mBGTR[i] =
          BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas[i],
              this, str_background[i], 0, 0);
      this.mBitmapTextureAtlas[i].load();

    }

    // Flower images share one 400x400 atlas. Their offsets step by 80 pixels (five along the top
    // row, three down the left column), so an image larger than its 80x80 cell would overlap its
    // neighbour.
    this.mSpriteTexture = new BitmapTextureAtlas(getTextureManager(), 400,
        400, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mYellowTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "yellow.png", 0, 0);
    this.mGreenTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "green.png", 80, 0);
    this.mLily_PinkTR = BitmapTextureAtlasTextureRegionFactory
        .createFromAsset(this.mSpriteTexture, this, "lily_pink.png",
            160, 0);
    this.mOrangeTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "orange.png", 240, 0);
    this.mPinkTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "pink.png", 320, 0);
    this.mPink1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "pink1.png", 0, 80);
    this.mRedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "red.png", 0, 160);
    this.mYellow1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        this.mSpriteTexture, this, "yellow1.png", 0, 240);
    this.mPeacockTexture =
        new BitmapTextureAtlas(getTextureManager(), 110, 110,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mPeacockTR =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mPeacockTexture,
            this, "peacock.png", 0, 0);

    // load() sends the atlases to the texture manager; a region drawn from an atlas that was never
    // loaded has nothing to show.
    this.mSpriteTexture.load();
    this.mPeacockTexture.load();

    // symbol
    this.mSymbolTexture =
        new BitmapTextureAtlas(getTextureManager(), 110, 110,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.mSymbolTR =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mSymbolTexture,
            this, "symbol.png", 0, 0);

    this.mSymbolTexture.load();
    
    // The engine waits for this callback before it calls onCreateScene.
    pOnCreateResourcesCallback.onCreateResourcesFinished();

  }

  @Override
  public void onCreateScene(
      IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
      throws Exception
  {
    this.mEngine.registerUpdateHandler(new FPSLogger());

    scene = new Scene();
    scene.setOnSceneTouchListener(this);
    scene.setOnAreaTouchListener(this);

    this.mSpriteBG = new SpriteBackground[this.INT_BG_IMAGES];

    Log.d("Fine ----", "creating sprites");

    for (int i = 0; i < this.INT_BG_IMAGES; i++)
    {
      // All eight backgrounds are wrapped up front, so backgroundChangerRunnable only has to swap
      // references.
      mSpriteBG[i] =
          new SpriteBackground(new Sprite(0, 0, mBGTR[i], getVertexBufferObjectManager()));
    }

    scene.setBackground(mSpriteBG[0]);
    bgCount = 0;

    WindowManager windowManager =
        (WindowManager) getSystemService(Context.WINDOW_SERVICE);

    Display display = windowManager.getDefaultDisplay();

    DisplayMetrics displayMetrics = new DisplayMetrics();
    display.getMetrics(displayMetrics);

    // Screen pixel size. The w value is the bound for random x values here and in
    // flowersDropAnimation, while addFace uses CAMERA_WIDTH.
    h = displayMetrics.heightPixels;
    w = displayMetrics.widthPixels;

    // Physics world
    this.mPhysicsWorld =
        new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);

    // Set Boundaries

    final VertexBufferObjectManager vertexBufferObjectManager = getVertexBufferObjectManager();

    // Four 2-pixel strips along the camera's edges become static Box2D boxes, which keep the
    // dynamic flowers inside the visible area.
    final Rectangle ground = new Rectangle(0, CAMERA_HEIGHT - 2,
        CAMERA_WIDTH - 2, 2, vertexBufferObjectManager);
    final Rectangle roof = new Rectangle(0, 0, CAMERA_WIDTH, 2,
        vertexBufferObjectManager);
    final Rectangle left = new Rectangle(0, 0, 2, CAMERA_HEIGHT,
        vertexBufferObjectManager);
    final Rectangle right = new Rectangle(CAMERA_WIDTH - 2, 0, 2,
        CAMERA_HEIGHT, vertexBufferObjectManager);

    // Density 0 suits the static walls; elasticity 0.5 and friction 0.5 match the flowers.
    final FixtureDef wallFixtureDef =
        PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
    PhysicsFactory.createBoxBody(this.mPhysicsWorld, ground,
        BodyDef.BodyType.StaticBody, wallFixtureDef);
    PhysicsFactory.createBoxBody(this.mPhysicsWorld, roof,
        BodyDef.BodyType.StaticBody, wallFixtureDef);
    PhysicsFactory.createBoxBody(this.mPhysicsWorld, left,
        BodyDef.BodyType.StaticBody, wallFixtureDef);
    PhysicsFactory.createBoxBody(this.mPhysicsWorld, right,
        BodyDef.BodyType.StaticBody, wallFixtureDef);

    scene.attachChild(ground);
    scene.attachChild(roof);
    scene.attachChild(left);
    scene.attachChild(right);

    // As an update handler of the scene, the world takes one physics step per frame.
    scene.registerUpdateHandler(this.mPhysicsWorld);

    // Sprites
    final float pY = 0;
    // rand.nextInt needs w - 5 to be positive. This start position only matters until addFace sets
    // each sprite's own x and y.
    float pX = rand.nextInt(w - 5);

    face[0] =
        new Sprite(pX, pY, this.mYellowTR, getVertexBufferObjectManager());
    face[1] =
        new Sprite(pX, pY, this.mGreenTR, getVertexBufferObjectManager());
    face[2] =
        new Sprite(pX, pY, this.mLily_PinkTR,
            getVertexBufferObjectManager());
    face[3] =
        new Sprite(pX, pY, this.mOrangeTR, getVertexBufferObjectManager());
    face[4] =
        new Sprite(pX, pY, this.mPink1TR, getVertexBufferObjectManager());
    face[5] =
        new Sprite(pX, pY, this.mPinkTR, getVertexBufferObjectManager());
    face[6] = new Sprite(pX, pY, this.mRedTR, getVertexBufferObjectManager());
    face[7] =
        new Sprite(pX, pY, this.mYellow1TR, getVertexBufferObjectManager());
    face[8] =
        new Sprite(pX, pY, this.mPeacockTR, getVertexBufferObjectManager());

    // Centres the symbol on the camera; for example, a 110-pixel-wide region gives (480 - 110) / 2
    // = 185.
    float centerX = (CAMERA_WIDTH - this.mSymbolTR.getWidth()) / 2;
    float centerY = (CAMERA_HEIGHT - this.mSymbolTR.getHeight()) / 2;

    mSymbolSprite =
        new Sprite(centerX, centerY, this.mSymbolTR,
            getVertexBufferObjectManager());
    scene.attachChild(mSymbolSprite);

    // Kept hidden until a touch starts its pulse animation.
    mSymbolSprite.setVisible(false);

    // The first background change comes after changeDuration * 1000 ms (5000 ms for the default
    // "05"); the runnable then posts itself again.
    mBGChangerHandler.postDelayed(backgroundChangerRunnable, (changeDuration * 1000));

    // Nine calls fill slots 0 to 8 and leave flowersCount at 8, so the next addFace clears the
    // world first. The coordinates are ignored.
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    addFace(0, 0);
    
    pOnCreateSceneCallback.onCreateSceneFinished(this.scene);

  }

  @Override
  public void onPopulateScene(Scene pScene,
      IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
  {
    pOnPopulateSceneCallback.onPopulateSceneFinished();
  }

  /**
   * Runs on every preference change, whatever the key, and reads both settings again. A new
   * duration applies the next time the background runnable posts itself.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
  {
    flowersMotionEnabled = prefs.getBoolean("livewallpaper_motion", true);
    String testPattern =
        prefs.getString("livewallpaper_testpattern", "05");
    changeDuration = Integer.parseInt(testPattern);
    Log.d("===Parsing Value*", String.valueOf(changeDuration));
    Log.d("====Flowers Motion **", String.valueOf(flowersMotionEnabled));
  }

  /**
   * Sets the same two values as the preferences without going through SharedPreferences; duration
   * is in seconds.
   */
  public void ChangeRunningData(boolean motion, int duration)
  {
    this.flowersMotionEnabled = motion;
    this.changeDuration = duration;
  }
  
  @Override
  public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
  {
    // mPhysicsWorld is null until onCreateScene, so touches that arrive earlier are ignored.
    if (this.mPhysicsWorld != null)
    {
      if (pSceneTouchEvent.isActionDown())
      {
        // AndEngine checks touch areas first, so this runs only when the press did not land on a
        // flower. The new flower still drops from a random x at the top, not from the touch point.
        addFace(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        blnSymbol = false;
        // Clearing the modifiers lets a new touch restart the pulse instead of stacking a second
        // one on a running animation.
        mSymbolSprite.clearEntityModifiers();
        mSymbolSprite.setVisible(true);
        // The symbol grows from scale 1 to 3 over one second, shrinks back over one second, fades
        // in for 0.2 s, and is hidden when that last step ends.
        mSymbolSprite.registerEntityModifier(new SequenceEntityModifier(
            new ScaleModifier(1f, 1f, 3f), new ScaleModifier(1f, 3f, 1f),
            new FadeInModifier(0.2f)
            {
              @Override
              protected void onModifierFinished(IEntity pItem)
              {
                super.onModifierFinished(pItem);
                mSymbolSprite.setVisible(false);
              }
            }));
        return true;
      }
    }
    return false;
  }
  
  private void addFace(final float pX, final float pY)
  {
	  
	// once all nine faces are in use, remove them all from the world
	
    Debug.d("Faces: " + flowersCount);

    if (flowersCount >= 8)
    {
    	for(int i = 0 ; i < 9 ; i++)
    		removeFlowers(face[i]);
    	
    	flowersCount = -1;
    }

    flowersCount++;
    // Example: flowersCount 8 becomes -1 after the clear and 0 after the increment, so slot 0 is
    // reused. Each call gives the chosen sprite a new dynamic body.
    Sprite face = this.face[flowersCount];
	// The x keeps the face whole inside the 480-wide camera, whatever the screen's width.
	final float randomX = rand.nextInt(CAMERA_WIDTH - (int) face.getWidth());
    face.setX(randomX);
    face.setY(0);

    final Body body =
        PhysicsFactory.createBoxBody(this.mPhysicsWorld, face, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);

    scene.attachChild(face);
    // The two true flags copy both the body's position and its rotation onto the sprite on every
    // physics step.
    this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(face, body,
        true, true));

    // Stores the body on the sprite so jumpFace can get it back from the touched sprite.
    face.setUserData(body);

    // Touch areas are registered only here, so onAreaTouched receives only face sprites.
    scene.registerTouchArea(this.face[flowersCount]);

  }

  @Override
  public void onResumeGame()
  {
    super.onResumeGame();
    // The accelerometer runs only while the wallpaper is visible; onPauseGame turns it off again.
    this.enableAccelerationSensor(this);
  }

  @Override
  public void onPauseGame()
  {
    super.onPauseGame();
    this.disableAccelerationSensor();
  }

  @Override
  public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
  {

  }

  @Override
  public void onAccelerationChanged(AccelerationData pAccelerationData)
  {
    // Kept so jumpFace can push a flower against the current tilt.
    this.mGravityX = pAccelerationData.getX();
    this.mGravityY = pAccelerationData.getY();

    // A pooled vector saves allocating a new one for each sensor event, and it goes back to the
    // pool once gravity is set.
    final Vector2 gravity =
        Vector2Pool.obtain(pAccelerationData.getX(),
            pAccelerationData.getY());
    this.mPhysicsWorld.setGravity(gravity);
    Vector2Pool.recycle(gravity);
  }

  // ===========================================================
  // Methods
  // ===========================================================

  private void jumpFace(Sprite face)
  {
    // Depends on addFace having stored the sprite's body as its user data.
    final Body faceBody = (Body) face.getUserData();

    // The velocity points against gravity, scaled by 50; with gravity (0, 9.8) it is (0, -490), an
    // upward throw.
    final Vector2 velocity =
        Vector2Pool.obtain(this.mGravityX * -50,
            this.mGravityY * -50);
    faceBody.setLinearVelocity(velocity);
    Vector2Pool.recycle(velocity);
  }

  private void removeFlowers(final Sprite pSprite)
  {
    // The sprite must still be registered in the world; if no connector is found, the null it
    // returns fails on the next line.
    final PhysicsConnector flowersPhysicsConnector = this.mPhysicsWorld
        .getPhysicsConnectorManager().findPhysicsConnectorByShape(pSprite);

    // The connector is unregistered before its body is destroyed, so no later physics step copies
    // positions from a body that no longer exists.
    this.mPhysicsWorld.unregisterPhysicsConnector(flowersPhysicsConnector);
    this.mPhysicsWorld.destroyBody(flowersPhysicsConnector.getBody());
    scene.unregisterTouchArea(pSprite);
    scene.detachChild(pSprite);
    
    System.gc();
    
  }

  @Override
  public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
      ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY)
  {
    if (pSceneTouchEvent.isActionDown())
    {
      Log.d("Area Touched ", "-------Touched-------");
      // The cast holds because addFace registers only face sprites as touch areas. Returning true
      // stops the scene listener from also adding a flower.
      jumpFace((Sprite) pTouchArea);
      return true;
    }

    return false;
  }

  // ===========================================================
  // Inner and Anonymous Classes
  // ===========================================================
  Runnable backgroundChangerRunnable = new Runnable()
  {
    public void run()
    {
      // Cycles 0 through 7 and then back to 0, matching the eight backgrounds.
      if (bgCount >= 7)
        bgCount = 0;
      else
        bgCount++;

      scene.setBackground(mSpriteBG[bgCount]);
      // Posting the next change first keeps the cycle going, and reading changeDuration here picks
      // up any change to the setting.
      mBGChangerHandler.postDelayed(backgroundChangerRunnable, (changeDuration * 1000));

      // The guard keeps nextInt away from 0 or -1, which would throw. The result j falls between 0
      // and flowersCount - 1; for example, with a count of 8, j is 0 to 7.
      if (flowersCount > 0)
      {
        if (flowersMotionEnabled)
        {
          int j = rand.nextInt(flowersCount);
          jumpFace(face[j]);
        }
      }
    }
  };
  
  Runnable flowersDropAnimation = new Runnable()
  {
    public void run()
    {
		
		try{
		
			// Removes slots 0 through flowersCount - 1 before resetting the counter to 0.
			for(int i = 0 ; i < flowersCount ; i++){
	    		removeFlowers(face[i]);
			}
			
			flowersCount = 0;
			for(int i = 0 ; i < 9 ; i++){
				int xPos = rand.nextInt(w - 5);
			
				Log.d("xPos:", String.valueOf(xPos));
				// Sleeps the thread this runs on for one second between flowers. An
				// InterruptedException stops this run before it posts itself again.
				Thread.currentThread().sleep(1000);
				addFace(xPos, 0);
			}
			
			// Runs the whole clear-and-refill cycle again six seconds later.
			handler.postDelayed(flowersDropAnimation, 6000);
			
    	}
    	catch(InterruptedException e){
    	
    	}
    }
  };

}
