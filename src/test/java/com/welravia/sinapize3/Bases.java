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
final class Bases {

    static final String PREFIX = "com.welravia.sinabase2.";

    /** The base's package, enabled, with its version code, and its provider at package + ".provider". */
    static void install(String uf, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PREFIX + uf;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        Robolectric.setupContentProvider(BaseProvider.class, info.packageName + ".provider");
    }

    /** Stores the base as the chosen one, as the main screen does. */
    static void choose(String uf) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getString(R.string.mypreferences), Context.MODE_PRIVATE)
                .edit().putString("uri_do_banco", PREFIX + uf).commit();
    }
}
