/*
 * Parcels a ShowFavItemRequest as an identity int, then its list of GetItemsRequestResult entries,
 * then its StatusResponse. The list is written as a size followed by one record per element, with
 * -1 standing for a null list. Every nested write and read shares the same IdentityCollection, so
 * an object met twice is stored once. writeToParcel and CREATOR start a new collection for each
 * top-level call, and read must mirror write's order exactly.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShowFavItemRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ShowFavItemRequest>
{

  private ShowFavItemRequest showFavItemRequest$$0;

  public ShowFavItemRequest$$Parcelable(ShowFavItemRequest showFavItemRequest$$2) {
    showFavItemRequest$$0 = showFavItemRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags$$0) {
    write(showFavItemRequest$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  /**
   * An object already registered in identityMap costs one int; otherwise it gets a new key and its
   * fields follow.
   */
  public static void write(ShowFavItemRequest showFavItemRequest$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(showFavItemRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(showFavItemRequest$$1));
      // Writing -1 rather than 0 keeps a null list distinct from an empty one after the round
      // trip.
      if (showFavItemRequest$$1.getItemsRequestResultArrayList == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(showFavItemRequest$$1.getItemsRequestResultArrayList.size());
        for (GetItemsRequestResult getItemsRequestResult : showFavItemRequest$$1.getItemsRequestResultArrayList) {
          GetItemsRequestResult$$Parcelable.write(getItemsRequestResult, parcel$$1, flags$$1, identityMap$$0);
        }
      }
      StatusResponse$$Parcelable.write(showFavItemRequest$$1.statusResponse, parcel$$1, flags$$1, identityMap$$0);
    }
  }

  public ShowFavItemRequest getParcel() {
    return showFavItemRequest$$0;
  }

  public static final Parcelable.Creator<ShowFavItemRequest$$Parcelable> CREATOR = new Parcelable.Creator<ShowFavItemRequest$$Parcelable>() {


    public ShowFavItemRequest$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ShowFavItemRequest$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public ShowFavItemRequest$$Parcelable[] newArray(int size) {
      return new ShowFavItemRequest$$Parcelable[size] ;
    }

  }
  ;

  /**
   * Returns the instance already rebuilt for a known identity, or builds a new one; a known
   * identity that is only reserved throws, because the instance loop cannot be resolved.
   */
  public static ShowFavItemRequest read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ShowFavItemRequest) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      ShowFavItemRequest showFavItemRequest$$5 = new ShowFavItemRequest();
      identityMap$$1 .put(key$$0, showFavItemRequest$$5);
      int size$$0 = parcel$$4 .readInt();
      ArrayList<GetItemsRequestResult> list$$0 = null;
      // A size of -1 gives null, and a size of 3, for example, reads three element records in
      // order.
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<GetItemsRequestResult>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          list$$0 .add(GetItemsRequestResult$$Parcelable.read(parcel$$4, identityMap$$1));
        }
      }
      showFavItemRequest$$5.getItemsRequestResultArrayList = list$$0;
      // This is read after the list because write emits the status last.
      showFavItemRequest$$5.statusResponse = StatusResponse$$Parcelable.read(parcel$$4, identityMap$$1);
      identityMap$$1 .put(identity$$1, showFavItemRequest$$5);
      return showFavItemRequest$$5;
    }
  }

  public int describeContents() {
    return 0;
  }

}
