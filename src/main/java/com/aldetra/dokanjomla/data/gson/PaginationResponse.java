/*
 * Gson shape of paging metadata: current page, page size, total objects, total pages and items on
 * the current page, all plain ints keyed by the "i_"-prefixed JSON names. It is marked for
 * Parceler, whose wrapper copies these package-private fields directly.
 */
package com.aldetra.dokanjomla.data.gson;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class PaginationResponse {

    /**
     * Each int defaults to 0, so a missing key reads as page 0 or zero items rather than failing.
     */
    @SerializedName("i_current_page")
    int currentPage;

    @SerializedName("i_per_page")
    int itemPerPage;

    @SerializedName("i_total_objects")
    int itemTotalNumbers;

    @SerializedName("i_total_pages")
    int itemTotalPages;

    @SerializedName("i_items_on_page")
    int itemsOnPage;

    public int getItemPerPage() {
        return itemPerPage;
    }

    public void setItemPerPage(int itemPerPage) {
        this.itemPerPage = itemPerPage;
    }

    public int getItemTotalPages() {
        return itemTotalPages;
    }

    public void setItemTotalPages(int itemTotalPages) {
        this.itemTotalPages = itemTotalPages;
    }

    public int getItemTotalNumbers() {
        return itemTotalNumbers;
    }

    public void setItemTotalNumbers(int itemTotalNumbers) {
        this.itemTotalNumbers = itemTotalNumbers;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getItemsOnPage() {
        return itemsOnPage;
    }

    public void setItemsOnPage(int itemsOnPage) {
        this.itemsOnPage = itemsOnPage;
    }
}
