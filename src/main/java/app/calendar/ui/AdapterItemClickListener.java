/*
 * Handles a tap on one gallery item by toggling the adapter's single selection and telling the
 * adapter's listener which file was picked, or null when the selection is cleared. Every item
 * listener shares the adapter's selectedPosition, where -1 means nothing is selected.
 */
package app.calendar.ui;

import android.view.View;

import java.io.File;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final GalleryAdapter adapter;
    public final int position;
    public final GalleryAdapter.GalleryViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Clicking the selected item again clears the selection
        if (position == adapter.selectedPosition) {
            holder.tick.setChecked(false);
            adapter.listener.onPick(null);
            adapter.selectedPosition = -1;
        } else {
            // Set before notifyDataSetChanged, so any row that is bound again sees the new
            // selection.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            holder.tick.setChecked(true);
            adapter.listener.onPick(new File(adapter.paths.get(position)));
        }
    }

    public AdapterItemClickListener(GalleryAdapter adapter, int position, GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = galleryViewHolder;
    }
}
