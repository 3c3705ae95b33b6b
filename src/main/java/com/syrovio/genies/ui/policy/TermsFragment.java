/*
 * Shows the terms of service text from a string resource, formatted by StringUtils.formatContent,
 * with a back arrow. onCreateView inflates the binding and wires the arrow to navigator.goBack,
 * which pops this pushed screen. onViewCreated then fills the text, relying on the binding already
 * set.
 */
package com.syrovio.genies.ui.policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.databinding.TermsBinding;
import com.syrovio.genies.util.StringUtils;

public final class TermsFragment extends BaseFragment {

    private TermsBinding binding;

    public TermsFragment(Navigator navigator) {
        super(navigator);
    }

    private void onBackClicked(View v) {
        navigator.goBack();
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_condition, container, false);
        // The method reference needs the View parameter that onBackClicked ignores.
        binding.imgBack.setOnClickListener(this::onBackClicked);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        binding.txtTermsAndCondition.setText(StringUtils.formatContent(getString(R.string.terms_of_service_content)));
    }
}
