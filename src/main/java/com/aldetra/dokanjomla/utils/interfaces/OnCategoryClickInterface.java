/*
 * Callback reporting a tapped category by row position and id.
 */
package com.aldetra.dokanjomla.utils.interfaces;

public interface OnCategoryClickInterface {
    void onCategoryClick(int position, int id);
}
