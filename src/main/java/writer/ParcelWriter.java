/*
 * Writes and reads a length-prefixed record format on an Android Parcel. A writer opens an object
 * or field with beginObject, writes its payload, and closes it with endObject, which patches in
 * the payload length. writeBoolean and writeBinder are fields built on this scheme. A reader calls
 * readObjectEnd once and then readField per field to get each field's end. Nesting works because
 * each endObject only patches the header that its own beginObject returned.
 */
package writer;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes an object as tagged fields: each field, and the object itself, is an int id, an int
 * length in bytes and then the payload, so that a reader can skip an id it does not know.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Starts an object or field; the header returned is where its payload begins.
     */
    public static int beginObject(Parcel parcel, int id) {
        parcel.writeInt(id);
        // Placeholder length; endObject overwrites it once the payload size is known.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Closes what beginObject started by writing its length in front of the payload.
     */
    public static void endObject(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        // The length int sits just before the returned position. With a header at 8 and a 12-byte
        // payload, end is 20 and 12 is written at 4.
        parcel.setDataPosition(header - 4);
        parcel.writeInt(end - header);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(id);
        // A boolean's payload is always one int, so its length is fixed and needs no
        // back-patching.
        parcel.writeInt(4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * A null binder writes nothing, so the reader keeps its default.
     */
    public static void writeBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int header = beginObject(parcel, id);
        parcel.writeStrongBinder(binder);
        endObject(parcel, header);
    }

    /**
     * Reads an object's header and returns where it ends; the reader then takes fields up to
     * there, each with readField, and skips the ids it does not know with skipTo.
     */
    public static int readObjectEnd(Parcel parcel) {
        // The object's id is read and dropped; only its length matters here.
        parcel.readInt();
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    /**
     * Reads a field's header: its id, and the position where its payload ends.
     */
    public static int[] readField(Parcel parcel) {
        int id = parcel.readInt();
        int length = parcel.readInt();
        return new int[]{id, parcel.dataPosition() + length};
    }
}
