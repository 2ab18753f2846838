/*
 * Copies a GetProfileRequestResult into an Android Parcel and rebuilds it from one. The static
 * write sends the strings and the optional points value in a fixed order, and the static read
 * consumes them in the same order. Points is the one boxed field, so it is preceded by a presence
 * flag that read checks before deciding whether a double follows. writeToParcel and CREATOR create
 * a new IdentityCollection for each top-level parcel.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetProfileRequestResult. After the identity key the stream holds
 * profileImageUrl, name, mobile, mobileIntro, birthday, gender, points, email, countryFlag,
 * countryName, in this order, and read expects exactly that layout. A null boxed number or list is
 * written as -1 alone; otherwise a 1 or the size comes first.
 */
public class GetProfileRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetProfileRequestResult>
{

  /**
   * The wrapped profile. writeToParcel sends it and getParcel returns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetProfileRequestResult getProfileRequestResult$$0;

  public GetProfileRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetProfileRequestResult getProfileRequestResult) {
    getProfileRequestResult$$0 = getProfileRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Fresh IdentityCollection per write, so keys resolve only inside this parcel.
    write(getProfileRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetProfileRequestResult getProfileRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getProfileRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getProfileRequestResult);
      parcel .writeInt(identity);
      // The string fields may be null, and writeString and readString carry that null through
      // unchanged.
      parcel .writeString(getProfileRequestResult.profileImageUrl);
      parcel .writeString(getProfileRequestResult.name);
      parcel .writeString(getProfileRequestResult.mobile);
      parcel .writeString(getProfileRequestResult.mobileIntro);
      parcel .writeString(getProfileRequestResult.birthday);
      parcel .writeString(getProfileRequestResult.gender);
      // A null Double cannot be passed to writeDouble, so the flag is written instead and the
      // value is skipped.
      if (getProfileRequestResult.points == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        // Unboxes the Double. This is reached only after the null check above, so the value is
        // present here.
        parcel .writeDouble(getProfileRequestResult.points);
      }
      parcel .writeString(getProfileRequestResult.email);
      parcel .writeString(getProfileRequestResult.countryFlag);
      parcel .writeString(getProfileRequestResult.countryName);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetProfileRequestResult getParcel() {
    return getProfileRequestResult$$0;
  }

  @Override
  public int describeContents() {
    // Zero because no file descriptors are written.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetProfileRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetProfileRequestResult) identityMap .get(identity));
    }
    // Reserving and storing the profile first registers it before any field is read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetProfileRequestResult getProfileRequestResult = new com.aldetra.dokanjomla.data.gson.GetProfileRequestResult();
    identityMap .put(key, getProfileRequestResult);
    getProfileRequestResult.profileImageUrl = parcel .readString();
    getProfileRequestResult.name = parcel .readString();
    getProfileRequestResult.mobile = parcel .readString();
    getProfileRequestResult.mobileIntro = parcel .readString();
    getProfileRequestResult.birthday = parcel .readString();
    getProfileRequestResult.gender = parcel .readString();
    // The flag must be read before the double. With -1 nothing more is read and points stays null;
    // with 1 the next double is read, so 12.5 written as 1 then 12.5 reads back as 12.5.
    getProfileRequestResult.points = parcel .readInt() < 0 ? null : (Double) parcel .readDouble();
    // These reads continue right after the points entry. Reading a double when only the flag was
    // written would shift email and every later field.
    getProfileRequestResult.email = parcel .readString();
    getProfileRequestResult.countryFlag = parcel .readString();
    getProfileRequestResult.countryName = parcel .readString();
    // Stores the finished profile under the writer's key.
    identityMap .put(identity, getProfileRequestResult);
    return getProfileRequestResult;
  }

  public final static Parcelable.Creator<GetProfileRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetProfileRequestResult$$Parcelable>() {

    @Override
    public GetProfileRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel read gets its own IdentityCollection.
      return new GetProfileRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetProfileRequestResult$$Parcelable[] newArray(int size) {
      // Returns an array of nulls with the requested length.
      return new GetProfileRequestResult$$Parcelable[size];
    }

  }
  ;
}
