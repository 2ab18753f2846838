/*
 * Moves a GuestUserRequestResult, including its nested AdvResponse, in and out of an Android
 * Parcel. writeToParcel and the CREATOR each open one IdentityCollection and pass it down, so the
 * outer object and the ad share one key space. write stores the outer key and scalar fields, then
 * hands the ad to AdvResponse$$Parcelable.write. read mirrors this by calling
 * AdvResponse$$Parcelable.read at the same point. A repeated instance is written as its key only,
 * and read returns the stored object for it.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GuestUserRequestResult. After the identity key the stream holds token,
 * isNew, showAdv, getAdvResponse, in this order, and read expects exactly that layout.
 */
public class GuestUserRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GuestUserRequestResult>
{

  private com.aldetra.dokanjomla.data.gson.GuestUserRequestResult guestUserRequestResult$$0;

  public GuestUserRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GuestUserRequestResult guestUserRequestResult) {
    guestUserRequestResult$$0 = guestUserRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // One IdentityCollection per parcel; it is passed on to the ad so nested instances share it.
    write(guestUserRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GuestUserRequestResult guestUserRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(guestUserRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(guestUserRequestResult);
      parcel .writeInt(identity);
      parcel .writeString(guestUserRequestResult.token);
      // isNew and showAdv are plain ints, so they go out as stored with no null marker.
      parcel .writeInt(guestUserRequestResult.isNew);
      parcel .writeInt(guestUserRequestResult.showAdv);
      // The ad's data follows showAdv directly in the same stream and is written with the same
      // identityMap, so keys stay unique across both objects.
      com.aldetra.dokanjomla.data.gson.AdvResponse$$Parcelable.write(guestUserRequestResult.getAdvResponse, parcel, flags, identityMap);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GuestUserRequestResult getParcel() {
    return guestUserRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GuestUserRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GuestUserRequestResult) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GuestUserRequestResult guestUserRequestResult = new com.aldetra.dokanjomla.data.gson.GuestUserRequestResult();
    // Registered before any field is read, including the nested ad read that shares identityMap.
    identityMap .put(key, guestUserRequestResult);
    guestUserRequestResult.token = parcel .readString();
    guestUserRequestResult.isNew = parcel .readInt();
    guestUserRequestResult.showAdv = parcel .readInt();
    // Reads the ad at the same position write put it, so moving either call alone misaligns the
    // stream.
    guestUserRequestResult.getAdvResponse = com.aldetra.dokanjomla.data.gson.AdvResponse$$Parcelable.read(parcel, identityMap);
    // Maps the stream's key so later key-only entries return this object.
    identityMap .put(identity, guestUserRequestResult);
    return guestUserRequestResult;
  }

  public final static Parcelable.Creator<GuestUserRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GuestUserRequestResult$$Parcelable>() {

    @Override
    public GuestUserRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      return new GuestUserRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GuestUserRequestResult$$Parcelable[] newArray(int size) {
      return new GuestUserRequestResult$$Parcelable[size];
    }

  }
  ;
}
