package b.k.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the shrunk androidx Fragment, on the platform Fragment, with the shrunk names
 * that the app calls: B onCreate, I onResume, G onPause, D onDestroy, c getActivity,
 * t getString, V startActivity.
 */
public class d extends Fragment {

    public boolean E;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    @Override
    public void onPause() {
        super.onPause();
        G();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        D();
    }

    public void B(Bundle savedInstanceState) {
    }

    public void I() {
    }

    public void G() {
    }

    public void D() {
    }

    public Activity c() {
        return getActivity();
    }

    public String t(int resId) {
        return getString(resId);
    }

    public void V(Intent intent) {
        startActivity(intent);
    }
}
