package com.syrovio.genies.ui;

/**
 * The Fragment base that applies the saved language, under the name the guide's fragments use.
 */
public class BaseFragment extends BaseActivity2 {
}
