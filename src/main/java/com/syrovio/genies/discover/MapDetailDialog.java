/*
 * Builds the dialog's list by hand rather than with an adapter: for each Index it inflates one row
 * into a LinearLayout and fills the row's two text views.
 */
package com.syrovio.genies.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.syrovio.genies.R;
import com.syrovio.genies.apis.response.Index;
import com.syrovio.genies.util.StringUtils;

import java.util.List;

/**
 * Lists the index of an exhibition map: each entry's series number with its description.
 */
public final class MapDetailDialog extends DialogFragment {
    private List<Index> indexes;

    public MapDetailDialog(List<Index> indexes) {
        this.indexes = indexes;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_detail_dialog, container, false);
        LinearLayout list = view.findViewById(R.id.indexList);
        // Rows follow list order. An empty list gives an empty container, and a null list throws
        // here.
        for (Index index : indexes) {
            // Inflating against the container with attachToRoot false gives the row that parent's
            // layout params, and addView below attaches it exactly once.
            View row = inflater.inflate(R.layout.map_index_item, list, false);
            ((TextView) row.findViewById(R.id.seriesNumber)).setText(index.series_number);
            ((TextView) row.findViewById(R.id.description)).setText(StringUtils.getLocalizedName(index.description.getDescription()));
            list.addView(row);
        }
        return view;
    }
}
