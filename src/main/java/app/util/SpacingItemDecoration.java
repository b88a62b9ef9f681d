/*
 * Gives every RecyclerView item a fixed 2-pixel inset on each side, so neighbouring items end up 4
 * pixels apart.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public SpacingItemDecoration(int spacing) {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.left = 2;
        rect.right = 2;
        rect.bottom = 2;
        rect.top = 2;
    }
}
