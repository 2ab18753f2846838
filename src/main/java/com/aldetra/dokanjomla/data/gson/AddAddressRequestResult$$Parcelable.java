/*
 * Lets an AddAddressRequestResult pass through an Android Parcel by writing an identity int
 * followed by its single addressId long. The static write and read share an IdentityCollection
 * with whichever wrapper called them. A result object referenced twice in one parcel is therefore
 * written once and restored as the same instance.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddAddressRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddAddressRequestResult>
{

  private com.aldetra.dokanjomla.data.gson.AddAddressRequestResult addAddressRequestResult$$0;

  public AddAddressRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.AddAddressRequestResult addAddressRequestResult) {
    addAddressRequestResult$$0 = addAddressRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addAddressRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddAddressRequestResult addAddressRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is new in the current pass. Otherwise only its earlier identity is
    // written and the long is skipped, and read handles that case by returning the cached object.
    int identity = identityMap .getKey(addAddressRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(addAddressRequestResult);
      parcel .writeInt(identity);
      // A new instance takes a 4-byte identity plus this 8-byte long, and read consumes them in
      // that order.
      parcel .writeLong((addAddressRequestResult.addressId));
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddAddressRequestResult getParcel() {
    return addAddressRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A known identity that is still reserved belongs to an object not yet finished, so reading
   * cannot continue. A finished one is returned as the shared instance.
   */
  public static com.aldetra.dokanjomla.data.gson.AddAddressRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddAddressRequestResult) identityMap .get(identity));
    }
    // The object is registered under a reserved key before its field is read. It is registered
    // again under the parcel identity afterwards, so later back-references resolve to it.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddAddressRequestResult addAddressRequestResult = new com.aldetra.dokanjomla.data.gson.AddAddressRequestResult();
    identityMap .put(key, addAddressRequestResult);
    addAddressRequestResult.addressId = parcel .readLong();
    identityMap .put(identity, addAddressRequestResult);
    return addAddressRequestResult;
  }

  public final static Parcelable.Creator<AddAddressRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<AddAddressRequestResult$$Parcelable>() {

    @Override
    public AddAddressRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      return new AddAddressRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddAddressRequestResult$$Parcelable[] newArray(int size) {
      return new AddAddressRequestResult$$Parcelable[size];
    }

  }
  ;
}
