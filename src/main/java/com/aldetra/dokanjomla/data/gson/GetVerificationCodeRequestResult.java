package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * The message sent back with a requested verification code.
 */
public class GetVerificationCodeRequestResult {
    @SerializedName("msg")
    String msg;

    public String getMsg() {
        return msg;
    }
}
