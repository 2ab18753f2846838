/*
 * Models the home screen reply: status, home sections, adverts, an order record, special
 * categories, recently added items and recently purchased items, each mapped to its JSON key.
 * Because of the @Parcel mark, its companion wrapper copies it into a Parcel by reading and
 * setting these package-private fields directly.
 */
package com.aldetra.dokanjomla.data.gson.home;

import com.google.gson.annotations.SerializedName;
import com.aldetra.dokanjomla.data.gson.CategoryMainModel;
import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult;
import com.aldetra.dokanjomla.data.gson.GetMainDataAdvs;
import com.aldetra.dokanjomla.data.gson.GetMainDataRequestOrder;
import com.aldetra.dokanjomla.data.gson.StatusResponse;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetMainDataRequestNew {

    /**
     * Every field starts non-null, so a JSON reply that lacks a key leaves an empty list or an
     * empty record. An explicit JSON null, or a null written into a Parcel, still replaces the
     * default.
     */
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    /**
     * Unlike the item and advert lists, this list and the special categories are put into a Parcel
     * through Java serialization as whole lists.
     */
    @SerializedName("home")
    ArrayList<HomeSectionModel> homeSectionModelArrayList = new ArrayList<>();

    @SerializedName("advs")
    ArrayList<GetMainDataAdvs> getMainDataAdvsArrayList = new ArrayList<>();

    /**
     * The parcel layout is fixed by the wrapper, so reordering fields in this class does not
     * change it.
     */
    @SerializedName("order")
    GetMainDataRequestOrder getMainDataRequestOrder = new GetMainDataRequestOrder();

    @SerializedName("special_categories")
    ArrayList<CategoryMainModel> specialCategoryArrayList = new ArrayList<>();

    /**
     * Both item lists have the element type GetItemsRequestResult. Only their JSON keys,
     * "added_recently" and "purchase_recently", tell them apart.
     */
    @SerializedName("added_recently")
    ArrayList<GetItemsRequestResult> addedRecentlyItemList = new ArrayList<>();

    @SerializedName("purchase_recently")
    ArrayList<GetItemsRequestResult> purchasedRecentlyItemList = new ArrayList<>();

    /**
     * The getters return the stored lists and records themselves, not copies, so a caller's
     * changes show up in this object.
     */
    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public ArrayList<HomeSectionModel> getHomeSectionModelArrayList() {
        return homeSectionModelArrayList;
    }

    public void setHomeSectionModelArrayList(ArrayList<HomeSectionModel> homeSectionModelArrayList) {
        this.homeSectionModelArrayList = homeSectionModelArrayList;
    }

    public ArrayList<GetMainDataAdvs> getGetMainDataAdvsArrayList() {
        return getMainDataAdvsArrayList;
    }

    public void setGetMainDataAdvsArrayList(ArrayList<GetMainDataAdvs> getMainDataAdvsArrayList) {
        this.getMainDataAdvsArrayList = getMainDataAdvsArrayList;
    }

    public GetMainDataRequestOrder getGetMainDataRequestOrder() {
        return getMainDataRequestOrder;
    }

    public void setGetMainDataRequestOrder(GetMainDataRequestOrder getMainDataRequestOrder) {
        this.getMainDataRequestOrder = getMainDataRequestOrder;
    }

    public ArrayList<CategoryMainModel> getSpecialCategoryArrayList() {
        return specialCategoryArrayList;
    }

    public void setSpecialCategoryArrayList(ArrayList<CategoryMainModel> specialCategoryArrayList) {
        this.specialCategoryArrayList = specialCategoryArrayList;
    }

    public ArrayList<GetItemsRequestResult> getAddedRecentlyItemList() {
        return addedRecentlyItemList;
    }

    public void setAddedRecentlyItemList(ArrayList<GetItemsRequestResult> addedRecentlyItemList) {
        this.addedRecentlyItemList = addedRecentlyItemList;
    }

    public ArrayList<GetItemsRequestResult> getPurchasedRecentlyItemList() {
        return purchasedRecentlyItemList;
    }

    public void setPurchasedRecentlyItemList(ArrayList<GetItemsRequestResult> purchasedRecentlyItemList) {
        this.purchasedRecentlyItemList = purchasedRecentlyItemList;
    }
}
