/*
 * A Parcelable pair of strings: both constructors defer to BaseStringPair, and CREATOR rebuilds
 * instances from a Parcel.
 */
package parcel;

import pairs.BaseStringPair;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcel extends BaseStringPair {

    public StringPairParcel(String first, String second) {
        super(first, second);
    }

    public StringPairParcel(Parcel parcel) {
        super(parcel);
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR. newArray returns a typed StringPairParcel array.
     */
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new StringPairParcel(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new StringPairParcel[size];
        }
    };
}
