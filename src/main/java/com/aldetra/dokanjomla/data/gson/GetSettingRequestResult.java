/*
 * Holds the whatsapp string that Gson reads from the result object of the settings response. It
 * stays null if the key is absent.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetSettingRequestResult {
    @SerializedName("whatsapp")
    String whatsapp;

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }
}
