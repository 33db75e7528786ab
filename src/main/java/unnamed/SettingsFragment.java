/*
 * Builds the app's settings screen from a preference XML resource and attaches click handlers to
 * its items. onCreate looks up each preference by key, removes its reserved icon space, and sets a
 * listener for it. The listeners open a licenses screen, open a web view with a policy or
 * agreement link, show a consent or CCPA prompt, show an about dialog, share the app, or show a
 * rate dialog. A key missing from the XML is skipped through a null check. onHiddenChanged
 * restores the action bar title when the fragment is shown again, and the options menu is emptied.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.activity.ActivityLicenses;
import com.elmedex.terrariamodmaster.activity.ActivityWebView;

public class SettingsFragment extends PreferenceFragmentCompat {

    public boolean consentDialogOpen = false;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Sets the title only when the fragment becomes visible; hiding it leaves the action bar
        // as it is.
        if (!hidden) {
            // The title is only set when getActivity() is non-null, and the cast requires it to be a
            // BaseActivity.
            if (getActivity() != null) {
                ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(getString(R.string.settings));
                }
            }
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the preference XML, rooted at rootKey when one is given. Every key that
        // onCreate looks up must exist in this resource, or that item gets no handler.
        setPreferencesFromResource(R.xml.preference, rootKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // PreferenceFragmentCompat.onCreate builds the hierarchy through onCreatePreferences, so
        // the findPreference calls below only work after this call.
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the menu would not be cleared
        // while this fragment is shown.
        setHasOptionsMenu(true);

        //PreferenceCategory of general
        PreferenceCategory generalCategory = findPreference("general");
        if (generalCategory != null) {
            // Turning off reserved icon space removes the blank indent the library keeps for
            // icons, so the text sits flush left; each item below does the same.
            generalCategory.setIconSpaceReserved(false);
        }

        Preference openSourceLicensesPreference = findPreference(getString(R.string.settings_key_open_licenses));
        if (openSourceLicensesPreference != null) {
            openSourceLicensesPreference.setIconSpaceReserved(false);
            openSourceLicensesPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    startActivity(new Intent(SettingsFragment.this.getContext(), ActivityLicenses.class));
                    // Returning true marks the click as handled, and each listener here does the
                    // same.
                    return true;
                }
            });
        }

        Preference policyPreference = findPreference(getString(R.string.settings_confidentiality_key));
        if (policyPreference != null) {
            policyPreference.setIconSpaceReserved(false);
            policyPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intentMain = new Intent(SettingsFragment.this.getContext(), ActivityWebView.class);
                    // The web view screen receives the link under the key EXTRA along with a true
                    // BACK_ACTIVITY_MAIN flag. The user agreement handler below uses the same
                    // keys.
                    intentMain.putExtra("EXTRA", SettingsFragment.this.getString(R.string.settings_confidentiality_link));
                    intentMain.putExtra("BACK_ACTIVITY_MAIN", true);
                    startActivity(intentMain);
                    return true;
                }
            });
        }

        Preference userAgreementPreference = findPreference(getString(R.string.settings_user_agreement_key));
        if (userAgreementPreference != null) {
            userAgreementPreference.setIconSpaceReserved(false);
            userAgreementPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intentMain = new Intent(SettingsFragment.this.getContext(), ActivityWebView.class);
                    intentMain.putExtra("EXTRA", SettingsFragment.this.getString(R.string.settings_user_agreement_link));
                    intentMain.putExtra("BACK_ACTIVITY_MAIN", true);
                    startActivity(intentMain);
                    return true;
                }
            });
        }

        Preference gdrpPreference = findPreference(getString(R.string.settings_gdrp_key));
        if (gdrpPreference != null) {
            gdrpPreference.setIconSpaceReserved(false);
            gdrpPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The flag blocks a second consent dialog on repeated taps. Only the lambda
                    // passed to show clears it again.
                    if (!SettingsFragment.this.consentDialogOpen) {
                        SettingsFragment.this.consentDialogOpen = true;
                        ConsentDialog consentDialog = new ConsentDialog(SettingsFragment.this.getContext());
                        consentDialog.show(SettingsFragment.this.getActivity(), true, () -> {
                            consentDialogOpen = false;
                        });
                    }
                    return true;
                }
            });
        }

        Preference ccpaPreference = findPreference(getString(R.string.settings_ccpa_key));
        if (ccpaPreference != null) {
            ccpaPreference.setIconSpaceReserved(false);
            ccpaPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached, unlike getActivity, which returns null.
                    CcpaManager.getInstance().show(SettingsFragment.this.requireActivity());

                    return true;
                }
            });
        }

        //PreferenceCategory of other
        PreferenceCategory otherCategory = findPreference("other");
        if (otherCategory != null) {
            otherCategory.setIconSpaceReserved(false);
        }

        Preference aboutPreference = findPreference("about");
        if (aboutPreference != null) {
            aboutPreference.setIconSpaceReserved(false);
            aboutPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    String appName = getString(R.string.app_name);
                    // Joins the version label with the version name looked up for this app's own
                    // package, for example the label, a space, then the name.
                    String version = getString(R.string.settings_aboutus_version)
                            + " " +  TerrariaLauncher.getVersionName(SettingsFragment.this.requireContext(), SettingsFragment.this.requireContext().getPackageName());
                    String textAbout = appName + "\n\n" + version;

                    // Skips the dialog when requireActivity() reports it is finishing, since a dialog cannot be
                    // shown on a window being torn down.
                    if (!requireActivity().isFinishing()) {
                        DialogHelper.showMessage(
                                getActivity(),
                                getResources().getString(R.string.settings_aboutus_header),
                                textAbout
                        );
                    }
                    return true;
                }
            });
        }

        Preference sharePreference = findPreference("share");
        if (sharePreference != null) {
            sharePreference.setIconSpaceReserved(false);
            sharePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // requireContext throws instead of passing a null context when the fragment is
                    // detached.
                    ShareHelper.shareApp(SettingsFragment.this.requireContext());
                    return true;
                }
            });
        }

        Preference ratePreference = findPreference("rate");
        if (ratePreference != null) {
            ratePreference.setIconSpaceReserved(false);
            ratePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Shows the dialog through the parent fragment manager under the tag "Rate".
                    RateDialogFragment.newInstance().showDialog(getParentFragmentManager(), "Rate");
                    return true;
                }
            });
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after the super call empties the whole shared menu, so items added earlier by
        // the host are hidden while this fragment is shown.
        menu.clear();
    }

}
