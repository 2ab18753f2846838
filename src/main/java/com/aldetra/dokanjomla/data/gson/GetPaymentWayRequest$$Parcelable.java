/*
 * Wraps a GetPaymentWayRequest so Android can pass it through a Parcel, using Parceler's
 * IdentityCollection to track which objects were already written or read in one pass.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read. Other wrappers can also call write and read, passing in a shared
 * collection. write emits an identity int, then currentPoints, then the result list, then the
 * status. read must consume them in exactly that order, or every later value in the parcel is
 * misread.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetPaymentWayRequest$$Parcelable implements Parcelable, ParcelWrapper<GetPaymentWayRequest> {

  /**
   * The wrapped object. getParcel returns this same reference, and writeToParcel serializes it.
   */
  private GetPaymentWayRequest instance;

  public static final Creator<GetPaymentWayRequest$$Parcelable> CREATOR = new Creator<GetPaymentWayRequest$$Parcelable>() {
    @Override
    public GetPaymentWayRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new GetPaymentWayRequest$$Parcelable(GetPaymentWayRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetPaymentWayRequest$$Parcelable[] newArray(int size) {
      return new GetPaymentWayRequest$$Parcelable[size];
    }
  };

  public GetPaymentWayRequest$$Parcelable(GetPaymentWayRequest getpaymentwayrequest$$0) {
    instance = getpaymentwayrequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(instance, parcel, flags, new IdentityCollection());
  }

  public static void write(GetPaymentWayRequest getpaymentwayrequest$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // getKey gives -1 for an object not yet written in this pass. Any other value means it was
    // written earlier, so only that key is sent as a back-reference and no fields follow.
    int identity$$0 = identitycollection$$0.getKey(getpaymentwayrequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new key. That key goes first so read can tell a
      // full object from a back-reference.
      parcel$$0.writeInt(identitycollection$$0.put(getpaymentwayrequest$$1));
      parcel$$0.writeDouble(getpaymentwayrequest$$1.currentPoints);
      // A null list is encoded as count -1 so read can restore null. An empty list writes 0 and
      // comes back as an empty ArrayList.
      if (getpaymentwayrequest$$1.getPaymentWayRequestResultArrayList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(getpaymentwayrequest$$1.getPaymentWayRequestResultArrayList.size());
        for (GetPaymentWayRequestResult getpaymentwayrequestresult$$0 : getpaymentwayrequest$$1.getPaymentWayRequestResultArrayList) {
          GetPaymentWayRequestResult$$Parcelable.write(getpaymentwayrequestresult$$0, parcel$$0, flags, identitycollection$$0);
        }
      }
      StatusResponse$$Parcelable.write(getpaymentwayrequest$$1.statusResponse, parcel$$0, flags, identitycollection$$0);
    }
  }

  @Override
  public GetPaymentWayRequest getParcel() {
    return instance;
  }

  public static GetPaymentWayRequest read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A key already in the collection means the object was built earlier in this read. If the key
    // is only reserved, the object is still being built, so reading stops with an exception.
    if (identitycollection$$1.containsKey(identity$$1)) {
      if (identitycollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetPaymentWayRequest) identitycollection$$1.get(identity$$1);
    } else {
      // The empty instance is registered under a reserved key before its fields are read, so
      // nested reads that refer back to it receive this object.
      int i = identitycollection$$1.reserve();
      GetPaymentWayRequest getpaymentwayrequest$$2 = new GetPaymentWayRequest();
      identitycollection$$1.put(i, getpaymentwayrequest$$2);
      getpaymentwayrequest$$2.currentPoints = parcel$$1.readDouble();
      ArrayList<GetPaymentWayRequestResult> arraylist$$0;
      // The count written by write: -1 gives null, 0 an empty list, and 2 reads two
      // GetPaymentWayRequestResult objects in turn.
      int count$$0 = parcel$$1.readInt();
      if (count$$0 < 0) {
        arraylist$$0 = null;
      } else {
        arraylist$$0 = new ArrayList<GetPaymentWayRequestResult>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          arraylist$$0.add(GetPaymentWayRequestResult$$Parcelable.read(parcel$$1, identitycollection$$1));
        }
      }
      getpaymentwayrequest$$2.getPaymentWayRequestResultArrayList = arraylist$$0;
      getpaymentwayrequest$$2.statusResponse = StatusResponse$$Parcelable.read(parcel$$1, identitycollection$$1);
      // Maps the key read from the parcel to the finished object, so later back-references
      // carrying that key resolve to it.
      identitycollection$$1.put(identity$$1, getpaymentwayrequest$$2);
      return getpaymentwayrequest$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
