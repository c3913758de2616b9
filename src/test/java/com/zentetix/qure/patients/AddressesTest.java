/*
 * Drives the saved-address screens end to end under Robolectric. Each test signs in a newly
 * registered member, then walks from the address list through the naming screen and the search
 * screen to the confirm screen. It checks both the rows on screen and the address and patient
 * records the test back end holds. The helpers must run in screen order (openAddresses, then
 * addNew or nameAndFind, then save), because each step takes up the activity that the previous
 * click started. Saving is asynchronous, so tests wait for the confirm screen to finish, or for
 * the record to appear, before reading the back end.
 */
package com.zentetix.qure.patients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AddressesActivity;
import com.zentetix.qure.activity.ConfirmAddressActivity;
import com.zentetix.qure.activity.HomeAddressPostcode;
import com.zentetix.qure.activity.NameAddressActivity;
import com.zentetix.qure.activity.SearchPostCodeActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.patient.Address;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs E01-E05: saved addresses, naming, searching, the booking address picker, confirming and saving. */
public class AddressesTest extends PatientsTestBase {

    /**
     * Registers the phone with the shared password and signs in. Every test passes a different
     * number, so the records that stored and labelled filter by user id belong to that test alone.
     */
    private static MainActivity member(String phone) {
        register(phone, PASSWORD);
        return signInAs(phone);
    }

    /**
     * idle lets the drawer click's activity start happen before next takes the started address
     * list from the main screen.
     */
    private static AddressesActivity openAddresses(MainActivity main) {
        main.findViewById(R.id.drawer_addresses).performClick();
        idle();
        return next(main, AddressesActivity.class);
    }

    /** Names the address, searches it in the Places widget and lands on the confirm screen. */
    private static ConfirmAddressActivity nameAndFind(NameAddressActivity name, String label, String query) {
        ((TextView) name.findViewById(R.id.label_text)).setText(label);
        // The label has to be typed before this click, because the saved record carries it, as the
        // lookups by label in the tests show.
        name.findViewById(R.id.fab_name).performClick();
        idle();
        SearchPostCodeActivity search = next(name, SearchPostCodeActivity.class);
        // The search box is looked up by its tag across the whole window rather than by an id in
        // this activity.
        EditText input = search.getWindow().getDecorView().findViewWithTag("places_autocomplete_search_input");
        input.setText(query);
        // Firing the search editor action submits the typed query, and idle lets the result start
        // the confirm screen.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        ConfirmAddressActivity confirm = next(search, ConfirmAddressActivity.class);
        // Lets 600 ms pass before returning, so the confirm screen's fields are filled when
        // callers assert on them or overwrite them.
        pass(600);
        return confirm;
    }

    private static ConfirmAddressActivity addNew(AddressesActivity list, String label, String query) {
        // button2 on the list starts the naming screen for a new address.
        list.findViewById(R.id.button2).performClick();
        idle();
        return nameAndFind(next(list, NameAddressActivity.class), label, query);
    }

    private static void save(ConfirmAddressActivity confirm) {
        // Only clicks. Whatever follows (the screen finishing, or an out-of-area dialog) is waited
        // for by the caller.
        confirm.findViewById(R.id.confirm_address_fab).performClick();
        idle();
    }

    /** The member's addresses as the back end stores them, and the id of the default one. */
    private static List<JsonObject> stored(String phone) {
        // Keeps only addresses whose _userId matches the member, so addresses saved by other tests
        // are ignored. The order is that of the back end map's values.
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : server.addresses().values()) if (a.get("_userId").getAsLong() == userId(phone)) out.add(a);
        return out;
    }

    /**
     * The default is read from the member's primary patient record, not from an address. Returns 0
     * when no primary patient of that user is found.
     */
    private static long defaultAddressId(String phone) {
        for (JsonObject p : server.patients().values())
            if (p.get("_userId").getAsLong() == userId(phone) && p.get("primary").getAsBoolean()) return p.get("_defaultAddressId").getAsLong();
        return 0;
    }

    /**
     * The phone number is the username, so this maps it to the back end user id. Returns 0 when no
     * user has that name.
     */
    private static long userId(String phone) {
        for (JsonObject u : server.users().values()) if (phone.equals(u.get("username").getAsString())) return u.get("id").getAsLong();
        return 0;
    }

    /**
     * Returns the first of the member's addresses whose label matches exactly, or null. Wait
     * conditions therefore compare it with null before any field is read.
     */
    private static JsonObject labelled(String phone, String label) {
        for (JsonObject a : stored(phone)) if (label.equals(a.get("label").getAsString())) return a;
        return null;
    }

    /**
     * Looks only at the rows currently attached to the RecyclerView. A null result means the text
     * is not shown yet.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    @Test
    public void namesSearchesAndSavesANewAddress() {
        String phone = "+447700900401";
        AddressesActivity list = openAddresses(member(phone));
        // A newly registered member starts with exactly one address, and it is marked Default.
        assertEquals("[Home, 10 Downing Street, SW1A 2AA, Default]", texts(list.findViewById(R.id.addresses_list)).toString());
        ConfirmAddressActivity confirm = addNew(list, "Work", "Baker Street");
        assertEquals("[Confirm address, 221B Baker Street, NW1 6XE]", screen(confirm));
        ((TextView) confirm.findViewById(R.id.confirm_address_flat_no_name_tiet)).setText("Flat 2");
        ((TextView) confirm.findViewById(R.id.confirm_address_instructions_tiet)).setText("Ring twice");
        save(confirm);
        // The confirm screen finishing means the save has gone through, so the back end record can
        // be read now.
        waitFor(confirm::isFinishing);
        JsonObject work = labelled(phone, "Work");
        assertEquals("221B Baker Street", work.get("line1").getAsString());
        assertEquals("NW1 6XE", work.get("postCode").getAsString());
        assertEquals("Flat 2", work.get("nameOrNumber").getAsString());
        assertEquals("Ring twice", work.get("instructions").getAsString());
        // Once resumed, the list shows the new address below the default one.
        resume(list);
        assertEquals("[Home, 10 Downing Street, SW1A 2AA, Default, Work, 221B Baker Street, NW1 6XE]",
                texts(list.findViewById(R.id.addresses_list)).toString());
    }

    @Test
    public void makesAnAddressDefaultAndDeletesOneUnlessUndone() {
        String phone = "+447700900402";
        MainActivity main = member(phone);
        save(addNew(openAddresses(main), "Work", "Baker Street"));
        // Waits until the address exists both on the back end and in the local Realm store before
        // reopening the list, so the reopened list has a second row to swipe.
        waitFor(() -> labelled(phone, "Work") != null && Realm.getDefaultInstance().where(Address.class).equalTo("label", "Work").findFirst() != null);
        AddressesActivity list = openAddresses(main);
        RecyclerView rows = list.findViewById(R.id.addresses_list);
        // Swiping row 1 with false is the make-default gesture. With true it is the delete
        // gesture, as the messages checked after each swipe show.
        swipe(rows, 1, false);
        assertTrue(screen(list), screen(list).contains("updating NW1 6XE as default address..."));
        // Lets the notice's 4000 ms run out so the update goes through, then waits for the
        // confirming toast.
        pass(4000);
        waitFor(() -> "Default Address Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(labelled(phone, "Work").get("id").getAsLong(), defaultAddressId(phone));
        // The new default moves to the top, and the old default becomes row 1, which the delete
        // swipe below targets.
        assertEquals("[Work, 221B Baker Street, NW1 6XE, Default, Home, 10 Downing Street, SW1A 2AA]", texts(rows).toString());

        swipe(rows, 1, true);
        assertTrue(screen(list), screen(list).contains(" deleting...SW1A 2AA"));
        // Pressing UNDO before the 4000 ms pass cancels the delete: both the rows and the stored
        // addresses stay at two.
        click(list.getWindow().getDecorView(), "UNDO");
        pass(4000);
        assertEquals(2, rows.getChildCount());
        assertEquals(2, stored(phone).size());
        // The same swipe again without undo. After the wait, only the new default remains, on
        // screen and on the back end.
        swipe(rows, 1, true);
        pass(4000);
        waitFor(() -> stored(phone).size() == 1 && rows.getChildCount() == 1);
        assertEquals("Work", stored(phone).get(0).get("label").getAsString());
    }

    @Test
    public void renamesAnAddressAndSavesItOutOfAreaAfterTheNotice() {
        String phone = "+447700900403";
        MainActivity main = member(phone);
        save(addNew(openAddresses(main), "Work", "Baker Street"));
        waitFor(() -> labelled(phone, "Work") != null && Realm.getDefaultInstance().where(Address.class).equalTo("label", "Work").findFirst() != null);
        // The id is kept to prove that renaming updates this record rather than adding a new one.
        long id = labelled(phone, "Work").get("id").getAsLong();
        AddressesActivity list = openAddresses(main);
        ((RecyclerView) list.findViewById(R.id.addresses_list)).getChildAt(1).performClick();
        NameAddressActivity name = next(list, NameAddressActivity.class);
        assertEquals("Work", ((TextView) name.findViewById(R.id.label_text)).getText().toString());
        ConfirmAddressActivity confirm = nameAndFind(name, "Office", "Broad Street Oxford");
        save(confirm);
        Dialog notice = ShadowDialog.getLatestDialog();
        // Waits until the dialog has laid out all three texts (title, message, button) before
        // comparing them.
        waitFor(() -> texts(notice.getWindow().getDecorView()).size() == 3);
        assertEquals("[Great news!, We do not visit OX1 3AS yet.\nWe will save your address and tell you as soon as we do., Got it!]",
                texts(notice.getWindow().getDecorView()).toString());
        click(notice.getWindow().getDecorView(), "Got it!");
        // The address is saved only after the notice is dismissed.
        waitFor(confirm::isFinishing);
        JsonObject office = labelled(phone, "Office");
        assertEquals(id, office.get("id").getAsLong());
        assertEquals("Broad Street", office.get("line1").getAsString());
        assertEquals("OX1 3AS", office.get("postCode").getAsString());
        // Still two addresses (the default and the renamed one), so no duplicate was created.
        assertEquals(2, stored(phone).size());
        // After saving, the confirm screen starts the address list again.
        Intent back = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AddressesActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void renamesAnAddressInArea() {
        String phone = "+447700900406";
        MainActivity main = member(phone);
        save(addNew(openAddresses(main), "Work", "Baker Street"));
        waitFor(() -> labelled(phone, "Work") != null && Realm.getDefaultInstance().where(Address.class).equalTo("label", "Work").findFirst() != null);
        long id = labelled(phone, "Work").get("id").getAsLong();
        AddressesActivity list = openAddresses(main);
        ((RecyclerView) list.findViewById(R.id.addresses_list)).getChildAt(1).performClick();
        // Searching the same street as before keeps the postcode in area, so no notice appears and
        // saving finishes straight away.
        ConfirmAddressActivity confirm = nameAndFind(next(list, NameAddressActivity.class), "Office", "Baker Street");
        save(confirm);
        waitFor(confirm::isFinishing);
        assertEquals(id, labelled(phone, "Office").get("id").getAsLong());
        assertEquals(2, stored(phone).size());
    }

    @Test
    public void savesAPostcodeTypedWithoutASpace() {
        String phone = "+447700900407";
        ConfirmAddressActivity confirm = addNew(openAddresses(member(phone)), "Work", "Baker Street");
        ((TextView) confirm.findViewById(R.id.confirm_address_postcode_tiet)).setText("NW16XE");
        // Lets the edited postcode settle before the save click.
        pass(500);
        save(confirm);
        // With no space the district can't be read off, so the out-of-area notice comes first.
        Dialog notice = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(notice.getWindow().getDecorView()).toString().contains("We do not visit NW16XE yet."));
        click(notice.getWindow().getDecorView(), "Got it!");
        waitFor(confirm::isFinishing);
        // The postcode is stored exactly as typed, without a space.
        assertEquals("NW16XE", labelled(phone, "Work").get("postCode").getAsString());
        assertEquals(2, stored(phone).size());
    }

    @Test
    public void confirmNeedsAddressAndPostcodeAndNoticesOutOfArea() {
        String phone = "+447700900404";
        // An empty label is passed here. The saved label falls back to the address line and
        // postcode joined by a comma, as the last lookup shows.
        ConfirmAddressActivity confirm = addNew(openAddresses(member(phone)), "", "Baker Street");
        View fab = confirm.findViewById(R.id.confirm_address_fab);
        TextView address = confirm.findViewById(R.id.confirm_address_address_tiet);
        TextView postcode = confirm.findViewById(R.id.confirm_address_postcode_tiet);
        assertTrue(fab.isShown());
        // An address of spaces alone counts as empty and hides the save button.
        address.setText("  ");
        pass(500);
        assertFalse("an empty address can't be saved", fab.isShown());
        address.setText("1 Castle Street");
        postcode.setText("");
        pass(500);
        assertFalse("an empty postcode can't be saved", fab.isShown());
        // Only with both fields filled does the save button show again.
        postcode.setText("CF10 1BS");
        pass(500);
        assertTrue(fab.isShown());
        save(confirm);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(notice);
        waitFor(() -> texts(notice.getWindow().getDecorView()).toString().contains("We do not visit CF10 1BS yet."));
        // While the notice is up, only the member's first address is stored.
        assertEquals("not saved before the notice is read", 1, stored(phone).size());
        click(notice.getWindow().getDecorView(), "Got it!");
        waitFor(confirm::isFinishing);
        // The label built from the empty one is the address line, a comma and a space, then the
        // postcode.
        JsonObject added = labelled(phone, "1 Castle Street, CF10 1BS");
        assertEquals("CF10 1BS", added.get("postCode").getAsString());
    }

    @Test
    public void bookingPicksASavedAddressOrFindsANewOne() {
        String phone = "+447700900405";
        register(phone, PASSWORD);
        // Adds a payment card through the back end before signing in.
        send(phone, "/account", "AddPayment", "{payment:{cardNumber:'4242424242424242', expiryDate:'12/30', cvv:'123'}}");
        MainActivity main = signInAs(phone);
        main.findViewById(R.id.main_book_doctor).performClick();
        BookDoctorVisitActivity book = next(main, BookDoctorVisitActivity.class);
        book.findViewById(R.id.address_tv).performClick();
        idle();
        HomeAddressPostcode search = next(book, HomeAddressPostcode.class);
        // The booking address picker lists the saved addresses under its search box.
        assertEquals("[Find your address, Saved addresses, Home, 10 Downing Street, SW1A 2AA, Default]", screen(search));
        EditText query = search.findViewById(R.id.home_address_search_et);
        RecyclerView predictions = search.findViewById(R.id.home_address_search_rv);
        // The list shows the answers that came in by the next keystroke, so the user types on.
        query.setText("SW1A 1AA");
        // waitFor keeps calling this lambda until it returns true, so each missing row triggers
        // one more keystroke.
        waitFor(() -> {
            if (row(predictions, "SW1A 1AA") == null) query.setText("SW1A 1AA");
            return row(predictions, "SW1A 1AA") != null;
        });
        assertEquals("[SW1A 1AA, Buckingham Palace, London, UK]", texts(row(predictions, "SW1A 1AA")).toString());
        // Picking the prediction starts the confirm screen once the 500 ms pass.
        row(predictions, "SW1A 1AA").performClick();
        pass(500);
        ConfirmAddressActivity confirm = next(search, ConfirmAddressActivity.class);
        pass(600);
        assertEquals("[Confirm address, Buckingham Palace, SW1A 1AA]", screen(confirm));
        save(confirm);
        waitFor(confirm::isFinishing);
        // With no naming step, the label is again the line and the postcode joined by a comma.
        assertEquals("Buckingham Palace", labelled(phone, "Buckingham Palace, SW1A 1AA").get("line1").getAsString());

        book.findViewById(R.id.address_tv).performClick();
        idle();
        // Peeked before next takes the picker, so the result can later be delivered against the
        // request the booking screen made.
        Intent asked = shadowOf(book).peekNextStartedActivity();
        HomeAddressPostcode again = next(book, HomeAddressPostcode.class);
        ListView saved = again.findViewById(R.id.addresses_list);
        // The picker now lists both saved addresses.
        assertEquals(2, saved.getCount());
        // Picking row 1 sets result code 768. The code and intent are handed to the booking screen
        // by hand with receiveResult, since Robolectric does not route activity results on its
        // own.
        saved.performItemClick(saved.getChildAt(1), 1, 1);
        assertEquals(768, shadowOf(again).getResultCode());
        shadowOf(book).receiveResult(asked, 768, shadowOf(again).getResultIntent());
        idle();
        // The booking screen shows the picked address's label.
        assertEquals("Buckingham Palace, SW1A 1AA", ((TextView) book.findViewById(R.id.address_tv)).getText().toString());
    }
}
