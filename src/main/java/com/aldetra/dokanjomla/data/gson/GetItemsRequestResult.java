/*
 * Holds one item's catalogue data, its units and its cart state as Gson reads them from JSON and
 * as its Parcelable wrapper copies them. The cart fields addedUnitId, addedToCart, itemCount and
 * detailId have setters, so the item's cart state can be changed in place. The other fields have
 * only getters and are set by Gson or by direct field access from this package.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * One item as the favourites list and the rate screen show it. addedUnitId and detailId are null
 * while the item is not in the cart.
 */
@Parcel
public class GetItemsRequestResult {
    @SerializedName("id")
    int id;
    @SerializedName("name")
    String name;
    /**
     * Gson reads the photo URL from either "photo" or "selected_icon" in the JSON, and writes it
     * back under "photo".
     */
    @SerializedName(value = "photo", alternate = {"selected_icon"})
    String photoUrl;
    @SerializedName("description")
    String description;
    @SerializedName("has_offer")
    boolean hasOffer;
    @SerializedName("discount_rate")
    double discountRate;
    @SerializedName("price")
    double price;
    @SerializedName("final_price")
    double finalPrice;
    @SerializedName("rate")
    float rate;
    @SerializedName("rateCounts")
    int rateCount;
    /**
     * userRate is a String while rate is a float, so no numeric conversion happens for it here.
     */
    @SerializedName("user_rate")
    String userRate;
    /**
     * units stays null if the JSON has no units key, and the wrapper writes that null as -1.
     */
    @SerializedName("units")
    List<Unit> units;
    /**
     * Boxed types let addedUnitId and detailId hold null, which primitives cannot.
     */
    @SerializedName("addedUnitId")
    Long addedUnitId;
    @SerializedName("added_to_cart")
    boolean addedToCart;
    @SerializedName("itemCount")
    int itemCount;
    @SerializedName("detail_id")
    Integer detailId;
    @SerializedName("sold_out")
    boolean soldOut;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDescription() {
        return description;
    }

    public boolean isHasOffer() {
        return hasOffer;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public double getPrice() {
        return price;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public float getRate() {
        return rate;
    }

    public int getRateCount() {
        return rateCount;
    }

    public String getUserRate() {
        return userRate;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public Long getAddedUnitId() {
        return addedUnitId;
    }

    public void setAddedUnitId(Long addedUnitId) {
        this.addedUnitId = addedUnitId;
    }

    public boolean isAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public Integer getDetailId() {
        return detailId;
    }

    public void setDetailId(Integer detailId) {
        this.detailId = detailId;
    }

    public boolean isSoldOut() {
        return soldOut;
    }
}
