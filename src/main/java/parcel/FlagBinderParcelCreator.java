/*
 * Rebuilds a FlagBinderParcel by walking tagged fields up to the object's end. Id 1 is kept as a
 * flag, where any nonzero int means true, and id 2 as a binder; absent fields stay false or null.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import writer.ParcelWriter;

/**
 * Reads back what FlagBinderParcel.writeToParcel wrote: the flag (id 1) and the binder (id 2).
 */
public final class FlagBinderParcelCreator implements Parcelable.Creator<FlagBinderParcel> {
    @Override
    public final FlagBinderParcel createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readObjectEnd(parcel);
        boolean flag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int[] field = ParcelWriter.readField(parcel);
            if (field[0] == 1) {
                flag = parcel.readInt() != 0;
            } else if (field[0] == 2) {
                binder = parcel.readStrongBinder();
            }
            // Every field, known or not, ends with a move to its end position, which keeps the
            // loop aligned.
            parcel.setDataPosition(field[1]);
        }
        return new FlagBinderParcel(flag, binder);
    }

    @Override
    public final FlagBinderParcel[] newArray(int size) {
        return new FlagBinderParcel[size];
    }
}
