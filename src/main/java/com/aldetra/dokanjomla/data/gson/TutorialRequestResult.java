/*
 * Gson model of one tutorial page: an image reference, a title and body text, filled from the JSON
 * keys pic, title and content.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One onboarding page: its picture, title and text.
 */
@Parcel
public class TutorialRequestResult {
    /**
     * Each field stays null when its JSON key is absent.
     */
    @SerializedName("pic")
    String pic;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
