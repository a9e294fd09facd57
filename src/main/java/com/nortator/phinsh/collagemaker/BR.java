/*
 * Integer ids that bindings use to name variables, with 0 reserved for all.
 */
package com.nortator.phinsh.collagemaker;

/** The app's binding variable ids: the layouts bind one variable, {@code viewModel}. */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
