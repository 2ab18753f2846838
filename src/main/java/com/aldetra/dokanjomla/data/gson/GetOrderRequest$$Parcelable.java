/*
 * Carries a GetOrderRequest through an Android Parcel. write stores the status record through
 * StatusResponse$$Parcelable, then a count followed by each GetOrderRequestResult record, and read
 * rebuilds both in the same order. One IdentityCollection is shared by the whole pass, so an
 * element that appears twice in the list, or is also reachable elsewhere, is written once and
 * restored as one instance. writeToParcel and CREATOR each begin a pass with a fresh collection,
 * and getParcel returns the wrapped request.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderRequest>
{

  private com.aldetra.dokanjomla.data.gson.GetOrderRequest getOrderRequest$$0;

  public GetOrderRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderRequest getOrderRequest$$0) {
    this.getOrderRequest$$0 = getOrderRequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(getOrderRequest$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderRequest getOrderRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance has not yet been written in this pass; any other value is the earlier
    // key and replaces the full record.
    int identity$$0 = identityMap$$0.getKey(getOrderRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityMap$$0.put(getOrderRequest$$1));
      com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(getOrderRequest$$1.statusResponse, parcel$$1, flags, identityMap$$0);
      // The size prefix tells read how many element records follow. A null list writes -1 and an
      // empty list 0. Three results write 3 and then three records, each of which may be just a
      // key if that result was written before.
      if (getOrderRequest$$1.getOrderRequestResultArrayList == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(getOrderRequest$$1.getOrderRequestResultArrayList.size());
        for (com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult$$0: getOrderRequest$$1.getOrderRequestResultArrayList) {
          com.aldetra.dokanjomla.data.gson.GetOrderRequestResult$$Parcelable.write(getOrderRequestResult$$0, parcel$$1, flags, identityMap$$0);
        }
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderRequest getParcel() {
    return getOrderRequest$$0;
  }

  public static final Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable>() {
    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android calls CREATOR to rebuild the wrapper, starting read with its own
      // IdentityCollection.
      return new com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable[] newArray(int size) {
      return new com.aldetra.dokanjomla.data.gson.GetOrderRequest$$Parcelable[size];
    }
  };

  public static com.aldetra.dokanjomla.data.gson.GetOrderRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A key that is reserved but not yet finished means the record points back into an object
    // still being built, which this read cannot resolve, so it throws.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.aldetra.dokanjomla.data.gson.GetOrderRequest) identityMap$$1.get(identity$$1);
    }
    // Registering the empty request before reading its children lets nested records that refer
    // back to it get this instance.
    int reservation$$0 = identityMap$$1.reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderRequest getOrderRequest$$2 = new com.aldetra.dokanjomla.data.gson.GetOrderRequest();
    identityMap$$1.put(reservation$$0, getOrderRequest$$2);
    getOrderRequest$$2.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
    ArrayList<com.aldetra.dokanjomla.data.gson.GetOrderRequestResult> arrayList$$0;
    int int$$0 = parcel$$3.readInt();
    // A negative count yields a null list, overriding the empty list the constructor set; a count
    // of 0 yields an empty list.
    if (int$$0 < 0) {
      arrayList$$0 = null;
    } else {
      // The list is sized from the count up front, and each element is read with the shared
      // collection so that repeated keys become the same object.
      arrayList$$0 = new ArrayList<com.aldetra.dokanjomla.data.gson.GetOrderRequestResult>(int$$0);
      for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
        com.aldetra.dokanjomla.data.gson.GetOrderRequestResult getOrderRequestResult$$1 = com.aldetra.dokanjomla.data.gson.GetOrderRequestResult$$Parcelable.read(parcel$$3, identityMap$$1);
        arrayList$$0.add(getOrderRequestResult$$1);
      }
    }
    getOrderRequest$$2.getOrderRequestResultArrayList = arrayList$$0;
    // Ties the finished request to the key read at the start.
    identityMap$$1.put(identity$$1, getOrderRequest$$2);
    return getOrderRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
