/*
 * Holds a date-time picker's range, display flags and picked time as public fields and moves them
 * through a Parcel.
 */
package com.meldetor.datetimepicker;

import android.os.Parcel;
import android.os.Parcelable;

public class DateTimeBuilder implements Parcelable {

    public long startMillis;
    public long endMillis;
    public boolean is24Hour;
    public boolean showSeconds;
    public long selectedMillis;
    public int hour;
    public int minute;
    public int second;

    public DateTimeBuilder() {
    }

    /**
     * Does the same as the no-argument constructor; CREATOR uses it before filling every field.
     */
    public DateTimeBuilder(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that createFromParcel must read in exactly the same order,
     * because a Parcel stores no field names.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startMillis);
        dest.writeLong(this.endMillis);
        // Each boolean goes out as one byte, 1 or 0; on reading, any nonzero byte becomes true.
        dest.writeByte(this.is24Hour ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showSeconds ? (byte) 1 : (byte) 0);
        dest.writeLong(this.selectedMillis);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
        dest.writeInt(this.second);
    }

    public static final Parcelable.Creator<DateTimeBuilder> CREATOR
            = new Parcelable.Creator<DateTimeBuilder>() {
        public DateTimeBuilder createFromParcel(Parcel in) {
            DateTimeBuilder cfg = new DateTimeBuilder(0);

            cfg.startMillis = in.readLong();
            cfg.endMillis = in.readLong();
            cfg.is24Hour = in.readByte() != 0;
            cfg.showSeconds = in.readByte() != 0;
            cfg.selectedMillis = in.readLong();
            cfg.hour = in.readInt();
            cfg.minute = in.readInt();
            cfg.second = in.readInt();

            return cfg;
        }

        public DateTimeBuilder[] newArray(int size) {
            return new DateTimeBuilder[size];
        }
    };
}
