/*
 * Assigns the fixed integer ids 0 and 1 to two binding-variable names.
 */
package com.aldetra.dokanjomla;

public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
