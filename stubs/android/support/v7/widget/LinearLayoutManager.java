/*
 * Stand-in for the support library's LinearLayoutManager: the vertical column of az.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends az.i {

    public LinearLayoutManager(Context context) {
    }
}
