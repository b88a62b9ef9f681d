package app.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Day information attached to a day or a response; no field of it is read, so the parcel carries
 * nothing.
 */
public class DayInfo implements Parcelable {

    public DayInfo(Parcel in) {
    }

    public static final Creator<DayInfo> CREATOR = new Creator<DayInfo>() {
        @Override
        public DayInfo createFromParcel(Parcel in) {
            return new DayInfo(in);
        }

        @Override
        public DayInfo[] newArray(int size) {
            return new DayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, and the Parcel constructor reads nothing. Both must change together if a
     * field is added.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
