/*
 * Implements VersionedParcel on an Android Parcel, writing each field as a size int, an id int and
 * then its payload. Writers call setOutputField before each field, which also runs closeField to
 * patch the size slot left for the previous field. Readers call readField to scan forward from
 * readOffset toward endOffset for a matching id. Primitive reads and writes pass straight to the
 * Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

public class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    public int readOffset;
    public final int endOffset;
    public final int startOffset;
    /**
     * Maps each field id to the position of its size slot, so that closeField can go back and fill
     * the slot in.
     */
    public final SparseIntArray positions = new SparseIntArray();
    public final String indent;
    /**
     * -1 means no field is open, so the first closeField does nothing.
     */
    public int currentFieldId = -1;

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String indent) {
        this.readOffset = 0;
        this.parcel = parcel;
        this.startOffset = start;
        this.endOffset = end;
        this.readOffset = this.startOffset;
        this.indent = indent;
    }

    @Override
    public boolean readField(int fieldId) {
        int offset = -1;

        // Each field starts with its total size followed by its id.
        while (this.readOffset < this.endOffset) {
            this.parcel.setDataPosition(this.readOffset);
            int storedFieldSize = this.parcel.readInt();
            int storedFieldId = this.parcel.readInt();

            // readOffset moves past the field even on a match, so later calls search only after
            // it; a field stored before the current one is not found, and the method returns
            // false.
            this.readOffset += storedFieldSize;

            if (storedFieldId == fieldId) {
                offset = this.parcel.dataPosition();
                break;
            }
        }

        if (offset == -1) {
            return false;
        } else {
            this.parcel.setDataPosition(offset);
            return true;
        }
    }

    @Override
    public void setOutputField(int fieldId) {
        this.closeField();
        this.currentFieldId = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        // The size is a placeholder until closeField() writes the real value.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override
    public void closeField() {
        if (this.currentFieldId >= 0) {
            int fieldId = this.currentFieldId;
            // Example: setOutputField at position 100 writes 0 at 100 and the id at 104. An int
            // payload ends at 112, so 12 is written at 100. On reading, readField gets size 12,
            // moves readOffset to 112 and leaves the data position at 108.
            int fieldStart = this.positions.get(fieldId);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(fieldStart);
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }

    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public VersionedParcel createSubParcel() {
        // Before any field is read, the sub-parcel runs to this parcel's end; after a readField
        // call, it stops at the end of the field just found.
        return new unnamed.ParcelVersionedParcel(this.parcel, parcel.dataPosition(), this.readOffset == this.startOffset ? this.endOffset : this.readOffset, indent + "  ");
    }

    @Override
    public void writeByteArray(byte[] b) {
        writeByteArray(b, 0, b == null ? 0 : b.length);
    }

    @Override
    public void writeByteArray(byte[] b, int offset, int len) {
        // A null array is stored as length -1.
        if (b == null) {
            this.parcel.writeInt(-1);
            return;
        }
        this.parcel.writeInt(len);
        this.parcel.writeByteArray(b, offset, len);
    }

    @Override
    public byte[] readByteArray() {
        int len = this.parcel.readInt();
        if (len < 0) {
            return null;
        }
        // A stored length of -1 gives null, and 0 gives an empty array; Parcel.readByteArray then
        // checks the Parcel's own length prefix against the array.
        byte[] bytes = new byte[len];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public void writeInt(int val) {
        this.parcel.writeInt(val);
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public void writeLong(long val) {
        this.parcel.writeLong(val);
    }

    @Override
    public long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public void writeFloat(float val) {
        this.parcel.writeFloat(val);
    }

    @Override
    public float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public void writeDouble(double val) {
        this.parcel.writeDouble(val);
    }

    @Override
    public double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public void writeString(String val) {
        this.parcel.writeString(val);
    }

    @Override
    public void writeBoolean(boolean val) {
        this.parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public boolean readBoolean() {
        // Any nonzero int reads as true.
        return this.parcel.readInt() != 0;
    }

    @Override
    public void writeStrongBinder(IBinder val) {
        this.parcel.writeStrongBinder(val);
    }

    @Override
    public IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public void writeStrongInterface(IInterface val) {
        this.parcel.writeStrongInterface(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // The object is rebuilt with this class's class loader; readBundle does the same.
        return this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeBundle(Bundle val) {
        this.parcel.writeBundle(val);
    }

    @Override
    public Bundle readBundle() {
        return this.parcel.readBundle(getClass().getClassLoader());
    }
}
