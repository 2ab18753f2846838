/*
 * Flattens a PlaceOrderRequestResult into an Android Parcel and rebuilds it, as the Parcelable
 * wrapper Parceler uses for that class. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read, which other wrappers can also call
 * with a shared collection. Each record is an identity int, then isGuest as an int, then orderId
 * as a long, and read must consume them in that order.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaceOrderRequestResult$$Parcelable
    implements Parcelable, ParcelWrapper<PlaceOrderRequestResult>
{

  private PlaceOrderRequestResult placeOrderRequestResult$$0;

  public PlaceOrderRequestResult$$Parcelable(PlaceOrderRequestResult placeOrderRequestResult$$2) {
    placeOrderRequestResult$$0 = placeOrderRequestResult$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags$$0) {
    write(placeOrderRequestResult$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  /**
   * If the object was already written through this collection, only its key is written as a
   * back-reference; otherwise it is registered, its new key is written, and then its two fields
   * follow.
   */
  public static void write(PlaceOrderRequestResult placeOrderRequestResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(placeOrderRequestResult$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(placeOrderRequestResult$$1));
      // Booleans travel as ints: true writes 1 and false writes 0.
      parcel$$1 .writeInt(placeOrderRequestResult$$1.isGuest ? 1 : 0);
      parcel$$1 .writeLong(placeOrderRequestResult$$1.orderId);
    }
  }

  public PlaceOrderRequestResult getParcel() {
    return placeOrderRequestResult$$0;
  }

  public static final Parcelable.Creator<PlaceOrderRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<PlaceOrderRequestResult$$Parcelable>() {


    public PlaceOrderRequestResult$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new PlaceOrderRequestResult$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public PlaceOrderRequestResult$$Parcelable[] newArray(int size) {
      return new PlaceOrderRequestResult$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Mirrors write: a known identity returns the shared instance, and a new one is built field by
   * field.
   */
  public static PlaceOrderRequestResult read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means that instance is still being built, so a reference to it cannot be
      // satisfied.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((PlaceOrderRequestResult) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      PlaceOrderRequestResult placeOrderRequestResult$$5 = new PlaceOrderRequestResult();
      identityMap$$1 .put(key$$0, placeOrderRequestResult$$5);
      // Only the value 1 reads as true; any other int, such as 2, gives false.
      placeOrderRequestResult$$5.isGuest = parcel$$4 .readInt() == 1;
      placeOrderRequestResult$$5.orderId = parcel$$4 .readLong();
      identityMap$$1 .put(identity$$1, placeOrderRequestResult$$5);
      return placeOrderRequestResult$$5;
    }
  }

  public int describeContents() {
    return 0;
  }

}
