/*
 * Builds the settings view, sets each switch from its stored preference and only then attaches a
 * listener that is given this fragment. Turning the floating booster on, on M or later without
 * overlay permission, sends the user to the permission screen.
 */
package ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import cleaner.app.core.util.PrefUtils;

import in.elrefen.mastercleaner.R;

/**
 * The auto boost and floating booster switches, shown from their stored values.
 */
public class SettingsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        Switch autoBoost = view.findViewById(R.id.switchAutoBoost);
        // Missing keys read as false, so both switches start off on a first run.
        autoBoost.setChecked(PrefUtils.getBoolean(getActivity(), "auto_boost"));
        // The listener is attached after setChecked, so restoring the stored value does not fire
        // it.
        autoBoost.setOnCheckedChangeListener(new AutoBoostListener(this));

        Switch floatingBooster = view.findViewById(R.id.switchFloatingBooster);
        floatingBooster.setChecked(PrefUtils.getBoolean(getActivity(), "floating_booster"));
        floatingBooster.setOnCheckedChangeListener(new FloatingBoosterListener(this));

        return view;
    }

    public void onAutoBoostToggled(boolean enabled) {
    }

    public void onFloatingBoosterToggled(boolean enabled) {
        // The head is drawn over other apps, which from M needs the user's leave.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
            // The package: URI opens the permission page for this app rather than the full list.
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName())));
        }
    }
}
