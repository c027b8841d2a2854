package com.calvara.get999liker.adapter;

import android.view.View;

/**
 * Told which share control was clicked: option is "Copy", "Insta", "Face", "Twitt" or "More".
 */
public interface ItemActionListener {

    /**
     * itemPosition is RecyclerView.NO_POSITION (-1) if the row was clicked while being removed or
     * rebound.
     */
    void onShareOption(int itemPosition, View anchorView, String option);
}
