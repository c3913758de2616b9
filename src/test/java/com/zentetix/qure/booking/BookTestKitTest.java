/*
 * Books three kinds of test from the home screen and checks the stored appointment against the
 * screen. Each test picks the first patient, changes one option (the travel certificate box, or
 * item 1 of the delivery spinner), reads the shown price, books, and then reads the record stored
 * for that member's number.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.antibody.AntibodyPCRVisitActivity;
import com.zentetix.qure.activity.book.corona.CoronaVisitActivity;
import com.zentetix.qure.activity.book.healthcheck.HealthcheckVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;

import org.junit.Test;

/** B06-B08: the test bookings with their product spinner. */
public class BookTestKitTest extends BookingTest {

    @Test
    public void covidSwabWithTravelCertificate() {
        MainActivity main = member("+447700900401");
        CoronaVisitActivity book = open(main, R.id.main_book_covid_swab, CoronaVisitActivity.class);
        // The swab screen is taken as ready once its travel certificate box shows, whereas the
        // other two wait on the time row.
        waitFor(() -> book.findViewById(R.id.travel_certificate_box).isShown());
        pickPatient(book, 0);
        // Ticking the box should store the travel certificate flag and add the TCC product as the
        // second entry of the stored products.
        book.findViewById(R.id.travel_certificate_box).performClick();
        idle();
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900401");
        assertEquals("covidSwab", a.get("testType").getAsString());
        // The swab with a certificate is expected to be stored as a delivery booking.
        assertEquals("delivery", a.get("type").getAsString());
        assertTrue(a.get("travelCertificate").getAsBoolean());
        assertEquals("TCC", a.getAsJsonArray("products").get(1).getAsJsonObject().get("code").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void antibodyInPerson() {
        MainActivity main = member("+447700900402");
        AntibodyPCRVisitActivity book = open(main, R.id.main_book_antibody, AntibodyPCRVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        ((Spinner) book.findViewById(R.id.delivery_spinner)).setSelection(1);
        // Idling lets the selection of spinner item 1 take effect before the price is read; on
        // this screen it is expected to store premium delivery with an in-person visit.
        idle();
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900402");
        assertEquals("covidAntibody", a.get("testType").getAsString());
        assertEquals("premiumDelivery", a.get("deliveryType").getAsString());
        assertEquals("inPerson", a.get("type").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void healthCheck() {
        MainActivity main = member("+447700900403");
        HealthcheckVisitActivity book = open(main, R.id.main_book_healthcheck, HealthcheckVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        ((Spinner) book.findViewById(R.id.delivery_spinner)).setSelection(1);
        // On the health check screen spinner item 1 is expected to lead to the gold health check
        // type checked below.
        idle();
        // The health check also needs a time; pickTime with 1 and 4 is the same call that the
        // doctor visit test expects to give tomorrow at 10:00.
        pickTime(book, 1, 4);
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900403");
        assertEquals("healthcheckgold", a.get("testType").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }
}
