/*
 * Forwards a thumbnail tap to the same row's tick box through performClick, so both taps run its
 * listener; the adapter argument is not kept.
 */
package app.calendar.ui;

import android.view.View;

public  class ImageClickListener implements View.OnClickListener {

    public final GalleryAdapter2.GalleryViewHolder holder;

    public ImageClickListener(GalleryAdapter2 adapt, GalleryAdapter2.GalleryViewHolder vh) {
        holder=vh;
    }

    @Override
    public void onClick(View v) {
        holder.tickBox.performClick();
    }
}
