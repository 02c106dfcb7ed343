/*
 * Robolectric tests of the util helpers: permission checks and requests, accent stripping, version
 * and enabled lookups of installed packages, and the state finder feeding the flag resolver.
 * Packages are put in place through Bases, so each test sets up the package state it then reads.
 */
package com.welravia.sinapize3.util;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CONTACTS;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.welravia.sinapize3.Bases;
import com.welravia.sinapize3.PermissoesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void permissionsAreGrantedOrOnlyTheMissingOnesRequestedWithCode1() {
        Activity activity = Robolectric.setupActivity(PermissoesActivity.class);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // CAMERA is granted and READ_CONTACTS is not, so the call gives false and asks only for
        // the missing one, and the request carries code 1 even though 7 was passed.
        assertFalse(PermissionHelper.checkAndRequestPermissions(activity, 7, CAMERA, READ_CONTACTS));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{READ_CONTACTS}, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(READ_CONTACTS);
        assertTrue(PermissionHelper.checkAndRequestPermissions(activity, 7, CAMERA, READ_CONTACTS));
    }

    @Test
    public void appUtilsRemoveAccentsAndReadInstalledPackages() {
        // The fi ligature turns into the two letters "fi", so the stripping decomposes
        // compatibility characters as well as removing accents.
        assertEquals("Sao Paulo, Maranhao, fi", AppUtils.removeAccents("São Paulo, Maranhão, ﬁ"));
        Bases.installPackage("com.welravia.sinabase2.sp", 12, true);
        assertEquals(12, AppUtils.getVersionCode(context, "com.welravia.sinabase2.sp"));
        // A package that was never installed gives version 0 and counts as not enabled.
        assertEquals(0, AppUtils.getVersionCode(context, "com.welravia.sinabase2.rj"));
        assertTrue(AppUtils.isPackageEnabled("com.welravia.sinabase2.sp", context.getPackageManager()));
        assertFalse(AppUtils.isPackageEnabled("com.welravia.sinabase2.rj", context.getPackageManager()));
    }

    @Test
    public void everyEnabledStateHasOneFlagByNameAndByPackage() {
        InstalledStateFinder finder = new InstalledStateFinder(context);
        for (String packageName : finder.packageNames) {
            // Every package the finder knows is installed at version 12, and all but the one
            // ending in .to are enabled.
            Bases.installPackage(packageName, 12, !packageName.endsWith(".to"));
        }
        Map<String, String> states = finder.getEnabledStates();
        // 26 entries means only the disabled package drops out. TOCANTINS being absent shows that
        // the keys are state names, and the values are the package names handed to flagForPackage
        // below.
        assertEquals(26, states.size());
        assertFalse(states.containsKey("TOCANTINS"));
        FlagResolver flags = new FlagResolver();
        for (Map.Entry<String, String> state : states.entrySet()) {
            assertNotEquals(0, flags.flagForState(state.getKey()));
            assertEquals(flags.flagForState(state.getKey()), flags.flagForPackage(state.getValue()));
        }
        // This spelling of the state name and a package with the sinabase prefix (not sinabase2)
        // both give 0, meaning no flag.
        assertEquals(0, flags.flagForState("Sao Paulo"));
        assertEquals(0, flags.flagForPackage("com.welravia.sinabase.sp"));
    }
}
