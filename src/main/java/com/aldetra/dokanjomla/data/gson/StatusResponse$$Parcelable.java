/*
 * Moves a StatusResponse through an Android Parcel. writeToParcel and CREATOR are the entry
 * points, and each hands off to the static write or read with a new IdentityCollection. That
 * collection gives every instance an integer key. Within one pass, an instance met a second time
 * is written only as its key, and read turns each repeat back into one shared object. The field
 * order in write must stay in step with read.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for StatusResponse. After the identity key the stream holds success,
 * otherTxt, showMessage, in this order, and read expects exactly that layout.
 */
public class StatusResponse$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.StatusResponse>
{

  /**
   * The wrapped model, which getParcel returns unchanged and writeToParcel serializes.
   */
  private com.aldetra.dokanjomla.data.gson.StatusResponse statusResponse$$0;

  public StatusResponse$$Parcelable(com.aldetra.dokanjomla.data.gson.StatusResponse statusResponse) {
    statusResponse$$0 = statusResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each call starts a new IdentityCollection, so keys are shared only within this one write.
    write(statusResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.StatusResponse statusResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(statusResponse);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(statusResponse);
      parcel .writeInt(identity);
      // Booleans go into the parcel as ints, 1 for true and 0 for false; read treats only 1 as
      // true.
      parcel .writeInt(statusResponse.success ? 1 : 0);
      // writeString accepts null and readString gives null back, so a missing message survives the
      // round trip.
      parcel .writeString(statusResponse.otherTxt);
      parcel .writeInt(statusResponse.showMessage ? 1 : 0);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.StatusResponse getParcel() {
    return statusResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.StatusResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.StatusResponse) identityMap .get(identity));
    }
    // The new object is registered under a reserved key before its fields are read, which is what
    // lets the isReserved check above detect a loop.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.StatusResponse statusResponse = new com.aldetra.dokanjomla.data.gson.StatusResponse();
    identityMap .put(key, statusResponse);
    statusResponse.success = parcel .readInt() == 1;
    statusResponse.otherTxt = parcel .readString();
    statusResponse.showMessage = parcel .readInt() == 1;
    // Stored under the key read from the stream, so a later occurrence of that key in the same
    // read returns this instance instead of building a new one.
    identityMap .put(identity, statusResponse);
    return statusResponse;
  }

  public final static Parcelable.Creator<StatusResponse$$Parcelable> CREATOR = new Parcelable.Creator<StatusResponse$$Parcelable>() {

    @Override
    public StatusResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each unparcel begins with an empty IdentityCollection, so keys from one parcel never
      // resolve against objects from another.
      return new StatusResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public StatusResponse$$Parcelable[] newArray(int size) {
      return new StatusResponse$$Parcelable[size];
    }

  }
  ;
}
