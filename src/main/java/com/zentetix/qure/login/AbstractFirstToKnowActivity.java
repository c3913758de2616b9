/*
 * Collects an email address for a postcode passed in the intent and registers it with the backend
 * as a new patient. While the activity is resumed, each edit revalidates the email and shows or
 * hides the send button. A tap on that button sends an AddUser request if the device is online.
 * Any response swaps the form for an animation and a close button. The clicked flag blocks repeat
 * sends until a failure clears it. setToken separately posts the stored push token with a session
 * id, and the subclass both themes the screen and, by its type, picks the progress dialog.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.AddUserRequest;
import com.zentetix.qure.data.model.response.AddUserResponse;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AbstractFirstToKnowActivity extends BaseActivity implements CommunicationInterface {

  protected static final String EXTRA_POSTCODE = "com.zentetix.qure.activity.POSTCODE";

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.first_to_know_til) TextInputLayout enterMailTextInputLayout;
  @BindView(R.id.first_to_know_tiet) EditText enterMailEditText;
  @BindView(R.id.first_to_know_postcode_tv) TextView postCodeTextView;
  @BindView(R.id.first_to_know_mail_lav) LottieAnimationView mailLottieAnimationView;
  @BindView(R.id.first_to_know_fab) FloatingActionButton sendEmailAddressFAB;
  @BindView(R.id.first_to_know_close_app_btn) FancyButton closeAppButton;

  private QureApi qureApi;
  private Dialog progressDialog;
  private Call<DefaultResponse> setTokenResponseCall;
  private String postCode;
  /**
   * True between onResume and onPause; it gates validation on text changes so edits while paused
   * don't toggle the send button.
   */
  private boolean visible;
  /**
   * Records whether validateFields last showed the button, so the show and hide animations start
   * only when validity actually changes.
   */
  private boolean showing;
  /**
   * Set on a tap and cleared only when offline or when the request fails; after any response it
   * stays true, so the form cannot be sent again.
   */
  private boolean clicked = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The subclass hook runs before ButterKnife.bind, and bind needs every required view in place
    // once it returns.
    setupTheme();
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The concrete FirstToKnowActivity gets the regular progress dialog; any other subclass gets
    // the onboarding variant.
    if (this instanceof FirstToKnowActivity) {
      progressDialog = UiUtil.createProgressDialog(this);
    } else {
      progressDialog = UiUtil.createOnBoardingProgressDialog(this);
    }
    UiUtil.setDialogMessage(progressDialog, "Saving email...");
    // Read once; if the extra is absent the value is null, which is then formatted into the label
    // and later sent in the address.
    postCode = getIntent().getStringExtra(EXTRA_POSTCODE);
    postCodeTextView.setText(getString(R.string.first_to_know_post_code, postCode));
    qureApi = ServiceGenerator.createService(QureApi.class);
  }

  @OnTextChanged(R.id.first_to_know_tiet) void textChange() {
    if (visible) {
      validateFields();
    }
  }

  @OnClick(R.id.first_to_know_fab) void firstToKnowFABClick(View view) {
    // Ignore repeated taps while a request is in flight
    if (clicked) {
      return;
    }
    clicked = true;
    UiUtil.hideKeyboard(this, view);
    // Offline taps reset clicked at once so the user can retry after reconnecting.
    if (!Utils.isOnline(this)) {
      clicked = false;
      BottomSheetDialogFragment dialogFragment = new NoInternetDialog();
      dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
    } else {
      UiUtil.setProgressDialogVisible(this, progressDialog, true);
      // Sends the raw field text, not the trimmed value that validateFields checks.
      addUser(enterMailEditText.getText().toString());
    }
  }

  @OnClick(R.id.first_to_know_close_app_btn) void closeAppButtonClick() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("http://www.healthapp.example/"));
    startActivity(intent);
  }

  /**
   * Builds a request holding only the email and a default address with the postcode, serialises it
   * with Gson and sends the JSON string under the AddUser action.
   */
  private void addUser(String email) {
    final AddUserRequest addUserRequest = new AddUserRequest();
    Patient patient = new Patient();
    patient.setEmail(email);
    Address address = new Address();
    address.setPostCode(postCode);
    patient.setDefaultAddress(address);
    addUserRequest.setPatient(patient);
    Call<AddUserResponse> call =
        qureApi.addUser("AddUser", new Gson().toJson(addUserRequest));
    call.enqueue(new Callback<AddUserResponse>() {
      // Runs for any HTTP response, error statuses included, because the body is not inspected;
      // the email form gives way to the mail animation and close button.
      @Override public void onResponse(Call<AddUserResponse> call, Response<AddUserResponse> response) {
        UiUtil.setProgressDialogVisible(AbstractFirstToKnowActivity.this, progressDialog, false);
        enterMailTextInputLayout.setVisibility(View.GONE);
        postCodeTextView.setVisibility(View.GONE);
        mailLottieAnimationView.setVisibility(View.VISIBLE);
        mailLottieAnimationView.playAnimation();
        sendEmailAddressFAB.setVisibility(View.GONE);
        closeAppButton.setVisibility(View.VISIBLE);
      }

      // Reached on a network or conversion failure; clearing clicked lets the user tap again.
      @Override public void onFailure(Call<AddUserResponse> call, Throwable t) {
        UiUtil.setProgressDialogVisible(AbstractFirstToKnowActivity.this, progressDialog, false);
        clicked = false;
      }
    });
  }

  private boolean validateFields() {
    String email = enterMailEditText.getText().toString().trim();
    boolean valid = Utils.isEmailValid(email);
    if (valid) {
      if (sendEmailAddressFAB.getVisibility() != View.VISIBLE && !showing) {
        UiUtil.showFAB(sendEmailAddressFAB);
      }
      showing = true;
    } else {
      if (sendEmailAddressFAB.getVisibility() == View.VISIBLE && showing) {
        UiUtil.hideFAB(sendEmailAddressFAB);
      }
      showing = false;
    }
    return valid;
  }

  protected abstract void setupTheme();

  @Override public void onBackPressed() {
    // Once onResponse has shown the close button, back closes every activity in the task via
    // finishAffinity instead of returning to earlier screens.
    if (closeAppButton.getVisibility() == View.VISIBLE) {
      finishAffinity();
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    visible = true;
  }

  @Override protected void onPause() {
    super.onPause();
    visible = false;
  }

  @Override protected void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump so view inflation in this activity passes through its
    // interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * session must be non-null. The body is shaped as accessCode, session with id, and token with
   * value and platform "android". Nothing is sent when the stored token is empty. A success status
   * is only logged, and failures are ignored.
   */
  public void setToken(Session session) {
    JsonObject jsonTokenBody = new JsonObject();
    jsonTokenBody.addProperty("accessCode", "YOUR_ACCESS_CODE");

    JsonObject jsonSessionObject = new JsonObject();
    jsonSessionObject.addProperty("id", session.getId());

    jsonTokenBody.add("session", jsonSessionObject);

    JsonObject jsonTokenObject = new JsonObject();
    String token = QueryPreferences.getToken(this);

    if (!"".equals(token)) {
      jsonTokenObject.addProperty("value", token);
      jsonTokenObject.addProperty("platform", "android");
      jsonTokenBody.add("token", jsonTokenObject);

      setTokenResponseCall =
          qureApi.setPushToken("SetPushToken", new Gson().toJson(jsonTokenBody));
      setTokenResponseCall.enqueue(new Callback<DefaultResponse>() {
        @Override public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
          DefaultResponse defaultResponse = response.body();
          if (defaultResponse != null && TextUtils.equals(defaultResponse.getStatus(), "success")) {
            Log.d("firstToknow", "token sent succesfully");
          }
        }

        @Override public void onFailure(Call<DefaultResponse> call, Throwable t) {

        }
      });
    }
  }

  @Override public void onSuccess() {

  }
}
