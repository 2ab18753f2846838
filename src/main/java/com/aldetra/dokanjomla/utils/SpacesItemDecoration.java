package com.aldetra.dokanjomla.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half of space, in pixels, on each side of every item, so neighbouring items are a whole
 * space apart.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space / 2;
        outRect.right = space / 2;
        outRect.top = space / 2;
        outRect.bottom = space / 2;
    }
}
