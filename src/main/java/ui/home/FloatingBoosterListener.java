/*
 * Reacts to the floating-booster switch. It tells the settings fragment, stores the state under
 * floating_booster, and starts or stops the chat-head service so the overlay follows the switch.
 */
package ui.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import cleaner.app.core.util.PrefUtils;

import in.elrefen.mastercleaner.service.ChatHeadService;

public class FloatingBoosterListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsFragment owner;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.onFloatingBoosterToggled(isChecked);
        PrefUtils.putBoolean(owner.getActivity(), "floating_booster", isChecked);

        // Both this read and the getActivity calls inside the intents need the fragment to be
        // attached.
        Activity activity = owner.getActivity();
        if (isChecked) {
            activity.startService(new Intent(owner.getActivity(), ChatHeadService.class));
        } else {
            activity.stopService(new Intent(owner.getActivity(), ChatHeadService.class));
        }
    }

    public FloatingBoosterListener(SettingsFragment owner) {
        this.owner = owner;
    }
}
