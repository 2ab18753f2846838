/*
 * Converts a MainDataRequestSubCategories to and from Android Parcel data. writeToParcel and the
 * CREATOR each create a fresh IdentityCollection and pass it to the static write and read, which
 * other wrappers can call with a shared one. write sends the instance's key and, when the instance
 * is new to the collection, its id and name. read either returns the object already stored for a
 * key or builds one, fills it in the same order and registers it.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for MainDataRequestSubCategories. After the identity key the stream holds id,
 * name, in this order, and read expects exactly that layout.
 */
public class MainDataRequestSubCategories$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories>
{

  /**
   * The sub-category this wrapper carries; set by the constructor and returned by getParcel.
   */
  private com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories mainDataRequestSubCategories$$0;

  public MainDataRequestSubCategories$$Parcelable(com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories mainDataRequestSubCategories) {
    mainDataRequestSubCategories$$0 = mainDataRequestSubCategories;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Shared-instance tracking covers only this single write.
    write(mainDataRequestSubCategories$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories mainDataRequestSubCategories, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(mainDataRequestSubCategories);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      // put assigns the next key, which is written before the fields so read can register the
      // result under it.
      identity = identityMap .put(mainDataRequestSubCategories);
      parcel .writeInt(identity);
      // id is an int here, so read must use readInt; switching only this side to writeLong would
      // misalign name.
      parcel .writeInt(mainDataRequestSubCategories.id);
      parcel .writeString(mainDataRequestSubCategories.name);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories getParcel() {
    return mainDataRequestSubCategories$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories) identityMap .get(identity));
    }
    // The instance takes the reserved slot right away, before id and name are read.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories mainDataRequestSubCategories = new com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories();
    identityMap .put(key, mainDataRequestSubCategories);
    mainDataRequestSubCategories.id = parcel .readInt();
    mainDataRequestSubCategories.name = parcel .readString();
    // Later entries carrying this key resolve to this object instead of being read again.
    identityMap .put(identity, mainDataRequestSubCategories);
    return mainDataRequestSubCategories;
  }

  public final static Parcelable.Creator<MainDataRequestSubCategories$$Parcelable> CREATOR = new Parcelable.Creator<MainDataRequestSubCategories$$Parcelable>() {

    @Override
    public MainDataRequestSubCategories$$Parcelable createFromParcel(Parcel parcel) {
      // Each read starts from an empty collection, as writeToParcel did.
      return new MainDataRequestSubCategories$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MainDataRequestSubCategories$$Parcelable[] newArray(int size) {
      return new MainDataRequestSubCategories$$Parcelable[size];
    }

  }
  ;
}
