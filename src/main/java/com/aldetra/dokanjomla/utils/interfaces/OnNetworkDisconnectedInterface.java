package com.aldetra.dokanjomla.utils.interfaces;

/**
 * Implemented by the activity that hosts the tab fragments; screenName tells which screen lost the
 * network.
 */
public interface OnNetworkDisconnectedInterface {
    void showNoNetworkLayout(String screenName);
}
