/*
 * Binds SplashActivity's two annotated view fields by looking them up by ID under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set.
 */
package com.aldetra.dokanjomla.features.splash.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class SplashActivity_ViewBinding implements Unbinder {
	private SplashActivity target;

	public SplashActivity_ViewBinding(SplashActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SplashActivity_ViewBinding(SplashActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the ID is absent or the view has another type; the
		// quoted field name appears in that error.
		target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
		target.mSplashImageView = Utils.findRequiredViewAsType(source, R.id.imageView_splash, "field 'mSplashImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		SplashActivity target = this.target;
		// A second unbind throws, because the first one clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLoadingProgressBar = null;
		target.mSplashImageView = null;
	}
}
