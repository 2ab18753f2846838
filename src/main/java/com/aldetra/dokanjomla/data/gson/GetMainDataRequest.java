/*
 * Gson model whose JSON keys map to fields: "status" to StatusResponse, "result" to
 * MainDataRequestResult entries, "advs" to GetMainDataAdvs entries and "order" to
 * GetMainDataRequestOrder. "special_categories" maps to CategoryMainModel entries, and
 * "added_recently" and "purchase_recently" map to GetItemsRequestResult lists. Fields are
 * package-private, so the Parcelable wrapper in this package reads and writes them directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetMainDataRequest {
	@SerializedName("status")
	StatusResponse statusResponse;
	@SerializedName("result")
	ArrayList<MainDataRequestResult> mainDataRequestArrayList;
	@SerializedName("advs")
	ArrayList<GetMainDataAdvs> getMainDataAdvsArrayList;
	@SerializedName("order")
	GetMainDataRequestOrder getMainDataRequestOrder;
	/**
	 * Unlike the other lists, this one is parceled with Parcel.writeSerializable, so its elements
	 * need to be Serializable.
	 */
	@SerializedName("special_categories")
	ArrayList<CategoryMainModel> specialCategoryArrayList;
	/**
	 * Shares its element type with purchasedRecentlyItemList; when parceled, an item in both lists
	 * is written once and read back as one object.
	 */
	@SerializedName("added_recently")
	ArrayList<GetItemsRequestResult> addedRecentlyItemList;
	@SerializedName("purchase_recently")
	ArrayList<GetItemsRequestResult> purchasedRecentlyItemList;

	/**
	 * Every field starts non-null, so keys missing from the JSON leave empty lists and default
	 * objects; a JSON null still sets a field to null, and getters then return it.
	 */
	public GetMainDataRequest() {
		statusResponse = new StatusResponse();
		mainDataRequestArrayList = new ArrayList<>();
		getMainDataAdvsArrayList = new ArrayList<>();
		getMainDataRequestOrder = new GetMainDataRequestOrder();
		specialCategoryArrayList = new ArrayList<>();
		addedRecentlyItemList = new ArrayList<>();
		purchasedRecentlyItemList = new ArrayList<>();
	}

	public StatusResponse getStatusResponse() {
		return statusResponse;
	}

	public void setStatusResponse(StatusResponse statusResponse) {
		this.statusResponse = statusResponse;
	}

	public ArrayList<MainDataRequestResult> getMainDataRequestArrayList() {
		return mainDataRequestArrayList;
	}

	public void setMainDataRequestArrayList(ArrayList<MainDataRequestResult> mainDataRequestArrayList) {
		this.mainDataRequestArrayList = mainDataRequestArrayList;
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
