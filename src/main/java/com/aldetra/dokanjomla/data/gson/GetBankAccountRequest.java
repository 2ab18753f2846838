/*
 * Wraps a reply with a list of bank-account entries under "result" and a status object under
 * "status", both filled by Gson. Unlike the other reply types, it has no @Parcel annotation.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBankAccountRequest {
    /**
     * This list has no initializer, so it is null when the reply has no "result" key.
     */
    @SerializedName("result")
    List<GetBankAccountResult> getBankAccountResultList;
    @SerializedName("status")
    StatusResponse statusResponse=new StatusResponse();

    public List<GetBankAccountResult> getGetBankAccountResultList() {
        return getBankAccountResultList;
    }

    public void setGetBankAccountResultList(List<GetBankAccountResult> getBankAccountResultList) {
        this.getBankAccountResultList = getBankAccountResultList;
    }

    public StatusResponse getStatusResponse() {
        return statusResponse;
    }

    public void setStatusResponse(StatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }
}
