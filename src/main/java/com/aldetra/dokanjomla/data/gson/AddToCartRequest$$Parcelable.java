/*
 * Carries an AddToCartRequest through an Android Parcel. Its status and result objects go through
 * their wrappers' static write and read, sharing one IdentityCollection per top-level pass. write
 * records each instance the first time it is seen, and read rebuilds it once and reuses it for
 * later identity references. The status-then-result order on both sides is the only thing that
 * lines the bytes up.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AddToCartRequest$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddToCartRequest>
{

  private com.aldetra.dokanjomla.data.gson.AddToCartRequest addToCartRequest$$0;

  public AddToCartRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.AddToCartRequest addToCartRequest) {
    addToCartRequest$$0 = addToCartRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addToCartRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddToCartRequest addToCartRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // For example, a request seen for the first time gets -1 here. put then assigns identity k,
    // and the parcel receives k followed by the status and result records. A second occurrence in
    // the same pass writes only k.
    int identity = identityMap .getKey(addToCartRequest);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(addToCartRequest);
      parcel .writeInt(identity);
      // read expects status first and result second; changing the order here without changing read
      // misaligns every following value.
      StatusResponse$$Parcelable.write(addToCartRequest.statusResponse, parcel, flags, identityMap);
      AddToCartRequestResult$$Parcelable.write(addToCartRequest.addToCartRequestResult, parcel, flags, identityMap);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddToCartRequest getParcel() {
    return addToCartRequest$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the identity first. A finished instance already in the table is returned as is, and a
   * reserved one means an unresolvable loop and throws. Otherwise a new request is reserved,
   * filled, and stored under that identity.
   */
  public static com.aldetra.dokanjomla.data.gson.AddToCartRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddToCartRequest) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddToCartRequest addToCartRequest = new com.aldetra.dokanjomla.data.gson.AddToCartRequest();
    identityMap .put(key, addToCartRequest);
    addToCartRequest.statusResponse = StatusResponse$$Parcelable.read(parcel, identityMap);
    addToCartRequest.addToCartRequestResult = AddToCartRequestResult$$Parcelable.read(parcel, identityMap);
    identityMap .put(identity, addToCartRequest);
    return addToCartRequest;
  }

  public final static Parcelable.Creator<AddToCartRequest$$Parcelable> CREATOR = new Parcelable.Creator<AddToCartRequest$$Parcelable>() {

    @Override
    public AddToCartRequest$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh IdentityCollection per unparcel keeps identities scoped to this one parcel.
      return new AddToCartRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddToCartRequest$$Parcelable[] newArray(int size) {
      return new AddToCartRequest$$Parcelable[size];
    }

  }
  ;
}
