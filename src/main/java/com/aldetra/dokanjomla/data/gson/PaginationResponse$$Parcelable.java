/*
 * Writes a PaginationResponse into an Android Parcel as an identity key followed, for an object
 * new to the parcel, by five ints, and rebuilds it from the same layout. The ints go in the order
 * total pages, total objects, per page, current page, items on page, which differs from the
 * declaration order. read must follow write exactly or the values land in the wrong fields.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaginationResponse$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.PaginationResponse> {

	private com.aldetra.dokanjomla.data.gson.PaginationResponse paginationResponse$$2;

	public PaginationResponse$$Parcelable(com.aldetra.dokanjomla.data.gson.PaginationResponse paginationResponse$$3) {
		paginationResponse$$2 = paginationResponse$$3;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(paginationResponse$$2, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.aldetra.dokanjomla.data.gson.PaginationResponse paginationResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$1 = identityMap$$0.getKey(paginationResponse$$1);
		// Seen before in this parcel: only the key is written, and read returns the earlier
		// instance for it.
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(paginationResponse$$1));
			// For page 2 of 5 with 10 per page, 47 objects and 10 on the page, the sequence after
			// the key is 5, 47, 10, 2, 10.
			parcel$$1.writeInt(paginationResponse$$1.itemTotalPages);
			parcel$$1.writeInt(paginationResponse$$1.itemTotalNumbers);
			parcel$$1.writeInt(paginationResponse$$1.itemPerPage);
			parcel$$1.writeInt(paginationResponse$$1.currentPage);
			parcel$$1.writeInt(paginationResponse$$1.itemsOnPage);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.aldetra.dokanjomla.data.gson.PaginationResponse getParcel() {
		return paginationResponse$$2;
	}

	public static final Parcelable.Creator<PaginationResponse$$Parcelable> CREATOR = new Creator<PaginationResponse$$Parcelable>() {
		@Override
		public PaginationResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new PaginationResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public PaginationResponse$$Parcelable[] newArray(int size) {
			return new PaginationResponse$$Parcelable[size];
		}
	};

	public static com.aldetra.dokanjomla.data.gson.PaginationResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$2)) {
			// A reserved key stands for an object still being built, so reading stops with an
			// exception rather than returning it.
			if (identityMap$$1.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.aldetra.dokanjomla.data.gson.PaginationResponse) identityMap$$1.get(identity$$2);
		} else {
			int key$$0 = identityMap$$1.reserve();
			com.aldetra.dokanjomla.data.gson.PaginationResponse obj$$1 = new com.aldetra.dokanjomla.data.gson.PaginationResponse();
			identityMap$$1.put(key$$0, obj$$1);
			obj$$1.itemTotalPages = parcel$$3.readInt();
			obj$$1.itemTotalNumbers = parcel$$3.readInt();
			obj$$1.itemPerPage = parcel$$3.readInt();
			obj$$1.currentPage = parcel$$3.readInt();
			obj$$1.itemsOnPage = parcel$$3.readInt();
			identityMap$$1.put(identity$$2, obj$$1);
			return obj$$1;
		}
	}

}
