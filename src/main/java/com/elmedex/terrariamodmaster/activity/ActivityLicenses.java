/*
 * Shows the licenses screen: it sets up the toolbar and title, then hosts a LicensesFragment
 * through PreferenceLauncher.
 */
package com.elmedex.terrariamodmaster.activity;

import android.os.Bundle;

import com.elmedex.terrariamodmaster.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.LicensesFragment;
import unnamed.PreferenceLauncher;

public class ActivityLicenses extends BaseActivity {

    public static final String TAG = ActivityLicenses.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);

        ActivityHelper.initToolbar(this);
        ActivityHelper.setupToolbar(this);

        setTitle(getString(R.string.settings_title_licenses));
        PreferenceLauncher.launch(this, new LicensesFragment(),null, false);
    }
}
