/*
 * Parcels a ShowFavItemRequestResult, which carries no fields, so each record is a single identity
 * int. write registers the object in the IdentityCollection and writes its key, or writes the
 * existing key if the object was already seen. read turns that key back into a new empty instance,
 * or into the one already rebuilt. The wrapper follows the same protocol as the others so it can
 * be nested inside them with a shared collection.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShowFavItemRequestResult$$Parcelable
    implements Parcelable, ParcelWrapper<ShowFavItemRequestResult>
{

  private ShowFavItemRequestResult showFavItemRequestResult$$0;

  public ShowFavItemRequestResult$$Parcelable(ShowFavItemRequestResult showFavItemRequestResult$$2) {
    showFavItemRequestResult$$0 = showFavItemRequestResult$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags$$0) {
    write(showFavItemRequestResult$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(ShowFavItemRequestResult showFavItemRequestResult$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(showFavItemRequestResult$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      // No field writes follow, because the key alone is the whole record.
      parcel$$1 .writeInt(identityMap$$0 .put(showFavItemRequestResult$$1));
    }
  }

  public ShowFavItemRequestResult getParcel() {
    return showFavItemRequestResult$$0;
  }

  public static final Parcelable.Creator<ShowFavItemRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<ShowFavItemRequestResult$$Parcelable>() {


    public ShowFavItemRequestResult$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ShowFavItemRequestResult$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public ShowFavItemRequestResult$$Parcelable[] newArray(int size) {
      return new ShowFavItemRequestResult$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Reads exactly one int from the parcel, matching the single int that write emits.
   */
  public static ShowFavItemRequestResult read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ShowFavItemRequestResult) identityMap$$1 .get(identity$$1));
    } else {
      // The new instance is stored under a freshly reserved key and then under the identity read
      // from the parcel, so a later reference to that identity returns it.
      int key$$0 = identityMap$$1 .reserve();
      ShowFavItemRequestResult showFavItemRequestResult$$5 = new ShowFavItemRequestResult();
      identityMap$$1 .put(key$$0, showFavItemRequestResult$$5);
      identityMap$$1 .put(identity$$1, showFavItemRequestResult$$5);
      return showFavItemRequestResult$$5;
    }
  }

  public int describeContents() {
    return 0;
  }

}
