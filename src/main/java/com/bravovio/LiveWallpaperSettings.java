package com.bravovio;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen: the two settings that LiveWallpaper reads, stored in its
 * SHARED_PREFS_NAME file, and the AdmobPreference banner row.
 */
public class LiveWallpaperSettings extends PreferenceActivity
{

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Must come before addPreferencesFromResource, or the preferences are read from and saved to
    // the default file rather than LiveWallpaper's.
    getPreferenceManager().setSharedPreferencesName(LiveWallpaper.SHARED_PREFS_NAME);
    addPreferencesFromResource(R.xml.livewallpaper_settings);
  }
}
