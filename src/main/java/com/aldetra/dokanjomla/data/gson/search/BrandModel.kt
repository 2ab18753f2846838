/*
 * Holds one brand decoded by Gson from the id, name and key JSON fields; @Parcelize lets it travel
 * between Android components.
 */
package com.aldetra.dokanjomla.data.gson.search

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrandModel(@SerializedName("id")
                      var id: Long = -1,
                      @SerializedName("name")
                      var name: String,
                      @SerializedName("key")
                      var key: String? = ""
) : Parcelable
