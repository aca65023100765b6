// Stand-in for androidx's AppCompatActivity, which no registry here serves: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The game's screens extend this; it adds nothing to the framework's Activity.
 */
public class AppCompatActivity extends Activity {
}
