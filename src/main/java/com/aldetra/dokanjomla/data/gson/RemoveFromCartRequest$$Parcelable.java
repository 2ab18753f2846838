/*
 * Parcels a RemoveFromCartRequest by writing its identity int and then handing its two nested
 * objects to their own wrappers. All of them share one IdentityCollection, so an object reached
 * twice is written once and read back as the same instance. The nested order is status first, then
 * result, and read must follow that order.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RemoveFromCartRequest$$Parcelable
    implements Parcelable, ParcelWrapper<RemoveFromCartRequest>
{

  private RemoveFromCartRequest removeFromCartRequest$$0;

  public RemoveFromCartRequest$$Parcelable(RemoveFromCartRequest removeFromCartRequest$$2) {
    removeFromCartRequest$$0 = removeFromCartRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags$$0) {
    write(removeFromCartRequest$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(RemoveFromCartRequest removeFromCartRequest$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(removeFromCartRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(removeFromCartRequest$$1));
      // Passing the same identityMap lets the nested writer emit a back-reference instead of a
      // second copy of an object it has already written.
      StatusResponse$$Parcelable.write(removeFromCartRequest$$1.statusResponse, parcel$$1, flags$$1, identityMap$$0);
      RemoveFromCartRequestResult$$Parcelable.write(removeFromCartRequest$$1.removeFromCartRequestResult, parcel$$1, flags$$1, identityMap$$0);
    }
  }

  public RemoveFromCartRequest getParcel() {
    return removeFromCartRequest$$0;
  }

  public static final Parcelable.Creator<RemoveFromCartRequest$$Parcelable> CREATOR = new Parcelable.Creator<RemoveFromCartRequest$$Parcelable>() {


    public RemoveFromCartRequest$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RemoveFromCartRequest$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public RemoveFromCartRequest$$Parcelable[] newArray(int size) {
      return new RemoveFromCartRequest$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Rebuilds the request, or returns the instance already rebuilt under the identity read from the
   * parcel.
   */
  public static RemoveFromCartRequest read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((RemoveFromCartRequest) identityMap$$1 .get(identity$$1));
    } else {
      // The key is reserved and filled with the empty instance before the nested reads, so any
      // nested back-reference to this request resolves to it.
      int key$$0 = identityMap$$1 .reserve();
      RemoveFromCartRequest removeFromCartRequest$$5 = new RemoveFromCartRequest();
      identityMap$$1 .put(key$$0, removeFromCartRequest$$5);
      // This must stay in write's order, StatusResponse then RemoveFromCartRequestResult; swapping
      // them would misread the bytes.
      removeFromCartRequest$$5.statusResponse = StatusResponse$$Parcelable.read(parcel$$4, identityMap$$1);
      removeFromCartRequest$$5.removeFromCartRequestResult = RemoveFromCartRequestResult$$Parcelable.read(parcel$$4, identityMap$$1);
      identityMap$$1 .put(identity$$1, removeFromCartRequest$$5);
      return removeFromCartRequest$$5;
    }
  }

  public int describeContents() {
    return 0;
  }

}
