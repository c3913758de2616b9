/*
 * Card entry screen. On every edit of any field, textChanged reads all three fields and works out
 * the card network from the number's leading digits. It then checks the number's length and Luhn
 * checksum, checks that the expiry is not before the current month, checks the CVV length for that
 * network, and shows or hides the FAB. textChanged also stores the stripped number and the
 * network, and the FAB handler reads them back. A tap on the FAB first checks the connection, then
 * builds the AddPayment JSON with the stored session id and closes the screen on a "success"
 * status.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.response.AddPaymentResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Card entry: number, expiry (MM/YY) and CVV. The FAB shows only while all three are valid and
 * sends the card with AddPayment. PaymentActivity re-reads the cards when it resumes.
 */
public class AddNewCardActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.enter_card_details_number_tiet)
    EditText cardNumberEditText;
    @BindView(R.id.enter_card_details_expiry_tiet)
    EditText expiryEditText;
    @BindView(R.id.enter_card_details_cvv_number_tiet)
    EditText cvvEditText;
    @BindView(R.id.enter_card_details_fab)
    FloatingActionButton enterCardDetailsFAB;
    @BindView(R.id.card_number_error)
    TextView cardError;
    @BindView(R.id.date_error)
    TextView dateError;
    @BindView(R.id.card_icon)
    ImageView cardIcon;
    @BindView(R.id.scan_card)
    ImageView scanCard;

    /**
     * Holds the detected network; getCardIcon maps it to the icon shown next to the number.
     */
    private final Payment card = new Payment();
    /**
     * Number with whitespace removed. textChanged keeps it current and the FAB handler sends it;
     * it stays empty until the first edit.
     */
    private String cardNumber = "";
    private QureApi qureApi;
    /**
     * Created once in onCreate and shown only while the AddPayment call is pending.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_card);
        // Must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.add_new_card_title);
        // No card scanner is bundled, so the scan shortcut stays hidden.
        scanCard.setVisibility(View.GONE);
        qureApi = ServiceGenerator.createService(QureApi.class);
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Adding card...");
    }

    /**
     * Bound to all three fields. An error shows only once its field is complete but wrong.
     */
    @OnTextChanged({R.id.enter_card_details_number_tiet, R.id.enter_card_details_expiry_tiet,
            R.id.enter_card_details_cvv_number_tiet})
    void textChanged() {
        // Whitespace is removed, so "4242 4242 4242 4242" counts as 16 digits.
        cardNumber = cardNumberEditText.getText().toString().replaceAll("\\s", "");
        // Recomputed on every edit; it is null while no prefix matches, for example after typing
        // only "3".
        card.setCardNetwork(cardNetwork(cardNumber));
        cardIcon.setImageResource(card.getCardIcon());
        boolean amex = "American Express".equals(card.getCardNetwork());
        // Expected length is 15 for American Express, 14 for Diners Club, and 16 for any other
        // network or none. For example, "378282246310005" is American Express with 15 digits.
        int numberLength = amex ? 15 : "Diners Club".equals(card.getCardNetwork()) ? 14 : 16;
        boolean numberValid = cardNumber.length() == numberLength && luhn(cardNumber);
        // The error shows only once the number reaches or passes the expected length and still
        // fails. A 12-digit Visa number shows nothing yet; 17 digits shows the error.
        cardError.setVisibility(cardNumber.length() >= numberLength && !numberValid ? View.VISIBLE : View.GONE);

        String expiry = expiryEditText.getText().toString();
        boolean expiryValid = expiryValid(expiry);
        // Only digits are counted, so "12/2" (three digits) shows no error, while a past date such
        // as "12/20" (four digits) does.
        dateError.setVisibility(expiry.replaceAll("\\D", "").length() >= 4 && !expiryValid ? View.VISIBLE : View.GONE);

        // Exact match: American Express needs 4 digits and every other network 3, so a fourth
        // digit on a Visa CVV makes it invalid.
        boolean cvvValid = cvvEditText.getText().toString().matches(amex ? "\\d{4}" : "\\d{3}");
        // The FAB's visibility is the only gate before sending, and it is rechecked on every edit.
        if (numberValid && expiryValid && cvvValid) {
            enterCardDetailsFAB.show();
        } else {
            enterCardDetailsFAB.hide();
        }
    }

    @OnClick(R.id.enter_card_details_fab)
    void enterCardDetailsFAB() {
        // The connection is checked before the progress dialog is shown, so no spinner appears
        // when no request will be made.
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment noInternet = new NoInternetDialog();
            noInternet.show(getSupportFragmentManager(), noInternet.getTag());
            return;
        }
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        // The slash is removed and put back, so both "0628" and "06/28" are sent as "06/28". The
        // FAB can only be tapped after expiryValid accepted exactly four digits.
        String expiry = expiryEditText.getText().toString().replace("/", "");
        JsonObject payment = new JsonObject();
        payment.addProperty("type", "card");
        payment.addProperty("cardNetwork", card.getCardNetwork());
        payment.addProperty("cardNumber", cardNumber);
        payment.addProperty("expiryDate", expiry.substring(0, 2) + "/" + expiry.substring(2));
        payment.addProperty("cvv", cvvEditText.getText().toString());
        JsonObject request = new JsonObject();
        request.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonObject session = new JsonObject();
        // The session token is stored as text and parsed to a long, so the JSON carries a number.
        session.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
        request.add("session", session);
        request.add("payment", payment);
        // The request goes out as one JSON string. Retrofit runs this callback on the main thread,
        // so it can touch views and the dialog directly.
        qureApi.addPayment("AddPayment", new Gson().toJson(request)).enqueue(new Callback<AddPaymentResponse>() {
            @Override
            public void onResponse(Call<AddPaymentResponse> call, Response<AddPaymentResponse> response) {
                // The dialog is hidden first, whatever the outcome.
                UiUtil.setProgressDialogVisible(AddNewCardActivity.this, progressDialog, false);
                AddPaymentResponse body = response.body();
                // Only a body with status "success" counts. A null body, such as after an HTTP
                // error, falls through to the default message.
                if (body != null && TextUtils.equals(body.getStatus(), "success")) {
                    QureApp.getAnalyticService().trackAddNewCard();
                    Toast.makeText(AddNewCardActivity.this, R.string.card_added, Toast.LENGTH_SHORT).show();
                    finish();
                } else if (body != null && body.getError() != null) {
                    // Maps the server's error code to a message. The screen stays open so the user
                    // can correct the input and try again.
                    Toast.makeText(AddNewCardActivity.this, ErrorUtil.getErrorMessageByCode(body.getError().getCode()), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AddNewCardActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddPaymentResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(AddNewCardActivity.this, progressDialog, false);
                // Network or parsing failure. The entered data is kept for another attempt.
                Toast.makeText(AddNewCardActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Network names as Payment.getCardIcon knows them, from the leading digits.
     */
    private static String cardNetwork(String number) {
        // Patterns are tried in order and the first match wins. Each one tests only the leading
        // digits, so the icon can change after the first digit or two, for example "4" gives Visa
        // and "37" gives American Express.
        if (number.matches("4\\d*")) return "Visa";
        if (number.matches("(5[1-5]|2[2-7])\\d*")) return "MasterCard";
        if (number.matches("3[47]\\d*")) return "American Express";
        if (number.matches("35\\d*")) return "JCB";
        if (number.matches("(6011|65)\\d*")) return "Discover";
        if (number.matches("3[068]\\d*")) return "Diners Club";
        return null;
    }

    /**
     * Luhn checksum, e.g. "4242424242424242" passes and "4242424242424241" fails.
     */
    private static boolean luhn(String number) {
        // Walks from the rightmost digit and doubles every second digit, subtracting 9 when the
        // double is over 9. Example "18": 8 + (1×2) = 10, which is divisible by 10, so it passes.
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /**
     * "MM/YY" or "MMYY", not before the current month: in June 2025 "06/25" passes, "05/25" fails.
     */
    private static boolean expiryValid(String expiry) {
        // Month must be 01 to 12, followed by an optional slash and a two-digit year, so "6/28"
        // and "13/28" fail.
        if (!expiry.matches("(0[1-9]|1[0-2])/?\\d{2}")) return false;
        String digits = expiry.replace("/", "");
        int month = Integer.parseInt(digits.substring(0, 2));
        // A two-digit year is read as 2000 to 2099.
        int year = 2000 + Integer.parseInt(digits.substring(2));
        Calendar now = DateHelper.getCalendar();
        // Both sides are counted in months. Calendar.MONTH is zero-based, hence the +1. For
        // example, 06/28 gives 2028×12+6 = 24342, and a card stays valid through its whole expiry
        // month because equality passes.
        return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu item goes on to other handlers.
        return true;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context so layout inflation goes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
