/*
 * Lets the user confirm or edit an address carried in an UpdatePatientRequest, sends it to the
 * server and stores the returned address in Realm. onCreate unwraps the request from the intent,
 * fills the address and postcode fields and reads the optional fromAddresses, Label and Id extras.
 * Edits and one delayed first check show the confirm button only while both fields hold non-blank
 * text. Tapping the button copies the field text into the request's default address, then adds or
 * updates it on the server. An out-of-area dialog comes first when the postcode's outward part is
 * missing from the stored list. An Id of -1 means a new address, and any other Id sends an update
 * for that address.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.request.AddAddressRequest;
import com.zentetix.qure.data.model.request.UpdatePatientRequest;
import com.zentetix.qure.data.model.response.AddAddressResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.RemoteConfigHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.regex.Pattern;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractConfirmAddressActivity extends BaseActivity implements CommunicationInterface {

    /**
     * Intent extra key under which the caller passes the Parceler-wrapped UpdatePatientRequest
     * that onCreate unwraps.
     */
    protected static final String EXTRA_PARCELABLE
            = "com.zentetix.qure.activity.MOBILE_NUMBER";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.confirm_address_flat_no_name_tiet)
    EditText flatNumNameEditText;
    @BindView(R.id.confirm_address_address_tiet)
    EditText addressEditText;
    @BindView(R.id.confirm_address_postcode_til)
    TextInputLayout postCodeTextInputLayout;
    @BindView(R.id.confirm_address_postcode_tiet)
    EditText postCodeEditText;
    @BindView(R.id.confirm_address_instructions_tiet)
    EditText instructionsEditText;
    @BindView(R.id.confirm_address_fab)
    FloatingActionButton confirmAddressFAB;
    @BindView(R.id.address_error)
    TextView addressError;
    private QureApi qureApi;
    /**
     * Holds the most recently enqueued add or update call so onDestroy can cancel it; each new
     * request overwrites it.
     */
    private Call<AddAddressResponse> AddAddressResponseCall;
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    @BindView(R.id.dim)
    LinearLayout dim;
    /**
     * True only between onResume and onPause. The text set in onCreate fires the watchers before
     * this is true, so that text is checked only by the delayed run in onCreate.
     */
    private boolean visible;
    private boolean showing;
    private String gender;
    private String dateOfBirth;
    private Dialog dialog;
    private UpdatePatientRequest updatePatientRequest;
    /**
     * Trimmed field text cached by validateFields; AddAddress reads postCode from here rather than
     * from the fields.
     */
    private String address;
    private String postCode;
    private String[] genders;
    private Realm realm;
    /**
     * Defaults apply when the intent lacks the extra: an empty Label makes nextFABClick build one,
     * and Id -1 marks a new address rather than an edit.
     */
    private Boolean fromAddresses = false;
    private String Label = "";
    private Long Id = -1L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before ButterKnife.bind, which looks views up in the window's decor view, so the
        // layout must be in place by now; a missing required view makes the binding fail.
        setupTheme();
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText("Confirm address");
        qureApi = ServiceGenerator.createService(QureApi.class);
        // Closed in onDestroy; the response callbacks write through this same instance.
        realm = Realm.getDefaultInstance();

        Parcelable parcelable
                = getIntent().getParcelableExtra(EXTRA_PARCELABLE);
        // The unwrapped request's patient and default address must be non-null: every later step
        // reads and writes this one Address object in place.
        updatePatientRequest = Parcels.unwrap(parcelable);
        addressEditText.setText(updatePatientRequest.getPatient().getDefaultAddress().getLine1());
        postCodeEditText.setText(updatePatientRequest.getPatient().getDefaultAddress().getPostCode());

        // Each extra is read only when present, so the field defaults above stay otherwise.
        if (getIntent().hasExtra("fromAddresses"))
            fromAddresses = getIntent().getExtras().getBoolean("fromAddresses");
        if (getIntent().hasExtra("Label"))
            Label = getIntent().getExtras().getString("Label");
        if (getIntent().hasExtra("Id"))
            Id = getIntent().getLongExtra("Id", -1);

        // Only a new address gets the postcode field enabled here; for an edit the layout's own
        // enabled state stays.
        if (Id == -1) {
            postCodeTextInputLayout.setEnabled(true);
        }

        // The text set above does not reach validateFields through the watchers because visible is
        // still false, so this run after 500 ms shows the FAB for prefilled fields.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                validateFields();
            }
        }, 500);

        dialog = UiUtil.createProgressDialog(this);
    }

    @OnClick({R.id.toolbar, R.id.rootLayout, R.id.dim})
    void onRootCLicked() {
        UiUtil.hideKeyboard(this, dim);
    }

    @SuppressWarnings("unused")
    @OnTextChanged(value = {R.id.confirm_address_address_tiet, R.id.confirm_address_postcode_tiet}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChangedValidation() {
        // Edits made while paused are skipped; the next visible edit or the delayed check catches
        // up.
        if (visible)
            validateFields();
    }

    @OnClick(R.id.confirm_address_fab)
    void nextFABClick() {

        // An explicit Label extra wins; otherwise "Home" when not logged in, else "line1,
        // postcode" from the untrimmed fields, e.g. "12 High St" and "AB1 2CD" give "12 High St,
        // AB1 2CD".
        if (!Label.equalsIgnoreCase("")) {
            updatePatientRequest.getPatient().getDefaultAddress().setLabel(Label);
        } else {
            if (!QueryPreferences.isPrefLoggedIn(this))
                updatePatientRequest.getPatient().getDefaultAddress().setLabel("Home");
            else
                updatePatientRequest.getPatient().getDefaultAddress().setLabel(addressEditText.getText().toString() + ", " + postCodeEditText.getText().toString());
        }

        // Writes the untrimmed field text into the request's default address, mutating the object
        // unwrapped in onCreate.
        updatePatientRequest.getPatient().getDefaultAddress().setLine1(addressEditText.getText().toString());
        updatePatientRequest.getPatient().getDefaultAddress().setPostCode(postCodeEditText.getText().toString());
        String flatNumName = flatNumNameEditText.getText().toString();
        String instructions = instructionsEditText.getText().toString();
        // Empty optional fields leave whatever value the address already carried from the intent.
        if (!TextUtils.isEmpty(flatNumName))
            updatePatientRequest.getPatient().getDefaultAddress().setNameOrNumber(flatNumName);
        if (!TextUtils.isEmpty(instructions))
            updatePatientRequest.getPatient().getDefaultAddress().setInstructions(instructions);

        // fromAddresses goes straight to AddAddressFromAddresses with no connectivity check;
        // otherwise only the booking-address preference leads to a send, after the online check,
        // and when neither holds the tap sends nothing.
        if (fromAddresses)
            AddAddressFromAddresses(updatePatientRequest.getPatient().getDefaultAddress());
        else if (QueryPreferences.getIsBookingAddress(AbstractConfirmAddressActivity.this)) {
            if (!Utils.isOnline(AbstractConfirmAddressActivity.this)) {
                BottomSheetDialogFragment noInternetDialog = new NoInternetDialog();
                noInternetDialog.show(getSupportFragmentManager(), noInternetDialog.getTag());
                return;
            }
            AddAddress(updatePatientRequest.getPatient().getDefaultAddress());
        }

    }

    /**
     * Stores trimmed text in address and postCode and hides addressError on every run. The FAB is
     * shown or hidden only when its visibility must change, so repeated calls do not replay the
     * animation; a postcode of spaces trims to empty and hides it.
     */
    private void validateFields() {
        address = addressEditText.getText().toString().trim();
        postCode = postCodeEditText.getText().toString().trim();
        addressError.setVisibility(View.INVISIBLE);
        boolean valid = address.length() > 0
                && postCode.length() > 0;
        if (valid) {
            if (confirmAddressFAB.getVisibility() != View.VISIBLE)
                UiUtil.showFAB(confirmAddressFAB);
        } else {
            if (confirmAddressFAB.getVisibility() == View.VISIBLE)
                UiUtil.hideFAB(confirmAddressFAB);
        }
    }

    private boolean postCodeValidation() {
        // UK postcode format, e.g. "AB1 2CD"
        final String PostCodeFormat = "^[A-Z]{1,2}[0-9R][0-9A-Z]? [0-9][ABD-HJLNP-UW-Z]{2}$";
        boolean isValidPostCode = false;
        Pattern postCodePattern = Pattern.compile(PostCodeFormat);
        if (TextUtils.isEmpty(postCode))
            return isValidPostCode;
        if (postCodePattern.matcher(postCode).matches()) {
            String postCodes[] = QueryPreferences.getPostcodes(AbstractConfirmAddressActivity.this).split("\n");
            for (String PostCode : postCodes) {
                if (postCode.startsWith(PostCode)) {
                    isValidPostCode = true;
                    postCodeTextInputLayout.setError(null);
                    break;
                }
            }
        } else {
            postCodeTextInputLayout.setErrorEnabled(true);
            postCodeTextInputLayout.setError(getString(R.string.postcode_error));
            postCodeTextInputLayout.setErrorEnabled(true);
        }
        return isValidPostCode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before closing Realm matters: onFailure ignores cancelled calls, and a
        // cancelled call does not reach onResponse, where Realm is written.
        if (AddAddressResponseCall != null)
            AddAddressResponseCall.cancel();
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onSuccess() {

    }

    private void openOutOfAreaInfo(final String postCode, final AddAddressRequest request) {

        // The dialog opens at once and the remote message fills the text view only when the fetch
        // callback runs; each "%@" in it becomes the postcode.
        View view = View.inflate(getApplicationContext(), R.layout.aetna_information_layout, null);
        final TextView outOfAreaInfoView = (TextView) view.findViewById(R.id.out_of_are_info);
        RemoteConfigHelper.fetchConfig(() -> outOfAreaInfoView.setText(RemoteConfigHelper.getOutOfAreaMessage().replace("%@", postCode)));


        new MaterialDialog.Builder(this)
                .title("Great news!")
                .onNeutral((dialog, which) -> {
                    dialog.dismiss();
                    if (Id != -1) {
                        UpdateAddressFromAddresses(updatePatientRequest.getPatient().getDefaultAddress());
                    } else {
                        callAddAddress(request);
                    }
                })
                .customView(view, false)
                .neutralText("Got it!")
                .neutralColor(getResources().getColor(R.color.textDialogColor))
                .show();
    }

    /**
     * Sends the request as a JSON string under the action "AddAddress". Only a body with status
     * "success" saves the address. Any other response leaves the screen as it is. A network
     * failure shows addressError.
     */
    private void callAddAddress(AddAddressRequest request) {
        Gson gson = new Gson();
        String addressRequest = gson.toJson(request);

        AddAddressResponseCall = qureApi.addAddress("AddAddress", addressRequest);
        AddAddressResponseCall.enqueue(new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                AddAddressResponse addAddressResponse = response.body();
                if (addAddressResponse != null && TextUtils.equals(addAddressResponse.getStatus(), "success")) {
                    // Clearing the flag means a later confirm from outside the saved-address list
                    // sends nothing until the flag is set again.
                    QueryPreferences.setIsBookingAddress(AbstractConfirmAddressActivity.this, false);
                    QureApp.getAnalyticService().trackAddAddressPage(addAddressResponse.getAddress().getNameOrNumber(),
                            addAddressResponse.getAddress().getLabel(),
                            addAddressResponse.getAddress().getPostCode(),
                            addAddressResponse.getAddress().getInstructions()
                    );
                    // The address returned by the server, not the one sent, is what gets stored
                    // and handed back.
                    realm.beginTransaction();
                    realm.copyToRealm(addAddressResponse.getAddress());
                    realm.commitTransaction();

                    // A booking takes the saved address (result code 768, as the saved list gives it).
                    setResult(768, new Intent().putExtra("AddressSelected", Parcels.wrap(addAddressResponse.getAddress())));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                // A call cancelled by onDestroy also lands here; the check keeps it from touching
                // the view.
                if (!call.isCanceled())
                    addressError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a fresh Address copying line1, postcode and label, plus name or number and
     * instructions only when non-null. The session id is copied from the first Session in Realm,
     * so one must be stored.
     */
    private void AddAddress(Address address) {

        final AddAddressRequest request = new AddAddressRequest();
        Address new_address = new Address();
        new_address.setPostCode(address.getPostCode());
        new_address.setLine1(address.getLine1());
        if (address.getNameOrNumber() != null)
            new_address.setNameOrNumber(address.getNameOrNumber());
        if (address.getInstructions() != null)
            new_address.setInstructions(address.getInstructions());
        new_address.setLabel(address.getLabel());
        request.setAddress(new_address);
        Session session = new Session();
        session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());
        request.setSession(session);


        // The part of the postcode before the space decides whether the address is in the service area
        String postCodes = QueryPreferences.getPostcodes(AbstractConfirmAddressActivity.this);
        // Uses the cached postCode, not address.getPostCode(). For "AB1 2CD", "AB1" must equal
        // one line of the stored list. A null list skips the dialog.
        if (postCodes != null && isOutOfArea(postCodes, postCode)) {
            openOutOfAreaInfo(postCode, request);
        } else {
            callAddAddress(request);
        }
    }

    /**
     * Like AddAddress but carries the edited Id and sends the action "UpdateAddress". It makes no
     * out-of-area check itself, since openOutOfAreaInfo and AddAddressFromAddresses call it after
     * theirs.
     */
    private void UpdateAddressFromAddresses(Address address) {
        final AddAddressRequest request = new AddAddressRequest();
        Address new_address = new Address();
        new_address.setId(Id);
        new_address.setPostCode(address.getPostCode());
        new_address.setLine1(address.getLine1());
        if (address.getNameOrNumber() != null)
            new_address.setNameOrNumber(address.getNameOrNumber());
        if (address.getInstructions() != null)
            new_address.setInstructions(address.getInstructions());
        new_address.setLabel(address.getLabel());
        request.setAddress(new_address);
        Session session = new Session();
        session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());
        request.setSession(session);
        Gson gson = new Gson();
        String addressRequest = gson.toJson(request);

        AddAddressResponseCall = qureApi.addAddress("UpdateAddress", addressRequest);
        AddAddressResponseCall.enqueue(new Callback<AddAddressResponse>() {
            @Override
            public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {
                AddAddressResponse addAddressResponse = response.body();
                if (addAddressResponse != null && TextUtils.equals(addAddressResponse.getStatus(), "success")) {
                    QueryPreferences.setIsBookingAddress(AbstractConfirmAddressActivity.this, false);
                    QureApp.getAnalyticService().trackAddAddressPage(addAddressResponse.getAddress().getNameOrNumber(),
                            addAddressResponse.getAddress().getLabel(),
                            addAddressResponse.getAddress().getPostCode(),
                            addAddressResponse.getAddress().getInstructions()
                    );
                    realm.beginTransaction();
                    // Deleting every stored row with the old id before inserting the returned
                    // address leaves the server's version in its place; the two steps run as
                    // separate transactions.
                    realm.where(Address.class).equalTo("id", Id).findAll().deleteAllFromRealm();
                    realm.commitTransaction();

                    realm.beginTransaction();
                    realm.copyToRealm(addAddressResponse.getAddress());
                    realm.commitTransaction();
                    Intent intent = new Intent(AbstractConfirmAddressActivity.this, AddressesActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the address
                    // list does not return to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // A failed update shows addressError. The next edit hides it again
                    // through validateFields.
                    addressError.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                if (!call.isCanceled())
                    addressError.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shares its request building with AddAddress, but afterwards Id picks update or add. The
     * request built here is used only by the add and dialog paths; the update path builds its own.
     */
    private void AddAddressFromAddresses(Address address) {

        final AddAddressRequest request = new AddAddressRequest();
        Address new_address = new Address();
        new_address.setPostCode(address.getPostCode());
        new_address.setLine1(address.getLine1());
        if (address.getNameOrNumber() != null)
            new_address.setNameOrNumber(address.getNameOrNumber());
        if (address.getInstructions() != null)
            new_address.setInstructions(address.getInstructions());
        new_address.setLabel(address.getLabel());
        request.setAddress(new_address);
        Session session = new Session();
        session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());
        request.setSession(session);

        String postCodes = QueryPreferences.getPostcodes(AbstractConfirmAddressActivity.this);
        // Unlike AddAddress, this reads the postcode from the address itself, which is the
        // untrimmed field text.
        String s = address.getPostCode();

        if (postCodes != null && isOutOfArea(postCodes, s)) {
            openOutOfAreaInfo(address.getPostCode(), request);
        } else if (Id != -1) {
            UpdateAddressFromAddresses(address);
        } else {
            callAddAddress(request);
        }
    }

    /**
     * Returns false when the outward part, the text before the first space, equals a trimmed line
     * of the list, and true otherwise. With the list "AB1\nAB2", "AB1 2CD" gives "AB1" and is in
     * area, "AB3 4EF" is out, and a postcode with no space is compared whole. The comparison is
     * case-sensitive, so "ab1 2cd" counts as out of area.
     */
    private boolean isOutOfArea(String postCodes, String postCode) {
        String trimmed = postCode.trim();
        int space = trimmed.indexOf(" ");
        String outward = space >= 0 ? trimmed.substring(0, space) : trimmed;
        for (String listed : postCodes.split("\n")) {
            if (listed.trim().equals(outward))
                return false;
        }
        return true;
    }

    /**
     * Called in onCreate before the views are bound.
     */
    protected abstract void setupTheme();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the Up button has an action, yet every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
        }
        return true;
    }
}
