/*
 * Moves a GetReportRequest through an Android Parcel. It writes an identity int, then the status,
 * then the report list as a count followed by each element through GetReportResponse$$Parcelable.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection. The static
 * write and read pass a shared collection down to the nested wrappers, so an object already seen
 * in the pass is sent only as its key. read takes the values back in the same order: status before
 * list.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetReportRequest$$Parcelable implements Parcelable, ParcelWrapper<GetReportRequest> {

  private GetReportRequest instance;

  public static final Creator<GetReportRequest$$Parcelable> CREATOR = new Creator<GetReportRequest$$Parcelable>() {
    @Override
    public GetReportRequest$$Parcelable createFromParcel(Parcel parcel) {
      return new GetReportRequest$$Parcelable(GetReportRequest$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public GetReportRequest$$Parcelable[] newArray(int size) {
      return new GetReportRequest$$Parcelable[size];
    }
  };

  public GetReportRequest$$Parcelable(GetReportRequest getreportrequest$$0) {
    instance = getreportrequest$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(instance, parcel, flags, new IdentityCollection());
  }

  public static void write(GetReportRequest getreportrequest$$1, Parcel parcel$$0, int flags, IdentityCollection identitycollection$$0) {
    // getKey returns -1 for an object not yet written. Otherwise the earlier key alone stands for
    // the whole object.
    int identity$$0 = identitycollection$$0.getKey(getreportrequest$$1);
    if (identity$$0 != -1) {
      parcel$$0.writeInt(identity$$0);
    } else {
      // put assigns a new key, which is written before any field.
      parcel$$0.writeInt(identitycollection$$0.put(getreportrequest$$1));
      StatusResponse$$Parcelable.write(getreportrequest$$1.statusResponse, parcel$$0, flags, identitycollection$$0);
      // A null list writes -1 as its count. An empty one writes 0, and a three-element list writes
      // 3 followed by three elements.
      if (getreportrequest$$1.getReportResponseArrayList == null) {
        parcel$$0.writeInt(-1);
      } else {
        parcel$$0.writeInt(getreportrequest$$1.getReportResponseArrayList.size());
        // Elements are written in list order and read back in that order, so the rebuilt list
        // keeps it.
        for (GetReportResponse getreportresponse$$0 : getreportrequest$$1.getReportResponseArrayList) {
          GetReportResponse$$Parcelable.write(getreportresponse$$0, parcel$$0, flags, identitycollection$$0);
        }
      }
    }
  }

  @Override
  public GetReportRequest getParcel() {
    return instance;
  }

  public static GetReportRequest read(Parcel parcel$$1, IdentityCollection identitycollection$$1) {
    int identity$$1 = parcel$$1.readInt();
    // A known key returns the object already built. A reserved key means construction is still
    // under way, so reading throws.
    if (identitycollection$$1.containsKey(identity$$1)) {
      if (identitycollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (GetReportRequest) identitycollection$$1.get(identity$$1);
    } else {
      // Reserving and filling the key before reading fields lets nested references back to this
      // object resolve.
      int i = identitycollection$$1.reserve();
      GetReportRequest getreportrequest$$2 = new GetReportRequest();
      identitycollection$$1.put(i, getreportrequest$$2);
      getreportrequest$$2.statusResponse = StatusResponse$$Parcelable.read(parcel$$1, identitycollection$$1);
      ArrayList<GetReportResponse> arraylist$$0;
      // Any negative count restores null. Otherwise exactly count elements follow, so 0 gives an
      // empty list.
      int count$$0 = parcel$$1.readInt();
      if (count$$0 < 0) {
        arraylist$$0 = null;
      } else {
        // The list is sized to count so adding the elements does not regrow it.
        arraylist$$0 = new ArrayList<GetReportResponse>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          arraylist$$0.add(GetReportResponse$$Parcelable.read(parcel$$1, identitycollection$$1));
        }
      }
      getreportrequest$$2.getReportResponseArrayList = arraylist$$0;
      // Binds the key from the parcel to the finished object for later back-references.
      identitycollection$$1.put(identity$$1, getreportrequest$$2);
      return getreportrequest$$2;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
