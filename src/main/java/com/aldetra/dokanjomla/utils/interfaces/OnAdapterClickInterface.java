/*
 * Callback an adapter uses to report a tap by row position.
 */
package com.aldetra.dokanjomla.utils.interfaces;

public interface OnAdapterClickInterface {
    void onAdapterClick(int position);
}
