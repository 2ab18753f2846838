/*
 * Copies a GetPaymentWayRequestResult into an Android Parcel and rebuilds it from one.
 * writeToParcel and CREATOR are the platform entry points, and they wrap the static write and
 * read. Those two take an IdentityCollection, so a caller writing several objects into one parcel
 * can share keys across them. Values are read back strictly in the order they were written.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetPaymentWayRequestResult. After the identity key the stream holds id,
 * name, in this order, and read expects exactly that layout.
 */
public class GetPaymentWayRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult>
{

  /**
   * The wrapped payment way. writeToParcel sends it and getParcel returns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult getPaymentWayRequestResult$$0;

  public GetPaymentWayRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult getPaymentWayRequestResult) {
    getPaymentWayRequestResult$$0 = getPaymentWayRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each direct write uses a new IdentityCollection, so keys mean nothing outside this parcel.
    write(getPaymentWayRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult getPaymentWayRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getPaymentWayRequestResult);
    // For example, writing the same payment way twice with one collection gives key, id, name for
    // the first write and the key alone for the second.
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getPaymentWayRequestResult);
      parcel .writeInt(identity);
      parcel .writeLong(getPaymentWayRequestResult.id);
      // writeString accepts null, so a payment way without a name round-trips as null.
      parcel .writeString(getPaymentWayRequestResult.name);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult getParcel() {
    return getPaymentWayRequestResult$$0;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so this is zero.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult) identityMap .get(identity));
    }
    // The object is stored under a reserved key before the id and name are read, so it is
    // registered while still unfilled.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult getPaymentWayRequestResult = new com.aldetra.dokanjomla.data.gson.GetPaymentWayRequestResult();
    identityMap .put(key, getPaymentWayRequestResult);
    getPaymentWayRequestResult.id = parcel .readLong();
    getPaymentWayRequestResult.name = parcel .readString();
    // Stores the filled object under the writer's key, so later key-only entries return it.
    identityMap .put(identity, getPaymentWayRequestResult);
    return getPaymentWayRequestResult;
  }

  public final static Parcelable.Creator<GetPaymentWayRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetPaymentWayRequestResult$$Parcelable>() {

    @Override
    public GetPaymentWayRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection per parcel read, paired with the one in writeToParcel.
      return new GetPaymentWayRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetPaymentWayRequestResult$$Parcelable[] newArray(int size) {
      // Returns a null-filled array of the given size.
      return new GetPaymentWayRequestResult$$Parcelable[size];
    }

  }
  ;
}
