/*
 * Checks the free-credit screen: the member's invite code, copying it, the balance, and redeeming
 * promo codes. freeCredit signs in, waits until sign-in has stored a Property in Realm, opens the
 * screen from the drawer and waits until the balance text is filled. redeem moves the pager to the
 * page with the promo-code field, types the code and submits it. Results are checked on screen and
 * against the account record the server holds, whose balance is kept in pence.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Property;
import com.zentetix.qure.freecredit.FreeCreditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import io.realm.Realm;

public class FreeCreditTest extends AccountTestBase {

    private static FreeCreditActivity freeCredit(String phone) {
        com.zentetix.qure.activity.main.MainActivity main = signInAs(phone);
        waitFor(() -> Realm.getDefaultInstance().where(Property.class).findFirst() != null);
        FreeCreditActivity screen = open(main, R.id.drawer_free_credit, FreeCreditActivity.class);
        // Runs two seconds of delayed main-looper tasks first, then polls until the balance text
        // is no longer empty.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        waitFor(() -> balance(screen).length() > 0);
        return screen;
    }

    private static String balance(FreeCreditActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_balance)).getText().toString();
    }

    /**
     * Pager page 1 holds the promo-code field, and it must be the current page before the field is
     * typed into.
     */
    private static void redeem(FreeCreditActivity screen, String code) {
        ((ViewPager) screen.findViewById(R.id.free_credit_pager)).setCurrentItem(1);
        idle();
        type(screen, R.id.et_use_promo_code, code);
        screen.findViewById(R.id.fab_use_promo_code).performClick();
    }

    /** H11: the invite code is shown and copied, the balance read; a promo code credits the account. */
    @Test
    public void inviteAndPromoCode() {
        FreeCreditActivity screen = freeCredit("+447700900251");
        // The expected invite code comes from the server's account record, found through the
        // member's _accountId.
        String invite = server.accounts().get(user("+447700900251").get("_accountId").getAsLong()).get("inviteCode").getAsString();
        TextView code = screen.findViewById(R.id.tv_promo_code);
        assertEquals(invite, code.getText().toString());
        code.performClick();
        idle();
        assertTrue(screen.findViewById(R.id.tv_copied_to_clipboard).isShown());
        assertEquals(invite, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // A newly registered member starts with no credit.
        assertEquals("£0.00", balance(screen));

        redeem(screen, "welcome10");
        // The balance changes only after the redeem reply comes back, hence the wait before the
        // dialog is read.
        waitFor(() -> "£10.00".equals(balance(screen)));
        assertEquals("We've just credited your account with £10.00 free app credit.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_credited)).getText().toString());
        // 1000 pence in the account record is the £10.00 shown on screen.
        assertEquals(1000, server.accounts().get(user("+447700900251").get("_accountId").getAsLong()).get("balance").getAsLong());
    }

    /** H11 check: an unknown code shows the error and credits nothing. */
    @Test
    public void invalidPromoCode() {
        FreeCreditActivity screen = freeCredit("+447700900252");
        redeem(screen, "NOSUCHCODE");
        TextInputLayout field = screen.findViewById(R.id.til_use_promo_code);
        waitFor(() -> field.getError() != null);
        assertEquals("This code is not valid or has already been used.", field.getError().toString());
        // The account record still holds zero, so the refused code credited nothing.
        assertEquals(0, server.accounts().get(user("+447700900252").get("_accountId").getAsLong()).get("balance").getAsLong());
    }

    /** H11 check: after the screen is recreated (e.g. turned), an unknown code still shows the error. */
    @Test
    public void invalidPromoCodeAfterRecreate() {
        // Signs in and clicks the drawer entry, but builds the free-credit activity itself from
        // the started intent so it can be recreated before use.
        com.zentetix.qure.activity.main.MainActivity main = signInAs("+447700900253");
        waitFor(() -> Realm.getDefaultInstance().where(Property.class).findFirst() != null);
        main.findViewById(R.id.drawer_free_credit).performClick();
        idle();
        // recreate destroys and rebuilds the activity as a rotation would, and the error must
        // still appear on the rebuilt instance.
        FreeCreditActivity screen = Robolectric.buildActivity(FreeCreditActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().recreate().get();
        idle();
        redeem(screen, "NOSUCHCODE");
        TextInputLayout field = screen.findViewById(R.id.til_use_promo_code);
        waitFor(() -> field.getError() != null);
        assertEquals("This code is not valid or has already been used.", field.getError().toString());
    }
}
