/*
 * Callback with no arguments, fired when the cart should appear empty.
 */
package com.aldetra.dokanjomla.utils.interfaces;

public interface OnEmptyCartShowInterface {
    void onEmptyCartShow();
}
