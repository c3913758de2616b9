/*
 * Compares a typed passcode with originalPasscode from the parent class. It finishes with result
 * 312 for a plain check, or with 654 and an intent carrying the passcode when a code is being set.
 */
package com.zentetix.qure.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.activity.main.MainActivity;

public class RegisterPasscodeForFpAuth extends EnterPasscodeActivity{
    /**
     * Static, so every instance shares it and it keeps the value from the most recent newIntent
     * call; null falls back to MainActivity.
     */
    static Class<?> from;
    public static Intent newIntent(Context context, boolean setPasscode, Class<?> whereToGo){
        Intent intent = new Intent(context,RegisterPasscodeForFpAuth.class);
        intent.putExtra(EXTRA_SET_PASSCODE,setPasscode);
        from = whereToGo;
        return intent;
    }

    @Override
    protected void verifyPasscode(String passcode) {
        if (TextUtils.equals(originalPasscode , passcode)){
            if (!setPasscode) {
                setResult(312,null);
                finish();
            } else {
                Intent mainActivityIntent;
                if(from != null){
                    mainActivityIntent = new Intent(this, from);
                }else {
                    mainActivityIntent = new Intent(this, MainActivity.class);
                }
                mainActivityIntent.putExtra("passcode",passcode);
                setResult(654,mainActivityIntent);

                ((QureApp)getApplication()).stopActivityTransitionTimer();
                finish();

            }
        }else{
            // On a mismatch the parent's setPasscode() runs before the error label is made
            // visible.
            setPasscode();
            incorrectPasscodeTextView.setVisibility(View.VISIBLE);
        }
    }
}
