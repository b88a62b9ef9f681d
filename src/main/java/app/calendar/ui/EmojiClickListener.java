/*
 * Toggles the single selected emoji in GalleryAdapter2 and reports the chosen image id to the
 * adapter's listener. Clearing the selection reports the first id in imageIds instead of nothing,
 * so that list must not be empty.
 */
package app.calendar.ui;

import android.view.View;

public final class EmojiClickListener implements View.OnClickListener {
    public final GalleryAdapter2 adapter;
    public final int position;
    public final GalleryAdapter2.GalleryViewHolder holder;

    @Override
    public final void onClick(View v) {
        // Deselecting falls back to the first image
        if (position == adapter.selectedPosition) {
            holder.tickBox.setChecked(false);
            adapter.listener.onSelected(adapter.imageIds.get(0));
            adapter.selectedPosition = -1;
        } else {
            // Set before notifyDataSetChanged, so rows that are bound again see the new selection.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            holder.tickBox.setChecked(true);
            adapter.listener.onSelected(adapter.imageIds.get(position));
        }
    }

    public EmojiClickListener(GalleryAdapter2 adapter, int position, GalleryAdapter2.GalleryViewHolder galleryViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = galleryViewHolder;
    }
}
