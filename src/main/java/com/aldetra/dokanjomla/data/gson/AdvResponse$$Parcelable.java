/*
 * Lets an AdvResponse pass through an Android Parcel as an identity int followed by its six
 * fields. The static write and read use an IdentityCollection so one instance appears in full only
 * once per parcel. The field order in write differs from the class's declaration order, and read
 * copies that exact sequence.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AdvResponse$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AdvResponse>
{

  private com.aldetra.dokanjomla.data.gson.AdvResponse advResponse$$0;

  public AdvResponse$$Parcelable(com.aldetra.dokanjomla.data.gson.AdvResponse advResponse) {
    advResponse$$0 = advResponse;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(advResponse$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AdvResponse advResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 marks an instance not yet written in this pass; any other value is written alone as a
    // back-reference.
    int identity = identityMap .getKey(advResponse);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(advResponse);
      parcel .writeInt(identity);
      // writeString accepts null and readString returns it as null, so missing text fields survive
      // the round trip.
      parcel .writeString(advResponse.advPicUrl);
      // The sequence is advPicUrl, isMain, name, id, showEveryDay, status, mixing ints and longs.
      // read must use the same order and the same widths, or every later value shifts.
      parcel .writeInt(advResponse.isMain);
      parcel .writeString(advResponse.name);
      parcel .writeLong((advResponse.id));
      parcel .writeLong((advResponse.showEveryDay));
      parcel .writeInt(advResponse.status);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AdvResponse getParcel() {
    return advResponse$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * A reserved identity is one whose object is still being built, so reading stops with an
   * exception. A finished one is returned as the existing instance.
   */
  public static com.aldetra.dokanjomla.data.gson.AdvResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AdvResponse) identityMap .get(identity));
    }
    // Registered under a reserved key before its fields are read, then under the parcel identity
    // so later references find it.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AdvResponse advResponse = new com.aldetra.dokanjomla.data.gson.AdvResponse();
    identityMap .put(key, advResponse);
    advResponse.advPicUrl = parcel .readString();
    advResponse.isMain = parcel .readInt();
    advResponse.name = parcel .readString();
    advResponse.id = parcel .readLong();
    advResponse.showEveryDay = parcel .readLong();
    advResponse.status = parcel .readInt();
    identityMap .put(identity, advResponse);
    return advResponse;
  }

  public final static Parcelable.Creator<AdvResponse$$Parcelable> CREATOR = new Parcelable.Creator<AdvResponse$$Parcelable>() {

    @Override
    public AdvResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Starts each unparcel with an empty identity table.
      return new AdvResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AdvResponse$$Parcelable[] newArray(int size) {
      return new AdvResponse$$Parcelable[size];
    }

  }
  ;
}
