/*
 * Shows one appointment's details and lets the patient cancel it, dial 999, ask the practitioner
 * for a call back or add it to the device calendar. onCreate binds views, opens a Realm and the
 * API client, then requests the appointment from the server by id. A successful response is cached
 * in Realm by updateAppointment and drawn by fillAppointmentDetails. A finished or cancelled
 * appointment is shown as a dialog that returns to MainActivity instead. A local broadcast
 * receiver, registered from onStart to onStop, reloads the live appointment when a matching
 * notification code arrives. The call-back and calendar actions read the cached copy back from
 * Realm, so they depend on an earlier load having stored it.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.cancel.CancelReasonActivity;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.AppointmentUrgency;
import com.zentetix.qure.data.model.patient.Entry;
import com.zentetix.qure.data.model.patient.Log;
import com.zentetix.qure.data.model.request.AddAppointmentRequest;
import com.zentetix.qure.data.model.request.UpdateAppointmentRequest;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.dialogs.CancelAppointmentDialog;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.NotificationHelper;
import com.zentetix.qure.helper.PractitionerHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also receives the CommunicationInterface onSuccess callback, which starts the cancellation flow.
 */
public class AppointmentActivity extends BaseActivity implements CommunicationInterface {

    /**
     * Id of the currently live appointment, read from preferences in onCreate. refresh, the
     * broadcast receiver and getRealmAppointment all use this value, even when the screen was
     * opened with a different apptId extra.
     */
    private long appointmentId;
    /**
     * Created in onCreate and replaced with a new dialog in onSuccess. getAppointment shows it,
     * and both of that method's callbacks hide it again.
     */
    private Dialog progressDialog;
    /**
     * Holds the most recent load so that onDestroy can cancel a request that is still running.
     */
    private Call<AddAppointmentResponse> getAppointmentResponseCall;
    private Call<AddAppointmentResponse> addAppointmentResponseCall;
    /**
     * Built in onCreate and registered only between onStart and onStop, so reloads happen only
     * while the screen is visible.
     */
    private BroadcastReceiver receiver;
    /**
     * Opened in onCreate and closed in onDestroy. Every cache read and write in this class goes
     * through this instance.
     */
    private Realm realm;
    /**
     * Set to true only by checkLogsForRequestedCall and never reset, so once a logged request is
     * found the call-back dialog stays disabled for the life of the screen.
     */
    private boolean callbackRequested = false;
    private TextView name;
    private TextView number;

    /**
     * The update button always reloads the live appointment, not an apptId passed in the intent.
     */
    @OnClick(R.id.update)
    void refresh() {
        getAppointment(appointmentId);
    }

    @BindView(R.id.toolbar_activity)
    Toolbar toolbar;

    @BindView(R.id.cancel_appointment)
    Button cancel1;

    @BindView(R.id.call_999)
    Button call999;

    @BindView(R.id.call_999_centered)
    Button call999_centered;

    @BindView(R.id.cancel_appointment2)
    Button cancel2;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.home_visit_address_tv)
     TextView addressTextView;

    @BindView(R.id.home_visit_time_tv)
    TextView timeTextView;

    @BindView(R.id.practitioner_name)
    TextView practitionerName;

    @BindView(R.id.practitioner_number)
    TextView practitionerNumber;

    @BindView(R.id.practitioner_position)
    TextView practitionerPosition;

    @BindView(R.id.appointment_status)
    TextView appointmentStatus;

    @BindView(R.id.home_visit_title_tv)
    TextView homeVisitTitle;

    @BindView(R.id.home_visit_call_back)
    TextView callbackTextView;

    @BindView(R.id.home_visit_add_to_calendar)
    TextView addToCalander;

    @BindView(R.id.awaiting_title)
    TextView awaitingTitle;
    @BindView(R.id.awaiting_text)
    TextView awaitingText;

    @BindView(R.id.circleImageView)
    CircleImageView practitionerImage;

    private QureApi qureApi;

    /**
     * Adds no apptId extra, so an activity started this way shows the live appointment.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AppointmentActivity.class);
    }

    @Override
    protected void onStart() {
        // Only intents sent through LocalBroadcastManager with exactly this action reach the
        // receiver. It works here because onCreate has already built the receiver before onStart
        // runs.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                receiver,
                new IntentFilter("qoednjnskjnfsjfnkjneenqkjenwqejn"));
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart so that a stopped screen does not reload or touch
        // its views.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late response from driving views and dialogs of a destroyed activity.
        if (getAppointmentResponseCall != null) getAppointmentResponseCall.cancel();
        // Closed after the cancel, so no further callback work reaches a closed Realm through this
        // screen.
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_settings_appointment);
        ButterKnife.bind(this);

        // The toolbar has its own title TextView, so the built-in title is hidden and toolbarTitle
        // is set directly. The title text changes later in fillAppointmentDetails.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbarTitle.setText(R.string.appointment_booked);

        // The Realm and the API client must exist before getAppointment below, because that method
        // uses qureApi at once and its callback writes to realm.
        realm = Realm.getDefaultInstance();

        qureApi = ServiceGenerator.createService(QureApi.class);

        // This is the appointment id of the appointment currently live
        appointmentId = QueryPreferences.getAppointmentId(getApplicationContext());

        // use the passed in appt id to show details of any appointment.
        Long apptId = getIntent().getLongExtra("apptId",0);

        // The same dialog is reused for every later reload, including those started by refresh and
        // by the receiver.
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Loading Appointment details...");

        // getLongExtra returns its default of 0 when no extra was passed, so 0 means no specific
        // appointment was requested and the live one is loaded.
        if(apptId != 0)
        {
            // if passed in appointment is not 0 then fill details for that appointment
            getAppointment(apptId);
        }
        else
        {
            // otherwise show details for the currently live appointment
            getAppointment(appointmentId);
        }

        // Built after the first load has been queued, but before onStart registers it.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                Bundle bundle = intent.getExtras();

                // Compares the broadcast's "code" extra with the NotificationHelper value for each
                // listed key. Any match reloads the live appointment; all other codes are ignored.
                if (bundle.getString("code").equals(NotificationHelper.NotificationType("ANC")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("PCA")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("DAC")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("PDL")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("AFI")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("DAR")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("AST")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("OMW")) ||
                        bundle.getString("code").equals(NotificationHelper.NotificationType("IRE"))

                        ) {

                    getAppointment(appointmentId);
                }
            }
        };
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump inflation interceptors apply to this
        // activity's layouts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Looks up the cached appointment with the live appointmentId. It returns null when nothing
     * has been stored yet.
     */
    private Appointment getRealmAppointment() {
        Appointment realmAppointment = realm.where(Appointment.class)
                .equalTo("id", appointmentId)
                .findFirst();
        // copyFromRealm returns a detached object, so callers can keep it in dialog lambdas after
        // the query and outside a transaction.
        if (realmAppointment != null) realmAppointment = realm.copyFromRealm(realmAppointment);
        return realmAppointment;
    }

    /**
     * Draws an appointment into the views and then writes it back to Realm. A null appointment
     * changes nothing.
     */
    private void fillAppointmentDetails(Appointment appt) {

        if (appt == null)
            return;

        // if appointment is for physio change appt wording
        if (appt.getPractitionerType().contains("physio")){
            // Any practitioner type that contains "physio" swaps the awaiting heading for the
            // physio wording.
            awaitingTitle.setText(R.string.awaiting_physio);
        }

        if (appt.getAddress() != null) {
            // Only the first line and the postcode are shown. For example, "1 High St" and "AB1
            // 2CD" give "1 High St, AB1 2CD".
            String address = appt.getAddress().getLine1() + ", " + appt.getAddress().getPostCode();
            addressTextView.setText(address);
        }


        // Requested and scheduled show the side-by-side 999 and cancel buttons. In progress and
        // arrived hide cancel and show the centred 999 button. The remaining statuses change only
        // the label, so buttons keep whatever state they already had. An unknown status falls
        // through and leaves everything as it was.
        switch (appt.getStatus()) {
            case "requested":
                appointmentStatus.setText("Requested");
                call999_centered.setVisibility(View.GONE);
                call999.setVisibility(View.VISIBLE);
                cancel2.setVisibility(View.VISIBLE);
                cancel1.setVisibility(View.GONE);
                break;
            case "scheduled":
                appointmentStatus.setText("Scheduled");
                call999_centered.setVisibility(View.GONE);
                call999.setVisibility(View.VISIBLE);
                cancel2.setVisibility(View.VISIBLE);
                cancel1.setVisibility(View.GONE);
                break;
            case "inProgress":
                appointmentStatus.setText("In progress");
                cancel2.setVisibility(View.GONE);
                call999_centered.setVisibility(View.VISIBLE);
                call999.setVisibility(View.GONE);
                break;
            case "cancelled":
                appointmentStatus.setText("Cancelled");
                break;
            case "finished":
                appointmentStatus.setText("Finished");
                break;
            case "declined":
                appointmentStatus.setText("Declined");
                break;
            case "arrived":
                appointmentStatus.setText("Arrived");
                cancel2.setVisibility(View.GONE);
                call999_centered.setVisibility(View.VISIBLE);
                call999.setVisibility(View.GONE);
                break;
            case "onMyWay":
                appointmentStatus.setText("Doctor on his way");
                break;

        }

        // Runs before the practitioner section, so any logged call-back request has already
        // replaced the call-back text.
        checkLogsForRequestedCall(appt);

        // default arrival time
        String arrivalTime = "Within 2 hours";

        // if phone show this instead
        if (appt.getType().equals("phone")){
            // The defaults chosen by type and physio check below are only fallbacks. A scheduled
            // date replaces them, and an urgency value replaces even the date.
            arrivalTime = "Within 30 minutes";
        }

        //if appt is physio then show this instead
        else if (appt != null && appt.getPractitionerType().contains("physio")) {
            arrivalTime = "Within 4 hours";
        }

        if (appt.getDate() != null) {
            arrivalTime = DateHelper.formatDateAndTime(appt.getDate());
        }

        // Urgency is checked last, so it wins. For example, a phone appointment with a date and
        // ASAP urgency goes from "Within 30 minutes" to the formatted date and ends as "Within 4
        // hours". With no urgency and no date it stays "Within 30 minutes".
        if (appt.getUrgency() != null && appt.getUrgency().equals(AppointmentUrgency.PREMIUM)) {
            arrivalTime = "Within 2 hours";
        } else if (appt.getUrgency()!= null && appt.getUrgency().equals(AppointmentUrgency.ASAP)) {
            arrivalTime = "Within 4 hours";
        }

        // Written first for every type, then overwritten below for phone appointments.
        timeTextView.setText(String.format("Will arrive: %s", arrivalTime));

        // For phone consultations the verb changes to "Will call", the address is hidden and the
        // heading is renamed.
        if(appt.getType().equals("phone")){
            timeTextView.setText(String.format("Will call: %s", arrivalTime));
            addressTextView.setVisibility(View.GONE);
            homeVisitTitle.setText("Phone Consultation");
        }

        // The practitioner section appears only once a practitioner is assigned. Until then the
        // awaiting heading stays visible.
        if (appt.getPractitioner() != null) {
            ShowPractitionerDetails();
            if (appt.getType().equals("inPerson")) {
                toolbarTitle.setText("Appointment");
            } else if (appt.getType().equals("phone")) {
                toolbarTitle.setText("Phone Consultation");
            }

            // Name, position, GMC number and summary are filled only when the practitioner has a
            // user record. Without one, the summary text is cleared.
            if (appt.getPractitioner().getUser() != null) {
                awaitingText.setText((appt.getPractitioner().getUser().getSummary()));
                practitionerName.setText(PractitionerHelper.getFullName(appt.getPractitioner().getUser()));
                practitionerPosition.setText(PractitionerHelper.getPractitionerPositionInAppointment(appt.getPractitioner()));
                practitionerNumber.setText(String.format("GMC No: %s", appt.getPractitioner().getGmcNumber()));

                // The avatar is loaded only when a URL or value exists, so a missing avatar keeps
                // the layout's default image.
                if (appt.getPractitioner().getUser().getAvatar() != null) {
                    Glide.with(this)
                            .load(appt.getPractitioner().getUser().getAvatar())
                            .into(practitionerImage);
                }
            } else {
                awaitingText.setText("");
            }
        }

        // Stores the displayed appointment so that getRealmAppointment can supply it later to the
        // call-back and calendar actions.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealm(appt);
            }
        });

    }

    /**
     * Scans every log entry. Any single entry with the call-back flag is enough to change the text
     * and block a new request.
     */
    private void checkLogsForRequestedCall(Appointment appointment){
        if (appointment.getLog() != null) {

            for(Log l : appointment.getLog()){
                if (l.getRequestPractitionerCallback()){

                        callbackTextView.setText(R.string.call_back_requested);
                        callbackRequested = true;
                }
            }
        }



    }

    /**
     * The awaiting heading is made INVISIBLE rather than GONE, so it still takes up its space in
     * the layout.
     */
    private void ShowPractitionerDetails() {
        awaitingTitle.setVisibility(View.INVISIBLE);
        practitionerName.setVisibility(View.VISIBLE);
        practitionerNumber.setVisibility(View.VISIBLE);
        practitionerPosition.setVisibility(View.VISIBLE);
        callbackTextView.setVisibility(View.VISIBLE);
        addToCalander.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.toolbar_activity)
    void ExitActivity() {
        // Slides the whole content view down and closes the activity once the animation has
        // played.
        View rootView = findViewById(android.R.id.content);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom_90);
        // Fill-after keeps the view at its final slid-out position, so it does not snap back
        // before finish runs.
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        rootView.startAnimation(animation);

// Delay should be equal to the duration of the fade-out animation
        int fadeOutAnimationDuration = 400;
        // The 400 ms delay is meant to match the slide-out animation, so finish waits until it has
        // played.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Finish activity after delay to wait for fade-out view animation to completely finish
                // Finish activity
                finish();
                // Turns off the system exit transition, because the slide-out has already been
                // played by hand.
                overridePendingTransition(0, 0);
            }
        }, fadeOutAnimationDuration);
    }

    @OnClick(R.id.cancel_appointment)
    void Cancel() {
        CancelDialog();
    }

    @OnClick(R.id.cancel_appointment2)
    void Cancel2() {
        CancelDialog();
    }

    /**
     * Both cancel buttons open the same dialog. The flow continues only when onSuccess is called
     * back on this activity.
     */
    void CancelDialog()
    {
        CancelAppointmentDialog cancelAppointment = new CancelAppointmentDialog();
        cancelAppointment.show(getSupportFragmentManager(),cancelAppointment.getTag());
    }

    @OnClick(R.id.call_999)
    void Call999(){
        // ACTION_DIAL only fills in the dialer with 999. The user still has to press call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:999"));
        startActivity(intent);
    }

    @OnClick(R.id.call_999_centered)
    void Call999_centered(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:999"));
        startActivity(intent);
    }

    /**
     * Sends an AddAppointmentRequest that carries only the appointment id and the session token
     * from preferences, serialized to JSON by Gson under the "GetAppointment" action. It stores
     * the call in getAppointmentResponseCall, so a second load replaces the reference to the
     * first.
     */
    private void getAppointment(long appointmentId) {
        UiUtil.setProgressDialogVisible(this, progressDialog, true);

        AddAppointmentRequest getApptRequest = new AddAppointmentRequest();

        Appointment appointment = new Appointment();
        appointment.setId(appointmentId);

        getApptRequest.setAppointment(appointment);

        Session requestSession = new Session();
        requestSession.setId(QueryPreferences.getAuthSessiontoken(this));

        getApptRequest.setSession(requestSession);

        getAppointmentResponseCall = qureApi.getAppointment("GetAppointment", new Gson().toJson(getApptRequest));
        getAppointmentResponseCall.enqueue(new Callback<AddAppointmentResponse>() {
            @Override
            public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {

                // A null body, such as from a non-2xx HTTP response, hides the progress dialog and
                // leaves the screen unchanged.
                AddAppointmentResponse apptResponse = response.body();

                if (apptResponse == null) {
                    UiUtil.setProgressDialogVisible(AppointmentActivity.this, progressDialog, false);
                    return;
                }

                if (TextUtils.equals(apptResponse.getStatus(), "success")) {

                    // Any appointment returned is cached first, even one that is finished or
                    // cancelled, before deciding how to show it.
                    if (apptResponse.getAppointment() != null) updateAppointment(apptResponse.getAppointment());

                    // A finished or cancelled appointment is never drawn on this screen. Instead a
                    // non-cancellable dialog sends the user back to MainActivity.
                    if (apptResponse.getAppointment() != null && (apptResponse.getAppointment().getStatus().equals("finished") || apptResponse.getAppointment().getStatus().equals("cancelled"))) {

                        if (apptResponse.getAppointment().getStatus().equals("cancelled")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(AppointmentActivity.this);
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and
                            // drops the activities above it. This activity is then finished 400 ms
                            // later so its slide-out transition can play.
                            builder.setMessage("Appointment cancelled").setCancelable(false)
                                    .setPositiveButton("OKAY", (dialog, id) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(AppointmentActivity.this, MainActivity.class);
                                        intent.putExtra("AppointmentCancelled", true);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("FromPasscode", true);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.stable, R.anim.slide_out_bottom_90);
                                        View rootView = findViewById(android.R.id.content);

// Delay should be equal to the duration of the fade-out animation
                                        int fadeOutAnimationDuration = 400;
                                        rootView.postDelayed(() -> finish(), fadeOutAnimationDuration);
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else if (apptResponse.getAppointment().getStatus().equals("finished") && !isFinishing()) {
                            new AlertDialog.Builder(AppointmentActivity.this).setMessage("Appointment finished").setCancelable(false)
                                    .setPositiveButton("OKAY", (dialog, id) -> {
                                        dialog.dismiss();
                                        Intent intent = new Intent(AppointmentActivity.this, MainActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        // Sends the same "AppointmentCancelled" extra as the
                                        // cancelled branch, so MainActivity gets identical flags
                                        // for both outcomes.
                                        intent.putExtra("AppointmentCancelled", true);
                                        intent.putExtra("FromPasscode", true);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.stable, R.anim.slide_out_bottom_90);
                                        View rootView = findViewById(android.R.id.content);

// Delay should be equal to the duration of the fade-out animation
                                        int fadeOutAnimationDuration = 400;
                                        rootView.postDelayed(() -> finish(), fadeOutAnimationDuration);
                                    }).show();
                        }
                    } else {
                        if (apptResponse.getAppointment() == null) {
                            // A success with no appointment in it falls back to the cached copy,
                            // looked up by the live appointmentId.
                            Appointment localAppointment = getRealmAppointment();
                            fillAppointmentDetails(localAppointment);
                        } else {
                            fillAppointmentDetails(apptResponse.getAppointment());
                        }
                    }
                } else {
                    // Check if auth failure which has error code of 100027
                    if (apptResponse.getError().getCode() == ErrorUtil.ERROR_AUTHENTICATION) {
                        // An authentication error logs the user out through the base activity.
                        // Every other error code is shown as a short toast.
                        baseLogout();
                    } else {
                        Toast.makeText(AppointmentActivity.this,
                                ErrorUtil.getErrorMessageByCode(apptResponse.getError().getCode()),
                                Toast.LENGTH_SHORT).show();

                    }
                }

                // Reached by every non-null response path, so the progress dialog is always hidden
                // after a completed reply.
                UiUtil.setProgressDialogVisible(AppointmentActivity.this, progressDialog, false);
            }

            @Override
            public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
                // Network failures, and the cancellation done in onDestroy, only hide the dialog
                // and show no message.
                UiUtil.setProgressDialogVisible(AppointmentActivity.this, progressDialog, false);
            }


        });
    }

    /**
     * Replaces every cached appointment with the same id by the new one in a single transaction,
     * so readers never see the id missing between the delete and the insert.
     */
    private void updateAppointment(Appointment appointment) {
        realm.beginTransaction();

        // Remove existing, update with new
        RealmResults<Appointment> realmAppointments = realm.where(Appointment.class)
                .equalTo("id", appointment.getId())
                .findAll();

        // Deleting first keeps exactly one stored record for this id, however many were there
        // before.
        realmAppointments.deleteAllFromRealm();

        // Add the new appointment back
        realm.copyToRealm(appointment);

        realm.commitTransaction();
    }

    private void CancelAppointment()
    {
        // Hides the dialog created in onSuccess as soon as the cancel-reason screen is opened.
        UiUtil.setProgressDialogVisible(this, progressDialog, false);
        startActivity(new Intent(this, CancelReasonActivity.class));
    }

    @Override
    public void onSuccess()
    {
        // Replaces the loading dialog in the progressDialog field with a new one showing the
        // cancelling message.
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Cancelling appointment...");
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        CancelAppointment();
    }

    /**
     * Returns true when the given epoch-millisecond time lies strictly within five minutes (300000
     * ms) either side of now. For example, a time 2 minutes in the past gives a difference of
     * 120000 and returns true, while 6 minutes gives 360000 and returns false.
     */
    private Boolean checkFiveMinutes(long requestedTime) {

        long currentTime = new Date().getTime();

        long diffTime = currentTime - requestedTime;

        if (diffTime < 300000 && diffTime > -300000) {
            return true;
        }

        return false;

    }

    @OnClick(R.id.home_visit_call_back)
    public void setPhoneCallBackDialog() {

        // Reads the cached live appointment before the dialog opens, so the request uses that
        // snapshot.
        Appointment localAppt = getRealmAppointment();

        // Nothing happens once a call back is already in the logs. A request that succeeds during
        // this visit changes only the text, not this flag.
        if(!callbackRequested) {

            new AlertDialog.Builder(this)
                    .setTitle("Request a call back")
                    .setMessage("Are you sure you want to request a call back?")
                    .setPositiveButton(R.string.yes, (dialog, which) -> {

                        setPhoneCallBack(localAppt);

                    })
                    .setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @OnClick(R.id.home_visit_add_to_calendar)
    public void addToCalenderDialog(){

        Appointment localAppt = getRealmAppointment();

        // Does nothing until an appointment has been cached for the live id.
        if (localAppt == null) return;

        // An appointment without a date has no fixed start time, so no calendar event can be made
        // for it.
        if (localAppt.getDate() == null) {
            new AlertDialog.Builder(this)
                    .setTitle("Error - Unable to add to calender")
                    .setMessage("You cannot add a calendar event for an ASAP appointment.")
                    .setPositiveButton(R.string.okay, (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Adding to calender")
                    .setMessage("Are you sure you would like to add this appointment to your calender?")
                    .setPositiveButton(R.string.yes, (dialog, which) -> addToCalender(localAppt))
                    .setNegativeButton(R.string.no_thanks, (dialog, which) -> dialog.dismiss())
                    .show();
        }

    }


    /**
     * Hands a prefilled event to the device calendar app through ACTION_INSERT. The user confirms
     * the event in that app.
     */
    private void addToCalender(Appointment localAppt) {

        if (localAppt.getDate() != null) {

            String title;

            // Only "inPerson" is titled "Home visit". Every other type, including phone, is titled
            // "Phone".
            if (localAppt.getType().equals("inPerson")) {
                title = "Home visit";
            } else {
                title = "Phone";
            }

            long arrivalTime = localAppt.getDate();
            // The event lasts 20 minutes: 1000 × 60 × 20 = 1,200,000 ms is added to the start
            // time.
            long endTime = arrivalTime + (1000 * 60 * 20);

            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, arrivalTime);
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
            intent.putExtra(CalendarContract.Events.ALL_DAY, false);

            intent.putExtra(CalendarContract.Events.TITLE, title + " Appointment");
            intent.putExtra(CalendarContract.Events.DESCRIPTION, getString(R.string.calender_description));
            // Uses the device's current time zone, so the millisecond start and end times are
            // shown in local time.
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, AppointmentHelper.getFormattedAddress(localAppt.getAddress()));


            startActivity(intent);
        }
    }

    /**
     * Asks the server to log a practitioner call back for the given appointment. It sends an Entry
     * with only the call-back flag and the appointment id, under the "UpdateAppointment" action.
     */
    public void setPhoneCallBack(Appointment appt) {

        if (appt == null) return;

        UpdateAppointmentRequest request = new UpdateAppointmentRequest();

        Entry entry = new Entry();
        entry.setRequestPractitionerCallback(true);

        Appointment appointment = new Appointment();
        appointment.setId(appt.getId());

        entry.setAppointment(appointment);

        Session session = new Session();

        // Takes the session id from the first Session stored in Realm, not from preferences as
        // getAppointment does. This needs a cached Session to exist.
        session.setId(realm.copyFromRealm(realm.where(Session.class).findFirst()).getId());

        request.setEntry(entry);
        request.setSession(session);

        Call<AddAppointmentResponse> call = qureApi.updateAppointment("UpdateAppointment", new Gson().toJson(request));
        call.enqueue(new Callback<AddAppointmentResponse>() {
            @Override
            public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {
                // A null body or a network failure leaves the screen unchanged and shows no
                // message.
                if (response.body() != null) {
                    AddAppointmentResponse apptResponse = response.body();

                    if (apptResponse.getStatus().equals("success")) {
                        // Only the text changes on success. callbackRequested stays false until a
                        // later load finds the request in the logs.
                        callbackTextView.setText("Call back requested");


                    } else {
                        Toast.makeText(AppointmentActivity.this,
                                ErrorUtil.getErrorMessageByCode(apptResponse.getError().getCode()),
                                Toast.LENGTH_SHORT).show();

                    }

                }

            }

            @Override
            public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
            }
        });

    }

}
