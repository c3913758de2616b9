/*
 * Drives My account for a member who holds a membership: turning the passcode switch on and off,
 * then signing out. The membership is set up straight through the server's API before the screen
 * opens, so the Memberships row has something to show. A card is added, then a subscription is
 * bought for the member's patient with that card while charges are marked paid. Sign-out is
 * checked on the screen, in Realm, and by asking the server about the old session.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import backend.BillingTestSwitch;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.EnterPasscodeActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;

import io.realm.Realm;

public class MyAccountTest extends AccountTestBase {

    /**
     * H01: a member with a membership sees the Memberships row; the passcode switch opens passcode setting and clears
     * it when off; sign out ends the session.
     */
    @Test
    public void passcodeSwitchAndSignOut() {
        MainActivity main = signInAs("+447700900201");
        // The auth session token is the session sent with each direct request below.
        long token = QueryPreferences.getAuthSessiontoken(main);
        JsonObject request = json(token);
        request.add("payment", JsonParser.parseString("{cardNumber:'4242424242424242', expiryDate:'12/30', cvv:'123'}"));
        // The reply's payment id is the card the subscription then charges.
        long card = post("/account", "AddPayment", request).getAsJsonObject("payment").get("id").getAsLong();
        // After sign-in, the first Patient in Realm is this member's, and the subscription is made
        // for that patient.
        long patient = Realm.getDefaultInstance().where(Patient.class).findFirst().getId();
        request = JsonParser.parseString("{type:'standardMonthly', patient:{id:" + patient + "}, payment:{id:" + card + "}}").getAsJsonObject();
        request.add("session", json(token).get("session"));
        // Charges count as paid only around the subscription call and are switched back off
        // straight after, so later requests see the default billing.
        BillingTestSwitch.setChargesPaid(server, true);
        post("/subscription", "AddSubscription", request);
        BillingTestSwitch.setChargesPaid(server, false);
        MyAccountActivity account = open(main, R.id.drawer_account, MyAccountActivity.class);
        waitFor(() -> account.findViewById(R.id.layout_memberships).isShown());
        SwitchCompat passcode = account.findViewById(R.id.switch1);
        assertFalse(passcode.isChecked());

        // Turning the switch on starts the passcode screen with the MOBILE_NUMBER extra set to
        // true, rather than setting a passcode on this screen.
        passcode.performClick();
        idle();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(EnterPasscodeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.zentetix.qure.activity.MOBILE_NUMBER", false));
        // The passcode is set directly, as the passcode screen would; the second click turns the
        // switch off and must clear it.
        QueryPreferences.setPasscode(account, "1234");
        passcode.performClick();
        idle();
        assertNull(QueryPreferences.getPasscode(account));

        // button2 signs out: it starts onboarding and finishes this screen, Realm then holds no
        // Session, and the server reports the old token as logged out.
        account.findViewById(R.id.button2).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
        assertNull(Realm.getDefaultInstance().where(Session.class).findFirst());
        assertFalse(post("/session", "RefreshSession", json(token)).get("loggedIn").getAsBoolean());
    }
}
