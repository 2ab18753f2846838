/*
 * Converts a GetCountriesRequest to and from an Android Parcel for Parceler. writeToParcel and
 * CREATOR each start a fresh IdentityCollection and hand it to the static write or read. Those
 * methods recurse into the StatusResponse and GetCountriesRequestResult wrappers with that same
 * collection. write emits an identity int, then the status record, then the result list as a size
 * (or -1 for null) and one record per element. read must consume exactly that order.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GetCountriesRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetCountriesRequest>
{

    private com.aldetra.dokanjomla.data.gson.GetCountriesRequest getCountriesRequest$$0;
    /**
     * Android uses this to rebuild the wrapper from a Parcel, so its read order must mirror write.
     */
    public final static Parcelable.Creator<GetCountriesRequest$$Parcelable> CREATOR = new Creator<GetCountriesRequest$$Parcelable>() {


        public GetCountriesRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // A new IdentityCollection per top-level read means back-references resolve only
            // within this one parcel.
            return new GetCountriesRequest$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        public GetCountriesRequest$$Parcelable[] newArray(int size) {
            return new GetCountriesRequest$$Parcelable[size] ;
        }

    }
    ;

    public GetCountriesRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GetCountriesRequest getCountriesRequest$$2) {
        getCountriesRequest$$0 = getCountriesRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(getCountriesRequest$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static  void write(com.aldetra.dokanjomla.data.gson.GetCountriesRequest getCountriesRequest$$3, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written with this collection; any other value
        // is the key it was first written under.
        int identity$$0 = identityMap$$0 .getKey(getCountriesRequest$$3);
        if (identity$$0 != -1) {
            // Already written: only the key goes out, and read hands back the same instance, so
            // shared references stay shared.
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields.
            parcel$$2 .writeInt(identityMap$$0 .put(getCountriesRequest$$3));
            com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(getCountriesRequest$$3.statusResponse, parcel$$2, flags, identityMap$$0);
            // -1 marks a null list so read can tell it from an empty one: null writes -1, empty
            // writes 0, and two results write 2 then two result records.
            if (getCountriesRequest$$3.getCountriesRequestResultArrayList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(getCountriesRequest$$3 .getCountriesRequestResultArrayList.size());
                for (com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult getCountriesRequestResult$$0 : getCountriesRequest$$3 .getCountriesRequestResultArrayList) {
                    com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult$$Parcelable.write(getCountriesRequestResult$$0, parcel$$2, flags, identityMap$$0);
                }
            }
        }
    }

    public com.aldetra.dokanjomla.data.gson.GetCountriesRequest getParcel() {
        return getCountriesRequest$$0;
    }

    public static com.aldetra.dokanjomla.data.gson.GetCountriesRequest read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A key that is known but only reserved aborts the read with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.aldetra.dokanjomla.data.gson.GetCountriesRequest) identityMap$$1 .get(identity$$1));
        } else {
            // The new instance is stored under a freshly reserved key before its fields are read,
            // and under the parcel's identity once it is complete.
            int key$$0 = identityMap$$1 .reserve();
            com.aldetra.dokanjomla.data.gson.GetCountriesRequest getCountriesRequest$$1 = new com.aldetra.dokanjomla.data.gson.GetCountriesRequest();
            identityMap$$1 .put(key$$0, getCountriesRequest$$1);
            getCountriesRequest$$1 .statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
            int size$$1 = parcel$$3 .readInt();
            // A negative size restores a null list; otherwise the list is presized and filled in
            // written order.
            java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult> getCountriesRequestResultArrayList$$0 = size$$1 < 0 ?  null : new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult>(size$$1);
            for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
                getCountriesRequestResultArrayList$$0 .add(com.aldetra.dokanjomla.data.gson.GetCountriesRequestResult$$Parcelable.read(parcel$$3, identityMap$$1));
            }
            getCountriesRequest$$1 .getCountriesRequestResultArrayList = getCountriesRequestResultArrayList$$0;
            identityMap$$1 .put(identity$$1, getCountriesRequest$$1);
            return getCountriesRequest$$1;
        }
    }

}
