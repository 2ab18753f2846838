/*
 * Lets an AddAddressRequest travel inside an Android Parcel. The request's two nested objects are
 * written and read through their own wrappers' static write and read methods. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, and that collection is passed down every nested
 * call. An instance met twice in one pass is therefore stored once and afterwards referenced by
 * its integer identity. The parcel holds no field names, so write (result, then status) and read
 * must keep the same order.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddAddressRequest$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddAddressRequest>
{

  /**
   * The wrapped request; getParcel hands back this same instance, and writeToParcel serializes it.
   */
  private com.aldetra.dokanjomla.data.gson.AddAddressRequest addAddressRequest$$0;

  public AddAddressRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.AddAddressRequest addAddressRequest) {
    addAddressRequest$$0 = addAddressRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addAddressRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddAddressRequest addAddressRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 when this instance has not been written yet in the current pass. Any other
    // value is a back-reference, and only that int goes into the parcel.
    int identity = identityMap .getKey(addAddressRequest);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put registers the instance and returns its new identity. The identity is written first so
      // that read can tell a fresh record from a back-reference before reading any fields.
      identity = identityMap .put(addAddressRequest);
      parcel .writeInt(identity);
      AddAddressRequestResult$$Parcelable.write(addAddressRequest.addAddressRequestResultArrayList, parcel, flags, identityMap);
      StatusResponse$$Parcelable.write(addAddressRequest.statusResponse, parcel, flags, identityMap);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddAddressRequest getParcel() {
    return addAddressRequest$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Mirrors write. A known, finished identity returns the instance already rebuilt. A known but
   * reserved one is still under construction and stops reading with an exception. Otherwise a new
   * object is reserved, filled in write's order, and stored under the identity read from the
   * parcel.
   */
  public static com.aldetra.dokanjomla.data.gson.AddAddressRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddAddressRequest) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddAddressRequest addAddressRequest = new com.aldetra.dokanjomla.data.gson.AddAddressRequest();
    identityMap .put(key, addAddressRequest);
    addAddressRequest.addAddressRequestResultArrayList = AddAddressRequestResult$$Parcelable.read(parcel, identityMap);
    addAddressRequest.statusResponse = StatusResponse$$Parcelable.read(parcel, identityMap);
    identityMap .put(identity, addAddressRequest);
    return addAddressRequest;
  }

  public final static Parcelable.Creator<AddAddressRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddAddressRequest$$Parcelable>() {

    @Override
    public AddAddressRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel begins with an empty identity table, so identities never resolve across
      // separate parcels.
      return new AddAddressRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddAddressRequest$$Parcelable[] newArray(int size) {
      return new AddAddressRequest$$Parcelable[size];
    }

  }
  ;
}
