package com.zentetix.qure.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zentetix.qure.R;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet shown when the device is offline. "Try again" closes it once a connection is back
 * and tells a host that implements CommunicationInterface to retry its request.
 */
public class NoInternetDialog extends BottomSheetDialogFragment {

    private CommunicationInterface callback;

    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        View contentView = View.inflate(getContext(), R.layout.dialog_no_internet, null);
        dialog.setContentView(contentView);

        Button retryButton = contentView.findViewById(R.id.no_internet_retry);
        retryButton.setOnClickListener(v -> {
            // Still offline: the sheet stays up.
            if (Utils.isOnline(getContext())) {
                dismiss();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CommunicationInterface) {
            callback = (CommunicationInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }
}
