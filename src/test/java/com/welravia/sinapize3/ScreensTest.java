/*
 * Robolectric tests that open the help and permissions screens and check what each shows. Both
 * then run one shared check that the toolbar's Up item is shown, is handled, and leads to
 * MainActivity.
 */
package com.welravia.sinapize3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toolbar;

import com.welravia.sinapize3.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The toolbar is the action bar and shows Up, which navigates up to the main screen (the
     * system, which Robolectric leaves out, then finishes the activity).
     */
    private static void assertUpGoesBack(Activity activity) {
        // DISPLAY_HOME_AS_UP is one bit of the option mask, so a nonzero AND means Up is shown.
        assertNotEquals(0, activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // clickMenuItem gives back whether the activity's menu handling took the home item, so
        // false here means Up went unhandled.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheHelpPageAndUpGoesBack() throws Exception {
        HelpActivity help = Robolectric.setupActivity(HelpActivity.class);
        String page;
        // The page is read through the activity's own readStream, so the expected text is exactly
        // what the screen itself would get from the asset.
        try (InputStream asset = help.getAssets().open("index.html")) {
            page = HelpActivity.readStream(asset);
        }
        assertTrue(page.contains("<h1>Ajuda</h1>"));
        WebView webView = help.findViewById(R.id.webView);
        // The WebView must have been filled through loadDataWithBaseURL with that whole page as
        // its data.
        assertEquals(page, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        assertUpGoesBack(help);
    }

    @Test
    public void permissionsScreenOpensWithItsToolbarAndUpGoesBack() {
        PermissoesActivity permissoes = Robolectric.setupActivity(PermissoesActivity.class);
        assertEquals("Permissões", ((Toolbar) permissoes.findViewById(R.id.toolbar)).getTitle().toString());
        assertUpGoesBack(permissoes);
    }
}
