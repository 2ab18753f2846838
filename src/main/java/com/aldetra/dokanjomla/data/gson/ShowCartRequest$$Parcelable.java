/*
 * Parcels a ShowCartRequest as an identity int followed by its fields in a fixed order: cart item
 * list, delivery policy, suggested items, status, total price, currency, delivery price and
 * policy. The cart items and the status go through their own wrappers with the shared
 * IdentityCollection. The suggested items list is written as one serialized value, and the strings
 * and doubles go straight into the Parcel. read consumes the same sequence, so any field added to
 * write needs a matching read at the same position.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ShowCartRequest$$Parcelable
    implements Parcelable, ParcelWrapper<ShowCartRequest>
{

  private ShowCartRequest showCartRequest$$0;

  public ShowCartRequest$$Parcelable(ShowCartRequest showCartRequest$$2) {
    showCartRequest$$0 = showCartRequest$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags$$0) {
    write(showCartRequest$$0, parcel$$0, flags$$0, new IdentityCollection());
  }

  public static void write(ShowCartRequest showCartRequest$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0 .getKey(showCartRequest$$1);
    if (identity$$0 != -1) {
      parcel$$1 .writeInt(identity$$0);
    } else {
      parcel$$1 .writeInt(identityMap$$0 .put(showCartRequest$$1));
      // A null list is written as size -1 so read can tell it from an empty list, which writes 0
      // and no elements.
      if (showCartRequest$$1.showCartRequestResultArrayList == null) {
        parcel$$1 .writeInt(-1);
      } else {
        parcel$$1 .writeInt(showCartRequest$$1.showCartRequestResultArrayList.size());
        // For a list of two items this writes 2 followed by two item records, and each record may
        // itself be just a back-reference int.
        for (ShowCartRequestResult showCartRequestResult : showCartRequest$$1.showCartRequestResultArrayList) {
          ShowCartRequestResult$$Parcelable.write(showCartRequestResult, parcel$$1, flags$$1, identityMap$$0);
        }
      }
      parcel$$1 .writeString(showCartRequest$$1.deliveryPolicy);
      // This list does not go through the identity collection and is written as a single
      // serialized value.
      parcel$$1 .writeSerializable(showCartRequest$$1.suggestedItemsArrayList);
      StatusResponse$$Parcelable.write(showCartRequest$$1.statusResponse, parcel$$1, flags$$1, identityMap$$0);
      parcel$$1 .writeDouble(showCartRequest$$1.totalPrice);
      parcel$$1 .writeString(showCartRequest$$1.currency);
      parcel$$1 .writeDouble(showCartRequest$$1.deliveryPrice);
      parcel$$1 .writeString(showCartRequest$$1.policy);
    }
  }

  public ShowCartRequest getParcel() {
    return showCartRequest$$0;
  }

  public static final Parcelable.Creator<ShowCartRequest$$Parcelable> CREATOR = new Parcelable.Creator<ShowCartRequest$$Parcelable>() {


    public ShowCartRequest$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new ShowCartRequest$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    public ShowCartRequest$$Parcelable[] newArray(int size) {
      return new ShowCartRequest$$Parcelable[size] ;
    }

  }
  ;

  public static ShowCartRequest read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((ShowCartRequest) identityMap$$1 .get(identity$$1));
    } else {
      int key$$0 = identityMap$$1 .reserve();
      ShowCartRequest showCartRequest$$5 = new ShowCartRequest();
      identityMap$$1 .put(key$$0, showCartRequest$$5);
      // Any negative size restores null, and zero restores an empty list.
      int size$$0 = parcel$$4 .readInt();
      ArrayList<ShowCartRequestResult> list$$0 = null;
      if (size$$0 < 0) {
        list$$0 = null;
      } else {
        // Capacity is set to the stored size, and each element is read through its wrapper with
        // the shared map.
        list$$0 = new ArrayList<ShowCartRequestResult>(size$$0);
        for (int i$$0 = 0; i$$0 < size$$0; i$$0++) {
          list$$0 .add(ShowCartRequestResult$$Parcelable.read(parcel$$4, identityMap$$1));
        }
      }
      showCartRequest$$5.showCartRequestResultArrayList = list$$0;
      showCartRequest$$5.deliveryPolicy = parcel$$4 .readString();
      // readSerializable returns a Serializable, so the result is cast to a raw ArrayList to fit
      // the field.
      showCartRequest$$5.suggestedItemsArrayList = (ArrayList) parcel$$4 .readSerializable();
      showCartRequest$$5.statusResponse = StatusResponse$$Parcelable.read(parcel$$4, identityMap$$1);
      showCartRequest$$5.totalPrice = parcel$$4 .readDouble();
      showCartRequest$$5.currency = parcel$$4 .readString();
      showCartRequest$$5.deliveryPrice = parcel$$4 .readDouble();
      showCartRequest$$5.policy = parcel$$4 .readString();
      // Mapping the parcel's identity last lets later references to that identity in the same
      // parcel return this instance.
      identityMap$$1 .put(identity$$1, showCartRequest$$5);
      return showCartRequest$$5;
    }
  }

  public int describeContents() {
    return 0;
  }

}
