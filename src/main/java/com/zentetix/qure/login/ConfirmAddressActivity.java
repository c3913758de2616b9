/*
 * Collects the user's address. The address line and postcode arrive prefilled in the intent
 * extras. The presenter validates these two values after every edit and answers through
 * onValidForm or onWrongForm, which show or hide the next button and the error text. Pressing next
 * stores a single Home address on the shared patient from getPatient and opens
 * CreatePasswordActivity. Taps on the background, the dim overlay or the toolbar hide the
 * keyboard.
 */
package com.zentetix.qure.login;

import android.os.Bundle;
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

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.interactor.ConfirmAddressActivityInteractor;
import com.zentetix.qure.presenter.ConfirmAddressActivityPresenter;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.view.ConfirmAddressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import io.realm.RealmList;

public class ConfirmAddressActivity extends BaseLoginActivity implements ConfirmAddressView{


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
    @BindView(R.id.rootLayout)
    CoordinatorLayout root;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.dim)
    LinearLayout dim;

    /**
     * Assigned in onCreate only after the views are bound and prefilled, so it is still null while
     * the prefill runs.
     */
    ConfirmAddressActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks up its styles.
        setTheme(R.style.AppThemeIntro);
        setContentView(R.layout.activity_confirm_address_dark);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        QureApp.getAnalyticService().trackCreateAddressDetailsPage();
        toolbarTitle.setText("Confirm address");

        // getString gives null for a missing key, and setText(null) leaves the field empty.
        Bundle extras = getIntent().getExtras();
        // This setText already fires the after-text watchers, which reach textChangedValidation
        // before the presenter exists.
        addressEditText.setText(extras.getString("firstLineAddress"));
        postCodeEditText.setText(extras.getString("postcodeAddress"));
        /**
         * creating a Presenter instance and passing it with the implementation of its interactor
         */
        presenter = new ConfirmAddressActivityPresenter(new ConfirmAddressActivityInteractor(this), this);

        String address = addressEditText.getText().toString().trim();
        String postcode = postCodeEditText.getText().toString().trim();
        // Validates the prefilled values once, because the watcher calls during prefill found
        // presenter still null and did nothing.
        presenter.validateFields(address, postcode);
    }

    @OnClick({R.id.rootLayout, R.id.dim, R.id.toolbar})
    void onRootCLicked() {
        UiUtil.hideKeyboard(this, dim);
    }

    @OnTextChanged(value = {R.id.confirm_address_address_tiet,
            R.id.confirm_address_postcode_tiet}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void textChangedValidation(){
        String address = addressEditText.getText().toString().trim();
        String postcode = postCodeEditText.getText().toString().trim();
        // Guard needed because prefilling in onCreate triggers this method before the presenter is
        // created.
        if(presenter != null)
            presenter.validateFields(address, postcode);
    }


    @OnClick(R.id.confirm_address_fab)
    void nextFABClick(){

        // Flat name and instructions are taken untrimmed, unlike the address and postcode below.
        String flatNumName = flatNumNameEditText.getText().toString();
        String instructions = instructionsEditText.getText().toString();
        String address = addressEditText.getText().toString().trim();
        String postCode = postCodeEditText.getText().toString().trim();

        /**
         * Updating the model patient with the address details
         */
        Address addressObject = new Address();
        addressObject.setPostCode(postCode);
        addressObject.setLine1(address);
        // Optional fields stay unset when empty. A field holding only a space is not empty, so it
        // is still stored.
        if (!TextUtils.isEmpty(instructions)) addressObject.setInstructions(instructions);
        if (!TextUtils.isEmpty(flatNumName)) addressObject.setNameOrNumber(flatNumName);
        addressObject.setLabel("Home");

        // Replaces any addresses already on the shared patient with this single one.
        getPatient().setAddresses(new RealmList<>(addressObject));

        // No bundle is passed, so the address reaches the next screen only through the static
        // patient.
        launchActivity(CreatePasswordActivity.class, null);

    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onValidForm() {
        // INVISIBLE rather than GONE keeps the error's space reserved, so the layout does not
        // shift as validity flips.
        addressError.setVisibility(View.INVISIBLE);
        confirmAddressFAB.show();
    }

    @Override
    public void onWrongForm() {
        addressError.setVisibility(View.VISIBLE);
        confirmAddressFAB.hide();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes every menu item; only home does anything, by going back.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
