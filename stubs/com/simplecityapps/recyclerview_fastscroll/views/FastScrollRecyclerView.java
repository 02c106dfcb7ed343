/*
 * Stand-in for the fast-scroll RecyclerView: while the list scrolls, a bubble at its top right
 * shows its SectionedAdapter's section name of the first visible row, and hides a second after.
 */
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class FastScrollRecyclerView extends RecyclerView {

    private final TextView bubble;
    private final Runnable hideBubble = new Runnable() {
        @Override
        public void run() {
            bubble.setVisibility(GONE);
        }
    };

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setTextSize(32);
        bubble.setTextColor(Color.WHITE);
        bubble.setBackgroundColor(Color.parseColor("#1565C0"));
        bubble.setGravity(Gravity.CENTER);
        bubble.setPadding(24, 8, 24, 8);
        bubble.setVisibility(GONE);
        addView(bubble, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(android.view.View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                showSection(scrollY);
            }
        });
    }

    /**
     * Any scroll of the list shows the bubble in this stub, which draws no thumb. In the library,
     * the popup appears only while its fast-scroll thumb is being dragged.
     */
    private void showSection(int scrollY) {
        if (!(adapter instanceof SectionedAdapter)) {
            return;
        }
        for (int row = 0; row < column.getChildCount(); row++) {
            if (column.getChildAt(row).getBottom() > scrollY) {
                bubble.setText(((SectionedAdapter) adapter).getSectionName(row));
                bubble.setVisibility(VISIBLE);
                removeCallbacks(hideBubble);
                postDelayed(hideBubble, 1000);
                return;
            }
        }
    }

    public interface SectionedAdapter {
        String getSectionName(int position);
    }
}
