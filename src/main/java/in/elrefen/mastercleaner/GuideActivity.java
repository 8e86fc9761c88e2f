/*
 * Shows the guide layout, and a tap on tvGuide finishes it; Home starts it together with the usage
 * access settings screen.
 */
package in.elrefen.mastercleaner;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Tells how to allow usage access; a tap closes it.
 */
public class GuideActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.tvGuide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
