/*
 * Robolectric tests of the cancel-reason screen, reached from the live appointment's cancel
 * button. Each test creates a member with one appointment on the shared test server and signs in.
 * It goes through the live screen and its confirming sheet to the cancel screen, picks a reason by
 * spinner position and presses cancel. The test then checks the stored appointment's status and
 * last log message, or the toast shown when the cancel cannot go through. The helpers chain in
 * order: openCancel calls confirmCancel, which uses LiveAppointmentTest.openLive.
 */
package com.zentetix.qure.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.activity.cancel.CancelReasonActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** C03: cancelling the live appointment with a reason, from the live screen's cancel button. */
public class CancelReasonTest extends AppointmentsBase {

    @Test
    public void cancelsWithAReason() {
        // member returns the ids of the appointments it creates, in order; with one appointment
        // JSON only index 0 exists.
        long id = member("+447700900221", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}")[0];
        CancelReasonActivity screen = openCancel("+447700900221");
        // Spinner position 2 is the reason that ends up in the log as "Practitioner delayed", as
        // asserted below.
        choose(screen, 2);
        screen.findViewById(R.id.cancel_appointment).performClick();
        waitFor(() -> "cancelled".equals(status(id)));
        assertEquals("Practitioner delayed", lastLog(id));
        // A successful cancel resets the stored appointment id to -1; the test waits for that
        // before looking at navigation.
        waitFor(() -> QueryPreferences.getAppointmentId(screen) == -1);
        // The hand-off home is only checked after later(1200), so it is expected to follow a delay
        // rather than the click itself.
        later(1200);
        // peek leaves the intent in the started-activity queue instead of consuming it.
        Intent home = shadowOf(screen).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("AppointmentCancelled", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherNeedsText() {
        long id = member("+447700900222", "{type:'phone', practitionerType:'doctor', urgencyType:'ASAP'}")[0];
        CancelReasonActivity screen = openCancel("+447700900222");
        // Position 4 is the choice that makes the free-text reason field visible, checked next.
        choose(screen, 4);
        TextInputLayout reason = screen.findViewById(R.id.reason_text);
        assertEquals(View.VISIBLE, reason.getVisibility());
        screen.findViewById(R.id.cancel_appointment).performClick();
        // With that field empty, the click must only show the empty-reason toast and leave the
        // appointment "requested".
        idle();
        assertEquals(screen.getString(R.string.cancellation_empty_reason_message), ShadowToast.getTextOfLatestToast());
        assertEquals("requested", status(id));

        // The same screen accepts the second click once text is present, and the typed text
        // becomes the log message.
        reason.getEditText().setText("Feeling better now");
        screen.findViewById(R.id.cancel_appointment).performClick();
        waitFor(() -> "cancelled".equals(status(id)));
        assertEquals("Feeling better now", lastLog(id));
    }

    @Test
    public void aCancelThatCannotReachTheServerSaysSo() {
        long id = member("+447700900223", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}")[0];
        // Only the live screen is returned here, so that opening the cancel screen and sending the
        // cancel both happen inside the offline block.
        AppointmentActivity live = confirmCancel("+447700900223");
        // The connection drops.
        offline(() -> {
            CancelReasonActivity screen = next(live, CancelReasonActivity.class);
            choose(screen, 2);
            screen.findViewById(R.id.cancel_appointment).performClick();
            // When the request fails, the screen closes itself and shows the default failure toast
            // instead of staying open.
            waitFor(screen::isFinishing);
            assertEquals(ErrorUtil.getDefaultErrorFailureMessage(), ShadowToast.getTextOfLatestToast());
        });
        // Checked after the offline block, the server still holds the untouched status.
        assertEquals("requested", status(id));
    }

    /** Home, the live card, the cancel button and the confirming sheet. */
    private static CancelReasonActivity openCancel(String phone) {
        return next(confirmCancel(phone), CancelReasonActivity.class);
    }

    /**
     * Signs in, opens the live screen, presses its cancel button, then confirms in the sheet; idle
     * between steps lets the sheet appear and the next activity start.
     */
    private static AppointmentActivity confirmCancel(String phone) {
        AppointmentActivity live = LiveAppointmentTest.openLive(signInAs(phone));
        live.findViewById(R.id.cancel_appointment2).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_appointment_yes).performClick();
        idle();
        return live;
    }

    /**
     * setSelection only posts the selection callback; idle runs it, so the screen reacts before
     * the test clicks cancel.
     */
    private static void choose(CancelReasonActivity screen, int position) {
        ((Spinner) screen.findViewById(R.id.reason_spinner)).setSelection(position);
        idle();
    }

    private static String lastLog(long id) {
        // Reads the message of the newest log entry; an empty log would make the index -1 and
        // throw.
        JsonArray log = stored(id).getAsJsonArray("log");
        return log.get(log.size() - 1).getAsJsonObject().get("message").getAsString();
    }
}
