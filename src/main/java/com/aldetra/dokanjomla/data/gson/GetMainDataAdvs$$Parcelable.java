/*
 * Converts a GetMainDataAdvs to and from an Android Parcel for Parceler. The static write emits an
 * identity int and then the fields in a fixed order: advUrl, advPicUrl, drawableId, name, advType,
 * id, categoryId. read consumes the same order, so adding or moving a field means changing both.
 * Nullable Integer fields carry a marker int ahead of their value.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class GetMainDataAdvs$$Parcelable
    implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GetMainDataAdvs>
{

    private com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs$$0;
    public final static Parcelable.Creator<GetMainDataAdvs$$Parcelable> CREATOR = new Creator<GetMainDataAdvs$$Parcelable>() {


        public GetMainDataAdvs$$Parcelable createFromParcel(android.os.Parcel parcel$$0) {
            return new GetMainDataAdvs$$Parcelable(read(parcel$$0, new org.parceler.IdentityCollection()));
        }

        public GetMainDataAdvs$$Parcelable[] newArray(int size) {
            return new GetMainDataAdvs$$Parcelable[size] ;
        }

    }
    ;

    public GetMainDataAdvs$$Parcelable(com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs$$2) {
        getMainDataAdvs$$0 = getMainDataAdvs$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$1, int flags) {
        write(getMainDataAdvs$$0, parcel$$1, flags, new org.parceler.IdentityCollection());
    }

    public static  void write(com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs$$3, android.os.Parcel parcel$$2, int flags, org.parceler.IdentityCollection identityMap$$0) {
        // -1 means this entry has not been written yet with this collection; otherwise only its
        // key is emitted.
        int identity$$0 = identityMap$$0 .getKey(getMainDataAdvs$$3);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // The key returned by put goes out before the fields so read can register the
            // instance.
            parcel$$2 .writeInt(identityMap$$0 .put(getMainDataAdvs$$3));
            parcel$$2 .writeString(getMainDataAdvs$$3 .advUrl);
            parcel$$2 .writeString(getMainDataAdvs$$3 .advPicUrl);
            // Nullable Integer: null writes -1, and a value writes 1 then the value, so drawableId
            // 5 becomes the ints 1, 5.
            if (getMainDataAdvs$$3 .drawableId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(getMainDataAdvs$$3 .drawableId);
            }
            parcel$$2 .writeString(getMainDataAdvs$$3 .name);
            parcel$$2 .writeString(getMainDataAdvs$$3 .advType);
            // id is a primitive long, so it is written directly with no null marker.
            parcel$$2 .writeLong(getMainDataAdvs$$3 .id);
            if (getMainDataAdvs$$3 .categoryId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(getMainDataAdvs$$3 .categoryId);
            }
        }
    }

    public com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getParcel() {
        return getMainDataAdvs$$0;
    }

    public static com.aldetra.dokanjomla.data.gson.GetMainDataAdvs read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A known but still reserved key stops deserialization with ParcelerRuntimeException.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A key seen earlier returns the instance already built, keeping references shared.
            return ((com.aldetra.dokanjomla.data.gson.GetMainDataAdvs) identityMap$$1 .get(identity$$1));
        } else {
            // The instance is registered under a reserved key before its fields are read, and
            // under the parcel's identity at the end.
            int key$$0 = identityMap$$1 .reserve();
            com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs$$1 = new com.aldetra.dokanjomla.data.gson.GetMainDataAdvs();
            identityMap$$1 .put(key$$0, getMainDataAdvs$$1);
            getMainDataAdvs$$1 .advUrl = parcel$$3 .readString();
            getMainDataAdvs$$1 .advPicUrl = parcel$$3 .readString();
            int int$$0 = parcel$$3 .readInt();
            // A negative marker restores null; otherwise the next int is the value, so -1 gives
            // null while 1, 5 gives 5.
            getMainDataAdvs$$1 .drawableId = ((Integer) (int$$0 < 0 ?  null : parcel$$3 .readInt()));
            getMainDataAdvs$$1 .name = parcel$$3 .readString();
            getMainDataAdvs$$1 .advType = parcel$$3 .readString();
            getMainDataAdvs$$1 .id = parcel$$3 .readLong();
            int int$$1$$1 = parcel$$3 .readInt();
            getMainDataAdvs$$1 .categoryId = ((Integer) (int$$1$$1 < 0 ?  null : parcel$$3 .readInt()));
            identityMap$$1 .put(identity$$1, getMainDataAdvs$$1);
            return getMainDataAdvs$$1;
        }
    }

}
