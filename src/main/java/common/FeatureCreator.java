package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;

public final class FeatureCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = k4.a_2.s(parcel);
        String str = null;
        int i = 0;
        long j = -1;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == '\u0001') {
                str = k4.a_2.f(parcel, readInt);
            } else if (c == '\u0002') {
                i = k4.a_2.o(parcel, readInt);
            } else if (c != '\u0003') {
                k4.a_2.r(parcel, readInt);
            } else {
                j = k4.a_2.p(parcel, readInt);
            }
        }
        k4.a_2.k(parcel, s);
        return new Feature(i, j, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new Feature[i];
    }
}
