/*
 * Copies one GetOrderRequestResultDetail, an order line, into an Android Parcel and back. The
 * static write and read are public so GetOrderRequestResult$$Parcelable can call them for each
 * line with the order's IdentityCollection. writeToParcel and CREATOR instead start a new
 * collection when a line is parceled on its own. Through the shared collection a line already
 * written in the same parcel is sent as its key alone and rebuilt as the same object.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetOrderRequestResultDetail. After the identity key the stream holds
 * itemName, price, itemCount, totalPrice, in this order, and read expects exactly that layout.
 */
public class GetOrderRequestResultDetail$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail>
{

  /**
   * The wrapped line. writeToParcel sends it and getParcel returns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail getOrderRequestResultDetail$$0;

  public GetOrderRequestResultDetail$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail getOrderRequestResultDetail) {
    getOrderRequestResultDetail$$0 = getOrderRequestResultDetail;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A standalone write uses its own IdentityCollection. When nested under an order, the order's
    // collection is used instead.
    write(getOrderRequestResultDetail$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail getOrderRequestResultDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getOrderRequestResultDetail);
    // With a shared collection, a line already written by an earlier list element takes this
    // branch and adds only its key.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getOrderRequestResultDetail);
      parcel .writeInt(identity);
      // All four values are strings, and writeString accepts null, so an absent value comes back
      // as null.
      parcel .writeString(getOrderRequestResultDetail.itemName);
      parcel .writeString(getOrderRequestResultDetail.price);
      parcel .writeString(getOrderRequestResultDetail.itemCount);
      parcel .writeString(getOrderRequestResultDetail.totalPrice);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail getParcel() {
    return getOrderRequestResultDetail$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so this is zero.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail) identityMap .get(identity));
    }
    // The line is put under a reserved key before its strings are read, which keeps key numbering
    // aligned with the writer's order when many lines share one collection.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail getOrderRequestResultDetail = new com.aldetra.dokanjomla.data.gson.GetOrderRequestResultDetail();
    identityMap .put(key, getOrderRequestResultDetail);
    // The read order must match the writes in write. Swapping any two would put, for example, the
    // price into itemName.
    getOrderRequestResultDetail.itemName = parcel .readString();
    getOrderRequestResultDetail.price = parcel .readString();
    getOrderRequestResultDetail.itemCount = parcel .readString();
    getOrderRequestResultDetail.totalPrice = parcel .readString();
    // Stores the line under the writer's key so a later key-only element in the same order
    // resolves to this instance.
    identityMap .put(identity, getOrderRequestResultDetail);
    return getOrderRequestResultDetail;
  }

  public final static Parcelable.Creator<GetOrderRequestResultDetail$$Parcelable> CREATOR = new Parcelable.Creator<GetOrderRequestResultDetail$$Parcelable>() {

    @Override
    public GetOrderRequestResultDetail$$Parcelable createFromParcel(Parcel parcel) {
      // Reading a single line on its own starts a new IdentityCollection.
      return new GetOrderRequestResultDetail$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetOrderRequestResultDetail$$Parcelable[] newArray(int size) {
      // An array of the requested length with every entry null.
      return new GetOrderRequestResultDetail$$Parcelable[size];
    }

  }
  ;
}
