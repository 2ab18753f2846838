/*
 * Finds the reconnect button inside the given source view and stores it in NoNetworkFragment's
 * field; unbind nulls it and throws IllegalStateException if called a second time.
 */
package com.aldetra.dokanjomla.features.shared;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldetra.dokanjomla.R;

public class NoNetworkFragment_ViewBinding implements Unbinder {
  private NoNetworkFragment target;

  public NoNetworkFragment_ViewBinding(NoNetworkFragment target, View source) {
    this.target = target;

    target.mReconnectButton = Utils.findRequiredViewAsType(source, R.id.button_reconnect, "field 'mReconnectButton'", Button.class);
  }

  @Override
  public void unbind() {
    NoNetworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReconnectButton = null;
  }
}
