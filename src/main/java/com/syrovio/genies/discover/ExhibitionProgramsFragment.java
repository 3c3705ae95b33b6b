/*
 * Shows an exhibition's name and its programs in a horizontal list. onViewCreated wires the back
 * button, shows the progress overlay and asks the presenter to load the exhibition by id. The
 * RecyclerView gets its layout manager and adapter only in onSuccess, once the programs are known.
 * On error a toast shows the presenter's message, and both callbacks dispose the presenter and
 * hide the overlay.
 */
package com.syrovio.genies.discover;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.genies.BaseFragment;
import com.syrovio.genies.Navigator;
import com.syrovio.genies.R;
import com.syrovio.genies.common.BaseArtCollectionPresenter;
import com.syrovio.genies.timing.model.exhibition.ExhibitionDetailResponse;
import com.syrovio.genies.discover.presenter.ExhibitionPresenter;
import com.syrovio.genies.util.StringUtils;
import com.syrovio.genies.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final  class ExhibitionProgramsFragment extends BaseFragment implements BaseArtCollectionPresenter.ApiCallback
{
    private List<Object> programs = new ArrayList<>();
    private String exhibitionId;
    private ExhibitionPresenter presenter;
    private RelativeLayout progressLayout;
    private TextView titleText;
    RecyclerView programsRecycler;

    public ExhibitionProgramsFragment(String exhibitionId, Navigator navigator)
    {
        super(navigator);
        this.exhibitionId = exhibitionId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.exhibitions_programs_fragment, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState)
    {
        titleText = v.findViewById(R.id.exhibitionName);
        // The back view is not kept in a field, because its listener is all that is needed from
        // it.
        v.findViewById(R.id.imgBack).setOnClickListener(view -> onBackClick(view));
        progressLayout = v.findViewById(R.id.progressLayout);
        programsRecycler = v.findViewById(R.id.eventsRecyclerView);
        ViewUtils.showLayout(progressLayout);
        presenter = new ExhibitionPresenter(this, getActivity());
        presenter.loadExhibition(exhibitionId);
    }

    /**
     * Exceptions from the navigator are printed and swallowed, so this screen stays in place.
     */
    private void onBackClick(View v)
    {
        try
        { navigator.goBack(); }
        catch(Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onSuccess(Object response)
    {
        ExhibitionDetailResponse detailResponse = (ExhibitionDetailResponse) response;
        Log.d("<<<<","onExhibition"+detailResponse.exhibition.programs);

        titleText.setText(StringUtils.format(detailResponse.exhibition.name));
        // A new layout manager and a new ProgramsAdapter are created on each success, built
        // directly from the response's programs list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        programsRecycler.setLayoutManager(linearLayoutManager);
        ProgramsAdapter programsAdapter = new ProgramsAdapter(detailResponse.exhibition.programs);
        programsRecycler.setAdapter(programsAdapter);

        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }

    @Override
    public void onError(Throwable throwable)
    {
        // The presenter turns the throwable into the text shown, and it is asked for that text
        // before being disposed.
        String message = presenter.getErrorMessage(throwable);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        presenter.dispose();
        ViewUtils.hideLayout(progressLayout);
    }
}
