/*
 * Lets the user enter a company name and send it to the API as a B2B request. Typing enables the
 * send button only while the field is non-empty and keeps companyName in step with the text; a
 * click shows a progress dialog, builds the request from that name and the id of the stored
 * Session, and posts it as JSON. Any response then shows a message, thanking the stored patient by
 * forename on success, and plays an animation whose listener locks the field and hides the button;
 * a network failure only hides the dialog.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.RequestB2BRequest;
import com.zentetix.qure.data.model.response.RequestB2BResponse;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import io.realm.Realm;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class B2bEditActivity extends AppCompatActivity implements TextWatcher{

    @BindView(R.id.root_dim)
    ConstraintLayout root;
    @BindView(R.id.b2b_company_til)
    TextInputLayout companyNameInputLayout;
    @BindView(R.id.b2b_company_tiet)
    TextInputEditText companyNameEditText;
    @BindView(R.id.b2b_getqured)
    FancyButton quredBtn;
    @BindView(R.id.b2b_hidden_text_thanks)
    TextView hiddenTv;
    @BindView(R.id.lottieMail)
    LottieAnimationView lottieMail;
    /**
     * Played on the send button after a response; its start disables the input and its end hides
     * the button, so the form cannot be sent again.
     */
    private Animation lottieAnim;
    AnimationDrawable background;
    private Context context;
    private Dialog dialog;

    /**
     * Starts empty, matching the disabled button, and is replaced on every edit by
     * afterTextChanged.
     */
    private String companyName = "";
    private QureApi qureApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b2b_edit);
        ButterKnife.bind(this);
        companyNameEditText.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees at least one character.
        quredBtn.setEnabled(false);
        context = this;
        dialog = UiUtil.createProgressDialog(this);
        // The message is set once here and reused each time the dialog is shown.
        UiUtil.setDialogMessage(dialog,"Adding company...");
        qureApi = ServiceGenerator.createService(QureApi.class);
        lottieAnim = AnimationUtils.loadAnimation(context, R.anim.my_fab_scale_up);
        lottieAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                companyNameEditText.setEnabled(false);
                companyNameInputLayout.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                quredBtn.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Tapping the dimmed root closes the keyboard and removes focus from the field.
     */
    @OnClick(R.id.root_dim)
    void onRootClicked() {
        UiUtil.hideKeyboard(B2bEditActivity.this, root);
        companyNameInputLayout.clearFocus();
    }

    @OnClick(R.id.b2b_getqured)
    void onBtnClicked() {
        addCompanyRequest();
    }

    private void addCompanyRequest() {
        UiUtil.setProgressDialogVisible(this, dialog, true);
        // Gson serializes this object with the company name and a new Session that holds only the
        // id copied from the stored one.
        RequestB2BRequest request = new RequestB2BRequest();
        request.setCompanyName(companyName);
        Session session = new Session();
        // The Realm is opened only to read the session id and is closed in finally, even if the
        // read throws; a stored Session must exist for this read to succeed.
        Realm realm = Realm.getDefaultInstance();
        try {
            session.setId(realm.where(Session.class).findFirst().getId());
        } finally {
            realm.close();
        }
        request.setSession(session);
        qureApi.requestB2B("RequestB2B",new Gson().toJson(request)).enqueue(new Callback<RequestB2BResponse>() {
            @Override
            public void onResponse(Call<RequestB2BResponse> call, Response<RequestB2BResponse> response) {
                // Success needs a body whose status equals "success"; any other response,
                // including an empty body, shows the error text but still runs the same animations
                // below.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    UiUtil.hideKeyboard(context, root);
                    companyNameInputLayout.clearFocus();
                    // A separate Realm is opened just for the patient's forename and closed at
                    // once, so nothing read from it is kept; a forename of Sam gives "Thanks Sam,
                    // " followed by the thanks string resource.
                    Realm patientRealm = Realm.getDefaultInstance();
                    try {
                        hiddenTv.setText(String.format("Thanks %s, %s", patientRealm.where(Patient.class).findFirst().getForename(),getString(R.string.thanks_message_b2b)));
                    } finally {
                        patientRealm.close();
                    }
                } else {
                    hiddenTv.setText("There was an error with your request.");
                }
                // The text gets a freshly loaded animation, because lottieAnim carries the
                // listener that disables the field and hides the button and is meant for quredBtn.
                hiddenTv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.my_fab_scale_up));
                hiddenTv.setVisibility(View.VISIBLE);
                quredBtn.startAnimation(lottieAnim);
                UiUtil.setProgressDialogVisible(B2bEditActivity.this,dialog,false);
            }

            @Override
            public void onFailure(Call<RequestB2BResponse> call, Throwable t) {
                // The button stays visible, and enabled while the field has text, so the user can
                // send again.
                UiUtil.setProgressDialogVisible(B2bEditActivity.this,dialog,false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (background != null) background.start();
    }

    @Override
    protected void onPause() {
        if (background != null) background.stop();
        super.onPause();
    }

    @OnClick(R.id.back_nav_button_title_bar)
    void onBackClicked() {
        super.onBackPressed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Clearing the field disables the button and sets companyName to ""; typing "A" enables it
        // and sets companyName to "A".
        quredBtn.setEnabled(editable.length() > 0);
        companyName = editable.toString();
    }
}
