/*
 * Carries a GetProfileRequest through an Android Parcel. It writes an identity int and then, if
 * the object is new to the current IdentityCollection, its status followed by its profile result.
 * writeToParcel and CREATOR.createFromParcel each begin with a fresh collection. The static write
 * and read take a shared one, so nested objects and repeated references are encoded once. read
 * must consume values in the same order write produces them.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetProfileRequest$$Parcelable implements Parcelable, ParcelWrapper<GetProfileRequest> {

  private GetProfileRequest instance;

  public static final Creator<GetProfileRequest$$Parcelable> CREATOR = new Creator<GetProfileRequest$$Parcelable>() {
    @Override
    public GetProfileRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new GetProfileRequest$$Parcelable(GetProfileRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetProfileRequest$$Parcelable[] newArray(int size) {
      return new GetProfileRequest$$Parcelable[size];
    }
  };

  public GetProfileRequest$$Parcelable(GetProfileRequest getprofilerequest$$0) {
    instance = getprofilerequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(instance, parcel, flags, new IdentityCollection());
  }

  public static void write(GetProfileRequest getprofilerequest$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // -1 means the object has not been written in this pass. Otherwise only its earlier key is
    // written and the fields are skipped.
    int identity$$0 = identitycollection$$0.getKey(getprofilerequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The new key from put is written ahead of the fields, so read can tell a full object from a
      // back-reference.
      parcel$$0.writeInt(identitycollection$$0.put(getprofilerequest$$1));
      StatusResponse$$Parcelable.write(getprofilerequest$$1.statusResponse, parcel$$0, flags, identitycollection$$0);
      GetProfileRequestResult$$Parcelable.write(getprofilerequest$$1.getProfileRequestResult, parcel$$0, flags, identitycollection$$0);
    }
  }

  @Override
  public GetProfileRequest getParcel() {
    return instance;
  }

  public static GetProfileRequest read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key returns the object already built. A key that is only reserved means the object
    // is still under construction, so the loop is reported by throwing.
    if (identitycollection$$1.containsKey(identity$$1)) {
      if (identitycollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetProfileRequest) identitycollection$$1.get(identity$$1);
    } else {
      // Registering the empty instance before reading its fields lets nested references back to it
      // resolve to this object.
      int i = identitycollection$$1.reserve();
      GetProfileRequest getprofilerequest$$2 = new GetProfileRequest();
      identitycollection$$1.put(i, getprofilerequest$$2);
      // Status is read before the result, matching the order in write.
      getprofilerequest$$2.statusResponse = StatusResponse$$Parcelable.read(parcel$$1, identitycollection$$1);
      getprofilerequest$$2.getProfileRequestResult = GetProfileRequestResult$$Parcelable.read(parcel$$1, identitycollection$$1);
      // Binds the key from the parcel to the finished object for later back-references.
      identitycollection$$1.put(identity$$1, getprofilerequest$$2);
      return getprofilerequest$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
