package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Small helpers for the picked gallery image: its file extension and a rotation.
 */
public class ImageProcessor {

    public ImageProcessor(Context context) {
    }

    // The text after the last dot, or "" when the name has none.
    public String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        // "a.b.png" gives "png", and a name ending in a dot gives "".
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering is on. For 90 or 270 degrees the result has its width and height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
