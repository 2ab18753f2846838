/*
 * Copies a GetOrderInfoAddress into an Android Parcel and rebuilds it from one. The constructor
 * and getParcel hold the instance. writeToParcel and CREATOR are the platform entry points, and
 * both hand off to the static write and read. Those two are public and take an IdentityCollection,
 * so an enclosing wrapper can pass its own collection and keep keys consistent across the whole
 * parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetOrderInfoAddress. After the identity key the stream holds addressName,
 * lat, longt, in this order, and read expects exactly that layout.
 */
public class GetOrderInfoAddress$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress>
{

  /**
   * The wrapped instance. writeToParcel sends it and getParcel returns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress getOrderInfoAddress$$0;

  public GetOrderInfoAddress$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress getOrderInfoAddress) {
    getOrderInfoAddress$$0 = getOrderInfoAddress;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection on each call means keys resolve only inside this one write. Flags
    // are passed on unchanged.
    write(getOrderInfoAddress$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress getOrderInfoAddress, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getOrderInfoAddress);
    // For example, the first time an address is written the parcel holds its new key and then
    // three strings. Writing the same instance again with the same collection adds only that key.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getOrderInfoAddress);
      parcel .writeInt(identity);
      // Parcel.writeString accepts null and readString returns it, so a missing name or coordinate
      // comes back as null rather than failing.
      parcel .writeString(getOrderInfoAddress.addressName);
      parcel .writeString(getOrderInfoAddress.lat);
      parcel .writeString(getOrderInfoAddress.longt);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress getParcel() {
    return getOrderInfoAddress$$0;
  }

  @Override
  public int describeContents() {
    // Zero because the parcel holds only ints and strings and no file descriptors.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress) identityMap .get(identity));
    }
    // Reserving a key and putting the new instance under it before any field is read registers the
    // object while it is still being filled.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress getOrderInfoAddress = new com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress();
    identityMap .put(key, getOrderInfoAddress);
    getOrderInfoAddress.addressName = parcel .readString();
    getOrderInfoAddress.lat = parcel .readString();
    getOrderInfoAddress.longt = parcel .readString();
    // Records the finished object under the key the writer assigned. A later key-only entry read
    // with the same collection then returns this same instance.
    identityMap .put(identity, getOrderInfoAddress);
    return getOrderInfoAddress;
  }

  public final static Parcelable.Creator<GetOrderInfoAddress$$Parcelable> CREATOR = new Parcelable.Creator<GetOrderInfoAddress$$Parcelable>() {

    @Override
    public GetOrderInfoAddress$$Parcelable createFromParcel(Parcel parcel) {
      // Each createFromParcel starts its own IdentityCollection, matching the fresh one used by
      // writeToParcel.
      return new GetOrderInfoAddress$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetOrderInfoAddress$$Parcelable[] newArray(int size) {
      // Only allocates the array. Its slots stay null until the platform fills them.
      return new GetOrderInfoAddress$$Parcelable[size];
    }

  }
  ;
}
