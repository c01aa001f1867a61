/*
 * Carries a boolean and a binder across a Parcel, written as fields 1 and 2 between beginObject
 * and endObject; CREATOR supplies the reading side.
 */
package parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class FlagBinderParcel extends BaseParcelable {
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();
    public final boolean flag;
    public final IBinder binder;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header returned here is passed to endObject so the object is closed around both
        // fields.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeBinder(parcel, 2, this.binder);
        ParcelWriter.endObject(parcel, header);
    }

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }
}
