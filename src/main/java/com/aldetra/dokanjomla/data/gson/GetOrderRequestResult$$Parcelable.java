/*
 * Copies a GetOrderRequestResult, with its list of order lines, into an Android Parcel and back.
 * The static write puts the order's scalar fields out in a fixed order and then hands each line to
 * GetOrderRequestResultDetail$$Parcelable.write. The static read mirrors this, calling that
 * class's read for each line. Both sides pass the same IdentityCollection down, so one line object
 * referenced twice in the list is written once and restored as one object. writeToParcel and
 * CREATOR create the collection at the top level.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetOrderRequestResult. After the identity key the stream holds id,
 * status, statusText, totalPrice, currency, itemCount, date, driverPhone, fromTime, toTime, price,
 * deliveryPrice, tax, couponDiscount, usedPoints, getOrderRequestResultDetailArrayList, in this
 * order, and read expects exactly that layout. A null boxed number or list is written as -1 alone;
 * otherwise a 1 or the size comes first.
 */
public class GetOrderRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderRequestResult>
{

  /**
   * The wrapped order. writeToParcel sends it and getParcel returns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult$$0;

  public GetOrderRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult) {
    getOrderRequestResult$$0 = getOrderRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Starts a fresh IdentityCollection, which the nested line writes below then share.
    write(getOrderRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getOrderRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getOrderRequestResult);
      parcel .writeInt(identity);
      // Primitive fields cannot be null, so they go out directly with no presence flag, unlike the
      // line list.
      parcel .writeLong(getOrderRequestResult.id);
      parcel .writeInt(getOrderRequestResult.status);
      parcel .writeString(getOrderRequestResult.statusText);
      // writeDouble and readDouble keep every bit, so prices round-trip exactly as stored, with no
      // rounding.
      parcel .writeDouble(getOrderRequestResult.totalPrice);
      parcel .writeString(getOrderRequestResult.currency);
      parcel .writeInt(getOrderRequestResult.itemCount);
      parcel .writeString(getOrderRequestResult.date);
      parcel .writeString(getOrderRequestResult.driverPhone);
      parcel .writeString(getOrderRequestResult.fromTime);
      parcel .writeString(getOrderRequestResult.toTime);
      parcel .writeDouble(getOrderRequestResult.price);
      parcel .writeDouble(getOrderRequestResult.deliveryPrice);
      parcel .writeDouble(getOrderRequestResult.tax);
      parcel .writeDouble(getOrderRequestResult.couponDiscount);
      parcel .writeDouble(getOrderRequestResult.usedPoints);
      // A null list becomes -1. An empty list becomes 0, so the reader can still tell the two
      // apart.
      if (getOrderRequestResult.getOrderRequestResultDetailArrayList == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(getOrderRequestResult.getOrderRequestResultDetailArrayList.size());
        for (com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail element : getOrderRequestResult.getOrderRequestResultDetailArrayList) {
          // The shared identityMap matters here. For a list [a, b, a] the parcel holds size 3,
          // then a's key and fields, then b's key and fields, then a's key alone.
          com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail$$Parcelable.write(element, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getParcel() {
    return getOrderRequestResult$$0;
  }

  @Override
  public int describeContents() {
    // Zero because only numbers and strings are written, with no file descriptors.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetOrderRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetOrderRequestResult) identityMap .get(identity));
    }
    // Registering the order before its lines are read lets nested reads that share identityMap
    // find it already present.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult = new com.aldetra.dokanjomla.data.gson.GetOrderRequestResult();
    identityMap .put(key, getOrderRequestResult);
    getOrderRequestResult.id = parcel .readLong();
    getOrderRequestResult.status = parcel .readInt();
    getOrderRequestResult.statusText = parcel .readString();
    getOrderRequestResult.totalPrice = parcel .readDouble();
    getOrderRequestResult.currency = parcel .readString();
    getOrderRequestResult.itemCount = parcel .readInt();
    getOrderRequestResult.date = parcel .readString();
    getOrderRequestResult.driverPhone = parcel .readString();
    getOrderRequestResult.fromTime = parcel .readString();
    getOrderRequestResult.toTime = parcel .readString();
    getOrderRequestResult.price = parcel .readDouble();
    getOrderRequestResult.deliveryPrice = parcel .readDouble();
    getOrderRequestResult.tax = parcel .readDouble();
    getOrderRequestResult.couponDiscount = parcel .readDouble();
    getOrderRequestResult.usedPoints = parcel .readDouble();
    // The count written by write, or -1 for a null list.
    int getOrderRequestResultDetailArrayListSize = parcel .readInt();
    // Only a negative count gives null. A count of 0 builds an empty ArrayList, and a count of 2
    // builds a list of capacity 2 filled by two nested reads.
    if (getOrderRequestResultDetailArrayListSize < 0) {
      getOrderRequestResult.getOrderRequestResultDetailArrayList = null;
    } else {
      java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail> getOrderRequestResultDetailArrayListList = new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail>(getOrderRequestResultDetailArrayListSize);
      for (int i = 0; i < getOrderRequestResultDetailArrayListSize; i++) {
        // Each nested read consumes one line's key and, the first time that line appears, its four
        // strings. This keeps the stream aligned for the next element.
        getOrderRequestResultDetailArrayListList.add(com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail$$Parcelable.read(parcel, identityMap));
      }
      getOrderRequestResult.getOrderRequestResultDetailArrayList = getOrderRequestResultDetailArrayListList;
    }
    // Stores the complete order under the writer's key.
    identityMap .put(identity, getOrderRequestResult);
    return getOrderRequestResult;
  }

  public final static Parcelable.Creator<GetOrderRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetOrderRequestResult$$Parcelable>() {

    @Override
    public GetOrderRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Top-level reads get a new IdentityCollection, just as writeToParcel does.
      return new GetOrderRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetOrderRequestResult$$Parcelable[] newArray(int size) {
      // An array of the requested size whose entries are all null.
      return new GetOrderRequestResult$$Parcelable[size];
    }

  }
  ;
}
