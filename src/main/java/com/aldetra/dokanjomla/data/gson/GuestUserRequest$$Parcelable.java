/*
 * Lets a GuestUserRequest cross an Android Parcel. write puts an identity key and then, for an
 * object not seen before, its status and result records, each through that type's own wrapper with
 * the shared IdentityCollection. read consumes the same sequence in the same order and rebuilds
 * the object, so the two methods must change together.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GuestUserRequest$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.GuestUserRequest> {

	private com.aldetra.dokanjomla.data.gson.GuestUserRequest guestUserRequest;

	public GuestUserRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.GuestUserRequest guestUserRequest$$2) {
		guestUserRequest = guestUserRequest$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(guestUserRequest, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.aldetra.dokanjomla.data.gson.GuestUserRequest guestUserRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// getKey returns -1 for an object not yet written to this parcel. In that case put assigns
		// it a new key; a repeat visit writes only that key.
		int identity$$1 = identityMap$$0.getKey(guestUserRequest$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(guestUserRequest$$1));
			com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(guestUserRequest$$1.statusResponse, parcel$$1, flags, identityMap$$0);
			com.aldetra.dokanjomla.data.gson.GuestUserRequestResult$$Parcelable.write(guestUserRequest$$1.getGuestUserRequestResult, parcel$$1, flags, identityMap$$0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.aldetra.dokanjomla.data.gson.GuestUserRequest getParcel() {
		return guestUserRequest;
	}

	/**
	 * Every createFromParcel uses a fresh IdentityCollection, so identity keys only have meaning
	 * within one parcel.
	 */
	public static final Parcelable.Creator<GuestUserRequest$$Parcelable> CREATOR = new Creator<GuestUserRequest$$Parcelable>() {
		@Override
		public GuestUserRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new GuestUserRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public GuestUserRequest$$Parcelable[] newArray(int size) {
			return new GuestUserRequest$$Parcelable[size];
		}
	};

	public static com.aldetra.dokanjomla.data.gson.GuestUserRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$2)) {
			// A key that is known but still reserved points to an object whose own fields are
			// still being read, so it cannot be returned.
			if (identityMap$$1.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.aldetra.dokanjomla.data.gson.GuestUserRequest) identityMap$$1.get(identity$$2);
		} else {
			int key$$0 = identityMap$$1.reserve();
			com.aldetra.dokanjomla.data.gson.GuestUserRequest obj$$0 = new com.aldetra.dokanjomla.data.gson.GuestUserRequest();
			// The empty object is registered before its fields are read. The later put maps it
			// under the key read from the parcel, so any later reference with that key returns
			// this instance.
			identityMap$$1.put(key$$0, obj$$0);
			obj$$0.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
			obj$$0.getGuestUserRequestResult = com.aldetra.dokanjomla.data.gson.GuestUserRequestResult$$Parcelable.read(parcel$$3, identityMap$$1);
			identityMap$$1.put(identity$$2, obj$$0);
			return obj$$0;
		}
	}

}
