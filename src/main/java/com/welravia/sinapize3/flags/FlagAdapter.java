/*
 * Supplies StateFlag entries to an adapter-backed list, with each row showing a state name and its
 * flag image from the lista_bandeiras layout. A newly inflated row gets a FlagHolder stored in its
 * tag. A recycled row recovers that holder, so findViewById runs once per view rather than once
 * per bind.
 */
package com.welravia.sinapize3.flags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welravia.sinapize3.basic.R;
import com.welravia.sinapize3.util.StateFlag;

public class FlagAdapter extends ArrayAdapter<StateFlag> {

    private Context context;

    public FlagAdapter(Context context, StateFlag[] states) {
        // Resource id 0 is passed because getView below inflates and fills its own layout.
        super(context, 0, states);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StateFlag stateFlag = getItem(position);
        FlagHolder flagHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.lista_bandeiras, parent, false);

            flagHolder = new FlagHolder();
            flagHolder.stateName = convertView.findViewById(R.id.txt_estado);
            flagHolder.flagImage = convertView.findViewById(R.id.img_bandeira);

            convertView.setTag(flagHolder);
        } else {
            // A recycled view always carries a FlagHolder, because the inflate branch sets one
            // before returning that view.
            flagHolder = (FlagHolder) convertView.getTag();
        }

        flagHolder.stateName.setText(stateFlag.getStateName());
        // The flag is loaded on every bind, including recycled views, so the image always matches
        // the current position.
        flagHolder.flagImage.setImageDrawable(stateFlag.loadFlag(context));

        return convertView;
    }

    /**
     * Per-row cache of the two child views, kept in the row view's tag.
     */
    private class FlagHolder {
        TextView stateName;
        ImageView flagImage;
    }
}
