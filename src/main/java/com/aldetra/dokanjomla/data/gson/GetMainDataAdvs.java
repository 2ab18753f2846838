/*
 * Gson and Parceler model for one entry of the "advs" list, holding an id, a name, picture and
 * target URLs, an optional category id, a type string and an optional drawable id.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetMainDataAdvs {
	/**
	 * Primitive long, so it is 0 when the JSON has no "id".
	 */
	@SerializedName("id")
	long id;
	@SerializedName("name")
	String name;
	@SerializedName("adv_picture_url")
	String advPicUrl;
	@SerializedName("adv_url")
	String advUrl;
	/**
	 * Boxed so a missing category stays null; the Parcelable wrapper writes a -1 marker for that
	 * case.
	 */
	@SerializedName("category_id")
	Integer categoryId;
	@SerializedName("adv_type")
	String advType;
	@SerializedName("drawableId")
	Integer drawableId;

	/**
	 * drawableId begins null and changes through setDrawableId or a "drawableId" key in the JSON.
	 */
	public GetMainDataAdvs() {
		drawableId = null;
	}

	public Integer getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(Integer drawableId) {
		this.drawableId = drawableId;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAdvPicUrl() {
		return advPicUrl;
	}

	public void setAdvPicUrl(String advPicUrl) {
		this.advPicUrl = advPicUrl;
	}

	public String getAdvUrl() {
		return advUrl;
	}

	public void setAdvUrl(String advUrl) {
		this.advUrl = advUrl;
	}

	public Integer getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Integer categoryId) {
		this.categoryId = categoryId;
	}

	public String getAdvType() {
		return advType;
	}

	public void setAdvType(String advType) {
		this.advType = advType;
	}
}
