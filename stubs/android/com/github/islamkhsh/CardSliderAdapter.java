// Stand-in for CardSlider's CardSliderAdapter (com.github.islamkhsh:CardSlider): the library is
// published only on JitPack, which no registry here serves. Only the members the app uses.
package com.github.islamkhsh;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter for CardSliderViewPager; subclasses bind each card in bindVH.
 */
public abstract class CardSliderAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        bindVH(holder, position);
    }

    public abstract void bindVH(@NonNull VH holder, int position);
}
