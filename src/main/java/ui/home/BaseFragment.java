/*
 * Gives each screen a setupToolbar that forwards to its host, which must be a MainActivity or the
 * cast fails.
 */
package ui.home;

import android.app.Fragment;

import in.elrefen.mastercleaner.MainActivity;

public class BaseFragment extends Fragment {

    public void setupToolbar(String title, MainActivity.ToolbarType type) {
        ((MainActivity) getActivity()).setupToolbar(title, type);
    }
}
