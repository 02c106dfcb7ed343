/*
 * Stand-in for the support library's RecyclerView under its shrunk name, with i, the type of its
 * layout manager.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class az extends RecyclerView {

    public az(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The rows always stand in one vertical column, as LinearLayoutManager, the only one given, lays them. */
    public void setLayoutManager(i layoutManager) {
    }

    public abstract static class i {
    }
}
