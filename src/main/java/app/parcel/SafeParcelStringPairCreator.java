/*
 * Follows the same walk as SafeParcelStringIntCreator and reuses its readObjectEnd and readSize,
 * but both fields are strings and either may come back null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a SafeParcelStringPair back: field 1 the key, field 2 the value; other fields are skipped.
 */
public final class SafeParcelStringPairCreator implements Parcelable.Creator<SafeParcelStringPair> {

  @Override
  public SafeParcelStringPair createFromParcel(Parcel parcel) {
    // Throws IllegalArgumentException before reading any field when the parcel does not start with
    // an object header.
    int end = SafeParcelStringIntCreator.readObjectEnd(parcel);
    String key = null;
    String value = null;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      int size = SafeParcelStringIntCreator.readSize(parcel, header);
      int start = parcel.dataPosition();
      // A field that is absent leaves its variable at null.
      switch (header & 0xFFFF) {
        case 1: key = size == 0 ? null : parcel.readString(); break;
        case 2: value = size == 0 ? null : parcel.readString(); break;
      }
      // Known or not, the next field starts after this one's payload.
      parcel.setDataPosition(start + size);
    }
    return new SafeParcelStringPair(key, value);
  }

  @Override
  public SafeParcelStringPair[] newArray(int size) {
    return new SafeParcelStringPair[size];
  }
}
