/*
 * Turns a GetMainDataRequestNew into an Android Parcel and builds it back. writeToParcel and
 * CREATOR each open a fresh IdentityCollection and call the static write and read. Those pass the
 * collection on to the wrappers for the status, order, item and advert records, so an instance
 * shared between them is written once. Write and read walk seven fields in one fixed order:
 * status, purchased items, adverts, home sections, order, added items, special categories. A
 * change on one side must be copied to the other, or every later value is read from the wrong
 * place.
 */
package com.aldetra.dokanjomla.data.gson.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GetMainDataRequestNew$$Parcelable implements Parcelable, ParcelWrapper<com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew>
{
  private com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew getMainDataRequestNew$$0;

  public GetMainDataRequestNew$$Parcelable(com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew paramGetMainDataRequestNew$$0)
  {
    getMainDataRequestNew$$0 = paramGetMainDataRequestNew$$0;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    write(getMainDataRequestNew$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * If this instance was already visited in this pass, only its key is written. Otherwise the key
   * is followed by all seven fields.
   */
  public static void write(com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew getMainDataRequestNew, Parcel parcel, int flags, IdentityCollection identityCollection)
  {
    // -1 means this instance has not been written yet in this pass.
    int parcelHash = identityCollection.getKey(getMainDataRequestNew);
    if (parcelHash != -1) {
      parcel.writeInt(parcelHash);
    } else {
      // The key goes first so that read can register the empty instance before it reads nested
      // records.
      parcel.writeInt(identityCollection.put(getMainDataRequestNew));
      com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.write(getMainDataRequestNew.statusResponse, parcel, flags, identityCollection);
      // Each item list is a count followed by that many records, and -1 marks null. An empty list
      // writes 0 and comes back as an empty list.
      if (getMainDataRequestNew.purchasedRecentlyItemList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(getMainDataRequestNew.purchasedRecentlyItemList.size());
        for (com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult : getMainDataRequestNew.purchasedRecentlyItemList) {
          com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.write(getItemsRequestResult, parcel, flags, identityCollection);
        }
      }
      if (getMainDataRequestNew.getMainDataAdvsArrayList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(getMainDataRequestNew.getMainDataAdvsArrayList.size());
        for (com.aldetra.dokanjomla.data.gson.GetMainDataAdvs getMainDataAdvs : getMainDataRequestNew.getMainDataAdvsArrayList) {
          com.aldetra.dokanjomla.data.gson.GetMainDataAdvs$$Parcelable.write(getMainDataAdvs, parcel, flags, identityCollection);
        }
      }
      // Home sections and special categories go through Java serialization as whole lists. Their
      // elements skip the identity collection and are written again even when shared.
      parcel.writeSerializable(getMainDataRequestNew.homeSectionModelArrayList);
      // The order record sits between the two serialized lists, which is where read expects it.
      com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder$$Parcelable.write(getMainDataRequestNew.getMainDataRequestOrder, parcel, flags, identityCollection);
      if (getMainDataRequestNew.addedRecentlyItemList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(getMainDataRequestNew.addedRecentlyItemList.size());
        for (com.aldetra.dokanjomla.data.gson.GetItemsRequestResult getItemsRequestResult : getMainDataRequestNew.addedRecentlyItemList) {
          com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.write(getItemsRequestResult, parcel, flags, identityCollection);
        }
      }
      parcel.writeSerializable(getMainDataRequestNew.specialCategoryArrayList);
    }
  }

  public com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew getParcel() {
    return getMainDataRequestNew$$0;
  }

  /**
   * Reads back exactly what write produced. A key already registered in this pass returns the
   * stored instance.
   */
  public static com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew read(Parcel parcel, IdentityCollection identityCollection) {
    int parcelConstructorHash = parcel.readInt();
    if (identityCollection.containsKey(parcelConstructorHash)) {
      // A key that is reserved but not yet filled means a record points back to an object still
      // being built. Reading stops with an exception.
      if (identityCollection.isReserved(parcelConstructorHash)) throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      return (com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew) identityCollection.get(parcelConstructorHash);
    }
    // The new instance is registered under a reserved key before its fields are read, so nested
    // records that refer back to it can resolve.
    int parcelBuilderKey = identityCollection.reserve();
    com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew _return = new com.aldetra.dokanjomla.data.gson.home.GetMainDataRequestNew();
    identityCollection.put(parcelBuilderKey, _return);
    _return.statusResponse = com.aldetra.dokanjomla.data.gson.StatusResponse$$Parcelable.read(parcel, identityCollection);
    int _purchasedRecentlyItemList_size___11$ = parcel.readInt();
    ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult> _getItemsRequestResult___11$;
    // A negative count, which is the -1 written for null, restores null in place of the field's
    // empty-list default.
    if (_purchasedRecentlyItemList_size___11$ < 0) {
      _getItemsRequestResult___11$ = null;
    } else {
      _getItemsRequestResult___11$ = new ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult>(_purchasedRecentlyItemList_size___11$);
      for (int _purchasedRecentlyItemList_i___11$ = 0; _purchasedRecentlyItemList_i___11$ < _purchasedRecentlyItemList_size___11$; _purchasedRecentlyItemList_i___11$++) {
        _getItemsRequestResult___11$.add(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.read(parcel, identityCollection));
      }
    }
    _return.purchasedRecentlyItemList = _getItemsRequestResult___11$;
    int _getMainDataAdvsArrayList_size___11$ = parcel.readInt();
    ArrayList<com.aldetra.dokanjomla.data.gson.GetMainDataAdvs> _getMainDataAdvs___11$;
    if (_getMainDataAdvsArrayList_size___11$ < 0) {
      _getMainDataAdvs___11$ = null;
    } else {
      _getMainDataAdvs___11$ = new ArrayList<com.aldetra.dokanjomla.data.gson.GetMainDataAdvs>(_getMainDataAdvsArrayList_size___11$);
      for (int _getMainDataAdvsArrayList_i___11$ = 0; _getMainDataAdvsArrayList_i___11$ < _getMainDataAdvsArrayList_size___11$; _getMainDataAdvsArrayList_i___11$++) {
        _getMainDataAdvs___11$.add(com.aldetra.dokanjomla.data.gson.GetMainDataAdvs$$Parcelable.read(parcel, identityCollection));
      }
    }
    _return.getMainDataAdvsArrayList = _getMainDataAdvs___11$;
    // These unchecked casts rely on the serialized blocks holding lists of the declared element
    // types.
    _return.homeSectionModelArrayList = (ArrayList<com.aldetra.dokanjomla.data.gson.home.HomeSectionModel>) parcel.readSerializable();
    _return.getMainDataRequestOrder = com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder$$Parcelable.read(parcel, identityCollection);
    int _addedRecentlyItemList_size___11$ = parcel.readInt();
    ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult> _getItemsRequestResult___11$1;
    if (_addedRecentlyItemList_size___11$ < 0) {
      _getItemsRequestResult___11$1 = null;
    } else {
      _getItemsRequestResult___11$1 = new ArrayList<com.aldetra.dokanjomla.data.gson.GetItemsRequestResult>(_addedRecentlyItemList_size___11$);
      for (int _addedRecentlyItemList_i___11$ = 0; _addedRecentlyItemList_i___11$ < _addedRecentlyItemList_size___11$; _addedRecentlyItemList_i___11$++) {
        _getItemsRequestResult___11$1.add(com.aldetra.dokanjomla.data.gson.GetItemsRequestResult$$Parcelable.read(parcel, identityCollection));
      }
    }
    _return.addedRecentlyItemList = _getItemsRequestResult___11$1;
    _return.specialCategoryArrayList = (ArrayList<com.aldetra.dokanjomla.data.gson.CategoryMainModel>) parcel.readSerializable();
    // The finished instance is stored under the key read at the start, and later references in
    // this pass resolve to it.
    identityCollection.put(parcelConstructorHash, _return);
    return _return;
  }

  public static final Parcelable.Creator<GetMainDataRequestNew$$Parcelable> CREATOR = new Parcelable.Creator<GetMainDataRequestNew$$Parcelable>()
  {
    public GetMainDataRequestNew$$Parcelable createFromParcel(Parcel parcel) {
      // Each parcel gets its own identity collection, so keys from one parcel never apply to
      // another.
      return new GetMainDataRequestNew$$Parcelable(GetMainDataRequestNew$$Parcelable.read(parcel, new IdentityCollection()));
    }

    public GetMainDataRequestNew$$Parcelable[] newArray(int size) {
      return new GetMainDataRequestNew$$Parcelable[size];
    }
  };
}
