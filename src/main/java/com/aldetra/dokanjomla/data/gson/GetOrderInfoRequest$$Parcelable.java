/*
 * Moves a GetOrderInfoRequest through an Android Parcel by writing and reading its three nested
 * objects, each through its own $$Parcelable class with one shared IdentityCollection. An object
 * referenced from more than one place is therefore stored once and restored as a single instance.
 * writeToParcel and CREATOR start each pass with a fresh collection, while the static write and
 * read also accept a collection from an outer caller. getParcel returns the wrapped request.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderInfoRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest>
{

  private com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest getOrderInfoRequest$$0;

  public GetOrderInfoRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest getOrderInfoRequest$$0) {
    this.getOrderInfoRequest$$0 = getOrderInfoRequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(getOrderInfoRequest$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest getOrderInfoRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // -1 means this instance has not been written in the current pass; any other value is its
    // earlier key, which alone is written.
    int identity$$0 = identityMap$$0.getKey(getOrderInfoRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The field order is status, receipt, then result, and read must consume them in that order
      // because the nested records sit back to back with no separators.
      parcel$$1.writeInt(identityMap$$0.put(getOrderInfoRequest$$1));
      com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(getOrderInfoRequest$$1.statusResponse, parcel$$1, flags, identityMap$$0);
      com.aldetra.dokanjomla.data.gson.GetRecipeRequest$$Parcelable.write(getOrderInfoRequest$$1.getRecipeRequest, parcel$$1, flags, identityMap$$0);
      com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable.write(getOrderInfoRequest$$1.getOrderInfoRequestResult, parcel$$1, flags, identityMap$$0);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest getParcel() {
    return getOrderInfoRequest$$0;
  }

  public static final Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable> CREATOR = new Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable>() {
    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android calls CREATOR to rebuild the wrapper; read gets a new IdentityCollection because
      // keys are local to one record.
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable[] newArray(int size) {
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest$$Parcelable[size];
    }
  };

  public static com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$3.readInt();
    // A known key either returns the object restored earlier or, if it is only reserved, signals a
    // reference back to an object still under construction, which throws.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest) identityMap$$1.get(identity$$1);
    }
    // Reserving and registering the new request before reading its children lets any child that
    // refers back to it receive this same instance.
    int reservation$$0 = identityMap$$1.reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest getOrderInfoRequest$$2 = new com.aldetra.dokanjomla.data.gson.GetOrderInfoRequest();
    identityMap$$1.put(reservation$$0, getOrderInfoRequest$$2);
    getOrderInfoRequest$$2.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
    getOrderInfoRequest$$2.getRecipeRequest = com.aldetra.dokanjomla.data.gson.GetRecipeRequest$$Parcelable.read(parcel$$3, identityMap$$1);
    getOrderInfoRequest$$2.getOrderInfoRequestResult = com.aldetra.dokanjomla.data.gson.GetOrderInfoRequestResult$$Parcelable.read(parcel$$3, identityMap$$1);
    // Binds the finished request to the key read at the start, so later references with that key
    // return it.
    identityMap$$1.put(identity$$1, getOrderInfoRequest$$2);
    return getOrderInfoRequest$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
