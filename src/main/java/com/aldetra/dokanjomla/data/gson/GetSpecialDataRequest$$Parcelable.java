/*
 * Sends a GetSpecialDataRequest through an Android Parcel. For an object not yet seen in the
 * shared IdentityCollection, the static write emits an identity int, then the status, the advs
 * list, the main result, the order and finally the special category list. read rebuilds the fields
 * in that same order. Nested objects go through their own wrappers with the same collection. The
 * category list alone is passed as a Java Serializable. writeToParcel and CREATOR.createFromParcel
 * each open a new collection.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetSpecialDataRequest$$Parcelable implements Parcelable, ParcelWrapper<GetSpecialDataRequest> {

  private GetSpecialDataRequest instance;

  public static final Creator<GetSpecialDataRequest$$Parcelable> CREATOR = new Creator<GetSpecialDataRequest$$Parcelable>() {
    @Override
    public GetSpecialDataRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new GetSpecialDataRequest$$Parcelable(GetSpecialDataRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetSpecialDataRequest$$Parcelable[] newArray(int size) {
      return new GetSpecialDataRequest$$Parcelable[size];
    }
  };

  public GetSpecialDataRequest$$Parcelable(GetSpecialDataRequest getspecialdatarequest$$0) {
    instance = getspecialdatarequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(instance, parcel, flags, new IdentityCollection());
  }

  public static void write(GetSpecialDataRequest getspecialdatarequest$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // -1 means the object is new to this pass. Otherwise only its earlier key is written and the
    // fields are skipped.
    int identity$$0 = identitycollection$$0.getKey(getspecialdatarequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The key from put leads, so read can tell a full object from a back-reference.
      parcel$$0.writeInt(identitycollection$$0.put(getspecialdatarequest$$1));
      StatusResponse$$Parcelable.write(getspecialdatarequest$$1.statusResponse, parcel$$0, flags, identitycollection$$0);
      // A null advs list is written as count -1. An empty one is written as 0 and comes back as an
      // empty ArrayList.
      if (getspecialdatarequest$$1.getMainDataAdvsArrayList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(getspecialdatarequest$$1.getMainDataAdvsArrayList.size());
        for (GetMainDataAdvs getmaindataadvs$$0 : getspecialdatarequest$$1.getMainDataAdvsArrayList) {
          GetMainDataAdvs$$Parcelable.write(getmaindataadvs$$0, parcel$$0, flags, identitycollection$$0);
        }
      }
      MainDataRequestResult$$Parcelable.write(getspecialdatarequest$$1.mainDataRequestResult, parcel$$0, flags, identitycollection$$0);
      GetMainDataRequestOrder$$Parcelable.write(getspecialdatarequest$$1.getMainDataRequestOrder, parcel$$0, flags, identitycollection$$0);
      // writeSerializable uses Java serialization, so every CategoryMainModel in the list must be
      // Serializable or the write fails. A null list is accepted and reads back as null.
      parcel$$0.writeSerializable(getspecialdatarequest$$1.specialCategoryArrayList);
    }
  }

  @Override
  public GetSpecialDataRequest getParcel() {
    return instance;
  }

  public static GetSpecialDataRequest read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key returns the earlier object. A reserved key means that object is still being
    // built, so reading throws.
    if (identitycollection$$1.containsKey(identity$$1)) {
      if (identitycollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetSpecialDataRequest) identitycollection$$1.get(identity$$1);
    } else {
      // Registering the empty instance first lets nested reads that point back to it receive this
      // object.
      int i = identitycollection$$1.reserve();
      GetSpecialDataRequest getspecialdatarequest$$2 = new GetSpecialDataRequest();
      identitycollection$$1.put(i, getspecialdatarequest$$2);
      getspecialdatarequest$$2.statusResponse = StatusResponse$$Parcelable.read(parcel$$1, identitycollection$$1);
      ArrayList<GetMainDataAdvs> arraylist$$0;
      // -1 restores null. A count of 2 reads two GetMainDataAdvs objects in order.
      int count$$0 = parcel$$1.readInt();
      if (count$$0 < 0) {
        arraylist$$0 = null;
      } else {
        arraylist$$0 = new ArrayList<GetMainDataAdvs>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          arraylist$$0.add(GetMainDataAdvs$$Parcelable.read(parcel$$1, identitycollection$$1));
        }
      }
      getspecialdatarequest$$2.getMainDataAdvsArrayList = arraylist$$0;
      getspecialdatarequest$$2.mainDataRequestResult = MainDataRequestResult$$Parcelable.read(parcel$$1, identitycollection$$1);
      getspecialdatarequest$$2.getMainDataRequestOrder = GetMainDataRequestOrder$$Parcelable.read(parcel$$1, identitycollection$$1);
      // readSerializable returns an Object, which is cast back to the list. It must be read last
      // because write stores it last.
      getspecialdatarequest$$2.specialCategoryArrayList = (ArrayList<CategoryMainModel>) parcel$$1.readSerializable();
      // Maps the key from the parcel to the finished object so later back-references resolve to
      // it.
      identitycollection$$1.put(identity$$1, getspecialdatarequest$$2);
      return getspecialdatarequest$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
