/*
 * Shows one appointment fetched from the server by the id in the launching intent, and offers
 * follow-up actions from it. getAppointment stores the response in current, sets the follow-up and
 * proforma buttons, then calls fillDetails, which fills the views, may show test-result buttons
 * and builds the receipt list. Tapping the proforma button starts a chain of calls:
 * generateProformaDownload asks the server to generate a download, getGeneratedProforma polls for
 * the newest generated download, checkDownloadStatus looks for a ready URL, and downloadProforma
 * saves the file and opens it. lastPressed and proformaRetry are shared between the click handlers
 * and these asynchronous callbacks.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.travelCertificate.TravelCertificateActivity;
import com.zentetix.qure.adapter.recycler.ReceiptAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.ReceiptItem;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.TestResult;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Download;
import com.zentetix.qure.data.model.patient.Pager;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.request.AddAppointmentRequest;
import com.zentetix.qure.data.model.request.DownloadGenerateRequest;
import com.zentetix.qure.data.model.request.GetDownloadRequest;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.data.model.response.GenerateDownloadResponse;
import com.zentetix.qure.data.model.response.GetDownloadResponse;
import com.zentetix.qure.dialogs.GetReceiptDialog;
import com.zentetix.qure.dialogs.NotesSentDialog;
import com.zentetix.qure.dialogs.ReceiptSentDialog;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.PractitionerHelper;
import com.zentetix.qure.helper.ProformaHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for a single appointment; it implements CommunicationInterface so that onSuccess can send
 * the invoice or proforma chosen by the last button press.
 */
public class AppointmentDetailsActivity extends BaseActivity implements CommunicationInterface {
    @BindView(R.id.test_results_button)
    TextView testResultsButton;
    @BindView(R.id.travel_certificate_button)
    TextView travelCertificateButton;
    @BindView(R.id.results_container)
    ConstraintLayout resultsContainer;
    @BindView(R.id.results_info)
    TextView resultsInfo;
    @BindView(R.id.results_updated_info)
    TextView resultsUpdatedInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.patient)
    TextView patient;
    @BindView(R.id.doctor_name)
    TextView doctorName;
    @BindView(R.id.doctor_position)
    TextView doctorPosition;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.receipt_button)
    TextView receiptButton;
    @BindView(R.id.receipt_items)
    RecyclerView receiptRecycler;
    @BindView(R.id.proforma)
    TextView proforma;
    @BindView(R.id.followup)
    TextView followupButton;
    private QureApi qureApi;
    /**
     * Appointment returned by GetAppointment; it stays null until that call succeeds, and every
     * later handler reads it.
     */
    private Appointment current;
    private Call<AddAppointmentResponse> getAppointmentResponseCall;
    /**
     * Id taken from the "appointmentId" intent extra, and passed on to the travel-certificate and
     * follow-up screens.
     */
    private long appointmentId;
    private Call<GenerateDownloadResponse> generateDownloadResponseCall;
    /**
     * Progress dialog shown during each network call, hidden again by each callback; the separate
     * dialog field below gets only a "Loading..." message.
     */
    private Dialog progressDialog;
    /**
     * Which action started the current send flow: 1 for the receipt button, 2 for the proforma
     * button, 0 before either is pressed; onSuccess and the generateDownload callback branch on
     * it.
     */
    private int lastPressed = 0;
    private Realm realm;
    /**
     * Counts poll responses for the generated proforma; it is reset to 0 whenever a new proforma
     * generation starts.
     */
    private int proformaRetry = 0;
    private Dialog dialog;

    /**
     * Opens TravelCertificateActivity in its test-result mode; the "travel_results" extra is the
     * only difference from the travel-certificate button below.
     */
    @OnClick(R.id.test_results_button)
    public void onTestResultsClick() {
        Intent intent = new Intent(this, TravelCertificateActivity.class);
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("travel_results", "testresult");
        startActivity(intent);
    }

    /**
     * Same launch as onTestResultsClick, with "travelcertificate" as the "travel_results" extra.
     */
    @OnClick(R.id.travel_certificate_button)
    public void onTravelCertificateClick() {
        Intent intent = new Intent(this, TravelCertificateActivity.class);
        intent.putExtra("appointment_id", appointmentId);
        intent.putExtra("travel_results", "travelcertificate");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the annotated
        // views up in that layout.
        setContentView(R.layout.activity_appointment_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.appointment_details);
        // This Realm instance belongs to the activity and is closed in onDestroy; the follow-up
        // check and the proforma session lookups read from it.
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
        progressDialog = UiUtil.createProgressDialog(this);
        // Without the id extra there is nothing to load, so the activity finishes; finish() does
        // not leave onCreate early, so the dialog lines below still run.
        if (getIntent().hasExtra("appointmentId")) {
            appointmentId = getIntent().getLongExtra("appointmentId", 0);
            getAppointment(appointmentId);
        } else {
            finish();
        }
        dialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(dialog, "Loading...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Fills the views from current and is called only after a successful GetAppointment response.
     * Status text depends on both type and status: an "inPerson" or "phone" appointment whose
     * status is not one of the five listed cases, or any other type, keeps the layout's default
     * status text. It ends by hiding the progress dialog that getAppointment showed.
     */
    private void fillDetails() {
        // The result buttons appear only for a finished appointment with test type "covidSwab"
        // whose first test result is "verified"; in that case the proforma button is hidden, which
        // overrides what getAppointment set.
        if (current != null && current.getStatus().equals("finished") && current.getTestType() != null && current.getTestType().equals("covidSwab") && current.getTestResults() != null) {
            TestResult testResult = current.getTestResults().first();
            if (testResult.getStatus().equals("verified")) {
                // getTravelCertificate returns a Boolean object, so null is checked before
                // unboxing; the travel-certificate button shows only when the value is true.
                if (this.current.getTravelCertificate() != null && this.current.getTravelCertificate()) {
                    travelCertificateButton.setVisibility(View.VISIBLE);
                }
                TestResult result = current.getTestResults().first();
                if (result != null && result.getLastUpdated() != null && result.getResult() != null) {
                    // The result text is filled only when the first result has both a last-updated
                    // time and a result value; otherwise the layout text stays.
                    resultsUpdatedInfo.setText("Last updated: " + DateHelper.formatDateFromLong(result.getLastUpdated()));
                    resultsInfo.setText("Result: " + result.getResult());
                }
                testResultsButton.setVisibility(View.VISIBLE);
                proforma.setVisibility(View.GONE);
            }
        }


        if (current.getType().equals("inPerson")) {
            switch (current.getStatus()) {
                case "finished":
                    status.setText(R.string.home_visit_finished);
                    break;
                // "scheduled" and "requested" show the same not-started text.
                case "scheduled":
                    status.setText(R.string.home_visit_not_started);
                    break;
                case "requested":
                    status.setText(R.string.home_visit_not_started);
                    break;
                case "declined":
                    status.setText(R.string.practitioner_home_visit);
                    break;
                case "cancelled":
                    status.setText(R.string.cancelled_home_visit);
                    break;
            }
        } else {
            if (current.getType().equals("phone")) {
                switch (current.getStatus()) {
                    case "finished":
                        status.setText(R.string.phone_finished);
                        break;
                    case "scheduled":
                        status.setText(R.string.phone_not_started);
                        break;
                    case "requested":
                        status.setText(R.string.phone_not_started);
                        break;
                    case "declined":
                        status.setText(R.string.practitioner_phone);
                        break;
                    case "cancelled":
                        status.setText(R.string.cancelled_phone);
                        break;
                }
            }
        }

        if (current.getAddress() != null) {
            // Joined as "line1, postcode", for example "1 High St, AB1 2CD".
            address.setText(String.format("%s, %s", current.getAddress().getLine1(), current.getAddress().getPostCode()));
        }

        if (current.getDate() != null) {
            time.setText(DateHelper.formatDateAndTime(current.getDate()));
        }

        if (current.getPatient() != null) {
            patient.setText(String.format("%s %s", current.getPatient().getForename(), current.getPatient().getSurname()));
        }
        if (current.getPractitioner() != null && current.getPractitioner().getUser() != null) {
            doctorName.setText(PractitionerHelper.getFullName(current.getPractitioner().getUser()));
            doctorPosition.setText(PractitionerHelper.getPractitionerPosition(current.getPractitioner()));
            if (current.getPractitioner().getUser().getAvatar() != null)
                Glide.with(this).load(current.getPractitioner().getUser().getAvatar()).into(circleImageView);
        }
        // With no total cost the receipt list is never set up and keeps no adapter.
        if (current.getTotalCost() != null) {
            setupReceipt();
        }
        UiUtil.setProgressDialogVisible(this, progressDialog, false);
    }

    /**
     * Builds the receipt rows from the appointment's products and total cost via
     * AppointmentHelper.generateReceiptList, and hands them to a fresh ReceiptAdapter on each
     * call.
     */
    private void setupReceipt() {
        receiptRecycler.setLayoutManager(new LinearLayoutManager(this));
        List<ReceiptItem> receiptItems = AppointmentHelper.generateReceiptList(current.getProducts(), current.getTotalCost());
        ReceiptAdapter receiptAdapter = new ReceiptAdapter(this);
        receiptRecycler.setAdapter(receiptAdapter);
        receiptAdapter.setData(receiptItems);
    }

    /**
     * Sends GetAppointment with a request that holds only the id and the session token stored in
     * QueryPreferences. On "success", current is replaced and the screen is filled. A null body or
     * a network failure closes the screen. An authentication error logs the user out, and any
     * other error code only shows a toast, leaving the screen unfilled.
     */
    private void getAppointment(long appointmentId) {
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        AddAppointmentRequest request = new AddAppointmentRequest();
        Appointment appointment = new Appointment();
        appointment.setId(appointmentId);
        request.setAppointment(appointment);
        Session session = new Session();
        session.setId(QueryPreferences.getAuthSessiontoken(this));
        request.setSession(session);
        getAppointmentResponseCall = qureApi.getAppointment("GetAppointment", new Gson().toJson(request));
        getAppointmentResponseCall.enqueue(new Callback<AddAppointmentResponse>() {
            @Override
            public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {
                final AddAppointmentResponse body = response.body();
                if (body != null && TextUtils.equals(body.getStatus(), "success")) {
                    current = body.getAppointment();
                    // The button visibility below is settled by the last write: the if/else sets
                    // follow-up and proforma together, then a null proforma hides the proforma
                    // button, and fillDetails can hide it again for a verified swab result.
                    if (current.getPractitionerType() != null && current.getPractitionerType().contains("physio")) {
                        proforma.setVisibility(View.GONE);
                    }
                    // Follow-up booking is offered only for a finished physio appointment while
                    // the appointment id stored in QueryPreferences is 0 or -1; otherwise the
                    // follow-up button is hidden and the proforma button is shown.
                    if (current.getPractitionerType() != null && current.getPractitionerType().contains("physio") && current.getStatus().equals("finished") && (QueryPreferences.getAppointmentId(AppointmentDetailsActivity.this) == 0 || QueryPreferences.getAppointmentId(AppointmentDetailsActivity.this) == -1)) {
                        followupButton.setVisibility(View.VISIBLE);
                        proforma.setVisibility(View.GONE);
                    } else {
                        followupButton.setVisibility(View.GONE);
                        proforma.setVisibility(View.VISIBLE);
                    }
                    if (current.getProforma() == null) {
                        proforma.setVisibility(View.GONE);
                    }
                    fillDetails();
                } else {
                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                    if (body == null) {
                        finish();
                        return;
                    }
                    if (body.getError().getCode() == ErrorUtil.ERROR_AUTHENTICATION) {
                        baseLogout();
                    } else {
                        Toast.makeText(AppointmentDetailsActivity.this, ErrorUtil.getErrorMessageByCode(body.getError().getCode()), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                finish();
            }
        });
    }

    /**
     * Asks the server to send a document, with parameters such as "invoice/query/12/send". The
     * request body carries a fixed accessCode, the session id parsed as a long from the stored
     * token, and the parameters. On a "success" status it shows ReceiptSentDialog when lastPressed
     * is 1, and NotesSentDialog for any other value. A failed or unsuccessful call only hides the
     * progress dialog.
     */
    private void generateDownload(String parameters) {
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        JsonObject downloadRequest = new JsonObject();
        downloadRequest.addProperty("accessCode", "YOUR_ACCESS_CODE");
        JsonObject downloadObject = new JsonObject();
        JsonObject sessionObject = new JsonObject();
        sessionObject.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
        downloadRequest.add("session", sessionObject);
        downloadObject.addProperty("parameters", parameters);
        downloadRequest.add("download", downloadObject);

        generateDownloadResponseCall = qureApi.generateDownload("GenerateDownload", new Gson().toJson(downloadRequest));
        generateDownloadResponseCall.enqueue(new Callback<GenerateDownloadResponse>() {
            @Override
            public void onResponse(Call<GenerateDownloadResponse> call, Response<GenerateDownloadResponse> response) {
                UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                GenerateDownloadResponse body = response.body();
                if (body != null && TextUtils.equals(body.getStatus(), "success")) {
                    if (lastPressed == 1) {
                        BottomSheetDialogFragment fragment = new ReceiptSentDialog();
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    } else {
                        BottomSheetDialogFragment fragment = new NotesSentDialog();
                        fragment.show(getSupportFragmentManager(), fragment.getTag());
                    }
                }
            }

            @Override
            public void onFailure(Call<GenerateDownloadResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
            }
        });
    }

    /**
     * Shared click handler for three buttons. The receipt button only records lastPressed = 1 and
     * opens GetReceiptDialog. The proforma button records 2 and starts generating the proforma at
     * once. The follow-up button needs a saved payment method first.
     */
    @OnClick({R.id.receipt_button, R.id.proforma, R.id.followup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.receipt_button:
                lastPressed = 1;
                BottomSheetDialogFragment fragment = new GetReceiptDialog();
                fragment.show(getSupportFragmentManager(), fragment.getTag());
                break;
            case R.id.proforma:
                lastPressed = 2;
                // getProforma() is assumed non-null here, since getAppointment hides this button
                // when the appointment has no proforma.
                generateProformaDownload(current.getProforma().getId());
                break;
            case R.id.followup:
                // Any Patient stored in Realm with a non-null defaultPayment counts as having a
                // payment method; if there is none, the user is sent to PaymentActivity instead of
                // booking.
                RealmResults<Patient> patient1 = realm.where(Patient.class).isNotNull("defaultPayment").findAll();
                if (patient1 == null || patient1.isEmpty()) {
                    Toast.makeText(this, "Please add a payment method before booking.", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, PaymentActivity.class));
                } else {
                    Intent intent = new Intent(this, BookPhysioFollowupActivity.class);
                    Bundle arguments = new Bundle();
                    arguments.putLong("followupAppt", appointmentId);
                    // The patient is wrapped with Parceler and packed with the appointment id into
                    // one "followupBundle" extra, which BookPhysioFollowupActivity is expected to
                    // unpack.
                    arguments.putParcelable("followupPatient", Parcels.wrap(current.getPatient()));
                    intent.putExtra("followupBundle", arguments);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                }
                break;
        }
    }

    /**
     * Turns lastPressed into a send request: 1 sends the invoice and 2 sends the proforma, for
     * example "proforma/query/57/send" for proforma id 57. Nothing is sent when lastPressed is 0
     * or when the matching document is null.
     */
    @Override
    public void onSuccess() {
        if (lastPressed == 1) {
            if (current.getInvoice() != null)
                generateDownload("invoice/query/" + current.getInvoice().getId() + "/send");
        } else if (lastPressed == 2) {
            if (current.getProforma() != null)
                generateDownload("proforma/query/" + current.getProforma().getId() + "/send");
        }
    }

    /**
     * First step of fetching the proforma file. It resets the poll counter, takes the session id
     * from the first Session stored in Realm, and asks GenerateDownload for "proforma/query/<id>"
     * (for id 57, "proforma/query/57"). Only a "success" status moves on to polling. A null body,
     * another status or a network failure shows a toast and cancels the progress dialog.
     */
    private void generateProformaDownload(final long proforma) {
        proformaRetry = 0;
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        DownloadGenerateRequest downloadGenRequest = new DownloadGenerateRequest();
        Session session = new Session();
        // copyFromRealm detaches the session before its id is read; findFirst returns null when no
        // Session is stored.
        session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());
        downloadGenRequest.setSession(session);
        Download download = new Download();
        download.setParameters("proforma/query/" + proforma);
        downloadGenRequest.setDownload(download);
        String json = new Gson().toJson(downloadGenRequest);

        qureApi.generateDownload("GenerateDownload", json).enqueue(new Callback<GenerateDownloadResponse>() {
            @Override
            public void onResponse(Call<GenerateDownloadResponse> call, Response<GenerateDownloadResponse> response) {
                GenerateDownloadResponse genDownResponse = response.body();

                if (genDownResponse == null) {
                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                    Toast.makeText(AppointmentDetailsActivity.this, "There was an error generating the proforma. Please try again later", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                    return;
                }

                if (genDownResponse.getStatus().equals("success")) {
                    getGeneratedProforma(proforma);
                } else {
                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                    Toast.makeText(AppointmentDetailsActivity.this, "There was an error generating the proforma. Please try again later", Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }
            }

            @Override
            public void onFailure(Call<GenerateDownloadResponse> call, Throwable t) {
                UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                Toast.makeText(AppointmentDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                progressDialog.cancel();

            }
        });


    }

    /**
     * Polls GetGeneratedDownloads for the single newest download (start 0, count 1, sorted by
     * "created" descending). The proforma id is not part of this request; it is only passed on for
     * naming the saved file. A "success" status with a list goes to checkDownloadStatus. Any other
     * non-null body polls again at once, with no delay. A null body or a network failure stops
     * with a toast.
     */
    private void getGeneratedProforma(Long proforma) {

        // Within one chain, response k re-enters here while the counter still holds k-1, because
        // the increment comes after the call. The 32nd response therefore arrives with 31 > 30 and
        // ends polling, having sent 32 polls. On that path the dialog is cancelled with no toast.
        if (proformaRetry > 30) {
            proformaRetry = 0;
            progressDialog.cancel();
        } else {
            GetDownloadRequest getDownloadRequest = new GetDownloadRequest();
            Session session = new Session();
            session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());
            getDownloadRequest.setSession(session);
            Pager pager = new Pager();
            pager.setStart(0L);
            pager.setCount(1L);
            pager.setSortBy("created");
            pager.setSortDirection("descending");
            getDownloadRequest.setPager(pager);
            String json = new Gson().toJson(getDownloadRequest);
            qureApi.getGeneratedDownload("GetGeneratedDownloads", json).enqueue(new Callback<GetDownloadResponse>() {
                @Override
                public void onResponse(Call<GetDownloadResponse> call, Response<GetDownloadResponse> response) {
                    GetDownloadResponse getDownloadResponse = response.body();

                    if (getDownloadResponse != null) {
                        if (getDownloadResponse.getStatus().equals("success") && getDownloadResponse.getDownloads() == null) {
                            getGeneratedProforma(proforma);
                        } else if (getDownloadResponse.getStatus().equals("success") && getDownloadResponse.getDownloads() != null) {
                            checkDownloadStatus(getDownloadResponse.getDownloads(), proforma);
                        } else {
                            getGeneratedProforma(proforma);
                        }
                    } else {
                        UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                        Toast.makeText(AppointmentDetailsActivity.this, "Could not retrieve proforma", Toast.LENGTH_SHORT).show();
                        progressDialog.cancel();
                    }

                    // The increment runs after every branch above, including the stop branch, so a
                    // finished chain can leave the counter at 1; generateProformaDownload resets
                    // it before the next chain.
                    proformaRetry++;

                }

                @Override
                public void onFailure(Call<GetDownloadResponse> call, Throwable t) {
                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                    Toast.makeText(AppointmentDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    progressDialog.cancel();
                }
            });
        }
    }


    /**
     * Takes the URL of the first download whose status is "ready" and whose URL is non-null, and
     * downloads it. If no entry matches, or the matched URL is the empty string, it falls back to
     * another poll through getGeneratedProforma, which applies the same retry limit.
     */
    private void checkDownloadStatus(List<Download> downloads, final Long proformaId) {
        Boolean downloadReady = false;
        String downloadUrl = "";

        for (Download download : downloads) {
            if (download.getStatus() != null && download.getStatus().equals("ready")) {
                if (download.getUrl() != null) {
                    downloadUrl = download.getUrl();
                    downloadReady = true;
                    break;
                }
            }
        }

        if (downloadReady && !downloadUrl.equals("")) {
            downloadProforma(downloadUrl, proformaId);
        } else {
            getGeneratedProforma(proformaId);
        }

    }


    /**
     * Fetches the file at the ready URL through a service made by
     * ServiceGenerator.createServiceWithCookie, not through the shared qureApi. A successful
     * response is written to a temp file in the cache directory by ProformaHelper.saveFile, and
     * ProformaActivity opens it only when the write reports true. Any other outcome shows "Could
     * not retrieve proforma".
     */
    private void downloadProforma(String url, final Long proformaId) {
        QureApi downloadService = ServiceGenerator.createServiceWithCookie(QureApi.class);
        Call<ResponseBody> call = downloadService.downloadProforma(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                File proformaFile = null;
                if (response.isSuccessful()) {
                    try {
                        // The temp file goes into the cache directory, named with the proforma id
                        // as prefix, zero-padded to the three characters a prefix needs. "pdf" is appended directly as the suffix, so id 1234 gives a
                        // name like "1234<random digits>pdf".
                        proformaFile = File.createTempFile(String.format("%03d", proformaId), "pdf", getCacheDir());
                        // If createTempFile threw, proformaFile is still null at this point, and
                        // that null is what goes to ProformaHelper.saveFile.
                        proformaFile.deleteOnExit(); // do not persist proforma
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Log.d("FILE", "server contacted and has file");
                    boolean writtenToDisk = ProformaHelper.saveFile(proformaFile, response.body());

                    Log.d("written", "file download was a success? " + writtenToDisk);

                    if (writtenToDisk) {
                        ProformaActivity.launch(AppointmentDetailsActivity.this, proformaFile);
                    } else {
                        Toast.makeText(AppointmentDetailsActivity.this, "Could not retrieve proforma", Toast.LENGTH_LONG).show();
                    }

                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);

                } else {

                    UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                    Toast.makeText(AppointmentDetailsActivity.this, "Could not retrieve proforma", Toast.LENGTH_LONG).show();
                }
                // The dialog is cancelled here on both the success and the error path of
                // onResponse, after setProgressDialogVisible has hidden it.
                progressDialog.cancel();

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog is hidden and the throwable's message is shown
                // as a long toast; no file is created.
                UiUtil.setProgressDialogVisible(AppointmentDetailsActivity.this, progressDialog, false);
                Toast.makeText(AppointmentDetailsActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();

            }
        });
    }

}
