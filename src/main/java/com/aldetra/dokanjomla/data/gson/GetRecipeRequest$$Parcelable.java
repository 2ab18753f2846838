/*
 * Carries a GetRecipeRequest through an Android Parcel. It writes an identity int and, for an
 * object not yet in the IdentityCollection, the status and then the recipe result. writeToParcel
 * and CREATOR.createFromParcel each open a fresh collection. The static write and read accept a
 * shared one, so repeated references are stored once. The read order must mirror the write order
 * exactly.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetRecipeRequest$$Parcelable implements Parcelable, ParcelWrapper<GetRecipeRequest> {

  private GetRecipeRequest instance;

  public static final Creator<GetRecipeRequest$$Parcelable> CREATOR = new Creator<GetRecipeRequest$$Parcelable>() {
    @Override
    public GetRecipeRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new GetRecipeRequest$$Parcelable(GetRecipeRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetRecipeRequest$$Parcelable[] newArray(int size) {
      return new GetRecipeRequest$$Parcelable[size];
    }
  };

  public GetRecipeRequest$$Parcelable(GetRecipeRequest getreciperequest$$0) {
    instance = getreciperequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(instance, parcel, flags, new IdentityCollection());
  }

  public static void write(GetRecipeRequest getreciperequest$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // -1 means this object is new to the current pass. Any other key means it was already written,
    // so only the key is sent.
    int identity$$0 = identitycollection$$0.getKey(getreciperequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // The key returned by put comes first, so read can tell a full object from a back-reference.
      parcel$$0.writeInt(identitycollection$$0.put(getreciperequest$$1));
      StatusResponse$$Parcelable.write(getreciperequest$$1.statusResponse, parcel$$0, flags, identitycollection$$0);
      GetRecipeRequestResult$$Parcelable.write(getreciperequest$$1.getRecipeRequestResult, parcel$$0, flags, identitycollection$$0);
    }
  }

  @Override
  public GetRecipeRequest getParcel() {
    return instance;
  }

  public static GetRecipeRequest read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key yields the object built earlier. A reserved key means it is still being built,
    // so reading throws instead of returning a half-filled object.
    if (identitycollection$$1.containsKey(identity$$1)) {
      if (identitycollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetRecipeRequest) identitycollection$$1.get(identity$$1);
    } else {
      // The instance is registered before its fields are read, so nested references back to it
      // find this object.
      int i = identitycollection$$1.reserve();
      GetRecipeRequest getreciperequest$$2 = new GetRecipeRequest();
      identitycollection$$1.put(i, getreciperequest$$2);
      // Status first, then result, matching write.
      getreciperequest$$2.statusResponse = StatusResponse$$Parcelable.read(parcel$$1, identitycollection$$1);
      getreciperequest$$2.getRecipeRequestResult = GetRecipeRequestResult$$Parcelable.read(parcel$$1, identitycollection$$1);
      // Maps the key read from the parcel to the completed object for later back-references.
      identitycollection$$1.put(identity$$1, getreciperequest$$2);
      return getreciperequest$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
