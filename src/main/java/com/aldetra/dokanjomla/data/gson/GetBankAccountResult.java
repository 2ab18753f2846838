/*
 * Holds one bank account record as Gson reads it from JSON, a long id and four strings under keys
 * of the same names; the fields are package-private with no setters, so outside this package the
 * record is read-only.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One bank account of the store for bank transfer payment.
 */
public class GetBankAccountResult {
    @SerializedName("id")
    long id;
    @SerializedName("bankName")
    String bankName;
    @SerializedName("accountName")
    String accountName;
    @SerializedName("accountNo")
    String accountNo;
    @SerializedName("iban")
    String iban;

    public long getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getIban() {
        return iban;
    }
}
