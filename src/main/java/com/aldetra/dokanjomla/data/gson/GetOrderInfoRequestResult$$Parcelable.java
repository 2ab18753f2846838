/*
 * Copies a GetOrderInfoRequestResult into an Android Parcel and back. The static write emits the
 * nullable usedPoints, the address record, two strings, the payment record and two more strings,
 * and read rebuilds them in exactly that order. Address and payment go through their own
 * $$Parcelable classes with the same IdentityCollection, so an instance seen twice is stored once.
 * writeToParcel and CREATOR each open a fresh collection, and getParcel returns the wrapped
 * object.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderInfoRequestResult$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult>
{

  private com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult getOrderInfoRequestResult$$0;

  public GetOrderInfoRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult getOrderInfoRequestResult$$0) {
    this.getOrderInfoRequestResult$$0 = getOrderInfoRequestResult$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(getOrderInfoRequestResult$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult getOrderInfoRequestResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // Any key other than -1 marks an instance already written in this pass, and only that key is
    // stored.
    int identity$$0 = identityMap$$0.getKey(getOrderInfoRequestResult$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(getOrderInfoRequestResult$$1));
      // usedPoints is a boxed Double, so a marker int comes first: -1 for null, or 1 followed by
      // the value. For 12.5 the parcel holds 1 then 12.5; for null it holds only -1.
      if (getOrderInfoRequestResult$$1.usedPoints == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeDouble(getOrderInfoRequestResult$$1.usedPoints);
      }
      com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress$$Parcelable.write(getOrderInfoRequestResult$$1.getOrderInfoAddress, parcel$$1, flags, identityMap$$0);
      // Strings, null included, go through Parcel.writeString. The sequence notes, info, payment
      // record, coupon, times must match read exactly.
      parcel$$1.writeString(getOrderInfoRequestResult$$1.orderNotes);
      parcel$$1.writeString(getOrderInfoRequestResult$$1.orderInfo);
      com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay$$Parcelable.write(getOrderInfoRequestResult$$1.getOrderInfoPaymentWay, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeString(getOrderInfoRequestResult$$1.couponCode);
      parcel$$1.writeString(getOrderInfoRequestResult$$1.availableTimes);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult getParcel() {
    return getOrderInfoRequestResult$$0;
  }

  public static final Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable>() {
    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android calls CREATOR to rebuild the wrapper, with a new IdentityCollection for each
      // record.
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable[] newArray(int size) {
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable[size];
    }
  };

  public static com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key already present returns the earlier object; if that key is still only reserved, the
    // object belongs to an unfinished build higher in this read, and a loop exception is thrown.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult) identityMap$$1.get(identity$$1);
    }
    // The new object is registered under a reservation before its children are read, so nested
    // reads that refer back to it can resolve it.
    int reservation$$0 = identityMap$$1.reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult getOrderInfoRequestResult$$2 = new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult();
    identityMap$$1.put(reservation$$0, getOrderInfoRequestResult$$2);
    Double double$$0;
    int int$$0 = parcel$$3.readInt();
    // A negative marker restores null and leaves no double to read; any other marker means a
    // double follows.
    if (int$$0 < 0) {
      double$$0 = null;
    } else {
      double$$0 = parcel$$3.readDouble();
    }
    getOrderInfoRequestResult$$2.usedPoints = double$$0;
    getOrderInfoRequestResult$$2.getOrderInfoAddress = com.aldetra.dokanjomla.data.gson.GetOrderInfoAddress$$Parcelable.read(parcel$$3, identityMap$$1);
    getOrderInfoRequestResult$$2.orderNotes = parcel$$3.readString();
    getOrderInfoRequestResult$$2.orderInfo = parcel$$3.readString();
    getOrderInfoRequestResult$$2.getOrderInfoPaymentWay = com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay$$Parcelable.read(parcel$$3, identityMap$$1);
    getOrderInfoRequestResult$$2.couponCode = parcel$$3.readString();
    getOrderInfoRequestResult$$2.availableTimes = parcel$$3.readString();
    // Ties the finished object to the key read at the start.
    identityMap$$1.put(identity$$1, getOrderInfoRequestResult$$2);
    return getOrderInfoRequestResult$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
