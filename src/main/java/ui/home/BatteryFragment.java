/*
 * A screen with only BaseFragment's toolbar helper; Home's battery tile opens it directly.
 */
package ui.home;

public class BatteryFragment extends BaseFragment {
}
