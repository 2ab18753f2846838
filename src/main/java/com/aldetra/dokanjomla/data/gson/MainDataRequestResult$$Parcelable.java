/*
 * Copies a MainDataRequestResult into and out of an Android Parcel. After the identity key, write
 * puts the sub-category list as a length-prefixed sequence of records, then the unselected icon
 * URL, name, id and selected icon URL; read takes them back in that order. Each sub-category goes
 * through its own wrapper with the same IdentityCollection, so a sub-category instance listed
 * twice is written once and restored as one shared object.
 */
package com.aldetra.dokanjomla.data.gson;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MainDataRequestResult$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.MainDataRequestResult> {

	private com.aldetra.dokanjomla.data.gson.MainDataRequestResult mainDataRequestResult$$2;

	public MainDataRequestResult$$Parcelable(com.aldetra.dokanjomla.data.gson.MainDataRequestResult mainDataRequestResult$$3) {
		mainDataRequestResult$$2 = mainDataRequestResult$$3;
	}

	@Override
	public void writeToParcel(Parcel parcel$$0, int flags) {
		write(mainDataRequestResult$$2, parcel$$0, flags, new IdentityCollection());
	}

	public static void write(com.aldetra.dokanjomla.data.gson.MainDataRequestResult mainDataRequestResult$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
		int identity$$1 = identityMap$$0.getKey(mainDataRequestResult$$1);
		if (identity$$1 != -1) {
			parcel$$1.writeInt(identity$$1);
		} else {
			parcel$$1.writeInt(identityMap$$0.put(mainDataRequestResult$$1));
			// A null list is written as -1 so read can tell it apart from an empty list, which is
			// written as 0.
			if (mainDataRequestResult$$1.mainDataRequestSubCategoriesArrayList == null) {
				parcel$$1.writeInt(-1);
			} else {
				// For two sub-categories the parcel gets 2 and then two sub-category records, each
				// starting with its own identity key.
				parcel$$1.writeInt(mainDataRequestResult$$1.mainDataRequestSubCategoriesArrayList.size());
				for (com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories mainDataRequestSubCategories$$0 : mainDataRequestResult$$1.mainDataRequestSubCategoriesArrayList) {
					com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories$$Parcelable.write(mainDataRequestSubCategories$$0, parcel$$1, flags, identityMap$$0);
				}
			}
			// The strings and the int go out in this fixed order, which is not the field
			// declaration order; read must match it exactly.
			parcel$$1.writeString(mainDataRequestResult$$1.unselectedIconUrl);
			parcel$$1.writeString(mainDataRequestResult$$1.name);
			parcel$$1.writeInt(mainDataRequestResult$$1.id);
			parcel$$1.writeString(mainDataRequestResult$$1.selectionIconUrl);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public com.aldetra.dokanjomla.data.gson.MainDataRequestResult getParcel() {
		return mainDataRequestResult$$2;
	}

	public static final Parcelable.Creator<MainDataRequestResult$$Parcelable> CREATOR = new Creator<MainDataRequestResult$$Parcelable>() {
		@Override
		public MainDataRequestResult$$Parcelable createFromParcel(Parcel parcel$$2) {
			return new MainDataRequestResult$$Parcelable(read(parcel$$2, new IdentityCollection()));
		}

		@Override
		public MainDataRequestResult$$Parcelable[] newArray(int size) {
			return new MainDataRequestResult$$Parcelable[size];
		}
	};

	public static com.aldetra.dokanjomla.data.gson.MainDataRequestResult read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
		int identity$$2 = parcel$$3.readInt();
		if (identityMap$$1.containsKey(identity$$2)) {
			if (identityMap$$1.isReserved(identity$$2)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (com.aldetra.dokanjomla.data.gson.MainDataRequestResult) identityMap$$1.get(identity$$2);
		} else {
			int key$$0 = identityMap$$1.reserve();
			// Created with the no-argument constructor and registered under a reserved key before
			// any nested sub-category is read.
			com.aldetra.dokanjomla.data.gson.MainDataRequestResult obj$$1 = new com.aldetra.dokanjomla.data.gson.MainDataRequestResult();
			identityMap$$1.put(key$$0, obj$$1);
			int listSize$$1 = parcel$$3.readInt();
			java.util.ArrayList<com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories> list$$0;
			// Any negative size, such as the -1 from a null list, restores null, replacing the
			// empty list set by the field initializer.
			if (listSize$$1 < 0) {
				list$$0 = null;
			} else {
				// The list is presized to the count just read; a count of 0 gives an empty list
				// and skips the loop.
				list$$0 = new java.util.ArrayList<com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories>(listSize$$1);
				for (int i$$1 = 0; i$$1 < listSize$$1; i$$1++) {
					list$$0.add(com.aldetra.dokanjomla.data.gson.MainDataRequestSubCategories$$Parcelable.read(parcel$$3, identityMap$$1));
				}
			}
			obj$$1.mainDataRequestSubCategoriesArrayList = list$$0;
			obj$$1.unselectedIconUrl = parcel$$3.readString();
			obj$$1.name = parcel$$3.readString();
			obj$$1.id = parcel$$3.readInt();
			obj$$1.selectionIconUrl = parcel$$3.readString();
			identityMap$$1.put(identity$$2, obj$$1);
			return obj$$1;
		}
	}

}
