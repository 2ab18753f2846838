/*
 * Holds a reply with a status record and a list of item units, named "status" and "result" in
 * JSON.
 */
package com.aldetra.dokanjomla.data.gson.getItemsUnit;

import com.google.gson.annotations.SerializedName;
import com.aldetra.dokanjomla.data.gson.StatusResponse;

import java.util.List;

public class GetItemUnitRequest {
    /**
     * Neither field has a default, so each stays null when the reply lacks its key. Callers must
     * check for null before use.
     */
    @SerializedName("result")
    List<ItemUnitModel> itemUnitModelList;
    @SerializedName("status")
    StatusResponse statusResponse;

    public List<ItemUnitModel> getItemUnitModelList() {
        return itemUnitModelList;
    }

    public void setItemUnitModelList(List<ItemUnitModel> itemUnitModelList) {
        this.itemUnitModelList = itemUnitModelList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
