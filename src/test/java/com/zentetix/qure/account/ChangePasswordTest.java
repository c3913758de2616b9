/*
 * Drives the change-password screen through the UI and checks both the screen and the password the
 * server stores. changePassword takes a freshly signed-in member from the drawer through My
 * account and Edit account to the password screen. enter then fills the old, new and confirmation
 * fields in that order. Each test signs in its own phone number, so one test's changed password
 * cannot affect another's.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.ChangePasswordActivity;
import com.zentetix.qure.activity.EditAccountActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ChangePasswordTest extends AccountTestBase {

    /**
     * Each open starts from the screen the step before returned, so the drawer, account row and
     * password row must be clicked in this order.
     */
    private static ChangePasswordActivity changePassword(String phone) {
        MyAccountActivity account = open(signInAs(phone), R.id.drawer_account, MyAccountActivity.class);
        EditAccountActivity edit = open(account, R.id.layout_account, EditAccountActivity.class);
        return open(edit, R.id.password, ChangePasswordActivity.class);
    }

    private static void enter(ChangePasswordActivity screen, String old, String new1, String new2) {
        type(screen, R.id.old_password_tiet, old);
        type(screen, R.id.new1_password_tiet, new1);
        type(screen, R.id.new2_password_tiet, new2);
    }

    /** H03: old, new and confirmation; the server stores the new password and the screen closes. */
    @Test
    public void changePassword() {
        ChangePasswordActivity screen = changePassword("+447700900221");
        // PASSWORD is the one the member signed up with, so the old-password check passes and only
        // the new pair is under test.
        enter(screen, PASSWORD, "newpass42", "newpass42");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.enter_mobile_number_fab).getVisibility());
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        // The save runs asynchronously, and the screen finishing shows the reply came back, so the
        // toast and stored values are read only after it.
        waitFor(screen::isFinishing);
        assertEquals("Password succesfully changed", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass42", user("+447700900221").get("_password").getAsString());
        // A non-zero session id shows the member is still signed in after changing the password.
        assertTrue(QueryPreferences.getSessionId(screen) != 0);
    }

    /** H03 checks: a new password that differs from its confirmation hides the button; a wrong old one is refused. */
    @Test
    public void mismatchAndWrongOldPassword() {
        ChangePasswordActivity screen = changePassword("+447700900222");
        // The pair differs in its last character, which is enough to show the mismatch error and
        // hide the button before any request is sent.
        enter(screen, PASSWORD, "newpass42", "newpass43");
        assertTrue(screen.findViewById(R.id.passworderror).isShown());
        assertFalse(screen.findViewById(R.id.enter_mobile_number_fab).isShown());

        // The same screen is reused: a matching pair clears the mismatch error, so the button can
        // be clicked and the wrong old password reaches the server.
        enter(screen, "wrong9pass", "newpass42", "newpass42");
        assertFalse(screen.findViewById(R.id.passworderror).isShown());
        screen.findViewById(R.id.enter_mobile_number_fab).performClick();
        waitFor(() -> screen.findViewById(R.id.passworderror2).isShown());
        assertFalse(screen.isFinishing());
        // The stored password is still the sign-up one, so the refused request changed nothing.
        assertEquals(PASSWORD, user("+447700900222").get("_password").getAsString());
    }
}
