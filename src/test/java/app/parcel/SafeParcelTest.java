/*
 * Round-trips the SafeParcel record classes through one Parcel: records are written back to back
 * and read by their CREATORs in the same order. It also checks that a reader skips fields it does
 * not know and stops at the record's end.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.parcel.io.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

  @Test
  public void recordsReadBackThroughCreator() {
    Parcel parcel = Parcel.obtain();
    new SafeParcelStringInt("id", 7).writeToParcel(parcel, 0);
    new SafeParcelStringPair("k", "v").writeToParcel(parcel, 0);
    // A null value is left out of the parcel and reads back as null.
    new SafeParcelStringPair("k2", null).writeToParcel(parcel, 0);
    // Writing leaves the position at the end, so it is rewound before reading.
    parcel.setDataPosition(0);
    SafeParcelStringInt number = SafeParcelStringInt.CREATOR.createFromParcel(parcel);
    SafeParcelStringPair pair = SafeParcelStringPair.CREATOR.createFromParcel(parcel);
    SafeParcelStringPair half = SafeParcelStringPair.CREATOR.createFromParcel(parcel);
    assertEquals("id", number.key);
    assertEquals(7, number.number);
    assertEquals("k", pair.key);
    assertEquals("v", pair.value);
    assertEquals("k2", half.key);
    assertNull(half.value);
    parcel.recycle();
  }

  @Test
  public void unknownFieldsAreSkipped() {
    Parcel parcel = Parcel.obtain();
    // The record is built by hand with ParcelWriter and raw ints so that it can carry field 9,
    // which SafeParcelStringInt does not read.
    int start = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 9, "unknown", false);
    // Known fields come after the unknown one, so skipping must resume at the right offset.
    ParcelWriter.writeString(parcel, 1, "id", false);
    parcel.writeInt((4 << 16) | 5);
    parcel.writeInt(-1);
    parcel.writeInt(262146);
    parcel.writeInt(7);
    ParcelWriter.finishHeader(parcel, start);
    parcel.writeInt(99);
    parcel.setDataPosition(0);
    SafeParcelStringInt record = SafeParcelStringInt.CREATOR.createFromParcel(parcel);
    assertEquals("id", record.key);
    assertEquals(7, record.number);
    // Reading stops at the record's end.
    assertEquals(99, parcel.readInt());
    parcel.recycle();
  }
}
