/*
 * Switches the new-countdown gallery between two image sources when the type spinner changes.
 * Position 0 shows the built-in decorations through GalleryAdapter2, whose picks go to
 * IconSelectListener. Position 1 shows device images through GalleryAdapter with
 * FileSelectListener, but only once storage read and write permissions are granted; otherwise it
 * asks for them and leaves the gallery as it was. For either position the search line and search
 * layout are then hidden.
 */
package app.countdown;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ui.GalleryAdapter;
import app.calendar.ui.GalleryAdapter2;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;
import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class TypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewCountdownActivity activity;

    public TypeSpinnerListener(NewCountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // sourceOptions must hold at least two entries, indexed by spinner position.
                activity.selectedImageSource = activity.sourceOptions[0];
                ArrayList<Integer> resources = activity.imageRepository.loadDecorations();
                activity.resourceAdapter = new GalleryAdapter2(activity, resources, new IconSelectListener(activity));
                activity.galleryRecycler.setAdapter(activity.resourceAdapter);
                // Three columns, scrolling vertically. A new layout manager is set each time the
                // source switches.
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                activity.galleryRecycler.setLayoutManager(layoutManager);
                break;

            case 1:
                activity.selectedImageSource = activity.sourceOptions[1];
                int writeResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readResult = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                // Both permissions are needed. If either is missing, the user first sees an
                // explanation, and the request uses code 1.
                if (writeResult != PackageManager.PERMISSION_GRANTED || readResult != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder;
                    builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
                    builder.setCancelable(false);
                    builder.setIcon(R.drawable.vec_perm_gallery);
                    builder.setTitle(activity.getResources().getString(R.string.draw_permision));
                    builder.setMessage(activity.getResources().getString(R.string.read_write_permission));
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            // The permission result arrives in the activity's
                            // onRequestPermissionsResult. This listener does not reload the
                            // gallery afterwards.
                            ActivityCompat.requestPermissions(activity, permissions, 1);
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                    // This break only leaves the switch, so the search views are still hidden
                    // below even though no gallery was loaded.
                    break;
                }
                ArrayList<String> images = activity.imageRepository.loadImagePaths();
                activity.galleryAdapter = new GalleryAdapter(activity, images, new FileSelectListener(activity));
                activity.galleryRecycler.setAdapter(activity.galleryAdapter);
                GridLayoutManager manager = new GridLayoutManager(activity, 3);
                manager.setOrientation(RecyclerView.VERTICAL);
                activity.galleryRecycler.setLayoutManager(manager);
                break;

            default:
                // Any other position returns early and leaves the search views as they are.
                return;
        }
        activity.searchLine.setVisibility(View.GONE);
        activity.searchLayout.setVisibility(View.GONE);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
