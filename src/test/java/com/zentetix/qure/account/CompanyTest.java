/*
 * Covers the company-plan screens reached from the drawer. A member who already belongs to a
 * company sees its name, contact and deals, and the request button opens the request form. A
 * member without a plan sends a company name, and the test reads back what the server received and
 * the thanks text. The last test checks that the send button follows the company field both ways
 * as it is filled and emptied.
 */
package com.zentetix.qure.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.B2bEditActivity;
import com.zentetix.qure.activity.B2bMainActivity;
import com.zentetix.qure.data.model.patient.Company;

import org.junit.Test;

import java.util.List;

import io.realm.Realm;

public class CompanyTest extends AccountTestBase {

    /** H10: a member on a company plan sees the company and its deals; the button leads to the request form. */
    @Test
    public void companyDeals() {
        // This number is the member the test data puts on a company plan;
        // EditAccountTest.companyShownOnce signs in the same one.
        com.zentetix.qure.activity.main.MainActivity main = signInAs("+447700900111");
        // Opens the company screen only once sign-in has stored a Company in Realm, so the screen
        // has the company to show.
        waitFor(() -> Realm.getDefaultInstance().where(Company.class).findFirst() != null);
        B2bMainActivity company = open(main, R.id.drawer_company, B2bMainActivity.class);
        // The checks compare whole strings, so each deal line must match exactly, including the
        // delivery type in brackets.
        List<String> shown = texts(company.getWindow().getDecorView());
        assertTrue(shown.contains("Acme Logistics Ltd"));
        assertTrue(shown.contains("health@acme-logistics.example"));
        assertTrue(shown.contains("100 covered doctor sessions (inPerson)"));
        assertTrue(shown.contains("25% off physio (inPerson)"));
        assertTrue(shown.contains("20% off covidSwab (royalMail)"));
        open(company, R.id.b2b_request_button, B2bEditActivity.class);
    }

    /** H09: a member without a plan sends the company name; the server records it and the screen thanks them. */
    @Test
    public void requestCompanyPlan() {
        B2bMainActivity company = open(signInAs("+447700900241"), R.id.drawer_company, B2bMainActivity.class);
        // Without a plan, the name field shows the b2b_no_company string in place of a company.
        assertEquals(company.getString(R.string.b2b_no_company), ((TextView) company.findViewById(R.id.b2b_company_name)).getText().toString());
        B2bEditActivity request = open(company, R.id.b2b_request_button, B2bEditActivity.class);
        // The send button starts disabled while the company field is empty.
        assertFalse(request.findViewById(R.id.b2b_getqured).isEnabled());
        type(request, R.id.b2b_company_tiet, "Initech");
        request.findViewById(R.id.b2b_getqured).performClick();
        waitFor(() -> request.findViewById(R.id.b2b_hidden_text_thanks).isShown());
        assertEquals("Thanks Ada, your company details were sent.",
                ((TextView) request.findViewById(R.id.b2b_hidden_text_thanks)).getText().toString());
        // Reads the first request the server recorded; its userId must equal the id the server
        // gave this member.
        JsonObject sent = server.b2bRequests().get(0);
        assertEquals("Initech", sent.get("companyName").getAsString());
        assertEquals(user("+447700900241").get("id").getAsLong(), sent.get("userId").getAsLong());
    }

    /** H09 check: the send button is off while the company name is empty. */
    @Test
    public void emptyCompanyName() {
        B2bMainActivity company = open(signInAs("+447700900242"), R.id.drawer_company, B2bMainActivity.class);
        B2bEditActivity request = open(company, R.id.b2b_request_button, B2bEditActivity.class);
        type(request, R.id.b2b_company_tiet, "Initech");
        assertTrue(request.findViewById(R.id.b2b_getqured).isEnabled());
        // Emptying the field turns the button off again, so the button tracks every edit, not only
        // the first one.
        type(request, R.id.b2b_company_tiet, "");
        assertFalse(request.findViewById(R.id.b2b_getqured).isEnabled());
    }
}
