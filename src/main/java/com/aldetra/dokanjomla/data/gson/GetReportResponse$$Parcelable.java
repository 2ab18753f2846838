/*
 * Converts a GetReportResponse to and from Android Parcel data. writeToParcel and the CREATOR each
 * open a fresh IdentityCollection and delegate to the static write and read, which put the
 * identity key first and then the fields. An instance already in the collection is written as its
 * key alone, and read returns the stored object for a known key instead of reading fields.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetReportResponse. After the identity key the stream holds id, name, in
 * this order, and read expects exactly that layout.
 */
public class GetReportResponse$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetReportResponse>
{

  /**
   * The wrapped reason; getParcel hands it back unchanged.
   */
  private com.aldetra.dokanjomla.data.gson.GetReportResponse getReportResponse$$0;

  public GetReportResponse$$Parcelable(com.aldetra.dokanjomla.data.gson.GetReportResponse getReportResponse) {
    getReportResponse$$0 = getReportResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each call tracks shared instances only within this one parcel write.
    write(getReportResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetReportResponse getReportResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getReportResponse);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put gives the new instance the next key, which is written before its fields so read can
      // register the result under it.
      identity = identityMap .put(getReportResponse);
      parcel .writeInt(identity);
      // id is a long and name a String, so read must use readLong then readString in this order.
      parcel .writeLong(getReportResponse.id);
      parcel .writeString(getReportResponse.name);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetReportResponse getParcel() {
    return getReportResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetReportResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetReportResponse) identityMap .get(identity));
    }
    // The instance is stored under a reserved key before its fields are read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetReportResponse getReportResponse = new com.aldetra.dokanjomla.data.gson.GetReportResponse();
    identityMap .put(key, getReportResponse);
    getReportResponse.id = parcel .readLong();
    getReportResponse.name = parcel .readString();
    // Maps the key from the stream to the object, so a later key-only entry resolves to it.
    identityMap .put(identity, getReportResponse);
    return getReportResponse;
  }

  public final static Parcelable.Creator<GetReportResponse$$Parcelable> CREATOR = new Parcelable.Creator<GetReportResponse$$Parcelable>() {

    @Override
    public GetReportResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new GetReportResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetReportResponse$$Parcelable[] newArray(int size) {
      // A fresh array of nulls, as Parcelable.Creator requires.
      return new GetReportResponse$$Parcelable[size];
    }

  }
  ;
}
