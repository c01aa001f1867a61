/*
 * Holds a boolean, an app-event listener and an extra binder, and writes them as a three-field
 * parcel object. The constructor turns the listener binder into a listener interface, and
 * writeToParcel turns it back into a binder for field 2.
 */
package parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import client.AppEventListenerProxy;
import client.IAppEventListener;
import parcelable.BaseParcelable;
import writer.ParcelWriter;

@Deprecated
public final class AppEventParcel extends BaseParcelable {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean flag;
    public final IAppEventListener listener;
    public final IBinder binder;

    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder extraBinder) {
        this.flag = flag;
        // A null listener binder leaves listener null, and writeToParcel then writes a null binder
        // in field 2.
        IAppEventListener appEventListener = null;
        if (listenerBinder != null) {
            // use the local listener if there is one, otherwise wrap the remote binder
            IInterface queryLocalInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof IAppEventListener ? (IAppEventListener) queryLocalInterface : new AppEventListenerProxy(listenerBinder);
        }
        this.listener = appEventListener;
        this.binder = extraBinder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header position returned by beginObject must be passed to endObject to close the
        // object; fields 1 to 3 are written by id between them.
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.writeBinder(parcel, 2, this.listener == null ? null : this.listener.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.binder);
        ParcelWriter.endObject(parcel, header);
    }
}
