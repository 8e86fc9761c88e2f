package b.a.c;

import android.app.Activity;

/**
 * Stand-in for the shrunk androidx AppCompatActivity: a plain Activity.
 */
public class h extends Activity {
}
