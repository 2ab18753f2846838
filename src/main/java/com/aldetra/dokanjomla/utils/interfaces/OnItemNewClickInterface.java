/*
 * Callback handing over the tapped home-section item model.
 */
package com.aldetra.dokanjomla.utils.interfaces;

import com.aldetra.dokanjomla.data.gson.home.HomeSectionItemModel;

public interface OnItemNewClickInterface {
    void onItemClick(HomeSectionItemModel homeSectionItemModel);
}
