package common;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzs;

public final class ZzsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int s = k4.a_2.s(parcel);
        String str = null;
        IBinder iBinder = null;
        boolean z = false;
        boolean z2 = false;
        while (parcel.dataPosition() < s) {
            int readInt = parcel.readInt();
            char c = (char) readInt;
            if (c == '\u0001') {
                str = k4.a_2.f(parcel, readInt);
            } else if (c == '\u0002') {
                iBinder = k4.a_2.n(parcel, readInt);
            } else if (c == '\u0003') {
                z = k4.a_2.l(parcel, readInt);
            } else if (c != '\u0004') {
                k4.a_2.r(parcel, readInt);
            } else {
                z2 = k4.a_2.l(parcel, readInt);
            }
        }
        k4.a_2.k(parcel, s);
        return new zzs(str, iBinder, z, z2);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
