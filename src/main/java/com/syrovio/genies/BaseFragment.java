/*
 * Subclass of BaseActivity2 that holds a Navigator supplied at construction.
 */
package com.syrovio.genies;

import com.syrovio.genies.ui.BaseActivity2;

public class BaseFragment extends BaseActivity2
{
    public Navigator navigator;

    public BaseFragment(Navigator navigator)
    {
        this.navigator = navigator;
    }
}
