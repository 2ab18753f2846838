/*
 * Carries the addressId long from the "addressId" JSON key; a missing key leaves it at 0.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class AddAddressRequestResult {

    @SerializedName("addressId")
    long addressId;

    public long getAddressId() {
        return addressId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }
}
