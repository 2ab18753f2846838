/*
 * Moves an AddCouponRequest through an Android Parcel by delegating its status and result objects
 * to their wrappers' static write and read. One IdentityCollection, created fresh in writeToParcel
 * and in CREATOR, is handed down every nested call. Each object is written once per parcel, and
 * later occurrences become just its identity int.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddCouponRequest$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddCouponRequest>
{

  private com.aldetra.dokanjomla.data.gson.AddCouponRequest addCouponRequest$$0;

  public AddCouponRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.AddCouponRequest addCouponRequest) {
    addCouponRequest$$0 = addCouponRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addCouponRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddCouponRequest addCouponRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A value other than -1 means this request was already written in this pass, so only its
    // identity is emitted.
    int identity = identityMap .getKey(addCouponRequest);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(addCouponRequest);
      parcel .writeInt(identity);
      // Status is written before result here, the reverse of the address request. read follows the
      // same status-then-result order. Swapping one side alone would hand each nested reader the
      // other's bytes.
      StatusResponse$$Parcelable.write(addCouponRequest.statusResponse, parcel, flags, identityMap);
      AddCouponRequestResult$$Parcelable.write(addCouponRequest.addCouponRequestResult, parcel, flags, identityMap);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddCouponRequest getParcel() {
    return addCouponRequest$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.AddCouponRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    // A reserved identity belongs to an object whose reading has not finished, so it cannot be
    // returned and reading stops with an exception. A completed one is returned as the shared
    // instance.
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddCouponRequest) identityMap .get(identity));
    }
    // Reserving a key and storing the empty object before its children are read marks it as in
    // progress. The final put under the parcel identity makes it available to later
    // back-references.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddCouponRequest addCouponRequest = new com.aldetra.dokanjomla.data.gson.AddCouponRequest();
    identityMap .put(key, addCouponRequest);
    addCouponRequest.statusResponse = StatusResponse$$Parcelable.read(parcel, identityMap);
    addCouponRequest.addCouponRequestResult = AddCouponRequestResult$$Parcelable.read(parcel, identityMap);
    identityMap .put(identity, addCouponRequest);
    return addCouponRequest;
  }

  public final static Parcelable.Creator<AddCouponRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddCouponRequest$$Parcelable>() {

    @Override
    public AddCouponRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel starts an empty identity table, so identities from one parcel never resolve
      // against another.
      return new AddCouponRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddCouponRequest$$Parcelable[] newArray(int size) {
      return new AddCouponRequest$$Parcelable[size];
    }

  }
  ;
}
