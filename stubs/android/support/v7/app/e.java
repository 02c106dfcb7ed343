/*
 * Stand-in for the support library's AppCompatActivity under its shrunk name: the framework's
 * Activity, with a toolbar as its action bar.
 */
package android.support.v7.app;

import android.app.Activity;
import android.widget.Toolbar;

public class e extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a g() {
        return new a(getActionBar());
    }
}
