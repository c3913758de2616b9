package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.book.phone.BookPhoneConsultationActivity;
import com.zentetix.qure.activity.book.priority.BookPrioDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;

import org.junit.Test;

/** B01-B03 from the home screen to the live appointment (B10 and B13 on the way). */
public class BookVisitTest extends BookingTest {

    @Test
    public void doctorVisit() {
        MainActivity main = member("+447700900201", true);
        BookDoctorVisitActivity book = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        assertEquals("Ada Lovelace", text(book, R.id.patient_name_tv));
        pickTime(book, 1, 4);
        assertEquals("Preferred time: Tomorrow at 10:00", text(book, R.id.arrival_tv));
        assertEquals("Visa ending 4242", text(book, R.id.payment_method_tv));
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900201");
        System.out.println("STORED " + a);
        assertEquals("SCHEDULED", a.get("urgencyType").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void priorityVisit() {
        MainActivity main = member("+447700900202", true);
        BookPrioDoctorVisitActivity book = open(main, R.id.main_book_priority, BookPrioDoctorVisitActivity.class);
        waitFor(() -> "Priority".equals(text(book, R.id.appointment_type_tv)));
        pickPatient(book, 0);
        System.out.println("SCREEN " + texts(book.findViewById(R.id.rootLayout)));
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900202");
        System.out.println("STORED " + a);
        assertEquals("PREMIUM", a.get("urgencyType").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }

    @Test
    public void phoneConsultation() {
        MainActivity main = member("+447700900203", true);
        BookPhoneConsultationActivity book = open(main, R.id.main_book_phone, BookPhoneConsultationActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        pickTime(book, 2, 6);
        System.out.println("SCREEN " + texts(book.findViewById(R.id.rootLayout)));
        long pence = shownPence(book);
        book(book);
        JsonObject a = stored("+447700900203");
        System.out.println("STORED " + a);
        assertEquals("phone", a.get("type").getAsString());
        assertEquals(pence, a.get("totalCost").getAsLong());
    }
}
