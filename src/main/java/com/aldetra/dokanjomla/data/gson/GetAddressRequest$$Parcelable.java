/*
 * Lets a GetAddressRequest pass through an Android Parcel: its status object, then its list of
 * results with a count prefix. Every element goes through the element wrapper's static write and
 * read with the same IdentityCollection. An element repeated in the list is written once and
 * rebuilt as one shared instance. writeToParcel and CREATOR each start with a new collection.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetAddressRequest$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetAddressRequest>
{

  private com.aldetra.dokanjomla.data.gson.GetAddressRequest getAddressRequest$$0;

  public GetAddressRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GetAddressRequest getAddressRequest) {
    getAddressRequest$$0 = getAddressRequest;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getAddressRequest$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetAddressRequest getAddressRequest, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this request has not been written in the current pass. Otherwise only the identity
    // int goes out, and read returns the cached request.
    int identity = identityMap .getKey(getAddressRequest);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getAddressRequest);
      parcel .writeInt(identity);
      StatusResponse$$Parcelable.write(getAddressRequest.statusResponse, parcel, flags, identityMap);
      // A null list is encoded as -1 so read can tell it apart from an empty list, which is
      // written as 0.
      if (getAddressRequest.getAddressRequestResult == null) {
        parcel .writeInt(-1);
      } else {
        // For example, a list of two results writes 2 and then two element records. Each record
        // starts with its own identity int, and a repeated element is reduced to that int alone.
        parcel .writeInt(getAddressRequest.getAddressRequestResult.size());
        for (GetAddressRequestResult result : getAddressRequest.getAddressRequestResult) {
          GetAddressRequestResult$$Parcelable.write(result, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetAddressRequest getParcel() {
    return getAddressRequest$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A reserved identity names an object still being rebuilt, so reading throws. A finished one is
   * returned directly.
   */
  public static com.aldetra.dokanjomla.data.gson.GetAddressRequest read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetAddressRequest) identityMap .get(identity));
    }
    // Reserve a key and register the empty request before reading its children, so the request is
    // marked as in progress.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetAddressRequest getAddressRequest = new com.aldetra.dokanjomla.data.gson.GetAddressRequest();
    identityMap .put(key, getAddressRequest);
    getAddressRequest.statusResponse = StatusResponse$$Parcelable.read(parcel, identityMap);
    // a negative size marks a null list
    int size = parcel .readInt();
    ArrayList<com.aldetra.dokanjomla.data.gson.GetAddressRequestResult> list;
    if (size < 0) {
      list = null;
    } else {
      // The count read back sizes the list up front. A count of 0 yields an empty, non-null list.
      list = new ArrayList<com.aldetra.dokanjomla.data.gson.GetAddressRequestResult>(size);
      for (int i = 0;i < size; i++) {
        // An element whose identity was already read comes back as that same instance rather than
        // a copy.
        com.aldetra.dokanjomla.data.gson.GetAddressRequestResult result = GetAddressRequestResult$$Parcelable.read(parcel, identityMap);
        list .add(result);
      }
    }
    // The list is attached only after all its elements have been read, and the request is then
    // stored under its parcel identity.
    getAddressRequest.getAddressRequestResult = list;
    identityMap .put(identity, getAddressRequest);
    return getAddressRequest;
  }

  public final static Parcelable.Creator<GetAddressRequest$$Parcelable> CREATOR = new Parcelable.Creator<GetAddressRequest$$Parcelable>() {

    @Override
    public GetAddressRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel begins with an empty identity table, so identities never carry over between
      // parcels.
      return new GetAddressRequest$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetAddressRequest$$Parcelable[] newArray(int size) {
      return new GetAddressRequest$$Parcelable[size];
    }

  }
  ;
}
