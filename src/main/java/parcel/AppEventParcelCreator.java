/*
 * Rebuilds an AppEventParcel from a parcel written as a tagged object. It reads the object's end
 * position, then walks the fields until that end, keeping the flag and two binders by id. Fields
 * that are absent keep their defaults, false and null.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;

/**
 * Reads back what AppEventParcel.writeToParcel wrote: the flag (id 1), the listener's binder (id 2)
 * and the extra binder (id 3).
 */
public final class AppEventParcelCreator implements Parcelable.Creator<AppEventParcel> {
    @Override
    public final AppEventParcel createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectEnd(parcel);
        boolean flag = false;
        IBinder listener = null;
        IBinder extra = null;
        while (parcel.dataPosition() < end) {
            int[] field = ParcelWriter.readField(parcel);
            if (field[0] == 1) {
                flag = parcel.readInt() != 0;
            } else if (field[0] == 2) {
                listener = parcel.readStrongBinder();
            } else if (field[0] == 3) {
                extra = parcel.readStrongBinder();
            }
            // Jumping to each field's end, whatever was read, skips fields with other ids and
            // keeps the loop aligned.
            parcel.setDataPosition(field[1]);
        }
        return new AppEventParcel(flag, listener, extra);
    }

    @Override
    public final AppEventParcel[] newArray(int size) {
        return new AppEventParcel[size];
    }
}
