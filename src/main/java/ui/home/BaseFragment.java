package ui.home;

import b.k.a.d;

import in.elrefen.mastercleaner.MainActivity;

public class BaseFragment extends d {

    public void setupToolbar(String title, MainActivity.ToolbarType type) {
        ((MainActivity) c()).setupToolbar(title, type);
    }
}
