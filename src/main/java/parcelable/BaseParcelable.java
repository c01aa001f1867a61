/*
 * Returning 0 from describeContents says the parcel holds no file descriptors; subclasses may
 * override it.
 */
package parcelable;

import android.os.Parcelable;

/**
 * A Parcelable with no special contents.
 */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
