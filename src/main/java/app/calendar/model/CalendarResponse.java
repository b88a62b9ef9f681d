/*
 * Models the top-level calendar response: a status code and message, a list of months, a flat list
 * of days and a day summary, each filled by Gson from its JSON key. The parcel order is
 * statusCode, message, days, calendarData, dayInfo, which differs from the order the fields are
 * declared in. The constructor and writeToParcel must keep that same sequence.
 */
package app.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CalendarResponse implements Parcelable {


    @SerializedName("message")
    public String message;
    @SerializedName("statusCode")
    public int statusCode;
    @SerializedName("calendarData")
    public ArrayList<CalendarMonth> calendarData;
    @SerializedName("dayInfo")
    public DayInfo dayInfo;
    @SerializedName("data")
    public ArrayList<CalendarDay> days;

    /**
     * Reads in the writer's order. Each calendarData month is rebuilt through
     * CalendarMonth.CREATOR, which in turn rebuilds each of its days.
     */
    public CalendarResponse(Parcel in) {
        statusCode = in.readInt();
        message = in.readString();
        days = in.createTypedArrayList(CalendarDay.CREATOR);
        calendarData = in.createTypedArrayList(CalendarMonth.CREATOR);
        dayInfo = in.readParcelable(DayInfo.class.getClassLoader());
    }

    public static final Creator<CalendarResponse> CREATOR = new Creator<CalendarResponse>() {
        @Override
        public CalendarResponse createFromParcel(Parcel in) {
            return new CalendarResponse(in);
        }

        @Override
        public CalendarResponse[] newArray(int size) {
            return new CalendarResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Changing the order of these writes without making the same change in the Parcel constructor
     * would make the constructor read a string where an int was written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(statusCode);
        parcel.writeString(message);
        parcel.writeTypedList(days);
        parcel.writeTypedList(calendarData);
        parcel.writeParcelable(dayInfo, i);
    }
}
