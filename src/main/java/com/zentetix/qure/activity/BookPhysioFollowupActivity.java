/*
 * Reuses the physio booking screen for a follow-up visit by hiding the complaint and patient
 * sections, showing a duration picker and starting at the 45-minute follow-up price. onCreate then
 * looks the patient up by phone with GetPatient and, if a bundle comes back, calls GetCompany and
 * swaps the patient's bundle for the company's matching full bundle. Tapping the duration row
 * opens a bottom sheet. setDuration maps a duration key to its label and price. Back and taps on
 * the dim layer both fade and slide the screen out before finishing.
 */
package com.zentetix.qure.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.book.physio.BookPhysioVisitActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Company;
import com.zentetix.qure.data.model.request.GetCompanyRequest;
import com.zentetix.qure.data.model.response.GetCompanyResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.fragment.BottomSheetDurationsFragment;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookPhysioFollowupActivity extends BookPhysioVisitActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inherited layout sections are switched around only after super.onCreate has bound
        // them.
        complaintsLayout.setVisibility(View.GONE);
        patientLayout.setVisibility(View.GONE);
        durationLayout.setVisibility(View.VISIBLE);
        // Placeholder shown in bold until setDuration replaces it with a normal-weight label.
        durationTv.setText("Select follow up duration");
        durationTv.setTypeface(null, Typeface.BOLD);

        // Defaults to the 45-minute follow-up price, so a price is shown before any duration is
        // picked.
        price = new Price(appointmentTime, Price.ProductType.PHYSIO_FU_45, false);
        // Shows the price with a pound sign; a value of 40 would read "£40".
        priceTv.setText(String.format("£%s", price.getValue()));
        priceTv.setVisibility(View.VISIBLE);
        findViewById(R.id.charge_description_tv).setVisibility(View.VISIBLE);

        // Builds {"accessCode", "session": {"id"}, "patient": {"phone"}, "user": {"id"}}. The
        // session and user ids come from the first stored Session, and the phone comes from the
        // selectedPatient set by the parent, so both must exist by this point.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
        Session session = realm.where(Session.class).findFirst();
        JsonObject sessionJSON = new JsonObject();
        sessionJSON.addProperty("id", session.getId());
        jsonObject.add("session", sessionJSON);
        JsonObject patient = new JsonObject();
        patient.addProperty("phone", selectedPatient.getPhone());
        jsonObject.add("patient", patient);
        JsonObject user = new JsonObject();
        user.addProperty("id", session.getUser().getId());
        jsonObject.add("user", user);
        String json = new Gson().toJson(jsonObject);

        qureApi.getPatient("GetPatient", json)
                .enqueue(new Callback<UpdatePatientResponse>() {
                    @Override
                    public void onResponse(Call<UpdatePatientResponse> call, final Response<UpdatePatientResponse> response) {
                        UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);
                        // Continues only when the call succeeds and returns a patient with a
                        // bundle. A successful reply without a bundle does nothing further, and a
                        // null body is ignored.
                        if (response.body() != null && response.body().getStatus().equals("success") && response.body().getPatient() != null && response.body().getPatient().getBundle() != null) {
                            // The returned patient replaces the one passed in, so later steps and
                            // setDuration see the server's copy.
                            selectedPatient = response.body().getPatient();

                            // New Bundle and Session objects carry only the two ids, so the
                            // GetCompany body holds just the bundle id and the session id.
                            GetCompanyRequest request = new GetCompanyRequest();
                            com.zentetix.qure.data.model.patient.Bundle bundle = new com.zentetix.qure.data.model.patient.Bundle();
                            bundle.setId(selectedPatient.getBundle().getId());
                            request.setBundle(bundle);
                            Session requestSession = new Session();
                            requestSession.setId(session.getId());
                            request.setSession(requestSession);
                            String json = new Gson().toJson(request);

                            // fetch the company to replace the patient's bundle with the company's full bundle
                            qureApi.getCompany("GetCompany", json)
                                    .enqueue(new Callback<GetCompanyResponse>() {
                                        @Override
                                        public void onResponse(Call<GetCompanyResponse> call, Response<GetCompanyResponse> response) {
                                            UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);

                                            if (response.body() != null && response.body().getStatus().equals("success")) {
                                                Company company = response.body().getCompany();
                                                if (company != null && company.getName() != null) {
                                                    // Replaces the patient's bundle with the company
                                                    // bundle that has the same id. If none matches, the
                                                    // patient keeps the bundle from GetPatient. If
                                                    // several match, the last one wins.
                                                    for (com.zentetix.qure.data.model.patient.Bundle bundle : company.getBundles()) {
                                                        if (bundle.getId().equals(selectedPatient.getBundle().getId())) {
                                                            selectedPatient.setBundle(bundle);
                                                        }
                                                    }
                                                }
                                            } else if (response.body() != null) {
                                                // A non-success reply shows the message mapped from
                                                // its error code; a null body shows nothing.
                                                Toast.makeText(BookPhysioFollowupActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GetCompanyResponse> call, Throwable t) {
                                            UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);
                                        }
                                    });

                        } else if (response.body() != null && !response.body().getStatus().equals("success")) {
                            // GetPatient failures with a body report the mapped error code, then
                            // hide the progress dialog.
                            Toast.makeText(BookPhysioFollowupActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                            UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
                        UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);
                    }
                });

    }

    @OnClick(R.id.duration_tv)
    void onDurationClicked() {
        BottomSheetDurationsFragment fragment = new BottomSheetDurationsFragment();
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    /**
     * Stores the raw key and updates the label and price for the two known keys. For example,
     * "Sixty" shows "60 minutes" and uses the 60-minute follow-up price. Any other key is stored
     * but leaves the label and price unchanged.
     */
    public void setDuration(String duration) {
        this.duration = duration;
        switch (duration) {
            case "FortyFive":
                durationTv.setText("45 minutes");
                durationTv.setTypeface(null, Typeface.NORMAL);
                price = new Price(appointmentTime, Price.ProductType.PHYSIO_FU_45, false);
                updatePrice();
                break;
            case "Sixty":
                durationTv.setText("60 minutes");
                durationTv.setTypeface(null, Typeface.NORMAL);
                price = new Price(appointmentTime, Price.ProductType.PHYSIO_FU_60, false);
                updatePrice();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishWithAnimation(false);
    }

    @OnClick(R.id.dim)
    void onDimClicked() {
        finishWithAnimation(false);
    }

    @Override
    protected void finishWithAnimation(Boolean isUserLoggedIn) {
        Animation outAnimation = new AlphaAnimation(1f, 0f);
        outAnimation.setDuration(100);
        outAnimation.setFillAfter(true);
        dimView.startAnimation(outAnimation);
        toolbar.startAnimation(outAnimation);

        // Reference the Android root view
        View view = findViewById(android.R.id.content);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);

        view.postDelayed(() -> finish(), 400);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UiUtil.setProgressDialogVisible(BookPhysioFollowupActivity.this, progressDialog, false);
    }
}
