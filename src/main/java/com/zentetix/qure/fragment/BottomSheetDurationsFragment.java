/*
 * Bottom sheet with two duration choices. Tapping either one passes a fixed duration string to the
 * host BookPhysioFollowupActivity and closes the sheet.
 */
package com.zentetix.qure.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.BookPhysioFollowupActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDurationsFragment extends BottomSheetDialogFragment {


    public BottomSheetDurationsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.bottom_sheet_durations, container, false);

        LinearLayout duration45 = view.findViewById(R.id.duration_45);
        LinearLayout duration60 = view.findViewById(R.id.duration_60);

        // The strings "FortyFive" and "Sixty" are passed through unchanged; the host decides what
        // they mean.
        duration45.setOnClickListener(v -> {
            setDuration("FortyFive");
            dismiss();
        });
        duration60.setOnClickListener(v -> {
            setDuration("Sixty");
            dismiss();
        });

        return view;
    }

    private void setDuration(String s) {
        // The host is skipped when the fragment is detached or the activity is finishing. The cast
        // requires the host to be a BookPhysioFollowupActivity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((BookPhysioFollowupActivity) getActivity()).setDuration(s);
        }
    }
}
