/*
 * A screen with only BaseFragment's toolbar helper; Home opens it behind the ad gate.
 */
package ui.home;

public class AppManagerFragment extends BaseFragment {
}
