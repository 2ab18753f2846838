// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): the library is published only on
// JitPack, which no registry here serves. Only what the app uses: an image view that layouts name.
// It shows the image as an ImageView does (fitted by default, as PhotoView before any zoom); it
// does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
