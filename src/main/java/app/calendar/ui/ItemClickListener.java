/*
 * Makes the tapped icon's name the IconAdapter's selected icon and binds the list again so the
 * highlight moves; tapping the same icon again keeps it selected.
 */
package app.calendar.ui;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final IconAdapter adapter;

    public ItemClickListener(IconAdapter mAdapter, int mPosition) {
        this.adapter = mAdapter;
        this.position = mPosition;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedIcon = adapter.icons.get(position);
        adapter.notifyDataSetChanged();
    }
}
