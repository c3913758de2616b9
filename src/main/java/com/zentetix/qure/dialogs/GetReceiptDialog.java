package com.zentetix.qure.dialogs;

import com.zentetix.qure.R;

/**
 * Offers to e-mail the appointment's receipt. "Send" calls the host's onSuccess, which asks the
 * server to send it; "no thanks" or swiping away only dismisses.
 */
public class GetReceiptDialog extends ConfirmBottomSheetDialog {

    public GetReceiptDialog() {
        super(R.layout.get_receipt_dialog, R.id.send_receipt_button, R.id.no_thanks_button);
    }
}
