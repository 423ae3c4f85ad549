/*
 * Turns a list of Events into cards. onCreateViewHolder inflates a card and caches its four views
 * in a ViewHolder, and onBindViewHolder fills them for a position and wires the check box.
 * Toggling the box writes the new state both into the list's Events object and into the database
 * through LocalUtil.setBookmark, so a later rebind and a later query agree.
 */
package com.obrarix.mrafair;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One card per entry, with a check box that stores or clears the entry's bookmark.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy.
     */
    private ArrayList<Events> mDataset;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, description, date;
        final CheckBox bookmark;

        ViewHolder(View card) {
            super(card);
            title = card.findViewById(R.id.title);
            description = card.findViewById(R.id.description);
            date = card.findViewById(R.id.date);
            bookmark = card.findViewById(R.id.bookmark);
        }
    }

    public MyAdapter(ArrayList<Events> dataset) {
        mDataset = dataset;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the card itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_event, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Events event = mDataset.get(position);
        holder.title.setText(event.title);
        holder.description.setText(event.description);
        holder.date.setText(event.date);
        // Cleared first, so that showing a recycled card's state stores nothing.
        holder.bookmark.setOnCheckedChangeListener(null);
        // Only the exact text "1" checks the box; "0" or null leaves it clear.
        holder.bookmark.setChecked("1".equals(event.bookmark));
        holder.bookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Updating the object keeps the box right when this card is scrolled away and
                // bound again.
                event.bookmark = checked ? "1" : "0";
                LocalUtil.setBookmark(event.id, event.bookmark);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }
}
