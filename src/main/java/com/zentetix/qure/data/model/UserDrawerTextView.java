package com.zentetix.qure.data.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for the user's name and entries in the main screen's drawer, also used for the patient
 * names on membership cards. It behaves as a plain text view.
 */
public class UserDrawerTextView extends AppCompatTextView {

    public UserDrawerTextView(Context context) {
        super(context);
    }

    public UserDrawerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserDrawerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
