package in.elrefen.mastercleaner;

import android.os.Bundle;
import android.view.View;

import b.a.c.h;

/**
 * Tells how to allow usage access; a tap closes it.
 */
public class GuideActivity extends h {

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
