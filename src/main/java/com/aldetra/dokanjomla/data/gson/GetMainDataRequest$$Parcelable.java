/*
 * Converts a GetMainDataRequest to and from an Android Parcel for Parceler. write emits an
 * identity int, then the status record, purchasedRecentlyItemList, the GetMainDataAdvs list, the
 * MainDataRequestResult list, the order record and addedRecentlyItemList. It finishes with the
 * special-category list as one Serializable. read consumes the same sequence, so the two must be
 * edited together. Nested records go through their own wrappers' static write and read with one
 * shared IdentityCollection, so an instance referenced twice is written once and rebuilt as one
 * shared object.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GetMainDataRequest$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetMainDataRequest>
{

    private com.aldetra.dokanjomla.data.gson.GetMainDataRequest getMainDataRequest$$0;
    public final static Parcelable.Creator<GetMainDataRequest$$Parcelable> CREATOR = new Creator<GetMainDataRequest$$Parcelable>() {


        public GetMainDataRequest$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            // A fresh IdentityCollection per top-level read scopes back-references to this parcel.
            return new GetMainDataRequest$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        public GetMainDataRequest$$Parcelable[] newArray(int size) {
            return new GetMainDataRequest$$Parcelable[size] ;
        }

    }
    ;

    public GetMainDataRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GetMainDataRequest getMainDataRequest$$2) {
        getMainDataRequest$$0 = getMainDataRequest$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        // Likewise, one collection covers the whole graph written from this request.
        write(getMainDataRequest$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static  void write(com.aldetra.dokanjomla.data.gson.GetMainDataRequest getMainDataRequest$$3, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // getKey gives -1 for a request not yet written with this collection.
        int identity$$0 = identityMap$$0 .getKey(getMainDataRequest$$3);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put assigns the key that is written ahead of the fields.
            parcel$$2 .writeInt(identityMap$$0 .put(getMainDataRequest$$3));
            com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(getMainDataRequest$$3.statusResponse, parcel$$2, flags, identityMap$$0);
            // Each list is prefixed with its size, or -1 for null; read turns a negative size back
            // into null, so an empty list stays empty rather than becoming null.
            if (getMainDataRequest$$3.purchasedRecentlyItemList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(getMainDataRequest$$3 .purchasedRecentlyItemList.size());
                // Items go through GetItemsRequestResult's wrapper with the same collection. An
                // item also in addedRecentlyItemList is written in full the first time and only as
                // its key afterwards, and read then puts the same object in both lists.
                for (com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult$$0 : getMainDataRequest$$3 .purchasedRecentlyItemList) {
                    com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.write(getItemsRequestResult$$0, parcel$$2, flags, identityMap$$0);
                }
            }
            if (getMainDataRequest$$3.getMainDataAdvsArrayList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(getMainDataRequest$$3 .getMainDataAdvsArrayList.size());
                for (com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs$$0 : getMainDataRequest$$3 .getMainDataAdvsArrayList) {
                    com.aldetra.dokanjomla.data.gson.GetMainDataAdvs$$Parcelable.write(getMainDataAdvs$$0, parcel$$2, flags, identityMap$$0);
                }
            }
            if (getMainDataRequest$$3.mainDataRequestArrayList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(getMainDataRequest$$3 .mainDataRequestArrayList.size());
                for (com.aldetra.dokanjomla.data.gson.MainDataRequestResult mainDataRequestResult$$0 : getMainDataRequest$$3 .mainDataRequestArrayList) {
                    com.aldetra.dokanjomla.data.gson.MainDataRequestResult$$Parcelable.write(mainDataRequestResult$$0, parcel$$2, flags, identityMap$$0);
                }
            }
            // The order record sits between the result list and addedRecentlyItemList, matching
            // the read side.
            com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder$$Parcelable.write(getMainDataRequest$$3.getMainDataRequestOrder, parcel$$2, flags, identityMap$$0);
            if (getMainDataRequest$$3.addedRecentlyItemList == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(getMainDataRequest$$3 .addedRecentlyItemList.size());
                for (com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult$$1 : getMainDataRequest$$3 .addedRecentlyItemList) {
                    com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.write(getItemsRequestResult$$1, parcel$$2, flags, identityMap$$0);
                }
            }
            // The special-category list uses Java serialization instead of per-element wrappers,
            // so it carries no identity keys and needs Serializable CategoryMainModel elements to
            // succeed.
            parcel$$2 .writeSerializable(getMainDataRequest$$3.specialCategoryArrayList);
        }
    }

    public com.aldetra.dokanjomla.data.gson.GetMainDataRequest getParcel() {
        return getMainDataRequest$$0;
    }

    public static com.aldetra.dokanjomla.data.gson.GetMainDataRequest read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key returns the instance built earlier; a key still only reserved aborts with
        // ParcelerRuntimeException.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.aldetra.dokanjomla.data.gson.GetMainDataRequest) identityMap$$1 .get(identity$$1));
        } else {
            // The new request is stored under a reserved key before nested records are read, and
            // under the identity from the parcel once all fields are set.
            int key$$0 = identityMap$$1 .reserve();
            // The no-arg constructor fills every field, but each is then overwritten from the
            // parcel, including with null.
            com.aldetra.dokanjomla.data.gson.GetMainDataRequest getMainDataRequest$$1 = new com.aldetra.dokanjomla.data.gson.GetMainDataRequest();
            identityMap$$1 .put(key$$0, getMainDataRequest$$1);
            getMainDataRequest$$1 .statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
            int size$$1 = parcel$$3 .readInt();
            // Size from the parcel: a negative value restores null, while 3 presizes a list and
            // reads three item records.
            java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult> getItemsRequestResultArrayList$$0 = size$$1 < 0 ?  null : new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult>(size$$1);
            for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
                getItemsRequestResultArrayList$$0 .add(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.read(parcel$$3, identityMap$$1));
            }
            getMainDataRequest$$1 .purchasedRecentlyItemList = getItemsRequestResultArrayList$$0;
            // Second list: the GetMainDataAdvs entries, read through GetMainDataAdvs$$Parcelable
            // under the same collection.
            int size$$2 = parcel$$3 .readInt();
            java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetMainDataAdvs> getMainDataAdvsArrayList$$0 = size$$2 < 0 ?  null : new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetMainDataAdvs>(size$$2);
            for (int i$$1 = 0; i$$1 < size$$2; i$$1++) {
                getMainDataAdvsArrayList$$0 .add(com.aldetra.dokanjomla.data.gson.GetMainDataAdvs$$Parcelable.read(parcel$$3, identityMap$$1));
            }
            getMainDataRequest$$1 .getMainDataAdvsArrayList = getMainDataAdvsArrayList$$0;
            int size$$3 = parcel$$3 .readInt();
            java.util.ArrayList<com.aldetra.dokanjomla.data.gson.MainDataRequestResult> mainDataRequestResultArrayList$$0 = size$$3 < 0 ?  null : new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.MainDataRequestResult>(size$$3);
            for (int i$$2 = 0; i$$2 < size$$3; i$$2++) {
                mainDataRequestResultArrayList$$0 .add(com.aldetra.dokanjomla.data.gson.MainDataRequestResult$$Parcelable.read(parcel$$3, identityMap$$1));
            }
            getMainDataRequest$$1 .mainDataRequestArrayList = mainDataRequestResultArrayList$$0;
            // Read here, after the result list, because write emits the order record at that
            // point.
            getMainDataRequest$$1 .getMainDataRequestOrder = com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder$$Parcelable.read(parcel$$3, identityMap$$1);
            int size$$4 = parcel$$3 .readInt();
            java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult> getItemsRequestResultArrayList$$1 = size$$4 < 0 ?  null : new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult>(size$$4);
            for (int i$$3 = 0; i$$3 < size$$4; i$$3++) {
                getItemsRequestResultArrayList$$1 .add(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.read(parcel$$3, identityMap$$1));
            }
            getMainDataRequest$$1 .addedRecentlyItemList = getItemsRequestResultArrayList$$1;
            // Unchecked cast of whatever readSerializable returns; a null written on the other
            // side comes back null.
            getMainDataRequest$$1 .specialCategoryArrayList = (java.util.ArrayList<com.aldetra.dokanjomla.data.gson.CategoryMainModel>) parcel$$3 .readSerializable();
            identityMap$$1 .put(identity$$1, getMainDataRequest$$1);
            return getMainDataRequest$$1;
        }
    }

}
