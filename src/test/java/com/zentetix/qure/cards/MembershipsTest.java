package com.zentetix.qure.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BillingTestSwitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.activity.PurchaseSubscriptionActivity;
import com.zentetix.qure.activity.SelectPatientActivity;
import com.zentetix.qure.activity.SubscriptionDetailsActivity;
import com.zentetix.qure.activity.SubscriptionTypesActivity;
import com.zentetix.qure.activity.SubscriptionsActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.login.TermsAndConditionsActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** G01-G05 memberships from the home screen; the back end's card charge answers unpaid unless a test pays. */
public class MembershipsTest extends CardsTest {

    /**
     * The one card every test signs in with; the screens and the server's stored rows show it as
     * Visa ending 4242.
     */
    private static final String VISA = "4242424242424242";

    /**
     * JUnit runs this after each test, failed ones included, so a paid charge switch set by one
     * test does not carry into the next.
     */
    @After
    public void unpaid() {
        // Unpaid is the default every test starts from, so only tests that set it paid can buy a
        // membership.
        BillingTestSwitch.setChargesPaid(server, false);
    }

    /** G01: no memberships yet, then the one on the account: type, patient, price and status. */
    @Test
    public void myMemberships() {
        // Each test signs up its own phone number, giving it a separate account whose server rows
        // mine() can tell apart.
        MainActivity main = signInWithCards("+447700900301", VISA);
        SubscriptionsActivity list = openMemberships(main);
        // The list is filled after the server answers, so the empty message is awaited before its
        // text is read.
        waitFor(() -> list.findViewById(R.id.no_subscriptions_tv).isShown());
        assertTrue(texts(list.getWindow().getDecorView()).contains("You have no memberships yet"));

        // Buys the plan on the server with charges paid for that one request, then relaunches home
        // so the next list load fetches the new membership.
        main = membershipOverWire();
        SubscriptionsActivity again = openMemberships(main);
        // Compared as an ordered list of the row's texts, so a change in the order the row lays
        // out its fields fails here as well.
        assertEquals(Arrays.asList("Monthly Individual Membership", "active", "Ada Lovelace", "£25 pcm"),
                texts(row(again, R.id.subscriptions_list, 0)));
        // The empty message must be hidden once a row exists, not merely pushed below it.
        assertFalse(again.findViewById(R.id.no_subscriptions_tv).isShown());
        // Back from the list has to start the home screen; open() throws an AssertionError if the
        // last started activity is any other class.
        again.onBackPressed();
        idle();
        open(again, MainActivity.class);
    }

    /** G06: a family member's membership is listed with the account's; a long press cancels it on the server and drops it. */
    @Test
    public void cancelMembership() {
        // The account holder is signed in first; the family member is then added and bought for
        // over the wire with the same session.
        signInWithCards("+447700900310", VISA);
        JsonObject request = session();
        request.add("patient", JsonParser.parseString("{forename:'Tom', surname:'Lovelace'}"));
        // AddPatient answers with the new patient, whose id the subscription request then names as
        // its only patient.
        long tom = post("/patientpractitioner", "AddPatient", request).getAsJsonObject("patient").get("id").getAsLong();
        request = session();
        request.addProperty("type", "standardMonthly");
        request.add("patient", id(tom));
        request.add("payment", id(patient().getDefaultPayment().getId()));
        // Paid so the AddSubscription charge succeeds; @After resets it afterwards.
        BillingTestSwitch.setChargesPaid(server, true);
        post("/subscription", "AddSubscription", request);
        // A fresh home screen reloads the account, so the list fetches the family member's
        // membership.
        SubscriptionsActivity list = openMemberships(launch(MainActivity.class, null));
        assertTrue(texts(row(list, R.id.subscriptions_list, 0)).contains("Tom Lovelace"));
        // A long press on the card view asks the server to cancel; the test then waits for the
        // toast the app shows on success.
        row(list, R.id.subscriptions_list, 0).findViewById(R.id.subscription_cardview).performLongClick();
        waitFor(() -> "Deleted!".equals(ShadowToast.getTextOfLatestToast()));
        // The adapter must be empty, showing the row is removed from the data rather than only
        // hidden.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.subscriptions_list)).getAdapter().getItemCount());
        // The server keeps the cancelled membership with status expired instead of deleting it.
        assertTrue(server.memberships().values().stream().anyMatch(m -> "expired".equals(m.get("status").getAsString())));
    }

    /** G02: tapping a membership shows its status, dates, patients and the plan's description. */
    @Test
    public void membershipDetails() {
        // The home screen from sign-in is unused; membershipOverWire relaunches its own.
        signInWithCards("+447700900302", VISA);
        SubscriptionsActivity list = openMemberships(membershipOverWire());
        // The tap on the card view starts the details screen, which open() then launches from the
        // intent it recorded.
        row(list, R.id.subscriptions_list, 0).findViewById(R.id.subscription_cardview).performClick();
        idle();
        SubscriptionDetailsActivity details = open(list, SubscriptionDetailsActivity.class).get();
        List<String> shown = texts(details.getWindow().getDecorView());
        assertTrue(shown.contains("Status : active"));
        assertTrue(shown.contains("Ada Lovelace"));
        // The plan description is read from the app's own string resource, so a wording change
        // there does not break the test.
        assertTrue(shown.contains(details.getString(R.string.standard_monthly_description)));
        // The begin and renewal dates depend on the run's date, so only their prefixes are
        // checked.
        assertTrue(shown.stream().anyMatch(s -> s.startsWith("Membership began on ")));
        assertTrue(shown.stream().anyMatch(s -> s.startsWith("Membership renewal on ")));
    }

    /** G03: both plans with their prices; the family page picks the family plan, unless a membership is held. */
    @Test
    public void choosePlan() {
        // First pass: no membership held, so the family plan can be chosen.
        MainActivity main = signInWithCards("+447700900303", VISA);
        SubscriptionsActivity list = openMemberships(main);
        click(list, R.id.add_subscription);
        SubscriptionTypesActivity plans = open(list, SubscriptionTypesActivity.class).get();
        List<String> shown = texts(plans.getWindow().getDecorView());
        // Both plan prices must appear on the pager, including the page not currently shown.
        assertTrue(shown.contains("£25 per month"));
        assertTrue(shown.contains("From £55 per month"));
        ((ViewPager) plans.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pager was moved to page 1, so the button picks the family plan.
        click(plans, R.id.iwantthis_button);
        // The terms screen is only inspected as an intent here, not launched.
        Intent terms = shadowOf(plans).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), terms.getComponent().getClassName());
        // The chosen plan travels to the terms screen as the type extra, and from marks the
        // memberships list as the starting point.
        assertEquals("familyMonthly", terms.getStringExtra("type"));
        assertEquals("subs", terms.getStringExtra("from"));

        // Second pass: with a membership held, the family plan's button must be disabled.
        main = membershipOverWire();
        click(main, R.id.drawer_memberships);
        list = open(main, SubscriptionsActivity.class).get();
        click(list, R.id.add_subscription);
        SubscriptionTypesActivity held = open(list, SubscriptionTypesActivity.class).get();
        ((ViewPager) held.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Lets the page change settle before the button's enabled state is read.
        idle();
        assertFalse(held.findViewById(R.id.iwantthis_button).isEnabled());
    }

    /** G04: from the home screen's offer, accepting the terms opens the purchase of the chosen plan. */
    @Test
    public void acceptTerms() {
        // This path starts from the home screen's membership offer instead of the memberships
        // list.
        MainActivity main = signInWithCards("+447700900304", VISA);
        click(main, R.id.main_membership_offer);
        SubscriptionTypesActivity plans = open(main, SubscriptionTypesActivity.class).get();
        // The skip button is shown on the plans screen when it is reached from the home offer.
        assertTrue(plans.findViewById(R.id.skip_button).isShown());
        // Page 0, the individual plan, is left as chosen.
        click(plans, R.id.iwantthis_button);
        TermsAndConditionsActivity terms = open(plans, TermsAndConditionsActivity.class).get();
        click(terms, R.id.terms_and_conditions_notify_me_btn);
        PurchaseSubscriptionActivity purchase = open(terms, PurchaseSubscriptionActivity.class).get();
        assertEquals("standardMonthly", purchase.getIntent().getStringExtra("type"));
        // loginHook is set true on the purchase intent along the home-offer path.
        assertTrue(purchase.getIntent().getBooleanExtra("loginHook", false));
        assertTrue(texts(purchase.getWindow().getDecorView()).contains("Monthly Individual Membership"));
    }

    /** G05 (paid by the test): patient and card picked, bought, then listed with the card; the back end holds it. */
    @Test
    public void purchaseMembership() {
        // Set paid before sign-in so the purchase charge later in the test succeeds.
        BillingTestSwitch.setChargesPaid(server, true);
        MainActivity main = signInWithCards("+447700900305", VISA);
        // Page 0 opens the purchase of the individual plan.
        ActivityController<PurchaseSubscriptionActivity> purchase = openPurchase(main, 0);
        pickAccountHolder(purchase);
        assertTrue(texts(purchase.get().getWindow().getDecorView()).contains("£25 pcm"));
        click(purchase.get(), R.id.subscription_purchase_payment);
        PaymentActivity picker = open(purchase.get(), PaymentActivity.class).get();
        // Tapping the first card row in the picker chooses it; back() then hands the picker's
        // result to the purchase screen.
        row(picker, R.id.payment_methods, 0).findViewById(R.id.item_foreground).performClick();
        idle();
        back(purchase, picker);
        assertTrue(texts(purchase.get().getWindow().getDecorView()).contains("Visa ending 4242"));

        click(purchase.get(), R.id.subscription_purchase_btn);
        // The purchase screen finishes only after the server accepts the purchase, which is why
        // the toast is read after this wait.
        waitFor(purchase.get()::isFinishing);
        assertEquals("Purchased!", ShadowToast.getTextOfLatestToast());
        // mine() keeps only this member's rows; the single purchase is the first.
        JsonObject bought = mine(server.memberships()).get(0);
        assertEquals("standardMonthly", bought.get("type").getAsString());
        assertEquals("active", bought.get("status").getAsString());
        // The server keeps the covered patients and the paying card under underscore fields,
        // checked against the signed-in account.
        assertEquals((long) patient().getId(), bought.getAsJsonArray("_patientIds").get(0).getAsLong());
        assertEquals((long) patient().getDefaultPayment().getId(), bought.get("_cardId").getAsLong());

        // After the purchase the app starts the memberships list, and the new row now also shows
        // the card.
        SubscriptionsActivity list = open(purchase.get(), SubscriptionsActivity.class).get();
        assertEquals(Arrays.asList("Monthly Individual Membership", "active", "Ada Lovelace", "£25 pcm", "Visa ending 4242"),
                texts(row(list, R.id.subscriptions_list, 0)));
    }

    /** G05 in a normal run: the card charge answers unpaid, the app shows the error and nothing is bought. */
    @Test
    public void purchaseRefusedUnpaid() {
        // Charges stay unpaid, so the server refuses the purchase.
        MainActivity main = signInWithCards("+447700900306", VISA);
        ActivityController<PurchaseSubscriptionActivity> purchase = openPurchase(main, 0);
        pickAccountHolder(purchase);
        click(purchase.get(), R.id.subscription_purchase_btn);
        // Waits for any toast, then checks it is the app's generic error.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        // The purchase screen stays open after the refusal, and the server stores nothing.
        assertFalse(purchase.get().isFinishing());
        assertTrue(mine(server.memberships()).isEmpty());
    }

    /** G05's checks: a family plan needs three patients, and any plan needs a card. */
    @Test
    public void purchaseNeedsPatientsAndCard() {
        // Two cases in turn: too few patients for the family plan, then no card for the individual
        // plan.
        MainActivity main = signInWithCards("+447700900307", VISA);
        ActivityController<PurchaseSubscriptionActivity> family = openPurchase(main, 1);
        assertTrue(texts(family.get().getWindow().getDecorView()).contains("Monthly Family Membership"));
        click(family.get(), R.id.subscription_purchase_patient);
        SelectPatientActivity select = open(family.get(), SelectPatientActivity.class).get();
        // Waits until the patient list has its first row before checking the completion button.
        row(select, R.id.rv_patients, 0);
        // With only the account holder listed, the completion button stays hidden.
        assertFalse(select.findViewById(R.id.fab_selection_completed).isShown());
        // The picker is closed without a result, so back() only resumes the purchase screen.
        select.finish();
        back(family, select);
        click(family.get(), R.id.subscription_purchase_btn);
        // Buying with no patients picked is refused with the family plan's minimum of three.
        assertTrue(texts(family.get().getWindow().getDecorView()).contains("Need to select at least 3 patient(s)"));

        // Deletes the only card on the server, then relaunches home and waits until the stored
        // member has no default card.
        JsonObject request = session();
        request.add("payments", new com.google.gson.JsonArray());
        request.getAsJsonArray("payments").add(id(patient().getDefaultPayment().getId()));
        post("/account", "DeletePayments", request);
        main = launch(MainActivity.class, null);
        waitFor(() -> patient() != null && patient().getDefaultPayment() == null);
        ActivityController<PurchaseSubscriptionActivity> purchase = openPurchase(main, 0);
        // The purchase screen states that no payment method is available.
        assertTrue(texts(purchase.get().getWindow().getDecorView()).contains("No payment method"));
        pickAccountHolder(purchase);
        click(purchase.get(), R.id.subscription_purchase_btn);
        assertTrue(texts(purchase.get().getWindow().getDecorView()).contains("Need to select at least 1 patient(s)"));
        // Neither attempt reaches the server's membership store.
        assertTrue(mine(server.memberships()).isEmpty());
    }

    /** With the charge paid by the test, the bought membership covers a doctor visit: £0, and the back end charges nothing. */
    @Test
    public void membershipCoversBooking() {
        // The membership is bought with charges paid, inside membershipOverWire.
        signInWithCards("+447700900308", VISA);
        MainActivity main = membershipOverWire();
        ActivityController<BookDoctorVisitActivity> book = openBooking(main);
        // The booking proceeds only once the screen shows a price of £0, which the membership
        // gives.
        confirmBooking(book, "£0");
        assertTrue(texts(book.get().getWindow().getDecorView()).contains("Payed with Membership!"));
        JsonObject visit = mine(server.appointments()).get(0);
        assertEquals(0, visit.get("totalCost").getAsLong());
        // The server links the appointment to the member's membership and records a total cost of
        // zero.
        assertEquals(mine(server.memberships()).get(0).get("id").getAsLong(), visit.get("_subscriptionId").getAsLong());
    }

    /**
     * Opens the memberships list from the drawer and waits until it has loaded either way.
     */
    private static SubscriptionsActivity openMemberships(MainActivity main) {
        click(main, R.id.drawer_memberships);
        SubscriptionsActivity list = open(main, SubscriptionsActivity.class).get();
        // Either the empty message or a first row shows that the server's answer has arrived.
        waitFor(() -> list.findViewById(R.id.no_subscriptions_tv).isShown()
                || ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.subscriptions_list)).getChildCount() > 0);
        return list;
    }

    /** Memberships, Add, the plan on this page (0 individual, 1 family), the terms: the purchase screen. */
    private static ActivityController<PurchaseSubscriptionActivity> openPurchase(MainActivity main, int page) {
        // Each screen in the chain is opened from the intent the previous one started, in the
        // app's order.
        SubscriptionsActivity list = openMemberships(main);
        click(list, R.id.add_subscription);
        SubscriptionTypesActivity plans = open(list, SubscriptionTypesActivity.class).get();
        ((ViewPager) plans.findViewById(R.id.viewPager)).setCurrentItem(page);
        click(plans, R.id.iwantthis_button);
        TermsAndConditionsActivity terms = open(plans, TermsAndConditionsActivity.class).get();
        click(terms, R.id.terms_and_conditions_notify_me_btn);
        return open(terms, PurchaseSubscriptionActivity.class);
    }

    /**
     * Picks the first listed patient, the account holder, and returns to the purchase screen.
     */
    private static void pickAccountHolder(ActivityController<PurchaseSubscriptionActivity> purchase) {
        click(purchase.get(), R.id.subscription_purchase_patient);
        SelectPatientActivity select = open(purchase.get(), SelectPatientActivity.class).get();
        row(select, R.id.rv_patients, 0).findViewById(R.id.patient_layout).performClick();
        idle();
        back(purchase, select);
        // The name as the purchase screen renders it, with a trailing space.
        assertTrue(texts(purchase.get().getWindow().getDecorView()).contains("Ada Lovelace "));
    }
}
