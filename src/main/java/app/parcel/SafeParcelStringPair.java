/*
 * Parcelable holding two strings, a key and a value. They are written inside one header-framed
 * record as fields 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.io.ParcelWriter;
import app.parcel.io.ParcelableBase;

public final class SafeParcelStringPair extends ParcelableBase {
  /**
   * The Parcelable contract requires this static CREATOR field for reading instances back.
   */
  public static final Parcelable.Creator<SafeParcelStringPair> CREATOR = new SafeParcelStringPairCreator();

  public final String key;
  public final String value;

  public SafeParcelStringPair(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int flags) {
    // Both string writes must stay between beginHeader and finishHeader, and this return value
    // closes the record.
    int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.key, false);
    ParcelWriter.writeString(parcel, 2, this.value, false);
    ParcelWriter.finishHeader(parcel, header);
  }
}
