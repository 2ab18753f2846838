/*
 * Turns a TutorialRequest into an Android Parcel and builds it back, and wraps the object so it
 * can go wherever a Parcelable is expected. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Nested wrappers call write and read
 * too and share that collection. Write and read must visit the fields in the same order: the
 * status record first, then the result list as a count followed by each element.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one TutorialRequest. getParcel returns the same reference the constructor received, or the
 * one that CREATOR rebuilt.
 */
public class TutorialRequest$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.TutorialRequest>
{
  private com.aldetra.dokanjomla.data.gson.TutorialRequest tutorialRequest$$0;

  public TutorialRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.TutorialRequest paramTutorialRequest$$0)
  {
    tutorialRequest$$0 = paramTutorialRequest$$0;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(tutorialRequest$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The first time an object is seen it gets a key in identityCollection. An object reached twice
   * in one pass is written once, and after that only its key is written.
   */
  public static void write(com.aldetra.dokanjomla.data.gson.TutorialRequest tutorialRequest, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // A key other than -1 means this exact instance was already written in this pass, so only the
    // key goes out.
    int parcelHash = identityCollection.getKey(tutorialRequest);
    if (parcelHash != -1) {
      parcel.writeInt(parcelHash);
    } else {
      // The new key is written before the fields so that read can register the instance before it
      // rebuilds nested objects.
      parcel.writeInt(identityCollection.put(tutorialRequest));
      com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(tutorialRequest.statusResponse, parcel, flags, identityCollection);
      // A null list is written as -1 and an empty list as 0, so read can tell them apart. A list
      // of two results writes 2 and then two result records.
      if (tutorialRequest.tutorialRequestResultArrayList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(tutorialRequest.tutorialRequestResultArrayList.size());
        for (com.aldetra.dokanjomla.data.gson.TutorialRequestResult tutorialRequestResult : tutorialRequest.tutorialRequestResultArrayList) {
          com.aldetra.dokanjomla.data.gson.TutorialRequestResult$$Parcelable.write(tutorialRequestResult, parcel, flags, identityCollection);
        }
      }
    }
  }

  public com.aldetra.dokanjomla.data.gson.TutorialRequest getParcel() {
    return tutorialRequest$$0;
  }

  /**
   * Reads exactly the ints and nested records that write produced, in the same order.
   */
  public static com.aldetra.dokanjomla.data.gson.TutorialRequest read(Parcel parcel, IdentityCollection identityCollection) {
    int parcelConstructorHash = parcel.readInt();
    // A key already known in this pass returns the instance rebuilt earlier.
    if (identityCollection.containsKey(parcelConstructorHash)) {
      // A key that is reserved but not yet filled means a record points back to this object before
      // it is built. Reading stops with an exception.
      if (identityCollection.isReserved(parcelConstructorHash)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.aldetra.dokanjomla.data.gson.TutorialRequest) identityCollection.get(parcelConstructorHash);
    }
    // The empty instance is registered under a reserved key before its fields are read, so nested
    // records that point back to it can find it.
    int parcelBuilderKey = identityCollection.reserve();
    com.aldetra.dokanjomla.data.gson.TutorialRequest _return = new com.aldetra.dokanjomla.data.gson.TutorialRequest();
    identityCollection.put(parcelBuilderKey, _return);
    _return.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel, identityCollection);
    int _tutorialRequestResultArrayList_size___11$ = parcel.readInt();
    ArrayList<com.aldetra.dokanjomla.data.gson.TutorialRequestResult> _tutorialRequestResultArrayList___11$;
    // Any negative count restores null. When null was written, this overwrites the field's
    // empty-list default with null.
    if (_tutorialRequestResultArrayList_size___11$ < 0) {
      _tutorialRequestResultArrayList___11$ = null;
    } else {
      _tutorialRequestResultArrayList___11$ = new ArrayList<com.aldetra.dokanjomla.data.gson.TutorialRequestResult>(_tutorialRequestResultArrayList_size___11$);
      for (int _tutorialRequestResultArrayList_i___11$ = 0; _tutorialRequestResultArrayList_i___11$ < _tutorialRequestResultArrayList_size___11$; _tutorialRequestResultArrayList_i___11$++) {
        _tutorialRequestResultArrayList___11$.add(com.aldetra.dokanjomla.data.gson.TutorialRequestResult$$Parcelable.read(parcel, identityCollection));
      }
    }
    _return.tutorialRequestResultArrayList = _tutorialRequestResultArrayList___11$;
    // Stores the finished instance under the key read from the parcel, and later references in
    // this pass resolve to it.
    identityCollection.put(parcelConstructorHash, _return);
    return _return;
  }

  public static final Parcelable.Creator<TutorialRequest$$Parcelable> CREATOR = new Parcelable.Creator<TutorialRequest$$Parcelable>()
  {
    public TutorialRequest$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level read starts its own identity collection, so keys never carry over from one
      // parcel to another.
      return new TutorialRequest$$Parcelable(TutorialRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public TutorialRequest$$Parcelable[] newArray(int size) {
      return new TutorialRequest$$Parcelable[size];
    }
  };
}
