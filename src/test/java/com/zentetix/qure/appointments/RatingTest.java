/*
 * Robolectric tests of rating the practitioner after a live appointment finishes while home is on
 * screen. finishedWhileHome signs in, waits for the live card, moves the appointment through
 * scheduled to finished on the server and sends the push. ratingDialog then waits for the rating
 * dialog fragment by its tag. A five-star rating is stored directly; a two-star rating goes
 * through the what-went-wrong screen, whose note is stored with it. The @Before step clears the
 * dialog's static "already rated" flag so each test can show it.
 */
package com.zentetix.qure.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.WhatWentWrongActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.dialogs.RatePractitionerDialog;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Before;
import org.junit.Test;

/** C09: rating the practitioner once the live appointment has finished. */
public class RatingTest extends AppointmentsBase {

    /**
     * Id set by finishedWhileHome and read by the stored-rating checks.
     */
    private long id;

    /** The dialog's "already rated" flag lives for the process; each test is a fresh start. */
    @Before
    public void freshProcess() {
        RatePractitionerDialog.setAlreadyRated(false);
    }

    @Test
    public void ratesThePractitioner() {
        MainActivity main = finishedWhileHome("+447700900251");
        Dialog dialog = ratingDialog(main);
        // The title joins the rating question resource, a space, the practitioner's name and " ?".
        assertEquals(main.getString(R.string.how_would_rate) + " Sarah Collins ?",
                ((TextView) dialog.findViewById(R.id.main_text)).getText().toString());
        dialog.findViewById(R.id.star5).performClick();
        // later(1000) lets the delayed handling of the star tap run before the stored rating is
        // polled.
        later(1000);
        waitFor(() -> stored(id).has("practitionerRating"));
        assertEquals(5, stored(id).getAsJsonObject("practitionerRating").get("value").getAsInt());
        // After rating, the stored appointment id is reset to 0 and the dialog is gone.
        waitFor(() -> QueryPreferences.getAppointmentId(main) == 0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingAsksWhatWentWrong() {
        MainActivity main = finishedWhileHome("+447700900252");
        // A two-star tap leads to the what-went-wrong screen instead of storing the rating at
        // once.
        ratingDialog(main).findViewById(R.id.star2).performClick();
        later(1000);
        WhatWentWrongActivity screen = next(main, WhatWentWrongActivity.class);
        ((TextInputLayout) screen.findViewById(R.id.reason)).getEditText().setText("Arrived late");
        screen.findViewById(R.id.fab).performClick();
        waitFor(() -> stored(id).has("practitionerRating"));
        JsonObject rating = stored(id).getAsJsonObject("practitionerRating");
        assertEquals(2, rating.get("value").getAsInt());
        // The reason typed on that screen is stored as the rating's note next to the value.
        assertEquals("Arrived late", rating.get("note").getAsString());
        assertTrue(screen.isFinishing());
    }

    /** Home shows the live visit; the practitioner side finishes it and the push reaches home. */
    private MainActivity finishedWhileHome(String phone) {
        id = member(phone, "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}")[0];
        MainActivity main = signInAs(phone);
        // Waiting for the live card first makes sure home knew the appointment was live before the
        // push finishes it.
        waitFor(() -> main.findViewById(R.id.main_live_appointment).getVisibility() == View.VISIBLE);
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        push("AFI");
        return main;
    }

    private static Dialog ratingDialog(MainActivity main) {
        // The dialog is a fragment added under this tag, so the test waits until the fragment
        // manager has it.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RatePractitionerDialog") != null);
        return ((RatePractitionerDialog) main.getSupportFragmentManager().findFragmentByTag("RatePractitionerDialog")).getDialog();
    }
}
