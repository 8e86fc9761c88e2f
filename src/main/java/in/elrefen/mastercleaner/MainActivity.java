/*
 * Hosts every screen as a fragment in the content view. onCreate adds Home as the root, fragments
 * call setupToolbar to set the title and the menu, and picking a menu item opens SettingsFragment
 * on the back stack. Because the root stays off the back stack, back from Home leaves the
 * activity.
 */
package in.elrefen.mastercleaner;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import ui.home.BaseFragment;
import ui.home.HomeFragment;
import ui.home.SettingsFragment;

/**
 * Holds the app's screens, Home first; a screen opened from another goes on the back stack.
 */
public class MainActivity extends Activity {

    public enum ToolbarType {
        TYPE_HOME
    }

    public ToolbarType toolbarType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores the current screen
        // itself.
        if (savedInstanceState == null) {
            replaceFragment(new HomeFragment(), true);
        }
    }

    public void setupToolbar(String title, ToolbarType type) {
        setTitle(title);
        toolbarType = type;
        // Re-runs onCreateOptionsMenu so the menu follows the new type; until a type is set, no
        // item is added.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (toolbarType == ToolbarType.TYPE_HOME) {
            menu.add(R.string.settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Does not check which item was chosen, since the settings item is the only one added.
        replaceFragment(new SettingsFragment(), false);
        return true;
    }

    public void replaceFragment(BaseFragment fragment, boolean isRoot) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment);
        if (!isRoot) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
