/*
 * Parcelable that pairs a string key with an int. It is written as a header-framed record, with
 * the key as field 1 and the int as field 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.io.ParcelWriter;
import app.parcel.io.ParcelableBase;

public final class SafeParcelStringInt extends ParcelableBase {
  /**
   * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<SafeParcelStringInt> CREATOR = new SafeParcelStringIntCreator();

  public final int number;
  public final String key;

  public SafeParcelStringInt(String key, int number) {
    this.key = key;
    this.number = number;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int flags) {
    // The value returned here must be passed to finishHeader after every field has been written.
    int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.key, false);
    int number = this.number;
    // field 2 with a 4-byte payload
    parcel.writeInt(262146);
    parcel.writeInt(number);
    ParcelWriter.finishHeader(parcel, header);
  }
}
