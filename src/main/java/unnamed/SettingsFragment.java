package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityLicenses;
import com.elmedex.terrariamodmaster.activity.ActivityWebView;

/**
 * Settings screen inflated from R.xml.preference. Each entry is looked up by key and given a click
 * action.
 */
public class SettingsFragment extends BaseFragment {

    public boolean consentDialogOpen = false;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void F0(boolean enteredViewPager) {
        super.F0(enteredViewPager);

        if (!enteredViewPager) {
            // The title is only set when p() is non-null, and the cast requires it to be a
            // BaseActivity.
            if (p() != null) {
                ActionBarHelper actionBar = ((BaseActivity) p()).G();
                if (actionBar != null) {
                    actionBar.y(R(R.string.settings));
                }
            }
        }
    }

    @Override
    public void a2(Bundle savedInstanceState, String rootKey) {
        i2(R.xml.preference, rootKey);
    }

    @Override
    public void v0(Bundle savedInstanceState) {
        super.v0(savedInstanceState);
        C1(true);

        //PreferenceCategory of general
        PreferenceCategory generalCreatePreferenceCategory = c("general");
        if (generalCreatePreferenceCategory != null) {
            generalCreatePreferenceCategory.B0(false);
        }

        Preference openSourceLicensesPreference = c(R(R.string.settings_key_open_licenses));
        if (openSourceLicensesPreference != null) {
            openSourceLicensesPreference.B0(false);
            openSourceLicensesPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    N1(new Intent(SettingsFragment.this.w(), ActivityLicenses.class));
                    return true;
                }
            });
        }

        Preference policyPreference = c(R(R.string.settings_confidentiality_key));
        if (policyPreference != null) {
            policyPreference.B0(false);
            policyPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intentMain = new Intent(SettingsFragment.this.w(), ActivityWebView.class);
                    // These extra keys are plain strings. Renaming them here must be matched
                    // wherever ActivityWebView reads them.
                    intentMain.putExtra("EXTRA", SettingsFragment.this.R(R.string.settings_confidentiality_link));
                    intentMain.putExtra("BACK_ACTIVITY_MAIN", true);
                    N1(intentMain);
                    return true;
                }
            });
        }

        Preference userAgreementPreference = c(R(R.string.settings_user_agreement_key));
        if (userAgreementPreference != null) {
            userAgreementPreference.B0(false);
            userAgreementPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intentMain = new Intent(SettingsFragment.this.w(), ActivityWebView.class);
                    intentMain.putExtra("EXTRA", SettingsFragment.this.R(R.string.settings_user_agreement_link));
                    intentMain.putExtra("BACK_ACTIVITY_MAIN", true);
                    N1(intentMain);
                    return true;
                }
            });
        }

        Preference gdrpPreference = c(R(R.string.settings_gdrp_key));
        if (gdrpPreference != null) {
            gdrpPreference.B0(false);
            gdrpPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The flag keeps repeated taps from stacking consent dialogs. Only the
                    // dialog's callback clears it, so if that never runs, later taps do nothing.
                    if (!SettingsFragment.this.consentDialogOpen) {
                        SettingsFragment.this.consentDialogOpen = true;
                        ConsentDialog consentDialog = new ConsentDialog(SettingsFragment.this.w());
                        consentDialog.show(SettingsFragment.this.p(), true, () -> {
                            consentDialogOpen = false;
                        });
                    }
                    return true;
                }
            });
        }

        Preference ccpaPreference = c(R(R.string.settings_ccpa_key));
        if (ccpaPreference != null) {
            ccpaPreference.B0(false);
            ccpaPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    CcpaManager.getInstance().show(SettingsFragment.this.u1());

                    return true;
                }
            });
        }

        //PreferenceCategory of other
        PreferenceCategory otherCreatePreferenceCategory = c("other");
        if (otherCreatePreferenceCategory != null) {
            otherCreatePreferenceCategory.B0(false);
        }

        // The keys "general", "other", "about", "share" and "rate" are literals rather than
        // resources. They must match the keys in the preference XML exactly.
        Preference aboutPreference = c("about");
        if (aboutPreference != null) {
            aboutPreference.B0(false);
            aboutPreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    String appName = R(R.string.app_name);
                    String version = R(R.string.settings_aboutus_version)
                            + " " +  TerrariaLauncher.getVersionName(SettingsFragment.this.v1(), SettingsFragment.this.v1().getPackageName());
                    // Text is the app name, a blank line, then the version label and version name
                    // joined by a space.
                    String textAbout = appName + "\n\n" + version;

                    // Skips the dialog when u1() reports it is finishing, since a dialog cannot be
                    // shown on a window being torn down.
                    if (!u1().isFinishing()) {
                        DialogHelper.showMessage(
                                p(),
                                L().getString(R.string.settings_aboutus_header),
                                textAbout
                        );
                    }
                    return true;
                }
            });
        }

        Preference sharePreference = c("share");
        if (sharePreference != null) {
            sharePreference.B0(false);
            sharePreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    ShareHelper.shareApp(SettingsFragment.this.v1());
                    return true;
                }
            });
        }

        Preference ratePreference = c("rate");
        if (ratePreference != null) {
            ratePreference.B0(false);
            ratePreference.F0(new PreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    new RateDialogFragment();
                    RateDialogFragment.newInstance().showDialog(J(), "Rate");
                    return true;
                }
            });
        }
    }

    @Override
    public void y0(Menu menu, MenuInflater inflater) {
        super.y0(menu, inflater);
        // Runs after super, so any items super adds are removed too and no options appear for this
        // screen.
        menu.clear();
    }

}
