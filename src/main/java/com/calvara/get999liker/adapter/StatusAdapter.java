/*
 * Binds a list of StatusItem objects to RecyclerView rows, each showing the item's status rendered
 * as HTML beside five share controls. Each holder registers itself as the click listener of all
 * five controls in its row. A click is forwarded to the listener given to setItemActionListener,
 * along with the row's current adapter position, the clicked view and that view's text.
 * setItemActionListener must be called before any control can be clicked, because onClick calls
 * the listener directly.
 */
package com.calvara.get999liker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvara.get999liker.R;
import com.calvara.get999liker.model.StatusItem;

import java.util.List;

/**
 * Shows each status with its Copy, Insta, Face, Twitt and More controls, which report the item's
 * position, the clicked view and that word to the ItemActionListener.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {

    private final Context context;
    /**
     * The list is kept as passed in and is not copied, so the caller's later changes appear on the
     * next bind; the caller must call the adapter's notify methods after changing it.
     */
    private final List<StatusItem> statusItems;
    private ItemActionListener itemActionListener;

    public StatusAdapter(Context context, List<StatusItem> statusItems) {
        this.context = context;
        this.statusItems = statusItems;
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatusHolder(LayoutInflater.from(context).inflate(R.layout.status_item_curvi, parent, false));
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        // The status is parsed as HTML, so markup in a status styles the row and entities are
        // decoded before display.
        holder.statusText.setText(Html.fromHtml(statusItems.get(position).getStatus()));
    }

    @Override
    public int getItemCount() {
        return statusItems.size();
    }

    public class StatusHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView statusText;

        StatusHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.statusText);
            itemView.findViewById(R.id.copyButton).setOnClickListener(this);
            itemView.findViewById(R.id.instaButton).setOnClickListener(this);
            itemView.findViewById(R.id.faceButton).setOnClickListener(this);
            itemView.findViewById(R.id.twittButton).setOnClickListener(this);
            itemView.findViewById(R.id.moreButton).setOnClickListener(this);
        }

        /** The option word is the clicked control's own text. */
        @Override
        public void onClick(View view) {
            // The position is read at click time rather than captured at bind, so it follows rows
            // that have moved. The cast assumes each of the five controls is a TextView or a
            // subclass such as Button.
            itemActionListener.onShareOption(getAdapterPosition(), view, ((TextView) view).getText().toString());
        }
    }
}
