/*
 * Forwards a click on a gallery row's image to that row's checkbox via performClick, so both taps
 * run the checkbox's listener.
 */
package app.calendar.ui;

import android.view.View;

public class TickClickListener implements View.OnClickListener {
    public final GalleryAdapter.GalleryViewHolder holder;

    public TickClickListener(GalleryAdapter galleryAdapter, GalleryAdapter.GalleryViewHolder galleryViewHolder) {
        holder = galleryViewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.tick.performClick();
    }
}
