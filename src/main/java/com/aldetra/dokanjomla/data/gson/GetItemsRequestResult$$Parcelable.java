/*
 * Carries a GetItemsRequestResult, including its list of Unit objects, across an Android Parcel.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and call the static write
 * and read. Those pass the same collection down to Unit$$Parcelable for every unit, so the item
 * and its units share one key space. Booleans travel as 1 or 0, and read mirrors write field for
 * field.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for GetItemsRequestResult. After the identity key the stream holds id, name,
 * photoUrl, description, hasOffer, discountRate, price, finalPrice, rate, rateCount, userRate,
 * units, addedUnitId, addedToCart, itemCount, detailId, soldOut, in this order, and read expects
 * exactly that layout. A null boxed number or list is written as -1 alone; otherwise a 1 or the
 * size comes first.
 */
public class GetItemsRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult>
{

  /**
   * The item that writeToParcel writes and getParcel returns; only the constructor assigns it.
   */
  private com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult$$0;

  public GetItemsRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult) {
    getItemsRequestResult$$0 = getItemsRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(getItemsRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(getItemsRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(getItemsRequestResult);
      parcel .writeInt(identity);
      parcel .writeInt(getItemsRequestResult.id);
      parcel .writeString(getItemsRequestResult.name);
      parcel .writeString(getItemsRequestResult.photoUrl);
      parcel .writeString(getItemsRequestResult.description);
      // hasOffer is written as 1 or 0; read treats only 1 as true.
      parcel .writeInt(getItemsRequestResult.hasOffer ? 1 : 0);
      parcel .writeDouble(getItemsRequestResult.discountRate);
      parcel .writeDouble(getItemsRequestResult.price);
      parcel .writeDouble(getItemsRequestResult.finalPrice);
      parcel .writeFloat(getItemsRequestResult.rate);
      parcel .writeInt(getItemsRequestResult.rateCount);
      parcel .writeString(getItemsRequestResult.userRate);
      // An empty list writes 0 and comes back as an empty ArrayList, while null writes -1 and
      // comes back as null, so the two stay distinct. For two units the stream holds 2 followed by
      // two unit records.
      if (getItemsRequestResult.units == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(getItemsRequestResult.units.size());
        for (com.aldetra.dokanjomla.data.gson.Unit element : getItemsRequestResult.units) {
          // Passing identityMap keeps each unit in the same key space as this item.
          com.aldetra.dokanjomla.data.gson.Unit$$Parcelable.write(element, parcel, flags, identityMap);
        }
      }
      if (getItemsRequestResult.addedUnitId == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        // Example: addedUnitId 42 writes 1 then 42 as a long; null writes only -1, and no long
        // follows.
        parcel .writeLong(getItemsRequestResult.addedUnitId);
      }
      parcel .writeInt(getItemsRequestResult.addedToCart ? 1 : 0);
      parcel .writeInt(getItemsRequestResult.itemCount);
      if (getItemsRequestResult.detailId == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(getItemsRequestResult.detailId);
      }
      parcel .writeInt(getItemsRequestResult.soldOut ? 1 : 0);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getParcel() {
    return getItemsRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.GetItemsRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.GetItemsRequestResult) identityMap .get(identity));
    }
    // The new item is held under a reserved key while its fields and units are still being read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult = new com.aldetra.dokanjomla.data.gson.GetItemsRequestResult();
    identityMap .put(key, getItemsRequestResult);
    getItemsRequestResult.id = parcel .readInt();
    getItemsRequestResult.name = parcel .readString();
    getItemsRequestResult.photoUrl = parcel .readString();
    getItemsRequestResult.description = parcel .readString();
    getItemsRequestResult.hasOffer = parcel .readInt() == 1;
    getItemsRequestResult.discountRate = parcel .readDouble();
    getItemsRequestResult.price = parcel .readDouble();
    getItemsRequestResult.finalPrice = parcel .readDouble();
    getItemsRequestResult.rate = parcel .readFloat();
    getItemsRequestResult.rateCount = parcel .readInt();
    getItemsRequestResult.userRate = parcel .readString();
    // A negative size means the list was null; zero or more is the count of unit records that
    // follow.
    int unitsSize = parcel .readInt();
    if (unitsSize < 0) {
      getItemsRequestResult.units = null;
    } else {
      // The list is presized to the count just read, and each Unit$$Parcelable.read consumes one
      // unit record in stream order.
      java.util.ArrayList<com.aldetra.dokanjomla.data.gson.Unit> unitsList = new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.Unit>(unitsSize);
      for (int i = 0; i < unitsSize; i++) {
        unitsList.add(com.aldetra.dokanjomla.data.gson.Unit$$Parcelable.read(parcel, identityMap));
      }
      getItemsRequestResult.units = unitsList;
    }
    // The marker int is read first and decides whether a long follows: -1 gives null with nothing
    // more consumed, 1 gives the next long. Example: stream 1, 42 yields 42L.
    getItemsRequestResult.addedUnitId = parcel .readInt() < 0 ? null : (Long) parcel .readLong();
    getItemsRequestResult.addedToCart = parcel .readInt() == 1;
    getItemsRequestResult.itemCount = parcel .readInt();
    // Same pattern for detailId, with an int after the marker.
    getItemsRequestResult.detailId = parcel .readInt() < 0 ? null : (Integer) parcel .readInt();
    getItemsRequestResult.soldOut = parcel .readInt() == 1;
    // Registering under the stream's key last lets later references to that key return the
    // finished item.
    identityMap .put(identity, getItemsRequestResult);
    return getItemsRequestResult;
  }

  public final static Parcelable.Creator<GetItemsRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<GetItemsRequestResult$$Parcelable>() {

    @Override
    public GetItemsRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read gets its own collection, so keys from other parcels never match.
      return new GetItemsRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public GetItemsRequestResult$$Parcelable[] newArray(int size) {
      return new GetItemsRequestResult$$Parcelable[size];
    }

  }
  ;
}
