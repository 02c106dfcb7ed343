package com.welravia.sinapize3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.welravia.sinabase2.BaseProvider;
import com.welravia.sinapize3.basic.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Installs the stand-in state bases of stubs/ under Robolectric, as a device has them. */
public final class Bases {

    static final String PREFIX = "com.welravia.sinabase2.";

    /** The base's package, enabled, with its version code, and its provider at package + ".provider". */
    static void install(String uf, int versionCode) {
        installPackage(PREFIX + uf, versionCode, true);
        Robolectric.setupContentProvider(BaseProvider.class, PREFIX + uf + ".provider");
    }

    public static void installPackage(String packageName, int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Stores the base as the chosen one, as the main screen does. */
    static void choose(String uf) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.mypreferences), Context.MODE_PRIVATE)
                .edit().putString("uri_do_banco", PREFIX + uf).commit();
    }
}
