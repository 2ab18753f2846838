/*
 * Carries a GetCountriesRequestResult across an Android Parcel as an identity key followed by its
 * calling code and two strings. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and call the static write and read. The collection parameter lets a caller
 * share one key space across a larger graph, so a repeated instance goes out once and comes back
 * as the same object. read mirrors write value for value.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetCountriesRequestResult. After the identity key the stream holds intro,
 * name, flag, in this order, and read expects exactly that layout.
 */
public class GetCountriesRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult>
{

  /**
   * The country that writeToParcel writes and getParcel returns; only the constructor assigns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getCountriesRequestResult$$0;

  public GetCountriesRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getCountriesRequestResult) {
    getCountriesRequestResult$$0 = getCountriesRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getCountriesRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getCountriesRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getCountriesRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put gives this instance its key and records it, so a later write of the same instance with
      // this collection emits only the key.
      identity = identityMap .put(getCountriesRequestResult);
      parcel .writeInt(identity);
      // intro goes out as a plain int, then name and flag as strings, either of which may be null.
      parcel .writeInt(getCountriesRequestResult.intro);
      parcel .writeString(getCountriesRequestResult.name);
      parcel .writeString(getCountriesRequestResult.flag);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getParcel() {
    return getCountriesRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getCountriesRequestResult = new com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult();
    identityMap .put(key, getCountriesRequestResult);
    // Values are read in the order write wrote them, int first and then two strings; swapping any
    // pair would shift every later read.
    getCountriesRequestResult.intro = parcel .readInt();
    getCountriesRequestResult.name = parcel .readString();
    getCountriesRequestResult.flag = parcel .readString();
    // Now filled, the object is registered under the key from the stream, which is the key later
    // references carry.
    identityMap .put(identity, getCountriesRequestResult);
    return getCountriesRequestResult;
  }

  public final static Parcelable.Creator<GetCountriesRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetCountriesRequestResult$$Parcelable>() {

    @Override
    public GetCountriesRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // A fresh collection per top-level read keeps this parcel's keys apart from any other.
      return new GetCountriesRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetCountriesRequestResult$$Parcelable[] newArray(int size) {
      return new GetCountriesRequestResult$$Parcelable[size];
    }

  }
  ;
}
