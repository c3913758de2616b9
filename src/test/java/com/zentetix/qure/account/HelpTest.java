/*
 * Covers the help and support screens: the version label, the links to the FAQs, terms and
 * privacy, and the FAQ list itself. Each test signs in its own member and opens help from the
 * drawer. The FAQ test waits until Realm holds the five FAQ items from the server, then reads the
 * list's texts in order. Group headings and questions are shown, and an answer appears only once
 * its question is clicked.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.HelpAndSupportActivity;
import com.zentetix.qure.activity.PrivacyPolicyActivity;
import com.zentetix.qure.activity.TermsAndConditionsStatic;
import com.zentetix.qure.activity.faq.FAQItem;
import com.zentetix.qure.activity.faq.FAQsActivity;

import org.junit.Test;

import java.util.List;

import io.realm.Realm;

public class HelpTest extends AccountTestBase {

    /** H12: help shows the app version and links to the FAQs, terms and privacy screens. */
    @Test
    public void helpAndSupport() {
        HelpAndSupportActivity help = open(signInAs("+447700900261"), R.id.drawer_help, HelpAndSupportActivity.class);
        assertEquals("v1.0.0", ((TextView) help.findViewById(R.id.version)).getText().toString());
        // All three links are opened from the same help activity, one after another, rather than
        // from each new screen.
        open(help, R.id.faqs, FAQsActivity.class);
        open(help, R.id.terms_and_conditions, TermsAndConditionsStatic.class);
        open(help, R.id.privacy_policy, PrivacyPolicyActivity.class);
    }

    /** H13: the FAQs the server holds are listed under their groups; a question opens its answer. */
    @Test
    public void faqs() {
        HelpAndSupportActivity help = open(signInAs("+447700900262"), R.id.drawer_help, HelpAndSupportActivity.class);
        FAQsActivity faqs = open(help, R.id.faqs, FAQsActivity.class);
        // The list is read only after all five items are stored, so its contents and order are
        // complete.
        waitFor(() -> Realm.getDefaultInstance().where(FAQItem.class).findAll().size() == 5);
        ViewGroup list = faqs.findViewById(R.id.faqs_container);
        List<String> shown = texts(list);
        // The first heading comes before its first question, so each group's heading leads its
        // questions.
        assertEquals("Booking", shown.get(0));
        assertEquals("How quickly can a doctor reach me?", shown.get(1));
        assertTrue(shown.containsAll(java.util.Arrays.asList("Membership", "Payments", "Results", "When is my card charged?")));
        assertFalse(shown.contains("Once the appointment has finished and the invoice is ready."));
        // Every child of the container is cast to TextView, so headings, questions and answers
        // must each be a single TextView; clicking the matching question expands its answer.
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("When is my card charged?".equals(((TextView) list.getChildAt(i)).getText().toString())) list.getChildAt(i).performClick();
        }
        assertTrue(texts(list).contains("Once the appointment has finished and the invoice is ready."));
    }

    /** H14: the static terms and privacy pages open from help with their titles. */
    @Test
    public void staticPages() {
        HelpAndSupportActivity help = open(signInAs("+447700900263"), R.id.drawer_help, HelpAndSupportActivity.class);
        TermsAndConditionsStatic terms = open(help, R.id.terms_and_conditions, TermsAndConditionsStatic.class);
        assertEquals(terms.getString(R.string.terms_and_conditions_title), ((TextView) terms.findViewById(R.id.toolbar_title)).getText().toString());
        // On the terms page reached from help, the notify-me button is gone.
        assertEquals(View.GONE, terms.findViewById(R.id.terms_and_conditions_notify_me_btn).getVisibility());
        PrivacyPolicyActivity privacy = open(help, R.id.privacy_policy, PrivacyPolicyActivity.class);
        assertEquals(privacy.getString(R.string.privacy_policy), ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
