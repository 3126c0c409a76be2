/*
 * Decodes a record laid out the way ParcelWriter writes it. readObjectEnd checks the object header
 * and finds where the record ends. Each field header then gives a field number and a size, so
 * fields this reader does not know can be skipped.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SafeParcelStringInt back: field 1 the key, field 2 the number; other fields are skipped.
 */
public final class SafeParcelStringIntCreator implements Parcelable.Creator<SafeParcelStringInt> {

  @Override
  public SafeParcelStringInt createFromParcel(Parcel parcel) {
    int end = readObjectEnd(parcel);
    String key = null;
    int number = 0;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      int size = readSize(parcel, header);
      int start = parcel.dataPosition();
      // The low 16 bits are the field number; for example, header 0x00040002 is field 2 with a
      // 4-byte payload.
      switch (header & 0xFFFF) {
        // Size 0 is the bare header ParcelWriter writes for a null string, so that field reads
        // back as null.
        case 1: key = size == 0 ? null : parcel.readString(); break;
        case 2: number = parcel.readInt(); break;
      }
      // Known or not, the next field starts after this one's payload.
      parcel.setDataPosition(start + size);
    }
    return new SafeParcelStringInt(key, number);
  }

  @Override
  public SafeParcelStringInt[] newArray(int size) {
    return new SafeParcelStringInt[size];
  }

  // Reads the object header (field number 20293) and returns where the record ends.
  static int readObjectEnd(Parcel parcel) {
    int header = parcel.readInt();
    int size = readSize(parcel, header);
    if ((header & 0xFFFF) != 20293) {
      throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
    }
    return parcel.dataPosition() + size;
  }

  // A size part of 0xFFFF means the real size follows as an int.
  static int readSize(Parcel parcel, int header) {
    // Example: for header 0xFFFF0001 the size is the next int in the parcel, while header
    // 0x00080001 gives size 8 directly.
    int size = header >>> 16;
    return size == 0xFFFF ? parcel.readInt() : size;
  }
}
