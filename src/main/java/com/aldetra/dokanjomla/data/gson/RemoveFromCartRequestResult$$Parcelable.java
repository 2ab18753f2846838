/*
 * Turns a RemoveFromCartRequestResult into Android Parcel data and back. writeToParcel and the
 * CREATOR each build a new IdentityCollection and call the static write and read. write emits the
 * instance's key, then its two fields the first time the instance is seen. read returns a stored
 * instance for a known key, or creates one, reads the two fields in the same order and registers
 * it.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for RemoveFromCartRequestResult. After the identity key the stream holds
 * totalPrice, itemCount, in this order, and read expects exactly that layout.
 */
public class RemoveFromCartRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult>
{

  /**
   * The cart result this wrapper holds; only the constructor assigns it.
   */
  private com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult removeFromCartRequestResult$$0;

  public RemoveFromCartRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult removeFromCartRequestResult) {
    removeFromCartRequestResult$$0 = removeFromCartRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Keys are tracked per call, so they are unique only within this parcel.
    write(removeFromCartRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult removeFromCartRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(removeFromCartRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put assigns the next key, written first so read can register the rebuilt object under it.
      identity = identityMap .put(removeFromCartRequestResult);
      parcel .writeInt(identity);
      // For example, a total of 42.5 with 3 items goes out after the key as the double 42.5 then
      // the int 3, and read takes them back with readDouble then readInt.
      parcel .writeDouble(removeFromCartRequestResult.totalPrice);
      parcel .writeInt(removeFromCartRequestResult.itemCount);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult getParcel() {
    return removeFromCartRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult) identityMap .get(identity));
    }
    // The new instance fills the reserved slot before either field is read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult removeFromCartRequestResult = new com.aldetra.dokanjomla.data.gson.RemoveFromCartRequestResult();
    identityMap .put(key, removeFromCartRequestResult);
    removeFromCartRequestResult.totalPrice = parcel .readDouble();
    removeFromCartRequestResult.itemCount = parcel .readInt();
    // Registering under the stream's key lets repeated references in this parcel return the same
    // object.
    identityMap .put(identity, removeFromCartRequestResult);
    return removeFromCartRequestResult;
  }

  public final static Parcelable.Creator<RemoveFromCartRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<RemoveFromCartRequestResult$$Parcelable>() {

    @Override
    public RemoveFromCartRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Starts from an empty collection, matching writeToParcel.
      return new RemoveFromCartRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public RemoveFromCartRequestResult$$Parcelable[] newArray(int size) {
      // A fresh array of nulls, as Parcelable.Creator requires.
      return new RemoveFromCartRequestResult$$Parcelable[size];
    }

  }
  ;
}
