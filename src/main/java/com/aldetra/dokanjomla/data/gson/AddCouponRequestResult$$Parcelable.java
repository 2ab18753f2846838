/*
 * Carries an AddCouponRequestResult across an Android Parcel as an identity key followed by its
 * five doubles. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off
 * to the static write and read. Those take the collection as a parameter, so a caller handling a
 * larger object graph can share one collection and have a repeated instance written once and read
 * back as the same object. getParcel returns the wrapped instance unchanged.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for AddCouponRequestResult. After the identity key the stream holds price,
 * deliveryPrice, couponDiscount, tax, totalPrice, in this order, and read expects exactly that
 * layout.
 */
public class AddCouponRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddCouponRequestResult>
{

  /**
   * The instance that writeToParcel serializes and getParcel returns; only the constructor assigns
   * it.
   */
  private com.aldetra.dokanjomla.data.gson.AddCouponRequestResult addCouponRequestResult$$0;

  public AddCouponRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.AddCouponRequestResult addCouponRequestResult) {
    addCouponRequestResult$$0 = addCouponRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addCouponRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddCouponRequestResult addCouponRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(addCouponRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put assigns and records the new key, which goes ahead of the fields so that read can
      // register the object under the same key.
      identity = identityMap .put(addCouponRequestResult);
      parcel .writeInt(identity);
      // Nothing in the stream marks which double follows, so a field added or moved here must be
      // added or moved at the same place in read.
      parcel .writeDouble(addCouponRequestResult.price);
      parcel .writeDouble(addCouponRequestResult.deliveryPrice);
      parcel .writeDouble(addCouponRequestResult.couponDiscount);
      parcel .writeDouble(addCouponRequestResult.tax);
      parcel .writeDouble(addCouponRequestResult.totalPrice);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddCouponRequestResult getParcel() {
    return addCouponRequestResult$$0;
  }

  /**
   * Zero marks that the written data holds no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.AddCouponRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddCouponRequestResult) identityMap .get(identity));
    }
    // The object sits under a reserved key while its doubles are read, and goes under the stream's
    // key only once all five are in place.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddCouponRequestResult addCouponRequestResult = new com.aldetra.dokanjomla.data.gson.AddCouponRequestResult();
    identityMap .put(key, addCouponRequestResult);
    addCouponRequestResult.price = parcel .readDouble();
    addCouponRequestResult.deliveryPrice = parcel .readDouble();
    addCouponRequestResult.couponDiscount = parcel .readDouble();
    addCouponRequestResult.tax = parcel .readDouble();
    addCouponRequestResult.totalPrice = parcel .readDouble();
    identityMap .put(identity, addCouponRequestResult);
    return addCouponRequestResult;
  }

  public final static Parcelable.Creator<AddCouponRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<AddCouponRequestResult$$Parcelable>() {

    @Override
    public AddCouponRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh collection per top-level read means keys from one parcel are never matched against
      // objects from another.
      return new AddCouponRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddCouponRequestResult$$Parcelable[] newArray(int size) {
      return new AddCouponRequestResult$$Parcelable[size];
    }

  }
  ;
}
