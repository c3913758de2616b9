/*
 * Exercises the payment-card screens reached from the home drawer: adding a card, the entry form's
 * checks, changing the default, deleting with undo, and picking a card while booking. Each test
 * signs in through CardsTest and compares the card list with the server's card store filtered to
 * the member by mine(). Swipes are passed straight to the list's ItemTouchHelper callback through
 * reflection, and pass() runs the main looper's clock so the snackbar times out before the server
 * change is awaited. defaultCard reads the default from the server, not from the app.
 */
package com.zentetix.qure.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.EnterCardDetailsActivity;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F01 payment cards and F02 adding a card, from the home screen's drawer, against the back-end stand-in. */
public class PaymentCardsTest extends CardsTest {

    /**
     * Two cards the screens show as Visa ending 4242 and MasterCard ending 4444; with both added,
     * the first becomes the default.
     */
    private static final String VISA = "4242424242424242", MASTERCARD = "5555555555554444";

    /** F02: the card screen sends the card, and the back end stores it as a card the list then shows. */
    @Test
    public void addCard() {
        // Signed in without a card, so the list starts with its empty message.
        MainActivity main = signIn("+447700900201");
        ActivityController<PaymentActivity> cards = openCards(main);
        waitFor(() -> texts(cards.get().getWindow().getDecorView()).contains("You have no saved cards yet"));
        click(cards.get(), R.id.payment_add_new_card_button);
        EnterCardDetailsActivity entry = open(cards.get(), EnterCardDetailsActivity.class).get();
        type(entry, R.id.enter_card_details_number_tiet, VISA);
        type(entry, R.id.enter_card_details_expiry_tiet, EXPIRY);
        type(entry, R.id.enter_card_details_cvv_number_tiet, "123");
        // The send button submits the three typed fields; the screen finishes once the server has
        // stored the card.
        click(entry, R.id.enter_card_details_fab);
        waitFor(entry::isFinishing);
        assertEquals("Card added", ShadowToast.getTextOfLatestToast());
        // The server builds the label and network name from the number and stores the expiry as
        // typed.
        JsonObject stored = mine(server.cards()).get(0);
        assertEquals("Visa ending 4242", stored.get("label").getAsString());
        assertEquals("Visa", stored.get("cardNetwork").getAsString());
        assertEquals(EXPIRY, stored.get("expiryDate").getAsString());

        // back() resumes the list, which reloads and shows the card masked except for its last
        // four digits.
        back(cards, entry);
        assertTrue(texts(row(cards.get(), R.id.payment_methods, 0)).containsAll(Arrays.asList("Visa", "**** **** **** 4242")));
    }

    /** F02's checks: a wrong number, a past expiry or no CVV keep the send button hidden; nothing is sent. */
    @Test
    public void cardEntryChecks() {
        // The fields are typed one at a time, each followed by idle(), so every error view and the
        // send button are checked after each change.
        MainActivity main = signIn("+447700900202");
        ActivityController<PaymentActivity> cards = openCards(main);
        click(cards.get(), R.id.payment_add_new_card_button);
        EnterCardDetailsActivity entry = open(cards.get(), EnterCardDetailsActivity.class).get();
        View fab = entry.findViewById(R.id.enter_card_details_fab);
        // Differs from VISA only in its last digit; the number error shows and the send button
        // stays hidden.
        type(entry, R.id.enter_card_details_number_tiet, "4242424242424241");
        type(entry, R.id.enter_card_details_expiry_tiet, EXPIRY);
        type(entry, R.id.enter_card_details_cvv_number_tiet, "123");
        assertTrue(entry.findViewById(R.id.card_number_error).isShown());
        assertFalse(fab.isShown());

        type(entry, R.id.enter_card_details_number_tiet, VISA);
        // A valid number with an expiry already past: the number error clears and the date error
        // shows.
        type(entry, R.id.enter_card_details_expiry_tiet, "01/20");
        assertFalse(entry.findViewById(R.id.card_number_error).isShown());
        assertTrue(entry.findViewById(R.id.date_error).isShown());
        assertFalse(fab.isShown());

        type(entry, R.id.enter_card_details_expiry_tiet, EXPIRY);
        // An empty CVV hides the send button even though the number and expiry are valid.
        type(entry, R.id.enter_card_details_cvv_number_tiet, "");
        assertFalse(entry.findViewById(R.id.date_error).isShown());
        assertFalse(fab.isShown());

        type(entry, R.id.enter_card_details_cvv_number_tiet, "123");
        // Only with all three fields valid does the button show; it is never clicked, so the
        // server holds no card.
        assertTrue(fab.isShown());
        assertTrue(mine(server.cards()).isEmpty());
    }

    /** F01: the list, making a card the default (tap, then swipe right), and deleting with UNDO (swipe left). */
    @Test
    public void paymentCards() {
        // Two cards, Visa first and therefore the default.
        MainActivity main = signInWithCards("+447700900203", VISA, MASTERCARD);
        ActivityController<PaymentActivity> cards = openCards(main);
        RecyclerView list = cards.get().findViewById(R.id.payment_methods);
        // Waits until the second row is laid out, so both rows can be read.
        row(cards.get(), R.id.payment_methods, 1);
        assertEquals(Arrays.asList("Visa", "**** **** **** 4242", "Default"), texts(list.getChildAt(0)));
        assertEquals(Arrays.asList("MasterCard", "**** **** **** 4444"), texts(list.getChildAt(1)));

        // Tapping the non-default card asks for confirmation before the default is switched.
        list.getChildAt(1).findViewById(R.id.item_foreground).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Are you sure you want to switch default payment method?"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server's default changes first; the list then reorders so the default comes first.
        waitFor(() -> defaultCard().endsWith("4444"));
        waitFor(() -> texts(list).indexOf("MasterCard") == 0);

        // After the reorder, row 1 is the Visa card; swiping it right makes it the default again
        // once the snackbar time has passed.
        swipe(cards.get(), 1, ItemTouchHelper.RIGHT);
        pass(4);
        waitFor(() -> defaultCard().endsWith("4242"));

        waitFor(() -> texts(list).indexOf("Visa") == 0 && list.getChildCount() == 2);
        // A left swipe removes the row from the list at once, before anything reaches the server.
        swipe(cards.get(), 1, ItemTouchHelper.LEFT);
        assertEquals(1, list.getChildCount());
        // The snackbar's UNDO brings the row back, and the server still holds both cards.
        cards.get().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        pass(4);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, mine(server.cards()).size());

        // Without UNDO, the deletion reaches the server once the snackbar times out, leaving only
        // the Visa card.
        swipe(cards.get(), 1, ItemTouchHelper.LEFT);
        pass(4);
        waitFor(() -> mine(server.cards()).size() == 1);
        assertEquals("Visa ending 4242", mine(server.cards()).get(0).get("label").getAsString());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** F01 from booking: a tap picks the card the visit is paid with; during the live visit cards can't change. */
    @Test
    public void cardPickedForBookingThenLocked() {
        // Two cards, so the booking screen has a second card to pick.
        MainActivity main = signInWithCards("+447700900204", VISA, MASTERCARD);
        ActivityController<BookDoctorVisitActivity> book = openBooking(main);
        waitFor(() -> texts(book.get().findViewById(R.id.payment_method_tv)).contains("Visa ending 4242"));
        click(book.get(), R.id.tvPaymentMethod);
        PaymentActivity picker = open(book.get(), PaymentActivity.class).get();
        // Row 1 is the MasterCard; tapping it in picker mode returns it to the booking screen as
        // its result.
        row(picker, R.id.payment_methods, 1).findViewById(R.id.item_foreground).performClick();
        idle();
        back(book, picker);
        assertTrue(texts(book.get().findViewById(R.id.payment_method_tv)).contains("MasterCard ending 4444"));
        // Confirms the booking once the screen shows the price of £175.
        confirmBooking(book, "£175");
        JsonObject visit = mine(server.appointments()).get(0);
        // mine() lists cards oldest first, so index 1 is the MasterCard the visit was booked with.
        assertEquals(mine(server.cards()).get(1).get("id").getAsLong(), visit.get("_cardId").getAsLong());

        // With the visit live, the card list shows the locked message.
        ActivityController<PaymentActivity> cards = openCards(main);
        assertTrue(texts(cards.get().getWindow().getDecorView())
                .contains("Appointment in progress: you can't delete or modify the payment options"));
        // No item decoration means no ItemTouchHelper is attached, so rows cannot be swiped.
        assertEquals(0, ((RecyclerView) cards.get().findViewById(R.id.payment_methods)).getItemDecorationCount());
        // A tap while locked only shows the toast, and the server's default stays the Visa card.
        row(cards.get(), R.id.payment_methods, 1).findViewById(R.id.item_foreground).performClick();
        idle();
        assertEquals("This is your default payment method: you can't delete or modify it.", ShadowToast.getTextOfLatestToast());
        assertTrue(defaultCard().endsWith("4242"));
    }

    /**
     * Opens the card list from the drawer and waits until it matches the server: either no cards
     * stored or a row shown.
     */
    private static ActivityController<PaymentActivity> openCards(MainActivity main) {
        click(main, R.id.drawer_payment);
        ActivityController<PaymentActivity> cards = open(main, PaymentActivity.class);
        waitFor(() -> mine(server.cards()).isEmpty() || ((RecyclerView) cards.get().findViewById(R.id.payment_methods)).getChildCount() > 0);
        return cards;
    }

    /** A swipe on row i as the attached ItemTouchHelper reports it (its callback is the app's RecyclerItemTouchHelper). */
    private static void swipe(PaymentActivity screen, int i, int direction) {
        // Waits for the holder at that position, since onSwiped needs a bound view holder.
        RecyclerView list = screen.findViewById(R.id.payment_methods);
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        try {
            // ItemTouchHelper attaches itself to the list as an item decoration, so decoration 0
            // is the helper whose private mCallback field is read here.
            java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(0))).onSwiped(list.findViewHolderForAdapterPosition(i), direction);
        } catch (ReflectiveOperationException e) {
            // A missing field or refused access fails the test with the reflection error as its
            // cause.
            throw new AssertionError(e);
        }
        // Lets the adapter changes and the snackbar the callback posted run.
        idle();
    }

    /** The label of the card the back end holds as the account holder's default. */
    private static String defaultCard() {
        // The server's patient row holds the default card's id, which is then looked up in the
        // server's card store.
        long id = server.patients().get(patient().getId()).get("_defaultPaymentId").getAsLong();
        return server.cards().get(id).get("label").getAsString();
    }
}
