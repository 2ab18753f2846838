/*
 * Copies a Unit into an Android Parcel and back, using the seven-field layout given below. The
 * public entry points, writeToParcel and CREATOR, each open a new IdentityCollection and call the
 * static write or read. That collection maps instances to keys, so within one pass a unit seen
 * before takes up a single int. Any field added to Unit has to be added to write and read at the
 * same position.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Unit. After the identity key the stream holds unitId, unitName,
 * description, hasOffer, price, finalPrice, discountRate, in this order, and read expects exactly
 * that layout.
 */
public class Unit$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.Unit>
{

  private com.aldetra.dokanjomla.data.gson.Unit unit$$0;

  public Unit$$Parcelable(com.aldetra.dokanjomla.data.gson.Unit unit) {
    unit$$0 = unit;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(unit$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.Unit unit, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(unit);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(unit);
      parcel .writeInt(identity);
      // The id goes in as a long, the first value after the key, and read takes it back with
      // readLong.
      parcel .writeLong(unit.unitId);
      parcel .writeString(unit.unitName);
      parcel .writeString(unit.description);
      // hasOffer is stored as 1 or 0; when read, any value other than 1 becomes false.
      parcel .writeInt(unit.hasOffer ? 1 : 0);
      // The three prices are written as doubles in full precision, so values such as 12.5 come
      // back unchanged.
      parcel .writeDouble(unit.price);
      parcel .writeDouble(unit.finalPrice);
      parcel .writeDouble(unit.discountRate);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.Unit getParcel() {
    return unit$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.Unit read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.Unit) identityMap .get(identity));
    }
    // The object is registered under a reserved key before its fields are read, so a loop back to
    // it is caught above rather than recursing.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.Unit unit = new com.aldetra.dokanjomla.data.gson.Unit();
    identityMap .put(key, unit);
    unit.unitId = parcel .readLong();
    unit.unitName = parcel .readString();
    unit.description = parcel .readString();
    // Reads 1 back as true, matching the int written for hasOffer.
    unit.hasOffer = parcel .readInt() == 1;
    unit.price = parcel .readDouble();
    unit.finalPrice = parcel .readDouble();
    unit.discountRate = parcel .readDouble();
    // Keyed by the identity from the stream, so repeats later in the same read resolve to this
    // unit.
    identityMap .put(identity, unit);
    return unit;
  }

  public final static Parcelable.Creator<Unit$$Parcelable> CREATOR = new Parcelable.Creator<Unit$$Parcelable>() {

    @Override
    public Unit$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel uses its own IdentityCollection, so no object is reused across parcels.
      return new Unit$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Unit$$Parcelable[] newArray(int size) {
      // Needed by the Creator contract for arrays; the elements are null until filled.
      return new Unit$$Parcelable[size];
    }

  }
  ;
}
