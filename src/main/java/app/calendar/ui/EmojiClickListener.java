package app.calendar.ui;

import android.view.View;

/**
 * Click handler for one image row; unlike the file gallery, there is always an image reported to
 * the listener.
 */
public final class EmojiClickListener implements View.OnClickListener {
    public final GalleryAdapter2 adapter;
    public final int position;
    public final GalleryAdapter2.GalleryViewHolder holder;

    @Override
    public final void onClick(View v) {
        GalleryAdapter2 binding = this.adapter;
        int position = this.position;
        GalleryAdapter2.GalleryViewHolder holder = this.holder;
        // Deselecting falls back to the first image
        if (position == binding.selectedPosition) {
            holder.tickBox.setChecked(false);
            // Deselecting still reports an image, the first one, so imageIds must not be empty.
            binding.listener.onSelected(binding.imageIds.get(0));
            binding.selectedPosition = -1;
        } else {
            // Store the new selection before the refresh so the rebind unticks every other row.
            binding.selectedPosition = position;
            binding.notifyDataSetChanged();
            holder.tickBox.setChecked(true);
            binding.listener.onSelected(binding.imageIds.get(position));
        }
    }

    public EmojiClickListener(GalleryAdapter2 adapter, int position, GalleryAdapter2.GalleryViewHolder galleryViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = galleryViewHolder;
    }
}
