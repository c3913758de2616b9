package com.zentetix.qure.interactor;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class ConfirmAddressActivityInteractor extends BaseInteractor {

    // UK postcode format, e.g. "AB1 2CD" (the same rule as the address confirmation screen).
    private static final Pattern POSTCODE = Pattern.compile("^[A-Z]{1,2}[0-9R][0-9A-Z]? [0-9][ABD-HJLNP-UW-Z]{2}$");

    public interface ValidationListener {
        void onValid();

        void onWrong();
    }

    // The screen is passed in by its caller; validation needs nothing from it.
    public ConfirmAddressActivityInteractor(Context context) {
        super();
    }

    /**
     * Valid when the first address line is filled in and the postcode has the UK format.
     */
    public void validateFields(String address, String postcode, ValidationListener listener) {
        if (!TextUtils.isEmpty(address) && postcode != null && POSTCODE.matcher(postcode).matches()) {
            listener.onValid();
        } else {
            listener.onWrong();
        }
    }
}
