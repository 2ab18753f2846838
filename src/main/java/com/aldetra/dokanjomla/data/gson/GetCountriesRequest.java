/*
 * Gson model for a countries response, mapping "result" to a list of GetCountriesRequestResult and
 * "status" to a StatusResponse; @Parcel lets Parceler pass it through the wrapper in this package.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class GetCountriesRequest {
	@SerializedName("result")
	ArrayList<GetCountriesRequestResult> getCountriesRequestResultArrayList;
	@SerializedName("status")
	StatusResponse statusResponse;

	/**
	 * Starts with an empty list and a default status, so keys absent from the JSON leave non-null
	 * values.
	 */
	public GetCountriesRequest() {
		getCountriesRequestResultArrayList = new ArrayList<>();
		statusResponse = new StatusResponse();
	}

	public ArrayList<GetCountriesRequestResult> getGetCountriesRequestResultArrayList() {
		return getCountriesRequestResultArrayList;
	}

	public void setGetCountriesRequestResultArrayList(ArrayList<GetCountriesRequestResult> getCountriesRequestResultArrayList) {
		this.getCountriesRequestResultArrayList = getCountriesRequestResultArrayList;
	}

	public StatusResponse getStatusResponse() {
		return statusResponse;
	}

	public void setStatusResponse(StatusResponse statusResponse) {
		this.statusResponse = statusResponse;
	}
}
