package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.SwitchCompat;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.EnterPasscodeActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.login.OnBoardingActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;

import io.realm.Realm;

public class MyAccountTest extends AccountTestBase {

    /** H01: the passcode switch opens passcode setting and clears it when off; sign out ends the session. */
    @Test
    public void passcodeSwitchAndSignOut() {
        MainActivity main = signInAs("+447700900201");
        long token = QueryPreferences.getAuthSessiontoken(main);
        MyAccountActivity account = open(main, R.id.drawer_account, MyAccountActivity.class);
        SwitchCompat passcode = account.findViewById(R.id.switch1);
        assertFalse(passcode.isChecked());

        passcode.performClick();
        idle();
        Intent started = shadowOf(account).getNextStartedActivity();
        assertEquals(EnterPasscodeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("com.zentetix.qure.activity.MOBILE_NUMBER", false));
        QueryPreferences.setPasscode(account, "1234");
        passcode.performClick();
        idle();
        assertNull(QueryPreferences.getPasscode(account));

        account.findViewById(R.id.button2).performClick();
        waitFor(() -> shadowOf(account).peekNextStartedActivity() != null);
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
        assertNull(Realm.getDefaultInstance().where(Session.class).findFirst());
        assertFalse(post("/session", "RefreshSession", json(token)).get("loggedIn").getAsBoolean());
    }
}
