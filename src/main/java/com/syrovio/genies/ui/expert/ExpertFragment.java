/*
 * Shows the experts for one art category and opens a mail app addressed to the expert the user
 * picks. onViewCreated attaches this fragment as the ViewModel's view, requests the list for the
 * category and shows a spinner. ExpertListObserver then calls showExperts, or failures reach
 * showError through the ViewModel. Picking a row builds a mailto URI whose subject and body name
 * the current user and, when art details were given, link to that art.
 */
package com.syrovio.genies.ui.expert;

import android.content.Intent;
import android.net.Uri;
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
import com.syrovio.genies.databinding.NoExpertListBaseBinding;
import com.syrovio.genies.apis.response.expert_response.Expert;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.UserSession;
import com.syrovio.genies.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * ExpertFragment shows list of experts and allow user to connect with any expert.
 *
 */

public final class ExpertFragment extends BaseFragment implements ExpertAdapter.OnExpertClickListener, ExpertView {

    /**
     * Scoped to this fragment through ViewModelProviders; it reaches the fragment only through the
     * WeakReference set in onViewCreated.
     */
    private ExpertViewModel viewModel;
    private NoExpertListBaseBinding binding;
    /**
     * Sent with the expert list request and quoted in the mail body.
     */
    private String artCategory;
    /**
     * May be null, and then the mail body carries no art link.
     */
    private AllArtDetails artDetails;

    public ExpertFragment(Navigator navigator, String artCategory, AllArtDetails artDetails){
        super(navigator);
        this.artCategory = artCategory;
        this.artDetails = artDetails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_expert_list, container, false);
        viewModel = ViewModelProviders.of(this).get(ExpertViewModel.class);
        binding.imgBack.setOnClickListener(view -> onBackClicked(view));
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the request, because the observer reads the ViewModel's view reference
        // when the result arrives.
        viewModel.setView(this);
        // Network work runs on the io scheduler and results arrive on the main thread; the
        // spinner stays until showExperts or showError.
        App.getApiService().getExpertList(artCategory)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ExpertListObserver(viewModel));
        ViewUtils.showLayout(binding.layoutSpinner.progressLayout);
    }

    private void onBackClicked(View view){
        navigator.goBack();
    }

    @Override
    public void onExpertSelected(Expert expert) {
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", expert.getEmail(), null));
        // The subject and the sign-off both use the English form of the session user's name.
        String subject = UserSession.getUser().getName().getEnName()+" : Looking for information of Art";
        String artLink = "";
        if(artDetails!=null) {
            // Spaces in the localized art name become hyphens, so a name "Blue Lake" with id 7
            // ends the link path in Blue-Lake/7.
            artLink = "http://api.gallery-app.example:3000/artDetail/" + StringUtils.getLocalizedText(artDetails.getName()).replace(" ", "-") + "/" + artDetails.getId();
        }
        String body = "Hello "+ expert.getName().getEnName()+",\n Looks like you are the expert of "+artCategory+" arts. \n I need the information of the art shared below: \n \n "+artLink+"\n \n \n Could you please provide me the information about this art? \n \n Thanking You, \n "+UserSession.getUser().getName().getEnName();
        // Uri.encode percent-encodes the subject and body, so their spaces and newlines survive
        // inside the query string.
        String uriText =
                "mailto:" + expert.getEmail() +
                        "?&subject=" + Uri.encode(subject) +
                        "&body=" + Uri.encode(body);

        Uri uri = Uri.parse(uriText);

        // Starting an ACTION_VIEW intent on the mailto URI passes the prepared message to an app
        // that handles mailto.
        intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void showExperts(List<Expert> experts) {
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        // For an empty list no adapter is set; the no-experts text is shown instead.
        if(experts.size()>0) {
            ExpertAdapter expertAdapter = new ExpertAdapter(experts,this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(expertAdapter);
        } else {
            binding.txtNoExpert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String error) {
        // The progress spinner is hidden here too, as in showExperts.
        ViewUtils.hideLayout(binding.layoutSpinner.progressLayout);
        ViewUtils.showErrorSnackbar(binding.recyclerView,error);
        // The no-experts text also appears on failure, so the screen is not left blank.
        binding.txtNoExpert.setVisibility(View.VISIBLE);
    }
}
