/*
 * A screen with only BaseFragment's toolbar helper; Home opens it once storage write permission is
 * granted.
 */
package ui.home;

public class CleanFragment extends BaseFragment {
}
