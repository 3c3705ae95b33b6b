/*
 * Shows the privacy policy text from a string resource, formatted by StringUtils.formatContent,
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
import com.syrovio.genies.databinding.PrivacyPolicyBinding;
import com.syrovio.genies.util.StringUtils;

public final class PrivacyPolicyFragment extends BaseFragment {

    private PrivacyPolicyBinding binding;

    public PrivacyPolicyFragment(Navigator navigator) {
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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy_policy, container, false);
        // The method reference needs the View parameter that onBackClicked ignores.
        binding.imgBack.setOnClickListener(this::onBackClicked);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        binding.txtPrivacyPolicy.setText(StringUtils.formatContent(getString(R.string.privacy_policy_content)));
    }
}
