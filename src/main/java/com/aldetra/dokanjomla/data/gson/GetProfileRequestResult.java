/*
 * Holds the user's profile as Gson builds it, binding snake_case JSON keys such as profile_image
 * to camelCase fields through @SerializedName. The fields are package-private, and
 * GetProfileRequestResult$$Parcelable in the same package reads and assigns them directly. The
 * wrapper also needs the implicit no-argument constructor. Callers read the values through getters
 * only.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * The user's profile. Any field may be null when the user has not filled it in.
 */
@Parcel
public class GetProfileRequestResult {
    @SerializedName("profile_image")
    String profileImageUrl;
    @SerializedName("name")
    String name;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("mobile_intro")
    String mobileIntro;
    @SerializedName("birthday")
    String birthday;
    @SerializedName("gender")
    String gender;
    /**
     * Boxed so that a null or missing points value stays null instead of becoming 0.0. The parcel
     * wrapper keeps that distinction with its presence flag.
     */
    @SerializedName("points")
    Double points;
    @SerializedName("email")
    String email;
    @SerializedName("country_flag")
    String countryFlag;
    @SerializedName("country_name")
    String countryName;

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileIntro() {
        return mobileIntro;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public Double getPoints() {
        return points;
    }

    public String getEmail() {
        return email;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }
}
