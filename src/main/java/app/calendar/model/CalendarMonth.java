/*
 * Wraps the list of days that Gson reads from one month's "data" key. Parcelling covers only that
 * list, so the parcel layout is just a typed list of CalendarDay.
 */
package app.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarMonth implements Parcelable {

    @SerializedName("data")
    public ArrayList<CalendarDay> days;

    public CalendarMonth(Parcel in) {
        // Each day is rebuilt through CalendarDay.CREATOR. A list written as null is read back as
        // null.
        days = in.createTypedArrayList(CalendarDay.CREATOR);
    }

    public static final Creator<CalendarMonth> CREATOR = new Creator<CalendarMonth>() {
        @Override
        public CalendarMonth createFromParcel(Parcel in) {
            return new CalendarMonth(in);
        }

        @Override
        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This must stay the only write, to match the single read in the Parcel constructor.
        parcel.writeTypedList(days);
    }
}
