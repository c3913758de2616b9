/*
 * Signs members in through the app's launcher path and tests password sign-in and password reset
 * against the test server. passwordScreen walks from the intro to the password screen for a
 * number, and signInAs first registers that number on the server and then completes the sign-in;
 * PasscodeTest builds on signInAs. user looks up the server's stored user record so the tests can
 * check what the back end kept.
 */
package com.zentetix.qure.login;

import static com.zentetix.qure.login.SignUpTest.click;
import static com.zentetix.qure.login.SignUpTest.enterNumber;
import static com.zentetix.qure.login.SignUpTest.shown;
import static com.zentetix.qure.login.SignUpTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.zentetix.qure.AppTest;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.login.intro.IntroPagerActivity;
import com.zentetix.qure.login.password.EnterPasswordActivity;
import com.zentetix.qure.util.QueryPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

/** Sign-in with a password (A04), the reset e-mail (A12) and the reset link (A13), from the launcher. */
public class SignInTest extends AppTest {

    /** From the launcher to the password screen: "Log in" on a first start; later starts skip the intro. */
    static EnterPasswordActivity passwordScreen(String national, boolean firstStart) {
        // The intro-shown preference is set to the opposite of firstStart: on a later start the
        // intro finishes at once, and on a first start it stays up until Skip is tapped.
        QueryPreferences.setPrefIntroShow(RuntimeEnvironment.getApplication(), !firstStart);
        IntroPagerActivity intro = launch(IntroPagerActivity.class, null);
        assertEquals(!firstStart, intro.isFinishing());
        if (firstStart) {
            // Skip is tapped only once the intro holds a non-zero auth session token.
            waitFor(() -> QueryPreferences.getAuthSessiontoken(intro) != 0);
            click(intro, R.id.intro_btn_skip);
        }
        // Either path leaves the intro marked as shown.
        assertTrue(QueryPreferences.IntroAlreadyShowed(intro));
        OnBoardingActivity number = next(intro, OnBoardingActivity.class);
        // The number screen is used only after it also has a non-zero auth session token.
        waitFor(() -> QueryPreferences.getAuthSessiontoken(number) != 0);
        enterNumber(number, national);
        return next(number, EnterPasswordActivity.class);
    }

    /** A member with this UK number (national digits), signed in from the launcher. */
    static MainActivity signInAs(String national) {
        // The server account is created with "+44" before the national digits, while the number
        // screen gets the national digits alone.
        register("+44" + national, PASSWORD);
        EnterPasswordActivity screen = passwordScreen(national, false);
        type(screen, R.id.enter_password_tiet, PASSWORD);
        click(screen, R.id.enter_password_fab);
        // Sign-in answers asynchronously, so the test waits until the password screen starts its
        // next activity.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen, MainActivity.class);
    }

    static JsonObject user(String phone) {
        // Scans all server users for a matching username; get() throws NoSuchElementException when
        // none matches.
        return server.users().values().stream().filter(u -> phone.equals(u.get("username").getAsString())).findFirst().get();
    }

    @Test
    public void signInWithPassword() {
        register("+447700900601", PASSWORD);
        EnterPasswordActivity screen = passwordScreen("7700900601", true);
        assertEquals("+447700900601", screen.getIntent().getStringExtra("com.zentetix.qure.activity.MOBILE_NUMBER"));
        type(screen, R.id.enter_password_tiet, "abc1");
        // A four-character entry keeps the Next button hidden and an eight-character one shows it;
        // the server then refuses the wrong password.
        assertFalse(shown(screen, R.id.enter_password_fab));
        type(screen, R.id.enter_password_tiet, "wrong123");
        assertTrue(shown(screen, R.id.enter_password_fab));
        click(screen, R.id.enter_password_fab);
        TextInputLayout field = screen.findViewById(R.id.enter_password_til);
        waitFor(() -> field.getError() != null);
        assertEquals("Password not matching...", field.getError().toString());
        // A refused password starts no activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        type(screen, R.id.enter_password_tiet, PASSWORD);
        click(screen, R.id.enter_password_fab);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        MainActivity main = next(screen, MainActivity.class);
        assertTrue(QueryPreferences.isPrefLoggedIn(main));
        // The user session is the auth session the start created (jobs.md 6.3).
        Session session = Realm.getDefaultInstance().where(Session.class).findFirst();
        assertEquals(QueryPreferences.getAuthSessiontoken(main), session.getId().longValue());
        assertEquals("+447700900601", session.getUser().getUsername());
        // The server's user record gains a lastLoggedIn field after sign-in.
        assertTrue(user("+447700900601").has("lastLoggedIn"));
    }

    @Test
    public void resetPasswordByEmailLink() {
        register("+447700900602", PASSWORD);
        EnterPasswordActivity password = passwordScreen("7700900602", false);
        click(password, R.id.enter_password_forgot_pw_tv);
        ForgotPasswordEnterEmailActivity email = next(password, ForgotPasswordEnterEmailActivity.class);

        // A12: an e-mail the account doesn't have is refused; its own gets the link.
        type(email, R.id.forgot_password_enter_email_tiet, "nobody@example.com");
        assertTrue(shown(email, R.id.forgot_password_enter_email_fab));
        click(email, R.id.forgot_password_enter_email_fab);
        waitFor(() -> email.findViewById(R.id.snackbar_text) != null);
        assertEquals("No account with this e-mail", ((TextView) email.findViewById(R.id.snackbar_text)).getText().toString());
        // An address with no account produces no reset code on the server.
        assertNull(server.lastResetCode());
        type(email, R.id.forgot_password_enter_email_tiet, "ada0602@example.com");
        click(email, R.id.forgot_password_enter_email_fab);
        waitFor(() -> shown(email, R.id.forgot_password_enter_email_btn));
        assertTrue(texts(email.getWindow().getDecorView()).contains("Open mail"));
        // The code the server generated for the matching address is what the reset link carries.
        String code = server.lastResetCode();
        assertNotNull(code);

        // A13: the link the back end e-mails opens the new-password screen (manifest deep link).
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(server.baseUrl() + "/reset-password/" + code));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(ForgotPasswordNewPasswordActivity.class.getName(), target.activityInfo.name);
        ForgotPasswordNewPasswordActivity reset = launch(ForgotPasswordNewPasswordActivity.class, link);
        type(reset, R.id.forgot_password_new_password_tiet, "newpas1");
        // Seven characters ("newpas1") keep Next hidden, and nine ("newpass12") show it.
        assertFalse(shown(reset, R.id.forgot_password_new_password_fab));
        type(reset, R.id.forgot_password_new_password_tiet, "newpass12");
        assertTrue(shown(reset, R.id.forgot_password_new_password_fab));
        click(reset, R.id.forgot_password_new_password_fab);
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        // After the reset the app returns to the number screen, and the server's record holds the
        // new password.
        next(reset, OnBoardingActivity.class);
        assertEquals("newpass12", user("+447700900602").get("_password").getAsString());
    }
}
