/*
 * Supplies the two image sources an event can use: the file paths of every image the device's
 * media store lists on external storage, and a fixed list of four bundled background drawables.
 */
package app.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.galdavio.usacalendar.R;

import java.util.ArrayList;

public class ImageLoader {

    public Activity activity;

    public ImageLoader(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<String> loadImagePaths() {
        ArrayList<String> result = new ArrayList<>();

        Uri allImagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // No selection and no sort order are given, so every external image row is returned in
        // whatever order the provider uses.
        Cursor cursor = activity.getContentResolver().query(allImagesUri, projection, null, null, null);
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);


        String absoluteFilePath;
        while (cursor.moveToNext()) {

            // The DATA column holds the image's absolute file path, which is what the list
            // collects.
            absoluteFilePath = cursor.getString(column_index_data);
            Log.i("GETIMAGESSS", String.valueOf(column_index_data));
            result.add(absoluteFilePath);

        }
        cursor.close();
        return result;
    }

    // The built-in images of the "Local" source: the event backgrounds as drawable ids.
    public ArrayList<Integer> loadDecorations() {
        ArrayList<Integer> result = new ArrayList<>();
        result.add(R.drawable.bg1);
        result.add(R.drawable.bg2);
        result.add(R.drawable.bg3);
        result.add(R.drawable.bg4);
        return result;
    }
}
