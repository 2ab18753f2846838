/*
 * Moves a LoginRequest through an Android Parcel as an identity key followed, when the object is
 * new to the parcel, by its status record and then its login result record, each written by its
 * own wrapper with the shared IdentityCollection. read walks the same layout, so field order in
 * write and read has to stay identical.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoginRequest$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.LoginRequest> {

	private com.aldetra.dokanjomla.data.gson.LoginRequest loginRequest;

	/**
	 * Holds the given LoginRequest reference as is; getParcel returns that same reference.
	 */
	public LoginRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.LoginRequest loginRequest$$2) {
		loginRequest = loginRequest$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(loginRequest, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.aldetra.dokanjomla.data.gson.LoginRequest loginRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		// Any key other than -1 means this object was already written earlier in the same parcel,
		// so only the key goes out and read resolves it to the earlier instance.
		int identity$$1 = identityMap$$0.getKey(loginRequest$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(loginRequest$$1));
			com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(loginRequest$$1.statusResponse, parcel$$1, flags, identityMap$$0);
			com.aldetra.dokanjomla.data.gson.LoginRequestResult$$Parcelable.write(loginRequest$$1.loginRequestResult, parcel$$1, flags, identityMap$$0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.aldetra.dokanjomla.data.gson.LoginRequest getParcel() {
		return loginRequest;
	}

	public static final Parcelable.Creator<LoginRequest$$Parcelable> CREATOR = new Creator<LoginRequest$$Parcelable>() {
		@Override
		public LoginRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new LoginRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public LoginRequest$$Parcelable[] newArray(int size) {
			return new LoginRequest$$Parcelable[size];
		}
	};

	public static com.aldetra.dokanjomla.data.gson.LoginRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$2)) {
			if (identityMap$$1.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.aldetra.dokanjomla.data.gson.LoginRequest) identityMap$$1.get(identity$$2);
		} else {
			// The reserved slot holds the new object while its nested records are read; a key that
			// hits a still-reserved slot raises the loop error above.
			int key$$0 = identityMap$$1.reserve();
			com.aldetra.dokanjomla.data.gson.LoginRequest obj$$0 = new com.aldetra.dokanjomla.data.gson.LoginRequest();
			identityMap$$1.put(key$$0, obj$$0);
			obj$$0.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
			obj$$0.loginRequestResult = com.aldetra.dokanjomla.data.gson.LoginRequestResult$$Parcelable.read(parcel$$3, identityMap$$1);
			identityMap$$1.put(identity$$2, obj$$0);
			return obj$$0;
		}
	}

}
