/*
 * Gives writers two calls to pair around a payload, beginHeader then finishHeader; writeString is
 * built on them.
 */
package app.parcel.io;

import android.os.Parcel;

/**
 * Writes safe-parcel fields. A field header is one int, (payload size << 16) | field number; a size
 * part of 0xFFFF says the real size follows as an int, filled in once the payload is written.
 */
public final class ParcelWriter {

  /**
   * Writes a header of unknown size for id and returns where its payload starts, to pass to
   * finishHeader; 20293 marks the object header.
   */
  public static int beginHeader(Parcel parcel, int id) {
    parcel.writeInt(0xFFFF0000 | id);
    // Placeholder for the size.
    parcel.writeInt(0);
    // Example: starting at position 0, the header sits at bytes 0 to 3 and the placeholder at 4 to
    // 7, so 8 is returned.
    return parcel.dataPosition();
  }

  /**
   * Fills in the size placeholder before start with the bytes written since.
   */
  public static void finishHeader(Parcel parcel, int start) {
    int end = parcel.dataPosition();
    // With start 8 and end 28, the value 20 is written at position 4, and the position goes back
    // to 28, ready for the next field.
    parcel.setDataPosition(start - 4);
    parcel.writeInt(end - start);
    parcel.setDataPosition(end);
  }

  /**
   * A null value writes an empty field when writeNull is set, else nothing.
   */
  public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
    if (value == null) {
      if (writeNull) {
        // A bare header has a size part of 0, which the creators read back as null.
        parcel.writeInt(id);
      }
      return;
    }
    int start = beginHeader(parcel, id);
    parcel.writeString(value);
    finishHeader(parcel, start);
  }
}
