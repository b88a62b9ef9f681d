/*
 * Stores the position of the decoration icon the user selects into the new-countdown activity's
 * selectedImageIndex, overwriting any previous choice. It is attached for the built-in decorations
 * source.
 */
package app.countdown;

import app.calendar.ui.GalleryAdapter2;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;

public final class IconSelectListener implements GalleryAdapter2.SelectionListener {
    public final NewCountdownActivity activity;

    public IconSelectListener(NewCountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(int position) {
        activity.selectedImageIndex = position;
    }
}
