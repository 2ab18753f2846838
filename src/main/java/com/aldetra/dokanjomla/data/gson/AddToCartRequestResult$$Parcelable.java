package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for AddToCartRequestResult. After the identity key the stream holds
 * totalPrice, itemCount, detailId, in this order, and read expects exactly that layout. A null
 * boxed number or list is written as -1 alone; otherwise a 1 or the size comes first.
 */
public class AddToCartRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.AddToCartRequestResult>
{

  private com.aldetra.dokanjomla.data.gson.AddToCartRequestResult addToCartRequestResult$$0;

  public AddToCartRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.AddToCartRequestResult addToCartRequestResult) {
    addToCartRequestResult$$0 = addToCartRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(addToCartRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.AddToCartRequestResult addToCartRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(addToCartRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(addToCartRequestResult);
      parcel .writeInt(identity);
      parcel .writeDouble(addToCartRequestResult.totalPrice);
      parcel .writeInt(addToCartRequestResult.itemCount);
      if (addToCartRequestResult.detailId == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(addToCartRequestResult.detailId);
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.AddToCartRequestResult getParcel() {
    return addToCartRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.AddToCartRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.AddToCartRequestResult) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.AddToCartRequestResult addToCartRequestResult = new com.aldetra.dokanjomla.data.gson.AddToCartRequestResult();
    identityMap .put(key, addToCartRequestResult);
    addToCartRequestResult.totalPrice = parcel .readDouble();
    addToCartRequestResult.itemCount = parcel .readInt();
    addToCartRequestResult.detailId = parcel .readInt() < 0 ? null : (Integer) parcel .readInt();
    identityMap .put(identity, addToCartRequestResult);
    return addToCartRequestResult;
  }

  public final static Parcelable.Creator<AddToCartRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<AddToCartRequestResult$$Parcelable>() {

    @Override
    public AddToCartRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      return new AddToCartRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public AddToCartRequestResult$$Parcelable[] newArray(int size) {
      return new AddToCartRequestResult$$Parcelable[size];
    }

  }
  ;
}
