/*
 * Shows settings by setting its layout, preparing the toolbar with the settings title, and then
 * handing the content over to a new SettingsFragment through PreferenceLauncher.
 */
package com.elmedex.terrariamodmaster.activity;

import android.os.Bundle;

import com.elmedex.terrariamodmaster.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.PreferenceLauncher;
import unnamed.SettingsFragment;

/**
 * Displays the settings screen of the app.
 */
public class ActivitySettings extends BaseActivity
{
	public static final String TAG = ActivitySettings.class.getSimpleName();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		// Both toolbar helpers run after setContentView, so the layout they act on is already in
		// place.
		ActivityHelper.initToolbar(this);
		ActivityHelper.setupToolbar(this);
		setTitle(getString(R.string.settings));

		// Launch preference fragment using the helper
		PreferenceLauncher.launch(this, SettingsFragment.newInstance(), null, false);
	}
}
