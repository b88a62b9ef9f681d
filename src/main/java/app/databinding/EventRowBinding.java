/*
 * bind looks up the views of an event row by id and keeps them in final fields, and getRoot
 * returns the view the row was bound from. bind casts the given view to RelativeLayout, so any
 * other root type throws ClassCastException. An id missing from the layout leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdavio.usacalendar.R;

/**
 * View binding for an event row (layout_recylerview): the views are looked up by id, with no
 * data-binding variables.
 */
public class EventRowBinding {
    private final RelativeLayout rootView;
    public final ImageView mainIMG;
    public final TextView tvDay;
    public final TextView tvDayCount;
    public final TextView tvEventTitle;
    public final TextView tvHour;
    public final TextView tvMinutes;
    public final TextView tvSecond;

    /**
     * The constructor is private, so instances come only from bind.
     */
    private EventRowBinding(RelativeLayout rootView, ImageView mainIMG, TextView tvDay, TextView tvDayCount, TextView tvEventTitle, TextView tvHour, TextView tvMinutes, TextView tvSecond) {
        this.rootView = rootView;
        this.mainIMG = mainIMG;
        this.tvDay = tvDay;
        this.tvDayCount = tvDayCount;
        this.tvEventTitle = tvEventTitle;
        this.tvHour = tvHour;
        this.tvMinutes = tvMinutes;
        this.tvSecond = tvSecond;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static EventRowBinding bind(View rootView) {
        // findViewById is generic, so each lookup is typed by the constructor parameter it fills.
        return new EventRowBinding((RelativeLayout) rootView,
                rootView.findViewById(R.id.mainIMG),
                rootView.findViewById(R.id.tvDay),
                rootView.findViewById(R.id.tvDayCount),
                rootView.findViewById(R.id.tvEventTitle),
                rootView.findViewById(R.id.tvHour),
                rootView.findViewById(R.id.tvMinutes),
                rootView.findViewById(R.id.tvSecond));
    }
}
