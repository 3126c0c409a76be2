/*
 * describeContents returns 0 for every record, so none reports special contents such as file
 * descriptors.
 */
package app.parcel.io;

import android.os.Parcelable;

/**
 * Base of the safe-parcel records: they write themselves as numbered fields inside one object
 * header (see ParcelWriter).
 */
public abstract class ParcelableBase implements Parcelable {

  @Override
  public int describeContents() {
    return 0;
  }
}
