/*
 * Writes a LoginRequestResult into an Android Parcel and rebuilds it, with the token as its only
 * field. writeToParcel and the CREATOR each supply a new IdentityCollection to the static write
 * and read. write puts the instance's key first and, the first time the instance is seen, the
 * token after it. read returns a known instance from the collection or builds a new one and
 * registers it.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for LoginRequestResult. After the identity key the stream holds token, in
 * this order, and read expects exactly that layout.
 */
public class LoginRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.LoginRequestResult>
{

  private com.aldetra.dokanjomla.data.gson.LoginRequestResult loginRequestResult$$0;

  public LoginRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.LoginRequestResult loginRequestResult) {
    loginRequestResult$$0 = loginRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new collection per call, so keys are unique only within this parcel.
    write(loginRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.LoginRequestResult loginRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(loginRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(loginRequestResult);
      parcel .writeInt(identity);
      // writeString accepts a null token, and readString gives it back as null.
      parcel .writeString(loginRequestResult.token);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.LoginRequestResult getParcel() {
    return loginRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.LoginRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.LoginRequestResult) identityMap .get(identity));
    }
    // The new instance fills the reserved slot before the token is read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.LoginRequestResult loginRequestResult = new com.aldetra.dokanjomla.data.gson.LoginRequestResult();
    identityMap .put(key, loginRequestResult);
    loginRequestResult.token = parcel .readString();
    // Registering under the stream's key lets a later key-only entry return this same object.
    identityMap .put(identity, loginRequestResult);
    return loginRequestResult;
  }

  public final static Parcelable.Creator<LoginRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<LoginRequestResult$$Parcelable>() {

    @Override
    public LoginRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Reading starts with an empty collection, matching the one writeToParcel used.
      return new LoginRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public LoginRequestResult$$Parcelable[] newArray(int size) {
      return new LoginRequestResult$$Parcelable[size];
    }

  }
  ;
}
