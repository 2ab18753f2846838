/*
 * An empty type marked for Parceler, with only a public no-arg constructor.
 */
package com.aldetra.dokanjomla.data.gson;

import org.parceler.Parcel;

@Parcel
public class ShowFavItemRequestResult {

    public ShowFavItemRequestResult() {
    }

}
