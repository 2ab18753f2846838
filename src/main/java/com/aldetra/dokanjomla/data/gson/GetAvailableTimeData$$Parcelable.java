/*
 * Carries a GetAvailableTimeData across an Android Parcel as an identity key followed by its id,
 * two time strings and status flag. writeToParcel and the CREATOR each begin with a fresh
 * IdentityCollection and delegate to the static write and read. Their collection parameter lets a
 * caller share keys across a larger graph, so a repeated instance is written once and restored as
 * one object. read has to consume values in exactly the order write produces them.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetAvailableTimeData. After the identity key the stream holds id,
 * fromTime, toTime, status, in this order, and read expects exactly that layout.
 */
public class GetAvailableTimeData$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetAvailableTimeData>
{

  /**
   * The slot that writeToParcel writes and getParcel returns; only the constructor assigns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData$$0;

  public GetAvailableTimeData$$Parcelable(com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData) {
    getAvailableTimeData$$0 = getAvailableTimeData;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getAvailableTimeData$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getAvailableTimeData);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getAvailableTimeData);
      parcel .writeInt(identity);
      parcel .writeLong(getAvailableTimeData.id);
      // writeString accepts null and readString gives null back, so an absent time survives the
      // round trip.
      parcel .writeString(getAvailableTimeData.fromTime);
      parcel .writeString(getAvailableTimeData.toTime);
      // The boolean goes out as an int: true as 1, false as 0.
      parcel .writeInt(getAvailableTimeData.status ? 1 : 0);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getParcel() {
    return getAvailableTimeData$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetAvailableTimeData read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetAvailableTimeData) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData = new com.aldetra.dokanjomla.data.gson.GetAvailableTimeData();
    // The new slot is held under a reserved key while its fields are being read.
    identityMap .put(key, getAvailableTimeData);
    getAvailableTimeData.id = parcel .readLong();
    getAvailableTimeData.fromTime = parcel .readString();
    getAvailableTimeData.toTime = parcel .readString();
    // Any value other than 1 reads as false, so a 0 from write restores false and a 1 restores
    // true.
    getAvailableTimeData.status = parcel .readInt() == 1;
    identityMap .put(identity, getAvailableTimeData);
    return getAvailableTimeData;
  }

  public final static Parcelable.Creator<GetAvailableTimeData$$Parcelable> CREATOR = new Parcelable.Creator<GetAvailableTimeData$$Parcelable>() {

    @Override
    public GetAvailableTimeData$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own collection, so keys never carry over between parcels.
      return new GetAvailableTimeData$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetAvailableTimeData$$Parcelable[] newArray(int size) {
      return new GetAvailableTimeData$$Parcelable[size];
    }

  }
  ;
}
