/*
 * Runs the search screen: three result lists (galleries, exhibitions, arts) are handed to a
 * SearchAdapter, and a SearchPresenter reports each request back through onSuccess or onError. On
 * view creation it loads the unfiltered results; the search button, the keyboard search action and
 * clearing the text field each start a query with the trimmed text. Each response clears and
 * refills the three lists in place, notifies the adapter, hides the progress overlay and disposes
 * the presenter's subscription. As an Action, run recolours the landing activity's third nav bar
 * icon and label; the adapter receives it through a lambda.
 */
package com.syrovio.genies.ui.browse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.matchArt.AllArtDetails;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.ui.browse.model.ArtItem;
import com.syrovio.genies.ui.browse.model.ExhibitionItem;
import com.syrovio.genies.ui.browse.model.GalleryItem;
import com.syrovio.genies.ui.browse.model.SearchResponse;
import com.syrovio.genies.ui.search.presenter.SearchPresenter;
import com.syrovio.genies.ui.landing_page.LandingActivity;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;

import io.a.a.a.a.MaterialShowcaseView;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements
        TextWatcher, BaseArtCollectionPresenter.ApiCallback<SearchResponse>, Action {

    /**
     * These three lists are only cleared and refilled, never reassigned, so the objects handed to
     * the adapter stay the ones that hold current results.
     */
    private List<GalleryItem> galleries = new ArrayList<>();
    private List<ExhibitionItem> exhibitions = new ArrayList<>();
    private List<ArtItem> arts = new ArrayList<>();

    private SearchAdapter adapter;
    private RecyclerView recyclerView;
    private AppCompatImageView toolbarIcon;
    private AppCompatTextView toolbarTitle;
    private ImageButton searchButton;
    private EditText searchEditText;
    private SearchPresenter presenter;
    private RelativeLayout progressLayout;

    /**
     * The navigator goes to BaseFragment and is later passed on to the adapter through the
     * inherited navigator field.
     */
    public SearchFragment(Navigator navigator) {
        super(navigator);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressLayout = view.findViewById(R.id.progressLayout);

        // The host activity must be a LandingActivity, or this cast throws ClassCastException; run
        // recolours these two views.
        toolbarIcon = ((LandingActivity) getActivity()).navBar.icon3;
        toolbarTitle = ((LandingActivity) getActivity()).navBar.label3;
        searchEditText = view.findViewById(R.id.searchEditText);
        // Handles the keyboard's search key, which works the same as the search button.
        searchEditText.setOnEditorActionListener(new EditorActionListener());
        searchButton = view.findViewById(R.id.searchButton);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        /*Add Adapter*/
        adapter = new SearchAdapter(galleries, exhibitions, arts, navigator, () -> run());
        // The adapter is given the three lists above, and the lambda lets it call run to reset the
        // nav bar colours.
        recyclerView.setAdapter(adapter);

        // This fragment is the callback, so results come back to onSuccess and onError.
        presenter = new SearchPresenter(this, getActivity());

        // The overlay stays up until onSuccess or onError hides it.
        ViewUtils.showLayout(progressLayout);
        presenter.search();

        searchButton.setOnClickListener(view1 -> onSearchClick(view1));
        // setSingleUse keyed by this class name makes the search button tutorial show once, not on
        // every visit.
        new MaterialShowcaseView.Builder(getActivity())
                .setTarget(searchButton)
                .setTitleText(getString(R.string.search))
                .setDismissText(getString(R.string.done))
                .setContentText(getString(R.string.enter_to_find))
                .renderOverNavigationBar()
                .setSingleUse(SearchFragment.class.getName())
                .show();

        // Registered after setup; afterTextChanged reloads results when the field is cleared.
        searchEditText.addTextChangedListener(this);
    }

    /**
     * Hides the keyboard and shows the overlay, then searches the trimmed text, so "  rose " is
     * sent as "rose".
     */
    private void onSearchClick(View view) {
        StringUtils.hideKeyboard(getActivity());
        ViewUtils.showLayout(progressLayout);
        presenter.search(searchEditText.getText().toString().trim());
    }

    /**
     * Passes updated art details on to the adapter.
     */
    public final void showArtDetails(AllArtDetails details) {
        adapter.onArtFavoriteUpdated(details);
    }

    @Override
    public final void onSuccess(SearchResponse response) {
        // Each response replaces the old results instead of adding to them; the adapter is told
        // about the emptied lists before they are refilled.
        galleries.clear();
        exhibitions.clear();
        arts.clear();
        adapter.notifyDataSetChanged();

        // response.data and all three lists must be non-null here, since isEmpty is called on
        // each; an empty list just leaves its bucket empty.
        if (!response.data.galleries.isEmpty())
            galleries.addAll(response.data.galleries);
        if (!response.data.exhibitions.isEmpty())
            exhibitions.addAll(response.data.exhibitions);
        if (!response.data.arts.isEmpty())
            arts.addAll(response.data.arts);

        adapter.notifyDataSetChanged();
        ViewUtils.hideLayout(progressLayout);
        // The fragment disposes the subscription itself once a result has been handled.
        presenter.dispose();
    }


    /**
     * Only IME_ACTION_SEARCH is consumed; returning true there stops the default editor action,
     * and other actions return false so the system handles them.
     */
    final class EditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    StringUtils.hideKeyboard(getActivity());
                    presenter.search(searchEditText.getText().toString().trim());
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // The toast text comes from the presenter's getErrorMessage for the throwable.
        Toast.makeText(getActivity(), presenter.getErrorMessage(throwable), Toast.LENGTH_LONG).show();
        ViewUtils.hideLayout(progressLayout);
        presenter.dispose();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an empty field starts a request, with the trimmed empty text, which reloads results
        // after the user deletes the query; typing does not search.
        int editTextLength = s.length();
        if (editTextLength == 0) {
            ViewUtils.showLayout(progressLayout);
            presenter.search(searchEditText.getText().toString().trim());
        }
    }

    @Override
    public void run() {
        // Resets both views to the unselected colour from colorNavAccentUnselected.
        this.toolbarIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
        this.toolbarTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorNavAccentUnselected));
    }

}
