/*
 * Lists the current user's privacy settings and sends each switch change to the server.
 * onViewCreated sets this fragment as the ViewModel's view, requests the list for the session user
 * and shows a spinner. PrivacyListObserver then delivers showPrivacies, or load failures come back
 * as showFatalError. A toggle sends an update and shows the spinner again; PrivacyStatusObserver
 * then calls onPrivacyToggled with the status and position on success, or showError on failure.
 */
package com.syrovio.genies.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syrovio.genies.App;
import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.databinding.PrivacyBaseBinding;
import com.syrovio.genies.apis.request.PrivacyStatusUpdateRequest;
import com.syrovio.genies.apis.response.privacy_response.PrivacyData;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Fragment to show the privacy settings of the user and let the user toggle them
 *
 */

public final class PrivacyFragment extends BaseFragment implements PrivacyView, PrivacyAdapter.OnPrivacyToggleListener {

    private PrivacyViewModel viewModel;
    private PrivacyBaseBinding binding;
    /**
     * Assigned in showPrivacies only when at least one setting arrives; toggles come only from its
     * rows, so the update callbacks run after it is set.
     */
    private PrivacyAdapter adapter;

    public PrivacyFragment(Navigator navigator){
        super(navigator);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_privacy, container, false);
        viewModel = ViewModelProviders.of(this).get(PrivacyViewModel.class);
        binding.imgBack.setOnClickListener(view -> onBackClicked(view));
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the request so the observers find a view to report to.
        viewModel.setView(this);
        App.getApiService().getPrivacyList(UserSession.getUser().getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PrivacyListObserver(viewModel));
        ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
    }

    private void onBackClicked(View view){
        navigator.goBack();
    }

    @Override
    public void showPrivacies(List<PrivacyData> privacies) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        // Only the first PrivacyData entry is shown; both an empty list and a first entry with no
        // settings show the no-privacy text.
        if(privacies.size()>0 && privacies.get(0).getPrivacies().size()>0) {
            adapter = new PrivacyAdapter(privacies.get(0).getPrivacies(),this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
        } else {
            binding.txtNoPrivacy.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrivacyToggled(boolean status, int position,String privacyId) {
        // privacyId comes from the tapped row; position travels in the observer so that the
        // success path knows which row to update.
        String userId = UserSession.getUser().getId();
        PrivacyStatusUpdateRequest request = new PrivacyStatusUpdateRequest();
        request.setStatus(status);
        App.getApiService().updatePrivacyStatus(userId, privacyId, request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new PrivacyStatusObserver(viewModel, status, position));
        // The spinner stays until the status observer calls onPrivacyToggled or showError.
        ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
    }

    @Override
    public void onPrivacyToggled(boolean status, int position) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        // The model is updated here, so a failed request leaves the switch showing the user's
        // change while the model keeps the old value.
        // Then showError redraws the rows from the model, which sets the switch back.
        adapter.privacies.get(position).setNotifyMe(status);
        // Rebinding runs setChecked again with the stored value and attaches a listener for the
        // same position.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showError(String error) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showErrorSnackbar(binding.recyclerView,error);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFatalError(String error) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showErrorSnackbar(binding.recyclerView,error);
        // Used for load failures: the no-privacy text is shown because no list can be displayed.
        binding.txtNoPrivacy.setVisibility(View.VISIBLE);
    }

}
