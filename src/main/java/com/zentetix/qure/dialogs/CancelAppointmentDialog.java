package com.zentetix.qure.dialogs;

import com.zentetix.qure.R;

/**
 * Asks the user to confirm cancelling the live appointment. Confirming calls the host's
 * onSuccess, which goes on to the cancel-reason screen; "keep it" or swiping away only dismisses.
 */
public class CancelAppointmentDialog extends ConfirmBottomSheetDialog {

    public CancelAppointmentDialog() {
        super(R.layout.cancel_appointment_dialog, R.id.cancel_appointment_yes, R.id.cancel_appointment_no);
    }
}
