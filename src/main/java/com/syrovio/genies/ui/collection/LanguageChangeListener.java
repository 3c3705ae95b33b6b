/*
 * Handles a pick in ProfileFragment's single-choice language dialog: index 0 or 1 stores that
 * entry of the language list in UserSession, then the activity is finished and started again with
 * its own intent so its screens are rebuilt; any other index only closes the dialog.
 */
package com.syrovio.genies.ui.collection;

import android.content.DialogInterface;

import com.syrovio.genies.util.UserSession;

import java.util.List;

// language switching logic
final class LanguageChangeListener implements DialogInterface.OnClickListener {
    private final ProfileFragment profileFragment;
    private final List<String> languages;

    LanguageChangeListener(ProfileFragment profileFragment, List<String> languages) {
        this.profileFragment = profileFragment;
        this.languages = languages;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int index) {
        switch (index) {
            case 0:
                UserSession.setLanguage(languages.get(0));
                break;
            case 1:
                UserSession.setLanguage(languages.get(1));
                break;
            default:
                dialogInterface.dismiss();
                return;
        }
        // for restarting the activity
        profileFragment.getActivity().finish();
        // finish only schedules the teardown, so the activity and its intent can still be read
        // here.
        profileFragment.startActivity(profileFragment.getActivity().getIntent());
        dialogInterface.dismiss();
    }
}
