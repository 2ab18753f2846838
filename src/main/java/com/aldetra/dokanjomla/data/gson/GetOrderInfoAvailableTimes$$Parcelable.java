/*
 * Converts a GetOrderInfoAvailableTimes object to and from an Android Parcel by wrapping the
 * instance and exposing it through getParcel. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and hand off to the static write and read methods. These walk the fields in
 * one fixed order and pass each list element to GetAvailableTimeData$$Parcelable with the same
 * collection, so an instance reached twice is written once and later referred to by its key.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetOrderInfoAvailableTimes$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes>
{

  private com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes getOrderInfoAvailableTimes$$0;

  public GetOrderInfoAvailableTimes$$Parcelable(com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes getOrderInfoAvailableTimes$$0) {
    this.getOrderInfoAvailableTimes$$0 = getOrderInfoAvailableTimes$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(getOrderInfoAvailableTimes$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes getOrderInfoAvailableTimes$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
    // A key other than -1 means this exact instance was already written in this pass, so only its
    // key is stored and the fields are skipped; read then returns the earlier object for that key.
    int identity$$0 = identityMap$$0.getKey(getOrderInfoAvailableTimes$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // On first sighting the instance is registered and its new key written, then the fields
      // follow; the parcel carries no field names, so every write below must stay in the same
      // order as the reads in read.
      parcel$$1.writeInt(identityMap$$0.put(getOrderInfoAvailableTimes$$1));
      // The boolean travels as an int, 1 for true and 0 for false, and read treats only 1 as true.
      parcel$$1.writeInt(getOrderInfoAvailableTimes$$1.isNow ? 1 : 0);
      if (getOrderInfoAvailableTimes$$1.getAvailableTimeDataArrayList == null) {
        // -1 marks a null list so read can restore null rather than an empty list; an empty list
        // writes 0, and a two-element list writes 2 followed by each element's own record.
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(getOrderInfoAvailableTimes$$1.getAvailableTimeDataArrayList.size());
        for (com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData$$0: getOrderInfoAvailableTimes$$1.getAvailableTimeDataArrayList) {
          com.aldetra.dokanjomla.data.gson.GetAvailableTimeData$$Parcelable.write(getAvailableTimeData$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeString(getOrderInfoAvailableTimes$$1.isNowText);
      parcel$$1.writeLong(getOrderInfoAvailableTimes$$1.selectedTime);
      parcel$$1.writeDouble(getOrderInfoAvailableTimes$$1.isNowPrice);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes getParcel() {
    return getOrderInfoAvailableTimes$$0;
  }

  public static final Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable> CREATOR = new Parcelable.Creator<com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable>() {
    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Android calls CREATOR to rebuild the wrapper; each call uses its own IdentityCollection,
      // because keys only have meaning within one parcel record.
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable[] newArray(int size) {
      return new com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes$$Parcelable[size];
    }
  };

  public static com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
    // Reads the key that write put first. A known, finished key returns the shared instance, while
    // a key that is still only reserved means the object is being built higher up this same read,
    // and that loop is reported by an exception.
    int identity$$1 = parcel$$3.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes) identityMap$$1.get(identity$$1);
    }
    // The empty object is registered before its fields are read, so nested reads that point back
    // at it can find it.
    int reservation$$0 = identityMap$$1.reserve();
    com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes getOrderInfoAvailableTimes$$2 = new com.aldetra.dokanjomla.data.gson.GetOrderInfoAvailableTimes();
    identityMap$$1.put(reservation$$0, getOrderInfoAvailableTimes$$2);
    int int$$0 = parcel$$3.readInt();
    getOrderInfoAvailableTimes$$2.isNow = int$$0 == 1;
    ArrayList<com.aldetra.dokanjomla.data.gson.GetAvailableTimeData> arrayList$$0;
    int int$$1 = parcel$$3.readInt();
    // Any negative count, as written for a null list, yields null and replaces the empty list the
    // constructor made, so callers can see null after a round trip.
    if (int$$1 < 0) {
      arrayList$$0 = null;
    } else {
      arrayList$$0 = new ArrayList<com.aldetra.dokanjomla.data.gson.GetAvailableTimeData>(int$$1);
      for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
        com.aldetra.dokanjomla.data.gson.GetAvailableTimeData getAvailableTimeData$$1 = com.aldetra.dokanjomla.data.gson.GetAvailableTimeData$$Parcelable.read(parcel$$3, identityMap$$1);
        arrayList$$0.add(getAvailableTimeData$$1);
      }
    }
    getOrderInfoAvailableTimes$$2.getAvailableTimeDataArrayList = arrayList$$0;
    getOrderInfoAvailableTimes$$2.isNowText = parcel$$3.readString();
    getOrderInfoAvailableTimes$$2.selectedTime = parcel$$3.readLong();
    getOrderInfoAvailableTimes$$2.isNowPrice = parcel$$3.readDouble();
    // Records the finished object under the key from the parcel, so later references with that key
    // resolve to it.
    identityMap$$1.put(identity$$1, getOrderInfoAvailableTimes$$2);
    return getOrderInfoAvailableTimes$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
