/*
 * Response that Gson maps from the JSON keys status, advs, result, order and special_categories.
 * It holds a status, a list of GetMainDataAdvs, a main result, an order object and a list of
 * special categories. @Parcel and package-private fields let GetSpecialDataRequest$$Parcelable
 * read and assign each field directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetSpecialDataRequest {
    @SerializedName("status")
    StatusResponse statusResponse = new StatusResponse();

    @SerializedName("advs")
    ArrayList<GetMainDataAdvs> getMainDataAdvsArrayList = new ArrayList<>();

    /**
     * Only mainDataRequestResult has no initializer, so getMainDataRequestResult returns null on a
     * new instance until Gson or the setter fills it.
     */
    @SerializedName("result")
    MainDataRequestResult mainDataRequestResult;

    @SerializedName("order")
    GetMainDataRequestOrder getMainDataRequestOrder = new GetMainDataRequestOrder();

    /**
     * This list is parceled through Java serialization rather than a Parceler wrapper. Any
     * CategoryMainModel added here must be Serializable for the object to be parceled.
     */
    @SerializedName("special_categories")
    ArrayList<CategoryMainModel> specialCategoryArrayList = new ArrayList<>();

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public MainDataRequestResult getMainDataRequestResult() {
        return mainDataRequestResult;
    }

    public void setMainDataRequestResult(MainDataRequestResult mainDataRequestResult) {
        this.mainDataRequestResult = mainDataRequestResult;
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
}
