/*
 * Carries a PlaceOrderRequest through an Android Parcel. write emits an identity key and, the
 * first time the object appears, the status record followed by the order result record, both
 * handled by their own wrappers sharing one IdentityCollection. read consumes the identical layout
 * to rebuild the object, so keeping status before result in both methods is what lets the two
 * sides agree.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PlaceOrderRequest$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.PlaceOrderRequest> {

	private com.aldetra.dokanjomla.data.gson.PlaceOrderRequest placeOrderRequest;

	public PlaceOrderRequest$$Parcelable(com.aldetra.dokanjomla.data.gson.PlaceOrderRequest placeOrderRequest$$2) {
		placeOrderRequest = placeOrderRequest$$2;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		// A new IdentityCollection per top-level write means keys are numbered afresh for every
		// parcel.
		write(placeOrderRequest, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.aldetra.dokanjomla.data.gson.PlaceOrderRequest placeOrderRequest$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$1 = identityMap$$0.getKey(placeOrderRequest$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			// put assigns the next key and records this object, so any later reference to it in
			// the same parcel writes just that key.
			parcel$$1.writeInt(identityMap$$0.put(placeOrderRequest$$1));
			com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(placeOrderRequest$$1.statusResponse, parcel$$1, flags, identityMap$$0);
			com.aldetra.dokanjomla.data.gson.PlaceOrderRequestResult$$Parcelable.write(placeOrderRequest$$1.placeOrderRequestResult, parcel$$1, flags, identityMap$$0);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.aldetra.dokanjomla.data.gson.PlaceOrderRequest getParcel() {
		return placeOrderRequest;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the wrapper from a parcel.
	 */
	public static final Parcelable.Creator<PlaceOrderRequest$$Parcelable> CREATOR = new Creator<PlaceOrderRequest$$Parcelable>() {
		@Override
		public PlaceOrderRequest$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new PlaceOrderRequest$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public PlaceOrderRequest$$Parcelable[] newArray(int size) {
			return new PlaceOrderRequest$$Parcelable[size];
		}
	};

	public static com.aldetra.dokanjomla.data.gson.PlaceOrderRequest read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$2)) {
			if (identityMap$$1.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.aldetra.dokanjomla.data.gson.PlaceOrderRequest) identityMap$$1.get(identity$$2);
		} else {
			// reserve hands out the key this object occupies while its nested status and result
			// records are read; the final put also files it under the key from the parcel.
			int key$$0 = identityMap$$1.reserve();
			com.aldetra.dokanjomla.data.gson.PlaceOrderRequest obj$$0 = new com.aldetra.dokanjomla.data.gson.PlaceOrderRequest();
			identityMap$$1.put(key$$0, obj$$0);
			obj$$0.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel$$3, identityMap$$1);
			obj$$0.placeOrderRequestResult = com.aldetra.dokanjomla.data.gson.PlaceOrderRequestResult$$Parcelable.read(parcel$$3, identityMap$$1);
			identityMap$$1.put(identity$$2, obj$$0);
			return obj$$0;
		}
	}

}
