package app.calendar.ui2;

import android.content.DialogInterface;

/**
 *  Positive button listener of the "No data." dialog; it takes no action.
 *
 */
public class CategoryDialogListener implements DialogInterface.OnClickListener {

    /**
     * The fragment argument is neither stored nor used, so the listener holds no reference to it.
     */
    public CategoryDialogListener(CategoryDataFragment categoryDataFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
