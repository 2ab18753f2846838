/*
 * Writes a ShowCartRequestResult, with its nullable count and unit id and its list of Unit
 * objects, into an Android Parcel and reads it back. writeToParcel and the CREATOR each create one
 * IdentityCollection and pass it to the static write and read. These also pass the collection to
 * Unit$$Parcelable for every list element, so a Unit that occurs twice is written once and read
 * back as one shared object. write and read must walk the fields in the same order, with the same
 * marker rule for nullable values.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ShowCartRequestResult. After the identity key the stream holds detailId,
 * itemCount, itemPhoto, itemName, itemPrice, itemTotalPrice, oldPrice, oldTotalPrice, units,
 * unitId, in this order, and read expects exactly that layout. A null boxed number or list is
 * written as -1 alone; otherwise a 1 or the size comes first.
 */
public class ShowCartRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.ShowCartRequestResult>
{

  /**
   * The cart line this wrapper carries; set by the constructor and returned by getParcel.
   */
  private com.aldetra.dokanjomla.data.gson.ShowCartRequestResult showCartRequestResult$$0;

  public ShowCartRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.ShowCartRequestResult showCartRequestResult) {
    showCartRequestResult$$0 = showCartRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // One collection per parcel, shared with every Unit written below.
    write(showCartRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.ShowCartRequestResult showCartRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(showCartRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(showCartRequestResult);
      parcel .writeInt(identity);
      // detailId is a primitive int, written without a marker.
      parcel .writeInt(showCartRequestResult.detailId);
      // itemCount is boxed: 4 goes out as 1 then 4, and null as -1 alone.
      if (showCartRequestResult.itemCount == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        parcel .writeInt(showCartRequestResult.itemCount);
      }
      parcel .writeString(showCartRequestResult.itemPhoto);
      parcel .writeString(showCartRequestResult.itemName);
      parcel .writeDouble(showCartRequestResult.itemPrice);
      parcel .writeDouble(showCartRequestResult.itemTotalPrice);
      parcel .writeDouble(showCartRequestResult.oldPrice);
      parcel .writeDouble(showCartRequestResult.oldTotalPrice);
      // A list goes out as its size and then each element, so two units write 2 followed by two
      // Unit records; an empty list writes 0, which read turns into an empty list, not null.
      if (showCartRequestResult.units == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(showCartRequestResult.units.size());
        // Each element shares identityMap, so a Unit already written earlier in this parcel is
        // written as just its key.
        for (com.aldetra.dokanjomla.data.gson.Unit element : showCartRequestResult.units) {
          com.aldetra.dokanjomla.data.gson.Unit$$Parcelable.write(element, parcel, flags, identityMap);
        }
      }
      if (showCartRequestResult.unitId == null) {
        parcel .writeInt(-1);
      } else {
        parcel .writeInt(1);
        // After the 1 marker, unitId is written with writeLong because it is a Long.
        parcel .writeLong(showCartRequestResult.unitId);
      }
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.ShowCartRequestResult getParcel() {
    return showCartRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.ShowCartRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.ShowCartRequestResult) identityMap .get(identity));
    }
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.ShowCartRequestResult showCartRequestResult = new com.aldetra.dokanjomla.data.gson.ShowCartRequestResult();
    identityMap .put(key, showCartRequestResult);
    showCartRequestResult.detailId = parcel .readInt();
    // A negative marker gives null without reading further; otherwise the next int is the count.
    showCartRequestResult.itemCount = parcel .readInt() < 0 ? null : (Integer) parcel .readInt();
    showCartRequestResult.itemPhoto = parcel .readString();
    showCartRequestResult.itemName = parcel .readString();
    showCartRequestResult.itemPrice = parcel .readDouble();
    showCartRequestResult.itemTotalPrice = parcel .readDouble();
    showCartRequestResult.oldPrice = parcel .readDouble();
    showCartRequestResult.oldTotalPrice = parcel .readDouble();
    // A size of -1 means a null list and 0 an empty one; otherwise the list is presized to the
    // count.
    int unitsSize = parcel .readInt();
    if (unitsSize < 0) {
      showCartRequestResult.units = null;
    } else {
      java.util.ArrayList<com.aldetra.dokanjomla.data.gson.Unit> unitsList = new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.Unit>(unitsSize);
      for (int i = 0; i < unitsSize; i++) {
        // Elements are read in write order, each through the shared identityMap.
        unitsList.add(com.aldetra.dokanjomla.data.gson.Unit$$Parcelable.read(parcel, identityMap));
      }
      showCartRequestResult.units = unitsList;
    }
    // The marker is an int even though the value after it is a long.
    showCartRequestResult.unitId = parcel .readInt() < 0 ? null : (Long) parcel .readLong();
    identityMap .put(identity, showCartRequestResult);
    return showCartRequestResult;
  }

  public final static Parcelable.Creator<ShowCartRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<ShowCartRequestResult$$Parcelable>() {

    @Override
    public ShowCartRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts from an empty collection, as writeToParcel did.
      return new ShowCartRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ShowCartRequestResult$$Parcelable[] newArray(int size) {
      return new ShowCartRequestResult$$Parcelable[size];
    }

  }
  ;
}
