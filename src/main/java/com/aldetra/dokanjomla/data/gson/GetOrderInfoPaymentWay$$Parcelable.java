/*
 * Copies a GetOrderInfoPaymentWay into an Android Parcel and rebuilds it from one. writeToParcel
 * and CREATOR are the platform entry points; they wrap the static write and read, which share an
 * IdentityCollection. Through that collection an instance already written in the same parcel is
 * sent as its key only and read back as the same object. Reading must consume values in the exact
 * order write produced them, because a Parcel is read sequentially.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetOrderInfoPaymentWay. After the identity key the stream holds id,
 * usePoints, in this order, and read expects exactly that layout.
 */
public class GetOrderInfoPaymentWay$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay>
{

  /**
   * The wrapped instance. It is sent by writeToParcel and returned by getParcel.
   */
  private com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay getOrderInfoPaymentWay$$0;

  public GetOrderInfoPaymentWay$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay getOrderInfoPaymentWay) {
    getOrderInfoPaymentWay$$0 = getOrderInfoPaymentWay;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call limits key lookups to this single parcel write.
    write(getOrderInfoPaymentWay$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay getOrderInfoPaymentWay, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getOrderInfoPaymentWay);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getOrderInfoPaymentWay);
      parcel .writeInt(identity);
      // The id goes out as a full 64-bit long, so readLong at the matching step restores it
      // exactly.
      parcel .writeLong(getOrderInfoPaymentWay.id);
      // Parcel has no plain boolean writer here, so the flag travels as an int: true becomes 1 and
      // false becomes 0.
      parcel .writeInt(getOrderInfoPaymentWay.usePoints ? 1 : 0);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay getParcel() {
    return getOrderInfoPaymentWay$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the content flags are zero.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay) identityMap .get(identity));
    }
    // The new object is reserved and stored before its fields are read, which keeps the
    // collection's keys in step with the writer's order.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay getOrderInfoPaymentWay = new com.aldetra.dokanjomla.data.gson.GetOrderInfoPaymentWay();
    identityMap .put(key, getOrderInfoPaymentWay);
    getOrderInfoPaymentWay.id = parcel .readLong();
    // Only the value 1 reads as true. A 0, or any other int, gives false, so true written as 1
    // round-trips to true.
    getOrderInfoPaymentWay.usePoints = parcel .readInt() == 1;
    // Stores the finished object under the writer's key so that repeated key-only entries resolve
    // to it.
    identityMap .put(identity, getOrderInfoPaymentWay);
    return getOrderInfoPaymentWay;
  }

  public final static Parcelable.Creator<GetOrderInfoPaymentWay$$Parcelable> CREATOR = new Parcelable.Creator<GetOrderInfoPaymentWay$$Parcelable>() {

    @Override
    public GetOrderInfoPaymentWay$$Parcelable createFromParcel(Parcel parcel) {
      // Uses its own IdentityCollection per parcel, mirroring writeToParcel.
      return new GetOrderInfoPaymentWay$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetOrderInfoPaymentWay$$Parcelable[] newArray(int size) {
      // Returns an array of nulls of the requested length.
      return new GetOrderInfoPaymentWay$$Parcelable[size];
    }

  }
  ;
}
