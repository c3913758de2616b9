/*
 * Supplies the concrete SMS-code screen on top of AbstractEnterSMSCodeActivity. setupTheme sets
 * the theme, the layout and the progress dialog; addUser registers the number through AddUser and
 * opens the next screen; newIntent packs the patient request into the intent. addUser reads the
 * inherited mobileNumber, qureApi, updatePatientRequest and progressDialog, so they must be set
 * before it runs.
 */
package com.zentetix.qure.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.Toast;

import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddUserRequest;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterSMSCodeActivity extends AbstractEnterSMSCodeActivity {

    @Override
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_enter_sms_code);
        progressDialog  = UiUtil.createProgressDialog(this);
    }

    @Override
    void addUser() {

        AddUserRequest addUserRequest = new AddUserRequest();

        Patient patient = new Patient();
        patient.setPhone(mobileNumber);

        User user = new User();
        // 130 random bits printed in base 32 give at most 26 characters, since each base-32 digit
        // holds 5 bits.
        String tempPassword = new BigInteger(130, new SecureRandom()).toString(32);
        user.setPassword(tempPassword);
        patient.setUser(user);
        addUserRequest.setPatient(patient);

        addUserResponseCall = qureApi.addUser("AddUser", new Gson().toJson(addUserRequest));

        addUserResponseCall.enqueue(new Callback<AddUserResponse>() {
            @Override
            public void onResponse(Call<AddUserResponse> call, Response<AddUserResponse> response) {

                // Hidden before any outcome is checked, so every response path leaves the dialog
                // closed.
                UiUtil.setProgressDialogVisible(EnterSMSCodeActivity.this, progressDialog, false);

                // A non-2xx status and an empty body both show the default failure message and
                // return before the next screen opens.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(EnterSMSCodeActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }

                response.body().getUser().getId().longValue();

                updatePatientRequest.getPatient().setPhone(mobileNumber);

                startActivity(EnterSMSCodeActivity.newIntent(EnterSMSCodeActivity.this, Parcels.wrap(updatePatientRequest)));
            }

            @Override
            public void onFailure(Call<AddUserResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(EnterSMSCodeActivity.this, progressDialog, false);
                Toast.makeText(EnterSMSCodeActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The parcel is stored under EXTRA_PARCELABLE, the key this class shares with its base.
     */
    public static Intent newIntent(Context context, Parcelable parcel) {
        Intent intent = new Intent(context, EnterSMSCodeActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, parcel);
        return intent;
    }


    /**
     * Returns true for every item, so each selection counts as handled; only the home item acts,
     * by going back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()== android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
