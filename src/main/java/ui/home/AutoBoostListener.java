/*
 * Reacts to the auto-boost switch in settings. It informs the fragment first, saves the new state
 * under the auto_boost preference key, and then starts or stops the auto-boost service to match.
 */
package ui.home;

import android.content.Intent;
import android.widget.CompoundButton;

import cleaner.app.core.util.PrefUtils;

import in.elrefen.mastercleaner.service.AutoBoostService;

public class AutoBoostListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment owner;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls getActivity several times, so the fragment must be attached whenever the switch
        // changes.
        owner.onAutoBoostToggled(isChecked);
        PrefUtils.putBoolean(owner.getActivity(), "auto_boost", isChecked);
        if (isChecked) {
            owner.getActivity().startService(new Intent(owner.getActivity(), AutoBoostService.class));
        } else {
            owner.getActivity().stopService(new Intent(owner.getActivity(), AutoBoostService.class));
        }
    }

    public AutoBoostListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
