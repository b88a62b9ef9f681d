/*
 * Maps the colour spinner's selected position to the matching entry of the activity's colorValues
 * array and stores it as selectedColor. Spinner positions must line up with that array's entries.
 * Clearing the selection keeps the last colour.
 */
package app.countdown;

import android.view.View;
import android.widget.AdapterView;

import com.galdavio.usacalendar.Activities.NewCountdownActivity;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final NewCountdownActivity activity;

    public SpinnerItemListener(NewCountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectedColor = activity.colorValues[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
