/*
 * Robolectric tests of a posted PCR test that has finished. They cover the result details screen
 * before and after the result is verified, the result PDF viewer with printing and saving, the
 * viewer giving up when the PDF never becomes ready, and the test-results list with
 * pull-to-refresh. openResult and openPdf set the shared id field, move the appointment through
 * scheduled to finished on the server, and set a result when given one. The PrintSpooler shadow
 * captures printed bytes in PrintSpooler.printed, and changes made through the test server become
 * visible once a screen reloads.
 */
package com.zentetix.qure.appointments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.activity.resultDetails.ResultDetailsActivity;
import com.zentetix.qure.activity.testResults.TestResultsActivity;
import com.zentetix.qure.activity.travelCertificate.TravelCertificateActivity;
import com.zentetix.qure.util.ErrorUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** C06, C07, C08: a posted PCR test's result details, its PDFs, and the test-results list. */
@Config(shadows = PrintSpooler.class)
public class ResultsTest extends AppointmentsBase {

    /**
     * Id of the posted test, set by openResult, openPdf or listsTestResults.
     */
    private long id;

    @Test
    public void showsVerifiedResult() {
        ResultDetailsActivity screen = openResult("+447700900241", "negative");
        List<String> shown = texts(screen.getWindow().getDecorView());
        // Two tracking numbers come from the id: for id 42 they read RM42GB and RM43GB.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Result", "negative", "Tracking", "RM" + id + "GB",
                "RM" + (id + 1) + "GB", "Ada Lovelace", "Results", "Travel certificate", "Invoice")));
        // Once a result is verified, the Status row gives way to the Result row.
        assertFalse(shown.contains("Status"));

        tap(screen, "RM" + id + "GB");
        // Tapping the first tracking number opens its tracking page with the number in the query.
        assertEquals("http://www.royalmail.com/portal/rm/track?trackNumber=RM" + id + "GB",
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.certificate_download_button).performClick();
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(TravelCertificateActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals(id, pdf.getLongExtra("appointment_id", 0));
        // The certificate button opens the PDF viewer with this appointment's id and the
        // travelcertificate type.
        assertEquals("travelcertificate", pdf.getStringExtra("travel_results"));
    }

    @Test
    public void resultNotYetVerified() throws Exception {
        ResultDetailsActivity screen = openResult("+447700900242", null);
        List<String> shown = texts(screen.getWindow().getDecorView());
        // Without a result, the screen shows the processing status and neither download button.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Status", screen.getString(R.string.processed_test_result_status))));
        assertFalse(shown.contains("Result"));
        assertEquals(View.GONE, screen.findViewById(R.id.results_download_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.certificate_download_button).getVisibility());

        // The laboratory reports; pulling to refresh shows it, with the advice link for a positive result.
        server.setTestResult(id, "positive");
        // pull runs the refresh layout's refresh, which reloads the details from the server.
        pull((SwipeRefreshLayout) screen.findViewById(R.id.results_detail_refresh));
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("positive"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.results_download_button).getVisibility());
        // The advice link is looked up inside the result row's own view.
        screen.findViewById(R.id.result_details_result).findViewById(R.id.result_info_text_link).performClick();
        assertEquals("https://health-advice.example/advice", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsSavesAndPrintsTestResultPdf() throws Exception {
        TravelCertificateActivity screen = openPdf("+447700900243");
        // The print button only shows once the PDF has loaded.
        waitFor(() -> screen.findViewById(R.id.printButton).getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.test_results_text), ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.loadingBar).getVisibility());

        screen.findViewById(R.id.printButton).performClick();
        // printed is read right after the click with no idle, so the print job is expected to run
        // within the click.
        String printed = new String(PrintSpooler.printed, "ISO-8859-1");
        assertTrue(printed.startsWith("%PDF") && printed.contains("(Test result)") && printed.contains("(Result: negative)"));

        // With the permission already granted, the save click writes the file without asking.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.saveButton).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Qured_Report_testresult_" + id + ".pdf");
        assertArrayEquals(PrintSpooler.printed, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void pdfThatNeverBecomesReady() {
        // Restored in finally so the shared server has ready downloads for later tests even if
        // this one fails.
        server.setDownloadsReady(false);
        try {
            TravelCertificateActivity screen = openPdf("+447700900244");
            // Seven polls a second apart, then the screen gives up.
            waitFor(screen::isFinishing, 40);
            assertEquals(ErrorUtil.getDefaultErrorFailureMessage(), ShadowToast.getTextOfLatestToast());
            // length > 7 means at least 7 GetGeneratedDownloads calls in the back end's log.
            assertTrue(backendSaid().split("GetGeneratedDownloads").length > 7);
        } finally {
            server.setDownloadsReady(true);
        }
    }

    @Test
    public void listsTestResults() throws Exception {
        id = member("+447700900245", POSTED_TEST)[0];
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        server.setTestResult(id, "negative");
        MainActivity main = signInAs("+447700900245");
        // Home shows the results view only once it has a result for this member.
        waitFor(() -> main.findViewById(R.id.results_view_container).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.drawer_test_results).performClick();
        TestResultsActivity screen = next(main, TestResultsActivity.class);
        RecyclerView list = screen.findViewById(R.id.testResultsRecycler);
        waitFor(() -> texts(list).contains("negative"));
        // Entry 1 of the list's texts is the line describing the swab result.
        assertTrue(texts(list).get(1).startsWith("Your swab test result from"));

        server.setTestResult(id, "inconclusive");
        pull((SwipeRefreshLayout) screen.findViewById(R.id.swipeToRefreshResultsContainer));
        // After the server's result changes, pulling to refresh must show the new one.
        waitFor(() -> texts(list).contains("inconclusive"));
    }

    /**
     * A delivered covid swab with a travel certificate, the appointment shape every test here
     * uses.
     */
    private static final String POSTED_TEST = "{type:'delivery', practitionerType:'healthcheck', urgencyType:'ASAP',"
            + " testType:'covidSwab', deliveryType:'normalDelivery', travelCertificate:true}";

    /** A posted test, finished (and verified with this result, if any), opened from the past tab. */
    private ResultDetailsActivity openResult(String phone, String result) {
        id = member(phone, POSTED_TEST)[0];
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        // A null result leaves the test unverified on the server.
        if (result != null) server.setTestResult(id, result);
        ResultDetailsActivity screen = (ResultDetailsActivity) openPast(signInAs(phone), 0);
        // The loading view turning GONE marks the details as loaded.
        waitFor(() -> screen.findViewById(R.id.loading).getVisibility() == View.GONE);
        return screen;
    }

    /** The verified test's result PDF, from the home screen's result banner and the details' button. */
    private TravelCertificateActivity openPdf(String phone) {
        id = member(phone, POSTED_TEST)[0];
        server.setAppointmentStatus(id, "scheduled");
        server.setAppointmentStatus(id, "finished");
        server.setTestResult(id, "negative");
        MainActivity main = signInAs(phone);
        waitFor(() -> main.findViewById(R.id.results_view_container).getVisibility() == View.VISIBLE);
        // The banner button on home opens the result details for the verified test.
        main.findViewById(R.id.results_information_button).performClick();
        ResultDetailsActivity details = next(main, ResultDetailsActivity.class);
        // The download button only shows once the details have loaded a verified result.
        waitFor(() -> details.findViewById(R.id.results_download_button).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.results_download_button).performClick();
        return next(details, TravelCertificateActivity.class);
    }

    private static void tap(android.app.Activity screen, String text) {
        List<View> found = new java.util.ArrayList<>();
        // findViewsWithText fills an ArrayList, hence the cast; the match is case-insensitive and
        // also finds longer texts containing it.
        screen.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match; with no match get(0) throws.
        found.get(0).performClick();
    }
}
