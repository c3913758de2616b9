/*
 * Robolectric tests of a finished appointment opened from the past tab. They cover its details,
 * e-mailing the receipt, fetching, printing and saving the proforma PDF, giving up when the PDF
 * never becomes ready, and booking a physio follow-up. The follow-up test also checks that the
 * patient and appointment survive a Parcel round trip. openFinished sets the shared id field,
 * moves the appointment through scheduled to finished on the server, and opens the past tab's
 * first entry. The PrintSpooler shadow replaces the print manager, so printed bytes land in
 * PrintSpooler.printed for comparison with what was fetched.
 */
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
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AppointmentDetailsActivity;
import com.zentetix.qure.activity.BookPhysioFollowupActivity;
import com.zentetix.qure.activity.ProformaActivity;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Patient;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** C04 and C05: a past appointment's details, receipt by e-mail, proforma and physio follow-up. */
@Config(shadows = PrintSpooler.class)
public class PastAppointmentTest extends AppointmentsBase {

    /**
     * An ASAP in-person doctor visit, shared by the tests that do not need a scheduled date.
     */
    private static final String VISIT = "{type:'inPerson', practitionerType:'doctor', urgencyType:'ASAP'}";

    @Test
    public void showsDetailsAndSendsReceipt() {
        AppointmentDetailsActivity screen = openFinished("+447700900231", VISIT);
        List<String> shown = texts(screen.getWindow().getDecorView());
        // totalCost is divided by 100 with integer division and given ".00", so 4500 becomes
        // "£45.00"; this only matches whole-pound totals.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(screen.getString(R.string.home_visit_finished),
                "Sarah Collins", "10 Downing Street, SW1A 2AA", "Ada Lovelace", "£" + stored(id).get("totalCost").getAsLong() / 100 + ".00")));

        screen.findViewById(R.id.receipt_button).performClick();
        idle();
        // The send button lives in the dialog opened by the receipt button.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_receipt_button).performClick();
        // Success is a newer dialog with an okay button, so the test waits until the latest dialog
        // has one.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.okay_button) != null);
        long invoice = stored(id).getAsJsonObject("invoice").get("id").getAsLong();
        // The invoice id is read from the stored appointment, and the back end's log must mention
        // that invoice being sent.
        assertTrue(backendSaid().contains("e-mail to ada0231@example.com: Invoice " + invoice + " attached"));
    }

    @Test
    public void proformaIsFetchedSavedAndPrinted() throws Exception {
        AppointmentDetailsActivity screen = openFinished("+447700900232", VISIT);
        screen.findViewById(R.id.proforma).performClick();
        waitFor(() -> started(screen, ProformaActivity.class));
        ProformaActivity pdf = next(screen, ProformaActivity.class);
        // The proforma extra is a File the details screen wrote; its bytes are read back for
        // comparison.
        byte[] fetched = Files.readAllBytes(((File) pdf.getIntent().getSerializableExtra("proforma")).toPath());
        // ISO-8859-1 maps every byte to one character, so the PDF's binary parts cannot break the
        // text search.
        String text = new String(fetched, "ISO-8859-1");
        assertTrue(text.startsWith("%PDF") && text.contains("(Consultation notes)") && text.contains("(Practitioner: Sarah Collins)"));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.print_button).getVisibility());

        pdf.findViewById(R.id.print_button).performClick();
        idle();
        // The shadow print job must have written the same bytes that were fetched.
        assertArrayEquals(fetched, PrintSpooler.printed);

        // Saving asks for storage first; granted, the copy lands in Downloads.
        pdf.findViewById(R.id.save_button).performClick();
        idle();
        // Saving first asks for write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(pdf.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and then delivers the result to the screen itself, which
        // triggers the save.
        pdf.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Qured_Report.pdf");
        assertArrayEquals(fetched, Files.readAllBytes(saved.toPath()));
        // The toast text is compared exactly as the screen shows it.
        assertEquals("File Saved succesfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proformaThatNeverBecomesReady() {
        AppointmentDetailsActivity screen = openFinished("+447700900233", VISIT);
        // Turned off before the click and restored in finally, so later tests get ready downloads
        // even if an assertion here fails.
        server.setDownloadsReady(false);
        try {
            screen.findViewById(R.id.proforma).performClick();
            // The progress dialog is taken straight after the click, while it is the latest one.
            android.app.Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            // The screen polls the download list (31 more times), then gives up quietly.
            waitFor(() -> !progress.isShowing());
            // split yields one piece more than there are separators, so length > 31 needs at least
            // 31 calls in the back end's log.
            assertTrue(backendSaid().split("GetGeneratedDownloads").length > 31);
            assertFalse(started(screen, ProformaActivity.class));
        } finally {
            server.setDownloadsReady(true);
        }
    }

    @Test
    public void booksPhysioFollowUp() {
        // One hour ahead: 3600 × 1000 = 3,600,000 ms added to now.
        long date = System.currentTimeMillis() + 3600 * 1000L;
        AppointmentDetailsActivity screen = openFinished("+447700900234",
                "{type:'inPerson', practitionerType:'physio', urgencyType:'SCHEDULED', date:" + date + "}");
        // A physio visit offers the follow-up button and hides the proforma button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.followup).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.proforma).getVisibility());
        screen.findViewById(R.id.followup).performClick();
        idle();
        Intent followUp = shadowOf(screen).getNextStartedActivity();
        assertEquals(BookPhysioFollowupActivity.class.getName(), followUp.getComponent().getClassName());
        // The follow-up screen gets its data in one bundle; the appointment id is under
        // followupAppt.
        Bundle bundle = followUp.getBundleExtra("followupBundle");
        assertEquals(id, bundle.getLong("followupAppt"));

        // On a device the Intent crosses a Parcel (Robolectric hands it over as it is), with all that
        // the Parceler wrappers reach. The visit's patient comes from the back end without user or
        // account, so those are checked on the member's stored patient, which the payment check found.
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives an unmanaged copy, which stays usable after realm.close() and can be
        // parcelled.
        Patient member = realm.copyFromRealm(realm.where(Patient.class).isNotNull("defaultPayment").findFirst());
        // The class loader is set so the bundle can rebuild the app's Parceler wrappers when
        // unparcelled.
        Intent crossed = across(followUp);
        crossed.setExtrasClassLoader(getClass().getClassLoader());
        Patient patient = Parcels.unwrap(crossed.getBundleExtra("followupBundle").getParcelable("followupPatient"));
        assertEquals(member.getId(), patient.getId());
        // Wrapping the member on its own checks that user and account cross a Parcel.
        patient = Parcels.unwrap(across(Parcels.wrap(member)));
        assertEquals(member.getUser().getId(), patient.getUser().getId());
        assertEquals(member.getAccount().getInviteCode(), patient.getAccount().getInviteCode());
        // The visit as the past tab stored it, plus what this one lacks, in the back end's JSON: a swab
        // result, the member's rating and complaints in the notes.
        Appointment visit = realm.copyFromRealm(realm.where(Appointment.class).equalTo("id", id).findFirst());
        // Gson builds an Appointment from JSON only to borrow its test results, rating and
        // complaints.
        Appointment more = new Gson().fromJson("{testResults:[{status:'verified', result:'negative'}], proforma:{complaints:"
                + "[{val:'Knee pain'}]}, practitionerRating:{value:5, by:{id:" + member.getUser().getId() + "}}}", Appointment.class);
        // The borrowed values are set on the unmanaged copy, so the Realm stays unchanged.
        visit.setTestResults(more.getTestResults());
        visit.setPractitionerRating(more.getPractitionerRating());
        visit.getProforma().setComplaints(more.getProforma().getComplaints());
        // Closed once the copies exist; everything parcelled below is detached.
        realm.close();
        Appointment back = Parcels.unwrap(across(Parcels.wrap(visit)));
        // The two lists are compared element by element with equals, so 5L only matches if the
        // rating value is a boxed long.
        assertEquals(Arrays.asList("finished", visit.getProforma().getId(), "negative", 5L, member.getUser().getId(), "Knee pain"),
                Arrays.asList(back.getStatus(), back.getProforma().getId(), back.getTestResults().first().getResult(),
                        back.getPractitionerRating().getValue(), back.getPractitionerRating().getBy().getId(),
                        back.getProforma().getComplaints().first().getVal()));
    }

    /** What comes out of a Parcel, as when this crosses to another activity on a device. */
    private static <T extends Parcelable> T across(T parcelable) {
        // Writes the object, rewinds to position 0 so the read starts at the written data, reads
        // it back with the test's class loader, and recycles the Parcel in finally.
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            parcel.setDataPosition(0);
            return parcel.readParcelable(PastAppointmentTest.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Id of the appointment opened by openFinished, read afterwards by the tests.
     */
    private long id;

    /** A member whose one appointment the practitioner side has finished, opened from the past tab. */
    private AppointmentDetailsActivity openFinished(String phone, String appointment) {
        id = member(phone, appointment)[0];
        // Status moves to scheduled before finished, so the server sees both steps in order.
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        // Entry 0 of the past tab is this member's only appointment; the cast assumes the details
        // screen opens for it.
        AppointmentDetailsActivity screen = (AppointmentDetailsActivity) openPast(signInAs(phone), 0);
        // A non-empty status text means the details have loaded.
        waitFor(() -> ((TextView) screen.findViewById(R.id.status)).length() > 0);
        return screen;
    }
}
