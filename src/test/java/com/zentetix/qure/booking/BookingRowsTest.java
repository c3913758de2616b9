/*
 * Changes three rows of the doctor booking screen through the screens they open, then books and
 * checks that the stored appointment uses all three choices. The card row opens the card list,
 * which is recreated before the second card is picked. The address row opens a postcode search
 * whose chosen result goes on to a confirm screen, and that screen's answer is forwarded to the
 * booking screen. The phone row opens a number screen, and the stored record is then looked up
 * under the new number.
 */
package com.zentetix.qure.booking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.ChangeNumberActivity;
import com.zentetix.qure.activity.ConfirmAddressActivity;
import com.zentetix.qure.activity.HomeAddressPostcode;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The booking screen's rows that open other screens: another card, a newly typed address, another phone. */
public class BookingRowsTest extends BookingTest {

    @Test
    public void otherCardAddressAndPhone() {
        account("+447700900601", true);
        // A second card is added so the card list has two rows; the second is picked later.
        addCard("5555555555554444");
        MainActivity main = home("+447700900601");
        BookDoctorVisitActivity book = open(main, R.id.main_book_doctor, BookDoctorVisitActivity.class);
        waitFor(() -> book.findViewById(R.id.arrival_tv).isEnabled());
        pickPatient(book, 0);
        pickTime(book, 1, 4);

        // Robolectric only records the started intent, so the test builds the card screen from it
        // itself, which lets it run recreate() before a card is picked.
        book.findViewById(R.id.tvPaymentMethod).performClick();
        idle();
        // Turned while open, the card list still picks a card for the booking.
        PaymentActivity cards = Robolectric.buildActivity(PaymentActivity.class, shadowOf(book).getNextStartedActivity())
                .setup().recreate().get();
        RecyclerView list = cards.findViewById(R.id.payment_methods);
        // Two rows are expected: the account's first card and the one added above.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).findViewById(R.id.item_foreground).performClick();
        result(book, cards);
        assertEquals("MasterCard ending 4444", text(book, R.id.payment_method_tv));

        HomeAddressPostcode search = open(book, R.id.address_tv, HomeAddressPostcode.class);
        // Predictions arrive after the list is redrawn, so they show from the next keystroke on.
        TextView typed = search.findViewById(R.id.home_address_search_et);
        typed.setText("WC2");
        later(100);
        typed.setText("WC2N");
        later(100);
        RecyclerView found = search.findViewById(R.id.home_address_search_rv);
        assertEquals("WC2N 5DN", ((TextView) found.getChildAt(0).findViewById(R.id.home_address_search_item_title_tv)).getText().toString());
        found.getChildAt(0).performClick();
        // The search screen starts the confirm screen itself after the click, so the wait is for
        // that started intent.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        ConfirmAddressActivity confirm = next(search, ConfirmAddressActivity.class);
        later(600);
        ((TextView) confirm.findViewById(R.id.confirm_address_flat_no_name_tiet)).setText("Flat 2");
        confirm.findViewById(R.id.confirm_address_fab).performClick();
        idle();
        Dialog area = ShadowDialog.getLatestDialog();
        // The area dialog is handled only when it is a MaterialDialog and showing, so the test
        // goes on whether or not it appears.
        if (area instanceof MaterialDialog && area.isShowing()) {
            ((MaterialDialog) area).getActionButton(DialogAction.NEUTRAL).performClick();
        }
        waitFor(confirm::isFinishing);
        // The search screen started the confirm screen with FLAG_ACTIVITY_FORWARD_RESULT: its answer goes to the booking screen.
        assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT, confirm.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        // The forwarded answer is delivered to the booking screen by hand, matched to its request
        // through the intent that started the search screen.
        shadowOf(book).receiveResult(search.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        idle();
        assertEquals("Trafalgar Square, WC2N 5DN", text(book, R.id.address_tv));

        ChangeNumberActivity number = open(book, R.id.changePhoneNumberTv, ChangeNumberActivity.class);
        ((TextView) number.findViewById(R.id.enter_mobile_number_tiet)).setText("07700900699");
        idle();
        number.findViewById(R.id.enter_mobile_number_fab).performClick();
        result(book, number);
        assertEquals("+447700900699", text(book, R.id.phone_number_tv));

        book(book);
        // The appointment is now stored under the changed number, not the account's first one.
        JsonObject a = stored("+447700900699");
        assertEquals("Trafalgar Square", a.getAsJsonObject("address").get("line1").getAsString());
        assertEquals("Flat 2", a.getAsJsonObject("address").get("nameOrNumber").getAsString());
        // The stored card id is looked up among the back end's cards to confirm the second card
        // was the one used.
        JsonObject card = server.cards().get(a.get("_cardId").getAsLong());
        assertEquals("MasterCard ending 4444", card.get("label").getAsString());
    }
}
