/*
 * A screen with only BaseFragment's toolbar helper; Home opens it once usage access is allowed.
 */
package ui.home;

public class BoostFragment extends BaseFragment {
}
