/*
 * Robolectric tests of the live appointment screen opened from the home screen's live card.
 * Server-side changes are made through server.setAppointmentStatus, and a push makes the screen
 * reload. The tests then wait on visible text, dialogs or started intents to check status
 * tracking, call back, dialling 999, adding to the calendar and the entry to cancelling. They also
 * check that the screen leaves for home when the appointment ends and that a rejected session
 * signs the member out. openLive, text and confirm are package-visible statics that other test
 * classes reuse; leave and saying find and answer the end dialog.
 */
package com.zentetix.qure.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.activity.cancel.CancelReasonActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** C02: the live appointment, reached from the home screen's live card. */
public class LiveAppointmentTest extends AppointmentsBase {

    @Test
    public void tracksCallsBackAddsToCalendarAndOffersCancel() {
        // Two days ahead in epoch millis: 2 × 24 × 3600 × 1000 = 172,800,000 ms added to now.
        long date = System.currentTimeMillis() + 2 * 24 * 3600 * 1000L;
        // The same millis value is expected back as the calendar event's begin time further down.
        long id = member("+447700900211", "{type:'inPerson', practitionerType:'doctor', urgencyType:'SCHEDULED', date:" + date + "}")[0];
        AppointmentActivity screen = openLive(signInAs("+447700900211"));
        assertEquals("Requested", text(screen, R.id.appointment_status));
        assertEquals("10 Downing Street, SW1A 2AA", text(screen, R.id.home_visit_address_tv));

        // The practitioner accepts; the push refreshes the screen.
        server.setAppointmentStatus(id, "scheduled");
        push("DAC");
        // The status text is what changes after the reload, so waiting on it proves the push was
        // handled.
        waitFor(() -> "Scheduled".equals(text(screen, R.id.appointment_status)));
        // Practitioner name and registration number are only expected once the appointment is
        // scheduled.
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Sarah Collins", "GMC No: 7012345")));

        screen.findViewById(R.id.home_visit_call_back).performClick();
        idle();
        confirm();
        waitFor(() -> "Call back requested".equals(text(screen, R.id.home_visit_call_back)));
        // ORs over every log entry, so one entry with requestPractitionerCallback set to true is
        // enough for the assertion.
        boolean asked = false;
        for (JsonElement e : stored(id).getAsJsonArray("log")) {
            asked |= e.getAsJsonObject().has("requestPractitionerCallback") && e.getAsJsonObject().get("requestPractitionerCallback").getAsBoolean();
        }
        assertTrue(asked);
        // Reloaded, the screen knows the call back was asked for and offers it no more.
        screen.findViewById(R.id.refresh).performClick();
        // The loading dialog shown by refresh is kept so the test can prove later that no newer
        // dialog appeared.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        screen.findViewById(R.id.home_visit_call_back).performClick();
        idle();
        // If the latest dialog is still the loading one, the second call-back click opened no
        // confirmation.
        assertEquals(loading, ShadowDialog.getLatestDialog());

        screen.findViewById(R.id.call_999).performClick();
        idle();
        // getNextStartedActivity consumes the dial intent, so the next call sees the calendar
        // intent.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:999", dial.getDataString());

        screen.findViewById(R.id.home_visit_add_to_calendar).performClick();
        idle();
        confirm();
        Intent event = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        // Begin time is the date given when the appointment was created.
        assertEquals(date, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals("Home visit Appointment", event.getStringExtra(CalendarContract.Events.TITLE));

        screen.findViewById(R.id.cancel_appointment2).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_appointment_yes).performClick();
        idle();
        // The reason screen is started, but the status stays "scheduled" because only that screen
        // sends the cancel.
        assertTrue(started(screen, CancelReasonActivity.class));
        assertEquals("scheduled", status(id));
    }

    @Test
    public void cancelledOrFinishedAppointmentLeavesTheLiveScreen() {
        // ids follow creation order: ids[0] is the in-person visit and ids[1] the phone call.
        long[] ids = member("+447700900212", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}",
                "{type:'phone', practitionerType:'doctor', urgencyType:'ASAP'}");
        // The newest live one is picked up first: the phone call, which the practitioner side cancels.
        AppointmentActivity screen = openLive(signInAs("+447700900212"));
        // The stored appointment id tells which appointment the live screen is showing.
        assertEquals(ids[1], QueryPreferences.getAppointmentId(screen));
        server.setAppointmentStatus(ids[1], "cancelled");
        // The other one's practitioner is on the way meanwhile: still a live appointment.
        server.setAppointmentStatus(ids[0], "onMyWay");
        // One push covers both server changes; the screen must leave with the cancelled message
        // while ids[0] stays live.
        push("PCA");
        MainActivity main = leave(screen, "Appointment cancelled");

        // Home now offers the other one; it finishes while on screen.
        AppointmentActivity other = openLive(main);
        // Home now opens the remaining appointment, ids[0].
        assertEquals(ids[0], QueryPreferences.getAppointmentId(other));
        server.setAppointmentStatus(ids[0], "finished");
        // Finishing also ends the live screen, with its own message in the end dialog.
        push("AFI");
        leave(other, "Appointment finished");
    }

    @Test
    public void rejectedSessionSignsOut() {
        // The member has one live appointment so the live card appears after sign-in.
        member("+447700900213", "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}");
        AppointmentActivity screen = openLive(signInAs("+447700900213"));
        // The session ends on the server (signed out elsewhere); the next load gets error 100027.
        post("/user", "Logout", json("{session:{id:" + QueryPreferences.getAuthSessiontoken(screen) + "}}"));
        // Refresh makes the next load hit the ended session and get the error.
        screen.findViewById(R.id.refresh).performClick();
        waitFor(() -> screen.isFinishing());
        // The sign-out sends the member to onboarding and clears the logged-in flag in
        // preferences.
        assertTrue(started(screen, OnBoardingActivity.class));
        assertFalse(QueryPreferences.isPrefLoggedIn(screen));
    }

    /** The end dialog's OKAY goes home with AppointmentCancelled and closes the screen. */
    private static MainActivity leave(AppointmentActivity screen, String message) {
        // The finished screen of an earlier step is not destroyed here and may still show dialogs of its own.
        waitFor(() -> saying(message) != null);
        // saying is called again because waitFor keeps no result; both calls find the same showing
        // dialog.
        saying(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Peek keeps the home intent queued so next() can still pick it up below.
        Intent home = shadowOf(screen).peekNextStartedActivity();
        assertTrue(home.getBooleanExtra("AppointmentCancelled", false));
        // The clear-top bit must be set in the intent's flags.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Finishing is only checked after later(400), so the screen is expected to close shortly
        // after starting home.
        later(400);
        assertTrue(screen.isFinishing());
        // Hands back the main activity started from this screen, for the next step of a test.
        return next(screen, MainActivity.class);
    }

    static AppointmentActivity openLive(MainActivity main) {
        // The live card only shows once home has loaded a live appointment, so clicking before
        // that would do nothing.
        waitFor(() -> main.findViewById(R.id.main_live_appointment).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.main_live_appointment).performClick();
        AppointmentActivity screen = next(main, AppointmentActivity.class);
        // A non-empty status text is the sign that the appointment has loaded on the live screen.
        waitFor(() -> text(screen, R.id.appointment_status).length() > 0);
        return screen;
    }

    static String text(android.app.Activity screen, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses the positive button of the dialog on screen. */
    private static AlertDialog saying(String message) {
        // Scans every dialog shown so far, including those of earlier screens, and returns the
        // first AlertDialog that is still showing with exactly this message, or null if none is;
        // it presses nothing itself.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            // contentEquals compares against the CharSequence directly, so styled text still
            // matches its plain characters.
            if (dialog instanceof AlertDialog && dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * The latest dialog must be an AlertDialog; idle then runs what the positive button posts.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
