/*
 * Abstract data-binding class for the recyclerview_calendar layout. inflate delegates to
 * DataBindingUtil, which creates the generated subclass and passes the views it finds to this
 * constructor. The constructor keeps the month image, the day grid, the month name, number and
 * year labels, and the days, hours, minutes and seconds counters; the weekday labels and the days
 * row are dropped.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galdavio.usacalendar.R;

/**
 * Base for a month row: the month image, its labels, the countdown texts and the grid of days. The
 * weekday labels and the days row are accepted but not kept.
 */
public abstract class CalendarBinding extends ViewDataBinding {
    public final ImageView ivMonth;
    public final RecyclerView rvDays;
    public final TextView tvDays;
    public final TextView tvHours;
    public final TextView tvMinutes;
    public final TextView tvMonthName;
    public final TextView tvMonthNumber;
    public final TextView tvSeconds;
    public final TextView tvYear;

    public CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMonth, LinearLayout llDays, RecyclerView rcCalendar, TextView tvDays, TextView tvFriEng, TextView tvHours, TextView tvMinutes, TextView tvMonEng, TextView tvMonthName, TextView tvMonthnumber, TextView tvSatEng, TextView tvSeconds, TextView tvSunEng, TextView tvThuEng, TextView tvTueEng, TextView tvWedEng, TextView tvYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMonth = ivMonth;
        // The rcCalendar view is exposed under the name rvDays.
        this.rvDays = rcCalendar;
        this.tvDays = tvDays;
        this.tvHours = tvHours;
        this.tvMinutes = tvMinutes;
        this.tvMonthName = tvMonthName;
        // tvMonthnumber is stored as tvMonthNumber.
        this.tvMonthNumber = tvMonthnumber;
        this.tvSeconds = tvSeconds;
        this.tvYear = tvYear;
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the row takes its layout params from root without being added
        // to it, which is what a RecyclerView adapter needs.
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview_calendar, root, attachToRoot);
    }
}
