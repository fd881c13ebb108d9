package common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;

public final class ZzqCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = k4.a_2.s(parcel);
        String str = null;
        boolean z = false;
        int i = 0;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == '\u0001') {
                z = k4.a_2.l(parcel, readInt);
            } else if (c == '\u0002') {
                str = k4.a_2.f(parcel, readInt);
            } else if (c != '\u0003') {
                k4.a_2.r(parcel, readInt);
            } else {
                i = k4.a_2.o(parcel, readInt);
            }
        }
        k4.a_2.k(parcel, s);
        return new zzq(i, str, z);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzq[i];
    }
}
