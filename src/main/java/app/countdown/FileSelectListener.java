/*
 * Records the gallery image file the user picks into the new-countdown activity's
 * selectedImageFile, replacing any earlier pick. It is attached when the device-images source is
 * chosen.
 */
package app.countdown;

import app.calendar.ui.GalleryAdapter;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;

import java.io.File;

public final class FileSelectListener implements GalleryAdapter.GalleryPickListener {
    public final NewCountdownActivity activity;

    public FileSelectListener(NewCountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPick(File image) {
        activity.selectedImageFile = image;
    }
}
