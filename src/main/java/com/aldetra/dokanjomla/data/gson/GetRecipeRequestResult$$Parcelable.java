/*
 * Turns a GetRecipeRequestResult into Android Parcel data and back. The wrapper holds one
 * instance, and writeToParcel and the CREATOR each start a fresh IdentityCollection before handing
 * off to the static write and read. Those two methods are public and static, so a wrapper of an
 * enclosing type can call them with its own shared collection. write records each instance so a
 * repeated one is stored as its key only, and read uses the same keys to return the object it
 * already built. The two methods must stay in step field for field.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetRecipeRequestResult. After the identity key the stream holds price,
 * deliveryPrice, couponDiscount, tax, totalPrice, currency, toUsePoints, in this order, and read
 * expects exactly that layout. A null boxed number or list is written as -1 alone; otherwise a 1
 * or the size comes first.
 */
public class GetRecipeRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult>
{

  /**
   * The instance this wrapper writes and getParcel returns; only the constructor sets it.
   */
  private com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult getRecipeRequestResult$$0;

  public GetRecipeRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult getRecipeRequestResult) {
    getRecipeRequestResult$$0 = getRecipeRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A new IdentityCollection per call means repeated instances are detected only within this one
    // write.
    write(getRecipeRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult getRecipeRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getRecipeRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put assigns the next key, and it is written ahead of the fields so read can register the
      // rebuilt object under it.
      identity = identityMap .put(getRecipeRequestResult);
      parcel .writeInt(identity);
      // The five amounts go out as raw doubles, and read takes them back in this same order, so
      // reordering one side alone shifts every later value.
      parcel .writeDouble(getRecipeRequestResult.price);
      parcel .writeDouble(getRecipeRequestResult.deliveryPrice);
      parcel .writeDouble(getRecipeRequestResult.couponDiscount);
      parcel .writeDouble(getRecipeRequestResult.tax);
      parcel .writeDouble(getRecipeRequestResult.totalPrice);
      parcel .writeString(getRecipeRequestResult.currency);
      // toUsePoints is boxed: 7.5 is written as 1 then 7.5, and null as -1 with no double after
      // it.
      if (getRecipeRequestResult.toUsePoints == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeDouble(getRecipeRequestResult.toUsePoints);
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult getParcel() {
    return getRecipeRequestResult$$0;
  }

  @Override
  public int describeContents() {
    // No special objects such as file descriptors are written, so the content flags are 0.
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    // The first int is the key that write put ahead of everything else.
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // A known key that is fully built returns the shared instance without reading any fields,
      // matching write, which wrote only the key.
      return ((com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult) identityMap .get(identity));
    }
    // The new instance fills the reserved slot right after construction, before any field is read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult getRecipeRequestResult = new com.aldetra.dokanjomla.data.gson.GetRecipeRequestResult();
    identityMap .put(key, getRecipeRequestResult);
    getRecipeRequestResult.price = parcel .readDouble();
    getRecipeRequestResult.deliveryPrice = parcel .readDouble();
    getRecipeRequestResult.couponDiscount = parcel .readDouble();
    getRecipeRequestResult.tax = parcel .readDouble();
    getRecipeRequestResult.totalPrice = parcel .readDouble();
    getRecipeRequestResult.currency = parcel .readString();
    // readInt runs first, and only a non-negative marker is followed by a double, so -1 yields
    // null and consumes nothing more.
    getRecipeRequestResult.toUsePoints = parcel .readInt() < 0 ? null : (Double) parcel .readDouble();
    // Registering under the key from the stream lets later occurrences of that key in the same
    // parcel return this object.
    identityMap .put(identity, getRecipeRequestResult);
    return getRecipeRequestResult;
  }

  public final static Parcelable.Creator<GetRecipeRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetRecipeRequestResult$$Parcelable>() {

    @Override
    public GetRecipeRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts with an empty IdentityCollection, matching the fresh one
      // writeToParcel uses.
      return new GetRecipeRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetRecipeRequestResult$$Parcelable[] newArray(int size) {
      // Required by Parcelable.Creator; the array starts with every entry null.
      return new GetRecipeRequestResult$$Parcelable[size];
    }

  }
  ;
}
