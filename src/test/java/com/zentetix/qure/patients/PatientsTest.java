/*
 * Exercises the patient screens end to end: picking one patient for a booking or several for a
 * family membership, the patient list with swipe-to-delete and undo, adding and editing through
 * the patient form, and the form's checks. memberWithTom gives each test a registered member with
 * a card and one child patient created on the back end, so every list starts with the account
 * holder and that child. Results between screens are passed back by hand: the starting intent is
 * peeked before next takes the started screen, then the picker's result code and intent go to
 * receiveResult. Back end state is read through patientNamed, matched on the member's user id and
 * forename.
 */
package com.zentetix.qure.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AddNewPatientActivity;
import com.zentetix.qure.activity.EditPatientActivity;
import com.zentetix.qure.activity.OtherPatientsActivity;
import com.zentetix.qure.activity.PurchaseSubscriptionActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.SubscriptionTypesActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.login.TermsAndConditionsActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs D01-D04: choose, list, add, edit and delete patients, and the checks of the patient form. */
public class PatientsTest extends PatientsTestBase {

    /** A member with a card and a second patient, Tom (added elsewhere in the app). */
    private static MainActivity memberWithTom(String phone) {
        // Everything is set up through the back end before sign-in, so the first screens already
        // show two patients.
        register(phone, PASSWORD);
        send(phone, "/account", "AddPayment", "{payment:{cardNumber:'4242424242424242', expiryDate:'12/30', cvv:'123'}}");
        // The second patient is a child flagged underage and authorised, so bookings may be made
        // for them.
        send(phone, "/patientpractitioner", "AddPatient", "{patient:{forename:'Tom', surname:'Lovelace', gender:'Male',"
                + " relationship:'Child', dateOfBirth:'2015-05-20', authorised:true, underage:true}}");
        return signInAs(phone);
    }

    private static OtherPatientsActivity openPatients(MainActivity main) {
        main.findViewById(R.id.drawer_patients).performClick();
        idle();
        OtherPatientsActivity list = next(main, OtherPatientsActivity.class);
        // Waits until the patient list is shown, so callers can read its rows straight away.
        waitFor(() -> list.findViewById(R.id.rv_patients).isShown());
        return list;
    }

    /** The member's patient with this forename, as the back end stores it. */
    private static JsonObject patientNamed(String phone, String forename) {
        // user stays 0 when the phone is unknown. When several users match, the last match wins.
        long user = 0;
        for (JsonObject u : server.users().values()) if (phone.equals(u.get("username").getAsString())) user = u.get("id").getAsLong();
        // Returns the first of that user's patients with the forename, or null, which the delete
        // tests wait for.
        for (JsonObject p : server.patients().values())
            if (p.get("_userId").getAsLong() == user && forename.equals(p.get("forename").getAsString())) return p;
        return null;
    }

    /** Focuses the date field, which opens the picker, and picks the date there. */
    private static void pickDate(Activity form, int year, int month, int day) {
        // idle lets the picker's dialog fragment be added, so the fragment manager search below
        // can find it.
        form.findViewById(R.id.new_patient_dob).requestFocus();
        idle();
        CalendarDatePickerDialogFragment picker = null;
        // Keeps the last picker found. If none was opened, picker stays null and the next line
        // throws.
        for (Fragment f : ((FragmentActivity) form).getSupportFragmentManager().getFragments())
            if (f instanceof CalendarDatePickerDialogFragment) picker = (CalendarDatePickerDialogFragment) f;
        // The month is zero-based as in Calendar: (2012, 2, 7) is 7 March 2012, which the form
        // shows as 7-3-2012 and the back end stores as 2012-03-07.
        picker.onDayOfMonthSelected(year, month, day);
        // Without the done button the picked day is not written to the form.
        picker.getDialog().findViewById(com.codetroopers.betterpickers.R.id.done_button).performClick();
        idle();
    }

    private static void type(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void choosesAPatientWhenBookingAndSeveralForAFamilyMembership() {
        String phone = "+447700900301";
        MainActivity main = memberWithTom(phone);
        main.findViewById(R.id.main_book_doctor).performClick();
        idle();
        BookDoctorVisitActivity book = next(main, BookDoctorVisitActivity.class);
        // Tapping the patient name starts the patient picker, and the peeked intent is kept for
        // receiveResult.
        book.findViewById(R.id.patient_name_tv).performClick();
        Intent asked = shadowOf(book).peekNextStartedActivity();
        SelectPatientActivity select = next(book, SelectPatientActivity.class);
        RecyclerView rows = select.findViewById(R.id.rv_patients);
        // Two rows: the account holder and the child.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("[Ada Lovelace, Account Holder, Tom Lovelace, Child]", texts(rows).toString());
        // Tapping the second row's layout picks the child and sets result code 2356, which is then
        // delivered to the booking screen.
        rows.getChildAt(1).findViewById(R.id.patient_layout).performClick();
        assertEquals(2356, shadowOf(select).getResultCode());
        shadowOf(book).receiveResult(asked, 2356, shadowOf(select).getResultIntent());
        idle();
        assertEquals("Tom Lovelace", ((TextView) book.findViewById(R.id.patient_name_tv)).getText().toString());

        // The family membership picks three or more: the account holder is always in.
        send(phone, "/patientpractitioner", "AddPatient", "{patient:{forename:'Eve', surname:'Lovelace',"
                + " gender:'Female', relationship:'Sibling', dateOfBirth:'1992-05-20', authorised:true}}");
        // A third patient was just added on the back end, so the membership picker will list three
        // rows.
        main.findViewById(R.id.main_membership_offer).performClick();
        SubscriptionTypesActivity types = next(main, SubscriptionTypesActivity.class);
        ((ViewPager) types.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 of the pager is chosen before this click, so the plan bought is the one on the
        // second page.
        types.findViewById(R.id.iwantthis_button).performClick();
        TermsAndConditionsActivity terms = next(types, TermsAndConditionsActivity.class);
        terms.findViewById(R.id.terms_and_conditions_notify_me_btn).performClick();
        PurchaseSubscriptionActivity purchase = next(terms, PurchaseSubscriptionActivity.class);
        purchase.findViewById(R.id.subscription_purchase_patient).performClick();
        asked = shadowOf(purchase).peekNextStartedActivity();
        SelectPatientActivity several = next(purchase, SelectPatientActivity.class);
        RecyclerView list = several.findViewById(R.id.rv_patients);
        waitFor(() -> list.getChildCount() == 3);
        // After one extra patient the done button stays hidden. After the second it can be
        // pressed.
        list.getChildAt(1).performClick();
        idle();
        assertFalse(several.findViewById(R.id.fab_selection_completed).isShown());
        list.getChildAt(2).performClick();
        idle();
        several.findViewById(R.id.fab_selection_completed).performClick();
        idle();
        // The multi-pick returns code 2336, unlike the single pick's 2356, and the purchase screen
        // is fed that code.
        assertEquals(2336, shadowOf(several).getResultCode());
        shadowOf(purchase).receiveResult(asked, 2336, shadowOf(several).getResultIntent());
        // Names are joined with a comma and a space, the account holder comes first, and the text
        // ends with a trailing space.
        assertEquals("Ada Lovelace, Tom Lovelace, Eve Lovelace ",
                ((TextView) purchase.findViewById(R.id.subscription_purchase_patient_name_tv)).getText().toString());
    }

    @Test
    public void swipeDeletesAPatientUnlessUndone() {
        String phone = "+447700900302";
        MainActivity main = memberWithTom(phone);
        OtherPatientsActivity list = openPatients(main);
        RecyclerView rows = list.findViewById(R.id.rv_patients);
        // Swiping row 1 with true deletes the child and shows a message with an UNDO action.
        swipe(rows, 1, true);
        assertTrue(screen(list), screen(list).contains(" deleting Tom Lovelace..."));
        click(list.getWindow().getDecorView(), "UNDO");
        // Even after the 4000 ms run out, the undone patient stays both on screen and on the back
        // end.
        pass(4000);
        assertEquals("[Ada Lovelace, Account Holder, Tom Lovelace, Child]", texts(rows).toString());
        assertNotNull(patientNamed(phone, "Tom"));

        swipe(rows, 1, true);
        // Without undo, the wait lets the delete go through, and the back end record disappears.
        pass(4000);
        waitFor(() -> patientNamed(phone, "Tom") == null);
        assertEquals("[Ada Lovelace, Account Holder]", texts(rows).toString());
    }

    @Test
    public void addsAPatientAndMarksAChildUnderage() {
        String phone = "+447700900303";
        MainActivity main = memberWithTom(phone);
        OtherPatientsActivity list = openPatients(main);
        list.findViewById(R.id.add_new_patient).performClick();
        AddNewPatientActivity form = next(list, AddNewPatientActivity.class);
        type(form, R.id.new_patient_first_name, "Lily");
        type(form, R.id.new_patient_last_name, "O'Brien-Lovelace");
        type(form, R.id.new_patient_email, "lily@example.com");
        // Month 2 is March, as the shown date confirms.
        pickDate(form, 2012, 2, 7);
        assertEquals("7-3-2012", ((TextView) form.findViewById(R.id.new_patient_dob)).getText().toString());
        ((AppCompatSpinner) form.findViewById(R.id.new_patient_gender_spinner)).setSelection(1);
        // Ticking the authorised box is what shows the save button, as the form test below checks.
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        form.findViewById(R.id.add_new_patient_fab).performClick();
        waitFor(form::isFinishing);
        // The form finishes with result code 34 after a successful save.
        assertEquals(34, shadowOf(form).getResultCode());
        JsonObject lily = patientNamed(phone, "Lily");
        assertEquals("O'Brien-Lovelace", lily.get("surname").getAsString());
        assertEquals("lily@example.com", lily.get("email").getAsString());
        assertEquals("2012-03-07", lily.get("dateOfBirth").getAsString());
        // Relationship was not touched, so its initial value is stored. Gender index 1 is stored
        // as Female, and the birth date makes the patient underage.
        assertEquals("Child", lily.get("relationship").getAsString());
        assertEquals("Female", lily.get("gender").getAsString());
        assertTrue(lily.get("authorised").getAsBoolean());
        assertTrue(lily.get("underage").getAsBoolean());
        // Resuming the list brings in the new patient as a third row.
        resume(list);
        RecyclerView rows = list.findViewById(R.id.rv_patients);
        waitFor(() -> rows.getChildCount() == 3);
        assertEquals("[Ada Lovelace, Account Holder, Tom Lovelace, Child, Lily O'Brien-Lovelace, Child]", texts(rows).toString());

        // An adult (18 today or older) is not underage.
        list.findViewById(R.id.add_new_patient).performClick();
        AddNewPatientActivity adult = next(list, AddNewPatientActivity.class);
        type(adult, R.id.new_patient_first_name, "Sam");
        type(adult, R.id.new_patient_last_name, "Lovelace");
        // Picking exactly 18 years before today tests the boundary. Calendar.MONTH is zero-based,
        // just as the picker expects.
        Calendar eighteen = Calendar.getInstance();
        pickDate(adult, eighteen.get(Calendar.YEAR) - 18, eighteen.get(Calendar.MONTH),
                eighteen.get(Calendar.DAY_OF_MONTH));
        adult.findViewById(R.id.i_am_authorised_wrapper).performClick();
        adult.findViewById(R.id.add_new_patient_fab).performClick();
        waitFor(adult::isFinishing);
        // A patient who turns 18 today is stored as not underage.
        assertFalse(patientNamed(phone, "Sam").get("underage").getAsBoolean());
    }

    @Test
    public void keepsThePickedDateWhenTheFormIsRecreated() {
        String phone = "+447700900306";
        OtherPatientsActivity list = openPatients(memberWithTom(phone));
        list.findViewById(R.id.add_new_patient).performClick();
        // The form is built with its own controller instead of next, so the test can recreate it.
        // setup takes it through create, start and resume.
        ActivityController<AddNewPatientActivity> screen =
                Robolectric.buildActivity(AddNewPatientActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        AddNewPatientActivity form = screen.get();
        type(form, R.id.new_patient_first_name, "Lily");
        type(form, R.id.new_patient_last_name, "Lovelace");
        pickDate(form, 2012, 2, 7);
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        // The screen is rebuilt (as on a rotation): only what the views saved comes back.
        AddNewPatientActivity rebuilt = screen.recreate().get();
        // idle lets the rebuilt form finish restoring its views.
        idle();
        assertEquals("7-3-2012", ((TextView) rebuilt.findViewById(R.id.new_patient_dob)).getText().toString());
        rebuilt.findViewById(R.id.add_new_patient_fab).performClick();
        waitFor(rebuilt::isFinishing);
        // The rebuilt form saves with the usual result code, and it still derives underage from
        // the restored date.
        assertEquals(34, shadowOf(rebuilt).getResultCode());
        JsonObject lily = patientNamed(phone, "Lily");
        assertEquals("2012-03-07", lily.get("dateOfBirth").getAsString());
        assertTrue(lily.get("underage").getAsBoolean());
    }

    @Test
    public void editsAndDeletesAPatient() {
        String phone = "+447700900304";
        MainActivity main = memberWithTom(phone);
        OtherPatientsActivity list = openPatients(main);
        RecyclerView rows = list.findViewById(R.id.rv_patients);
        // Row 0 is the account holder. Tapping it starts no screen, which the null peek below
        // shows.
        rows.getChildAt(0).findViewById(R.id.patient_layout).performClick();
        assertNull("the account holder is not edited here", shadowOf(list).peekNextStartedActivity());
        rows.getChildAt(1).findViewById(R.id.patient_layout).performClick();
        EditPatientActivity edit = next(list, EditPatientActivity.class);
        // The edit form shows the date as day-month-year with two-digit day and month, unlike the
        // add form's unpadded 7-3-2012.
        assertEquals("[Edit Patient, Tom, Lovelace, 20-05-2015, Relationship, Child, Gender, Male,"
                + " I am authorised to book for this patient, Delete patient]", screen(edit));
        type(edit, R.id.new_patient_first_name, "Thomas");
        type(edit, R.id.new_patient_email, "thomas@example.com");
        ((AppCompatSpinner) edit.findViewById(R.id.new_patient_relationship)).setSelection(3);
        // Relationship index 3 is stored as Sibling. The untouched date is stored unchanged.
        edit.findViewById(R.id.add_new_patient_fab).performClick();
        waitFor(edit::isFinishing);
        JsonObject thomas = patientNamed(phone, "Thomas");
        assertEquals("thomas@example.com", thomas.get("email").getAsString());
        assertEquals("Sibling", thomas.get("relationship").getAsString());
        assertEquals("2015-05-20", thomas.get("dateOfBirth").getAsString());

        // The list is reopened from the drawer and must show both patients again before the second
        // row is tapped.
        OtherPatientsActivity again = openPatients(main);
        RecyclerView rows2 = again.findViewById(R.id.rv_patients);
        waitFor(() -> rows2.getChildCount() == 2);
        rows2.getChildAt(1).findViewById(R.id.patient_layout).performClick();
        EditPatientActivity delete = next(again, EditPatientActivity.class);
        // Delete asks for confirmation, and only the dialog's positive button goes through with
        // it.
        delete.findViewById(R.id.delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(delete::isFinishing);
        // Once the edit screen finishes, the patient is gone from the back end.
        assertNull(patientNamed(phone, "Thomas"));
    }

    @Test
    public void formRejectsBadNamesEmailDateAndNeedsTheAuthorisedBox() {
        String phone = "+447700900305";
        MainActivity main = memberWithTom(phone);
        OtherPatientsActivity list = openPatients(main);
        list.findViewById(R.id.add_new_patient).performClick();
        AddNewPatientActivity form = next(list, AddNewPatientActivity.class);
        View save = form.findViewById(R.id.add_new_patient_fab);
        // The save button's visibility follows the authorised box: hidden, shown, hidden, then
        // shown again for the rest of the test.
        assertFalse("no save until authorised", save.isShown());
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        assertTrue(save.isShown());
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        assertFalse(save.isShown());
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();

        // A first name containing a digit gets the same message as an empty one. One save shows
        // all four errors at once.
        type(form, R.id.new_patient_first_name, "J0hn");
        type(form, R.id.new_patient_email, "not-an-email");
        save.performClick();
        idle();
        assertEquals("Please enter a first name", error(form, R.id.til_new_patient_first_name));
        assertEquals("Please enter a last name", error(form, R.id.til_new_patient_last_name));
        assertEquals("Please use a valid email", error(form, R.id.til_new_patient_email));
        assertEquals("Please add a Date of Birth for the patient", error(form, R.id.til_new_patient_dob));

        type(form, R.id.new_patient_first_name, "John");
        type(form, R.id.new_patient_last_name, "Lovelace");
        type(form, R.id.new_patient_email, "");
        // A birth date in the future is rejected with the same message as a missing date.
        pickDate(form, 2099, 0, 1);
        // Two clicks on the box bring the button back after the failed save, as the next assertion
        // states.
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        form.findViewById(R.id.i_am_authorised_wrapper).performClick();
        assertTrue("a failed save hides the button until the box is ticked again", save.isShown());
        save.performClick();
        idle();
        // The corrected first name clears its error, so only the date error remains.
        assertNull(error(form, R.id.til_new_patient_first_name));
        assertEquals("Please add a Date of Birth for the patient", error(form, R.id.til_new_patient_dob));
        // Any error keeps the form open, and no patient is sent to the back end.
        assertFalse(form.isFinishing());
        assertNull("nothing sent", patientNamed(phone, "John"));
    }

    /**
     * Returns null when the layout shows no error, so assertNull confirms that a message was
     * cleared.
     */
    private static String error(Activity form, int id) {
        CharSequence error = ((TextInputLayout) form.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
