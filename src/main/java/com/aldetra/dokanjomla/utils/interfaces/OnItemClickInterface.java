/*
 * Callback handing over the tapped item's full result object.
 */
package com.aldetra.dokanjomla.utils.interfaces;

import com.aldetra.dokanjomla.data.gson.GetItemsRequestResult;

public interface OnItemClickInterface {
    void onItemClick(GetItemsRequestResult getItemsRequestResult);
}
