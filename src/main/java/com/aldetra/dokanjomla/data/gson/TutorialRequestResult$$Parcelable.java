/*
 * Serializes a TutorialRequestResult into an Android Parcel and rebuilds it, keeping to the pic,
 * title, content layout. Writing and reading both go through the static write and read methods,
 * which share one IdentityCollection per pass. Within a pass, an instance seen before is stored as
 * its integer key alone, so repeated references come back as the same object. CREATOR is what the
 * platform calls to unparcel, and it wraps the rebuilt model in a new wrapper.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for TutorialRequestResult. After the identity key the stream holds pic,
 * title, content, in this order, and read expects exactly that layout.
 */
public class TutorialRequestResult$$Parcelable
      implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.TutorialRequestResult>
{

  /**
   * The model this wrapper carries; getParcel hands it back as is.
   */
  private com.aldetra.dokanjomla.data.gson.TutorialRequestResult tutorialRequestResult$$0;

  public TutorialRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.TutorialRequestResult tutorialRequestResult) {
    tutorialRequestResult$$0 = tutorialRequestResult;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per call means the keys never depend on earlier writes.
    write(tutorialRequestResult$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(com.aldetra.dokanjomla.data.gson.TutorialRequestResult tutorialRequestResult, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means this instance is not yet in the parcel. Otherwise only its key is written.
    int identity = identityMap .getKey(tutorialRequestResult);
    if (identity != -1) {
      parcel .writeInt(identity);
    } else {
      identity = identityMap .put(tutorialRequestResult);
      parcel .writeInt(identity);
      // All three fields are strings, and null is written and read back as null, so a page without
      // a picture stays without one.
      parcel .writeString(tutorialRequestResult.pic);
      parcel .writeString(tutorialRequestResult.title);
      parcel .writeString(tutorialRequestResult.content);
    }
  }

  @Override
  public com.aldetra.dokanjomla.data.gson.TutorialRequestResult getParcel() {
    return tutorialRequestResult$$0;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads the key first. A known key returns the existing object or fails on a loop; otherwise the
   * three strings follow in write order.
   */
  public static com.aldetra.dokanjomla.data.gson.TutorialRequestResult read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel .readInt();
    if (identityMap .containsKey(identity)) {
      // A reserved key belongs to an object still being built, so reaching it again is a cycle.
      if (identityMap .isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.aldetra.dokanjomla.data.gson.TutorialRequestResult) identityMap .get(identity));
    }
    // Reserving before building marks the object as unfinished, so a self-reference met while
    // reading would hit the isReserved check.
    int key = identityMap .reserve();
    com.aldetra.dokanjomla.data.gson.TutorialRequestResult tutorialRequestResult = new com.aldetra.dokanjomla.data.gson.TutorialRequestResult();
    identityMap .put(key, tutorialRequestResult);
    // These reads must match the order of the writeString calls; swapping two would put, for
    // example, the title text into pic without any error.
    tutorialRequestResult.pic = parcel .readString();
    tutorialRequestResult.title = parcel .readString();
    tutorialRequestResult.content = parcel .readString();
    // Filing the finished object under the stream's key lets later occurrences of that key in this
    // read return it.
    identityMap .put(identity, tutorialRequestResult);
    return tutorialRequestResult;
  }

  public final static Parcelable.Creator<TutorialRequestResult$$Parcelable> CREATOR = new Parcelable.Creator<TutorialRequestResult$$Parcelable>() {

    @Override
    public TutorialRequestResult$$Parcelable createFromParcel(Parcel parcel) {
      // A new IdentityCollection for each unparcel keeps objects from separate parcels apart.
      return new TutorialRequestResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public TutorialRequestResult$$Parcelable[] newArray(int size) {
      // Required by Parcelable.Creator for typed arrays; every slot starts as null.
      return new TutorialRequestResult$$Parcelable[size];
    }

  }
  ;
}
