/*
 * Carries a GetMainDataRequestOrder across an Android Parcel as an identity key followed by an
 * item count and a total price. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read. The collection parameter lets a
 * caller share keys across a larger graph, so a repeated instance is written once and restored as
 * one object. read consumes the values in the same order write emits them.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetMainDataRequestOrder. After the identity key the stream holds
 * itemCount, totalPrice, in this order, and read expects exactly that layout.
 */
public class GetMainDataRequestOrder$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder>
{

  /**
   * The cart summary that writeToParcel writes and getParcel returns; only the constructor assigns
   * it.
   */
  private com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder getMainDataRequestOrder$$0;

  public GetMainDataRequestOrder$$Parcelable(com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder getMainDataRequestOrder) {
    getMainDataRequestOrder$$0 = getMainDataRequestOrder;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getMainDataRequestOrder$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder getMainDataRequestOrder, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getMainDataRequestOrder);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put gives this instance its key and records it, so writing the same instance again with
      // this collection emits only that key.
      identity = identityMap .put(getMainDataRequestOrder);
      parcel .writeInt(identity);
      // itemCount goes out as an int and totalPrice as a double; read takes them back in the same
      // order, and reversing one side would misread both values.
      parcel .writeInt(getMainDataRequestOrder.itemCount);
      parcel .writeDouble(getMainDataRequestOrder.totalPrice);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder getParcel() {
    return getMainDataRequestOrder$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder) identityMap .get(identity));
    }
    // The new summary sits under a reserved key while its two values are read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder getMainDataRequestOrder = new com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder();
    identityMap .put(key, getMainDataRequestOrder);
    getMainDataRequestOrder.itemCount = parcel .readInt();
    getMainDataRequestOrder.totalPrice = parcel .readDouble();
    // Registering under the stream's key lets later references to that key return this object.
    identityMap .put(identity, getMainDataRequestOrder);
    return getMainDataRequestOrder;
  }

  public final static Parcelable.Creator<GetMainDataRequestOrder$$Parcelable> CREATOR = new Parcelable.Creator<GetMainDataRequestOrder$$Parcelable>() {

    @Override
    public GetMainDataRequestOrder$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh collection per top-level read keeps keys from separate parcels apart.
      return new GetMainDataRequestOrder$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetMainDataRequestOrder$$Parcelable[] newArray(int size) {
      return new GetMainDataRequestOrder$$Parcelable[size];
    }

  }
  ;
}
