package com.zentetix.qure.appointments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentDetailsActivity;
import com.zentetix.qure.activity.BookPhysioFollowupActivity;
import com.zentetix.qure.activity.ProformaActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** C04 and C05: a past appointment's details, receipt by e-mail, proforma and physio follow-up. */
@Config(shadows = PrintSpooler.class)
public class PastAppointmentTest extends AppointmentsBase {

    private static final String VISIT = "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}";

    @Test
    public void showsDetailsAndSendsReceipt() {
        AppointmentDetailsActivity screen = openFinished("+447700900231", VISIT);
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(screen.getString(R.string.home_visit_finished),
                "Sarah Collins", "10 Downing Street, SW1A 2AA", "Ada Lovelace", "£" + stored(id).get("totalCost").getAsLong() / 100 + ".00")));

        screen.findViewById(R.id.receipt_button).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_receipt_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okay_button) != null);
        long invoice = stored(id).getAsJsonObject("invoice").get("id").getAsLong();
        assertTrue(backendSaid().contains("e-mail to ada0231@example.com: Invoice " + invoice + " attached"));
    }

    @Test
    public void proformaIsFetchedSavedAndPrinted() throws Exception {
        AppointmentDetailsActivity screen = openFinished("+447700900232", VISIT);
        screen.findViewById(R.id.proforma).performClick();
        waitFor(() -> started(screen, ProformaActivity.class));
        ProformaActivity pdf = next(screen, ProformaActivity.class);
        byte[] fetched = Files.readAllBytes(((File) pdf.getIntent().getSerializableExtra("proforma")).toPath());
        String text = new String(fetched, "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("(Consultation notes)") && text.contains("(Practitioner: Sarah Collins)"));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.print_button).getVisibility());

        pdf.findViewById(R.id.print_button).performClick();
        idle();
        assertArrayEquals(fetched, PrintSpooler.printed);

        // Saving asks for storage first; granted, the copy lands in Downloads.
        pdf.findViewById(R.id.save_button).performClick();
        idle();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(pdf.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Qured_Report.pdf");
        assertArrayEquals(fetched, Files.readAllBytes(saved.toPath()));
        assertEquals("File Saved succesfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proformaThatNeverBecomesReady() {
        AppointmentDetailsActivity screen = openFinished("+447700900233", VISIT);
        server.setDownloadsReady(false);
        try {
            screen.findViewById(R.id.proforma).performClick();
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The screen polls the download list (31 more times), then gives up quietly.
            waitFor(() -> !progress.isShowing());
            assertTrue(backendSaid().split("GetGeneratedDownloads").length > 31);
            assertFalse(started(screen, ProformaActivity.class));
        } finally {
            server.setDownloadsReady(true);
        }
    }

    @Test
    public void booksPhysioFollowUp() {
        long date = System.currentTimeMillis() + 3600 * 1000L;
        AppointmentDetailsActivity screen = openFinished("+447700900234",
                "{type:'inPerson', practitionerType:'physio', urgencyType:'SCHEDULED', date:" + date + "}");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.followup).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.proforma).getVisibility());
        screen.findViewById(R.id.followup).performClick();
        idle();
        Intent followUp = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookPhysioFollowupActivity.class.getName(), followUp.getComponent().getClassName());
        Bundle bundle = followUp.getBundleExtra("followupBundle");
        assertEquals(id, bundle.getLong("followupAppt"));
    }

    private long id;

    /** A member whose one appointment the practitioner side has finished, opened from the past tab. */
    private AppointmentDetailsActivity openFinished(String phone, String appointment) {
        id = member(phone, appointment)[0];
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        AppointmentDetailsActivity screen = (AppointmentDetailsActivity) openPast(signInAs(phone), 0);
        waitFor(() -> ((TextView) screen.findViewById(R.id.status)).length() > 0);
        return screen;
    }
}
