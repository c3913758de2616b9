/*
 * Draws the home screen from Realm and keeps that data fresh. onCreate binds views and listeners,
 * applies remote config when it arrives, starts the update check, reads the launch extras and
 * starts the start-up requests: GetPatient, which leads to AddPatientBundle or GetCompany, plus
 * GetAllProducts and GetAppointments. Retrofit delivers each reply on the main thread, where it
 * writes to the one Realm opened in onCreate and redraws what changed. onResume redraws from Realm
 * and refetches the live appointment, whose id lives in a preference shared by handleIntent, the
 * push receiver, the start-up requests and the rating flow.
 */
package com.zentetix.qure.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.AddressesActivity;
import com.zentetix.qure.activity.AppointmentActivity;
import com.zentetix.qure.activity.AppointmentsActivity;
import com.zentetix.qure.activity.B2bMainActivity;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.activity.HelpAndSupportActivity;
import com.zentetix.qure.activity.MyAccountActivity;
import com.zentetix.qure.activity.OtherPatientsActivity;
import com.zentetix.qure.activity.PaymentActivity;
import com.zentetix.qure.activity.PricingActivity;
import com.zentetix.qure.activity.SubscriptionTypesActivity;
import com.zentetix.qure.activity.SubscriptionsActivity;
import com.zentetix.qure.activity.TermsAndConditionsStatic;
import com.zentetix.qure.activity.WhatWentWrongActivity;
import com.zentetix.qure.activity.book.antibody.AntibodyPCRVisitActivity;
import com.zentetix.qure.activity.book.corona.CoronaVisitActivity;
import com.zentetix.qure.activity.book.healthcheck.HealthcheckVisitActivity;
import com.zentetix.qure.activity.book.normal.BookDoctorVisitActivity;
import com.zentetix.qure.activity.book.phone.BookPhoneConsultationActivity;
import com.zentetix.qure.activity.book.physio.BookPhysioVisitActivity;
import com.zentetix.qure.activity.book.priority.BookPrioDoctorVisitActivity;
import com.zentetix.qure.activity.faq.FAQsActivity;
import com.zentetix.qure.activity.testResults.TestResultsActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.TestResult;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Company;
import com.zentetix.qure.data.model.patient.Deal;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.data.model.response.AddPatientBundleResponse;
import com.zentetix.qure.data.model.response.GetAllProductsResponse;
import com.zentetix.qure.data.model.response.GetAppointmentsResponse;
import com.zentetix.qure.data.model.response.GetCompanyResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.dialogs.RatePractitionerDialog;
import com.zentetix.qure.freecredit.FreeCreditActivity;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.AppointmentHelper;
import com.zentetix.qure.helper.ForceUpdateChecker;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.helper.NotificationHelper;
import com.zentetix.qure.helper.PractitionerHelper;
import com.zentetix.qure.helper.RemoteConfigHelper;
import com.zentetix.qure.ui.ResultsInfoView;
import com.zentetix.qure.util.ApiCallsOnStart;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.Sort;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen, reached after sign-in, sign-up, passcode and booking. It offers a button per
 * booking type, a card for the live appointment (pref appointment_id), the PCR result banner, the
 * rating prompt once the live appointment is finished, and a drawer reaching the account screens.
 * Extras: Booking and appointmentId after a booking, AppointmentCancelled when the live
 * appointment ended, FromPasscode when the passcode was just entered. It is often brought back
 * with REORDER_TO_FRONT, so onNewIntent handles the same extras.
 */
public class MainActivity extends BaseActivity implements
        RatePractitionerDialog.RatePractitionerInterface, ForceUpdateChecker.OnUpdateNeededListener,
        ApiCallsOnStart.SessionLogoutListener {

    /**
     * Ratings up to this value ask what went wrong before they are sent.
     */
    private static final int LOW_RATING = 3;

    /**
     * Statuses of an appointment that is still to happen or under way.
     */
    private static final List<String> LIVE_STATUSES = Arrays.asList("requested", "scheduled", "onMyWay", "arrived", "inProgress");

    private DrawerLayout drawerLayout;
    private TextView greetingTextView;
    /**
     * Its visibility is set by handleIntent, showLiveAppointment and refreshLiveAppointment, in
     * whatever order those run.
     */
    private View liveAppointmentView;
    private TextView liveAppointmentStatusTextView;
    private ResultsInfoView resultsInfoView;
    private View additionalInfoView;
    private Button covidSwabButton;
    private Button antibodyButton;
    private Button membershipOfferButton;
    private TextView drawerUserName;
    private View drawerMemberships;

    /**
     * Opened in onCreate and closed in onDestroy. Most reply callbacks check realm.isClosed()
     * because they can arrive later; the single-appointment request is cancelled in onDestroy
     * instead.
     */
    private Realm realm;
    private QureApi qureApi;
    /**
     * Kept so a newer refresh can cancel the request still in flight, and so onDestroy can cancel
     * the last one.
     */
    private Call<AddAppointmentResponse> appointmentCall;

    /**
     * Push messages arrive as local broadcasts from MyFirebaseMessagingService. Appointment codes
     * reload the live appointment; a credit code shows the message.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any code other than the credit one, null included, triggers a reload of the live
            // appointment.
            String code = intent.getStringExtra("code");
            if (TextUtils.equals(code, NotificationHelper.creditAddedToAccount)) {
                Toast.makeText(MainActivity.this, intent.getStringExtra("body"), Toast.LENGTH_LONG).show();
            } else {
                refreshLiveAppointment();
            }
        }
    };

    public static Intent newIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) findViewById(R.id.toolbarTitle)).setText(R.string.app_name);
        setSupportActionBar(toolbar);
        // The toolbar's own title view shows the app name, so the action bar's title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.main_drawer_open, R.string.main_drawer_close);
        // The toggle is added as a listener so its icon follows the drawer as it slides; syncState
        // then matches the icon to the drawer's current state.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        greetingTextView = findViewById(R.id.main_greeting);
        liveAppointmentView = findViewById(R.id.main_live_appointment);
        liveAppointmentStatusTextView = findViewById(R.id.main_live_appointment_status);
        resultsInfoView = findViewById(R.id.main_results_info);
        additionalInfoView = findViewById(R.id.main_additional_info);
        covidSwabButton = findViewById(R.id.main_book_covid_swab);
        antibodyButton = findViewById(R.id.main_book_antibody);
        membershipOfferButton = findViewById(R.id.main_membership_offer);
        drawerUserName = findViewById(R.id.drawer_user_name);
        drawerMemberships = findViewById(R.id.drawer_memberships);

        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);

        setupHomeButtons();
        setupDrawer();
        // Starts hidden; showResultsInfo decides later whether a result is shown.
        resultsInfoView.hide();

        // applyRemoteConfig is passed as the callback, so the button titles and the info card
        // change only when fetchConfig calls it.
        RemoteConfigHelper.fetchConfig(this::applyRemoteConfig);
        // This activity is the listener, so onUpdateNeeded shows the update dialog if the checker
        // reports that one is needed.
        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // handleIntent stores a booked appointmentId before onResume draws the live card and
        // before any GetAppointments reply looks for a live one.
        handleIntent(getIntent());
        loadStartData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that created
        // the activity.
        setIntent(intent);
        // Android calls onResume after onNewIntent, so the redraw there picks up what handleIntent
        // changed.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The passcode was just entered (or the user never left the app), so no check now.
        if (intent.getBooleanExtra("FromPasscode", false)) {
            ((QureApp) getApplication()).stopActivityTransitionTimer();
        }
        // The live appointment ended; onResume shows the rating prompt if it finished.
        if (intent.getBooleanExtra("AppointmentCancelled", false)) {
            liveAppointmentView.setVisibility(View.GONE);
        }
        // A new booking may be rated once it is finished.
        if (intent.getBooleanExtra("Booking", false)) {
            // setAlreadyRated is a static call, so the flag is not tied to one dialog instance;
            // false lets showRating pass its isAlreadyRated check again.
            RatePractitionerDialog.setAlreadyRated(false);
            long appointmentId = intent.getLongExtra("appointmentId", 0);
            // A missing extra reads as 0 and leaves the stored id alone; an id such as 512
            // replaces any earlier live id.
            if (appointmentId > 0) {
                QueryPreferences.setAppointmentId(this, appointmentId);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so push messages only redraw while the
        // screen is visible. The filter's action string must match the one the sender broadcasts.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                receiver, new IntentFilter("qoednjnskjnfsjfnkjneenqkjenwqejn"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(receiver);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored data is drawn first so the screen fills at once; the refresh reply then redraws
        // the live card and the results banner.
        showPatient();
        showLiveAppointment();
        showResultsInfo();
        refreshLiveAppointment();
    }

    /**
     * Every booking button goes through book, which checks for a payment method; the two COVID
     * buttons go through startCovidBooking, which checks remote config first.
     */
    private void setupHomeButtons() {
        findViewById(R.id.main_book_doctor).setOnClickListener(v ->
                book(BookDoctorVisitActivity.newIntent(this)));
        findViewById(R.id.main_book_priority).setOnClickListener(v ->
                book(new Intent(this, BookPrioDoctorVisitActivity.class)));
        findViewById(R.id.main_book_phone).setOnClickListener(v ->
                book(BookPhoneConsultationActivity.newIntent(this)));
        findViewById(R.id.main_book_physio).setOnClickListener(v ->
                book(BookPhysioVisitActivity.newIntent(this)));
        covidSwabButton.setOnClickListener(v -> startCovidBooking(CoronaVisitActivity.class));
        antibodyButton.setOnClickListener(v -> startCovidBooking(AntibodyPCRVisitActivity.class));
        findViewById(R.id.main_book_healthcheck).setOnClickListener(v ->
                book(new Intent(this, HealthcheckVisitActivity.class)));
        liveAppointmentView.setOnClickListener(v ->
                startActivity(AppointmentActivity.newIntent(this)));
        membershipOfferButton.setOnClickListener(v -> {
            Intent intent = SubscriptionTypesActivity.newIntent(this, false);
            // Only this entry sets loginHook to true; the drawer's membership entry opens
            // SubscriptionsActivity instead.
            intent.putExtra("loginHook", true);
            startActivity(intent);
        });
    }

    /**
     * Intents for the plain entries are built once here and reused on every tap; they carry no
     * extras.
     */
    private void setupDrawer() {
        drawerItem(R.id.drawer_appointments, new Intent(this, AppointmentsActivity.class));
        drawerItem(R.id.drawer_patients, new Intent(this, OtherPatientsActivity.class));
        drawerItem(R.id.drawer_addresses, new Intent(this, AddressesActivity.class));
        drawerItem(R.id.drawer_company, new Intent(this, B2bMainActivity.class));
        drawerItem(R.id.drawer_free_credit, new Intent(this, FreeCreditActivity.class));
        drawerItem(R.id.drawer_pricing, new Intent(this, PricingActivity.class));
        drawerItem(R.id.drawer_account, new Intent(this, MyAccountActivity.class));
        drawerItem(R.id.drawer_help, new Intent(this, HelpAndSupportActivity.class));
        drawerItem(R.id.drawer_faqs, new Intent(this, FAQsActivity.class));
        drawerItem(R.id.drawer_terms, new Intent(this, TermsAndConditionsStatic.class));
        // These two build their intents on the click: PaymentActivity.newIntent sets a static flag
        // and the results screen needs the latest appointment with results.
        findViewById(R.id.drawer_payment).setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(PaymentActivity.newIntent(this, false));
        });
        findViewById(R.id.drawer_test_results).setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            Intent intent = new Intent(this, TestResultsActivity.class);
            Appointment appointment = getLatestAppointmentWithResults();
            // Example: if stored appointments on two dates both have results, the later one's id
            // is sent; with none, the live id from the preference is sent, which can be 0 or -1.
            intent.putExtra("appointment_id", appointment != null
                    ? appointment.getId() : QueryPreferences.getAppointmentId(this));
            startActivity(intent);
        });
        drawerMemberships.setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(SubscriptionsActivity.newIntent(this));
        });
    }

    /**
     * The drawer is closed before the screen starts, so it is already shut when the user comes
     * back.
     */
    private void drawerItem(int id, Intent intent) {
        findViewById(id).setOnClickListener(v -> {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(intent);
        });
    }

    private void startCovidBooking(Class<?> activityClass) {
        // With COVID-19 booking turned off in remote config, its disabled message is shown and
        // nothing starts; otherwise the usual payment check in book applies.
        if (!RemoteConfigHelper.isCovid19Enabled()) {
            new AlertDialog.Builder(this)
                    .setMessage(RemoteConfigHelper.getCovid19DisabledMessage())
                    .setPositiveButton(R.string.okay, null)
                    .show();
        } else {
            book(new Intent(this, activityClass));
        }
    }

    /**
     * The booking screens need a stored patient with a default card unless the member is an
     * Aetna user: without one the member is sent to add a card first, as the follow-up booking does.
     */
    private void book(Intent intent) {
        // Example: a non-Aetna patient with no stored defaultPayment is sent to PaymentActivity.
        // An Aetna user, or no stored patient at all, goes straight to the booking screen.
        Patient patient = realm.where(Patient.class).findFirst();
        if (patient != null && !AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId())
                && realm.where(Patient.class).isNotNull("defaultPayment").findFirst() == null) {
            Toast.makeText(this, "Please add a payment method before booking.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, PaymentActivity.class));
        } else {
            startActivity(intent);
        }
    }

    /**
     * Button titles and the info card come from remote config once it is fetched.
     */
    private void applyRemoteConfig() {
        // A null or empty title keeps the text from the layout.
        if (!TextUtils.isEmpty(RemoteConfigHelper.getCovidTestTitle())) {
            covidSwabButton.setText(RemoteConfigHelper.getCovidTestTitle());
        }
        if (!TextUtils.isEmpty(RemoteConfigHelper.getCovidAntibodyTestTitle())) {
            antibodyButton.setText(RemoteConfigHelper.getCovidAntibodyTestTitle());
        }
        // When remote config turns the info card off it is hidden, even if an earlier call had
        // shown it.
        if (RemoteConfigHelper.showAdditionalInfo()) {
            ((TextView) findViewById(R.id.main_additional_info_title)).setText(RemoteConfigHelper.getAdditionalInfoTitle());
            ((TextView) findViewById(R.id.main_additional_info_content)).setText(RemoteConfigHelper.getAdditionalInfo());
            additionalInfoView.setVisibility(View.VISIBLE);
        } else {
            additionalInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Greets the account holder and shows the membership offer and entry for users who can buy a
     * membership (not company-plan users).
     */
    private void showPatient() {
        // storePatient deletes every Patient row before saving one, so this is the row it wrote
        // last.
        Patient patient = realm.where(Patient.class).findFirst();
        // With no stored patient the greeting and drawer name are blanked and the offer is hidden.
        if (patient == null) {
            greetingTextView.setText("");
            drawerUserName.setText("");
            membershipOfferButton.setVisibility(View.GONE);
            return;
        }
        greetingTextView.setText(getString(R.string.main_greeting, patient.getForename()));
        drawerUserName.setText(patient.getForename() + " " + patient.getSurname());
        boolean aetnaUser = AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId());
        // Example: a non-Aetna user without a membership sees both the offer and the drawer entry;
        // with a membership only the offer is hidden, and for an Aetna user both are hidden.
        drawerMemberships.setVisibility(aetnaUser ? View.GONE : View.VISIBLE);
        membershipOfferButton.setVisibility(aetnaUser || patient.hasMembership() ? View.GONE : View.VISIBLE);
    }

    /**
     * The live appointment is the one in pref appointment_id (0 or -1: none). A finished one is
     * offered for rating; a cancelled one is cleared.
     */
    private void showLiveAppointment() {
        long appointmentId = QueryPreferences.getAppointmentId(this);
        // 0 is written by showRating once rating is no longer needed and -1 when the appointment
        // was cancelled; both hide the card.
        if (appointmentId <= 0) {
            liveAppointmentView.setVisibility(View.GONE);
            return;
        }
        Appointment appointment = realm.where(Appointment.class).equalTo("id", appointmentId).findFirst();
        // The id is known but the appointment is not stored yet, such as an id from a booking
        // whose details have not been fetched, so a generic booked status is shown.
        if (appointment == null) {
            liveAppointmentStatusTextView.setText(R.string.main_live_appointment_booked);
            liveAppointmentView.setVisibility(View.VISIBLE);
        } else if ("cancelled".equals(appointment.getStatus())) {
            // -1 drops the id, so later resumes and refreshes skip the network request.
            QueryPreferences.setAppointmentId(this, -1);
            liveAppointmentView.setVisibility(View.GONE);
        } else if ("finished".equals(appointment.getStatus())) {
            liveAppointmentView.setVisibility(View.GONE);
            // The id is kept here; only showRating clears it, once the stored appointment has no
            // practitioner or already has a rating, so each resume offers the prompt again until
            // then.
            showRating(appointment);
        } else {
            // Any other status, for example "onMyWay", is shown as the raw string from the server.
            liveAppointmentStatusTextView.setText(appointment.getStatus());
            liveAppointmentView.setVisibility(View.VISIBLE);
        }
    }

    private void showRating(Appointment appointment) {
        // Without a practitioner there is no one to rate, and a rated visit needs nothing more.
        if (appointment.getPractitioner() == null || appointment.getPractitionerRating() != null) {
            QueryPreferences.setAppointmentId(this, 0);
            return;
        }
        // isStateSaved avoids showing a fragment after the state is saved, which would throw; the
        // tag lookup stops a second dialog when resume and a refresh reply both get here.
        if (RatePractitionerDialog.isAlreadyRated() || getSupportFragmentManager().isStateSaved()
                || getSupportFragmentManager().findFragmentByTag("RatePractitionerDialog") != null) {
            return;
        }
        RatePractitionerDialog dialog = new RatePractitionerDialog();
        dialog.setPractitionerName(appointment.getPractitioner().getUser() != null
                ? PractitionerHelper.getFullName(appointment.getPractitioner().getUser()) : "");
        // The tag must match the findFragmentByTag lookup above.
        dialog.show(getSupportFragmentManager(), "RatePractitionerDialog");
    }

    @Override
    public void onResponse(int rating) {
        // Example: a rating of 3 opens WhatWentWrongActivity with value 3 and sends nothing here;
        // a 4 is sent at once through AppointmentHelper with an empty string as its first
        // argument.
        if (rating <= LOW_RATING) {
            Intent intent = new Intent(this, WhatWentWrongActivity.class);
            intent.putExtra("value", rating);
            startActivity(intent);
        } else {
            AppointmentHelper.rateAppointment("", rating, this);
        }
    }

    /**
     * Fetches the live appointment, stores it and redraws the card.
     */
    private void refreshLiveAppointment() {
        long appointmentId = QueryPreferences.getAppointmentId(this);
        // With no live id there is nothing to fetch; the redraw only hides the card.
        if (appointmentId <= 0) {
            showLiveAppointment();
            return;
        }
        // onResume and every broadcast can start a request, so the one still in flight is
        // cancelled to keep an older reply from overwriting the card after a newer one.
        if (appointmentCall != null) {
            appointmentCall.cancel();
        }
        appointmentCall = qureApi.getAppointment("GetAppointment",
                JsonHelper.singleAppointmentRequest(appointmentId, QueryPreferences.getAuthSessiontoken(this)));
        appointmentCall.enqueue(new Callback<AddAppointmentResponse>() {
            @Override
            public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {
                AddAppointmentResponse body = response.body();
                // isFinishing stops writes while the activity is going away; onDestroy also
                // cancels this request.
                if (body == null || isFinishing()) {
                    return;
                }
                if (TextUtils.equals(body.getStatus(), "success") && body.getAppointment() != null) {
                    realm.beginTransaction();
                    // Deleting stored copies with the same id first leaves exactly one stored copy
                    // after copyToRealm.
                    realm.where(Appointment.class).equalTo("id", body.getAppointment().getId())
                            .findAll().deleteAllFromRealm();
                    realm.copyToRealm(body.getAppointment());
                    realm.commitTransaction();
                    showLiveAppointment();
                    showResultsInfo();
                } else if (body.getError() != null && body.getError().getCode() == ErrorUtil.ERROR_AUTHENTICATION) {
                    baseLogout();
                }
            }

            @Override
            public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Loads what the other screens read from Realm: properties and postcode areas
     * (ApiCallsOnStart), the account holder with the company plan, the products, and the
     * appointments, from which a live one is picked up if none is known here.
     */
    private void loadStartData() {
        // The object is not kept, so its work starts from the constructor; this activity is both
        // the context and the listener whose authLogout ends the session.
        new ApiCallsOnStart(this, this);
        Session storedSession = realm.where(Session.class).findFirst();
        // Without a stored session and user there is no user id to send, so only ApiCallsOnStart
        // runs.
        if (storedSession == null || storedSession.getUser() == null) {
            return;
        }
        // copyFromRealm gives an unmanaged copy, so the reply callbacks can still read the session
        // later without the live Realm object.
        Session session = realm.copyFromRealm(storedSession);
        getPatient(session);
        getAllProducts();
        getAppointments(session.getUser().getId());
    }

    @Override
    public void authLogout() {
        baseLogout();
    }

    private void getPatient(Session session) {
        qureApi.getPatient("GetPatient", JsonHelper.patientRequest(session)).enqueue(new Callback<UpdatePatientResponse>() {
            @Override
            public void onResponse(Call<UpdatePatientResponse> call, Response<UpdatePatientResponse> response) {
                UpdatePatientResponse body = response.body();
                // This request is not cancelled in onDestroy, so the isClosed check stops a late
                // reply from writing to a closed Realm.
                if (body == null || isFinishing() || realm.isClosed()) {
                    return;
                }
                if (!TextUtils.equals(body.getStatus(), "success") || body.getPatient() == null) {
                    if (body.getError() != null && body.getError().getCode() == ErrorUtil.ERROR_AUTHENTICATION) {
                        baseLogout();
                    }
                    return;
                }
                Patient patient = body.getPatient();
                storePatient(patient);
                // A patient with a bundle gets its company loaded; one without asks the server to
                // add a bundle, and only a success reply from that loads the company.
                if (patient.getBundle() != null) {
                    getCompany(patient, session.getId());
                } else {
                    addPatientBundle(session);
                }
            }

            @Override
            public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Replaces every stored Patient with this one in a single transaction, then redraws the
     * greeting and membership views.
     */
    private void storePatient(Patient patient) {
        realm.beginTransaction();
        realm.where(Patient.class).findAll().deleteAllFromRealm();
        realm.copyToRealm(patient);
        realm.commitTransaction();
        showPatient();
    }

    /**
     * Links the account to a company bundle when the server has one for the user.
     */
    private void addPatientBundle(Session session) {
        qureApi.addPatientBundle("AddPatientBundle", JsonHelper.patientBundleRequest(session, session.getUser()))
                .enqueue(new Callback<AddPatientBundleResponse>() {
                    @Override
                    public void onResponse(Call<AddPatientBundleResponse> call, Response<AddPatientBundleResponse> response) {
                        AddPatientBundleResponse body = response.body();
                        // Only a success reply whose patient now has a bundle is stored; otherwise
                        // the patient saved by getPatient stays as it is.
                        if (body != null && !isFinishing() && !realm.isClosed() && TextUtils.equals(body.getStatus(), "success")
                                && body.getPatient() != null && body.getPatient().getBundle() != null) {
                            storePatient(body.getPatient());
                            getCompany(body.getPatient(), session.getId());
                        }
                    }

                    @Override
                    public void onFailure(Call<AddPatientBundleResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Replaces the stored company with its bundles and deals, and links the account holder to
     * the stored copy of its bundle.
     */
    private void getCompany(Patient patient, long sessionId) {
        qureApi.getCompany("GetCompany", JsonHelper.companyRequest(patient, sessionId)).enqueue(new Callback<GetCompanyResponse>() {
            @Override
            public void onResponse(Call<GetCompanyResponse> call, Response<GetCompanyResponse> response) {
                GetCompanyResponse body = response.body();
                if (body == null || isFinishing() || realm.isClosed() || !TextUtils.equals(body.getStatus(), "success")
                        || body.getCompany() == null) {
                    return;
                }
                realm.beginTransaction();
                // Companies, bundles and deals are cleared together, so nothing from an earlier
                // company is left.
                realm.delete(Company.class);
                realm.delete(com.zentetix.qure.data.model.patient.Bundle.class);
                realm.delete(Deal.class);
                // copyToRealm returns the managed copy, whose bundles are the stored objects the
                // patient is linked to below.
                Company company = realm.copyToRealm(body.getCompany());
                Patient storedPatient = realm.where(Patient.class).findFirst();
                for (com.zentetix.qure.data.model.patient.Bundle bundle : company.getBundles()) {
                    // Matches by bundle id against the patient passed in, then links the stored
                    // patient to the managed bundle. Example: bundle id "b2" on the patient links
                    // to the company bundle with id "b2"; if nothing matches, the bundle is not
                    // set here.
                    if (storedPatient != null && TextUtils.equals(bundle.getId(), patient.getBundle().getId())) {
                        storedPatient.setBundle(bundle);
                    }
                }
                realm.commitTransaction();
            }

            @Override
            public void onFailure(Call<GetCompanyResponse> call, Throwable t) {
            }
        });
    }

    private void getAllProducts() {
        qureApi.getAllProducts("GetAllProducts", JsonHelper.allProductsRequest(QueryPreferences.getAuthSessiontoken(this)))
                .enqueue(new Callback<GetAllProductsResponse>() {
                    @Override
                    public void onResponse(Call<GetAllProductsResponse> call, Response<GetAllProductsResponse> response) {
                        GetAllProductsResponse body = response.body();
                        // Products are replaced only on a success reply that has a list; an empty
                        // list clears every stored product.
                        if (body != null && !isFinishing() && !realm.isClosed() && TextUtils.equals(body.getStatus(), "success")
                                && body.getProducts() != null) {
                            realm.beginTransaction();
                            realm.where(Product.class).findAll().deleteAllFromRealm();
                            realm.copyToRealm(body.getProducts());
                            realm.commitTransaction();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAllProductsResponse> call, Throwable t) {
                    }
                });
    }

    private void getAppointments(long userId) {
        qureApi.getAppointments("GetAppointments",
                JsonHelper.appointmentsRequest(QueryPreferences.getAuthSessiontoken(this), userId))
                .enqueue(new Callback<GetAppointmentsResponse>() {
                    @Override
                    public void onResponse(Call<GetAppointmentsResponse> call, Response<GetAppointmentsResponse> response) {
                        GetAppointmentsResponse body = response.body();
                        if (body == null || isFinishing() || realm.isClosed() || !TextUtils.equals(body.getStatus(), "success")
                                || body.getAppointments() == null) {
                            return;
                        }
                        // Stored ones with the same id are replaced; the list is newest first.
                        realm.beginTransaction();
                        for (Appointment appointment : body.getAppointments()) {
                            realm.where(Appointment.class).equalTo("id", appointment.getId()).findAll().deleteAllFromRealm();
                        }
                        realm.copyToRealm(body.getAppointments());
                        realm.commitTransaction();
                        // A live id that is already known, from a booking or an earlier pick, is
                        // kept; a new one is chosen only when the stored id is 0 or less.
                        if (QueryPreferences.getAppointmentId(MainActivity.this) <= 0) {
                            for (Appointment appointment : body.getAppointments()) {
                                // The first appointment in reply order whose status is in
                                // LIVE_STATUSES becomes the live one. Example: statuses finished,
                                // scheduled, requested pick the scheduled one; if none match, the
                                // stored id stays as it was.
                                if (LIVE_STATUSES.contains(appointment.getStatus())) {
                                    QueryPreferences.setAppointmentId(MainActivity.this, appointment.getId());
                                    break;
                                }
                            }
                        }
                        showLiveAppointment();
                        showResultsInfo();
                    }

                    @Override
                    public void onFailure(Call<GetAppointmentsResponse> call, Throwable t) {
                    }
                });
    }

    private Appointment getLatestAppointmentWithResults() {
        // Newest date first, the first appointment with a non-empty result list is returned; null
        // when none has results.
        for (Appointment appointment : realm.where(Appointment.class).sort("date", Sort.DESCENDING).findAll()) {
            if (appointment.getTestResults() != null && !appointment.getTestResults().isEmpty()) {
                return appointment;
            }
        }
        return null;
    }

    /**
     * Banner for a verified PCR result of the latest appointment with results, until tapped. A
     * newer appointment with results shows it again.
     */
    private void showResultsInfo() {
        Appointment appointment = getLatestAppointmentWithResults();
        if (appointment == null) {
            resultsInfoView.hide();
            return;
        }
        // A different appointment from the one stored resets the clicked flag, so its banner shows
        // even if the previous banner was tapped.
        if (!appointment.getId().equals(QueryPreferences.getLastApptWithResultsId(this))) {
            QueryPreferences.setLastApptWithResultsId(this, appointment.getId());
            QueryPreferences.setResultInfoClicked(this, false);
        }
        // Only the first test result is checked.
        TestResult result = appointment.getTestResults().get(0);
        // Example: a first result with status "pending" hides the banner; "verified" shows it
        // unless it was already tapped for this appointment.
        if (QueryPreferences.isResultInfoClicked(this) || !"verified".equals(result.getStatus())) {
            resultsInfoView.hide();
        } else {
            resultsInfoView.setResultsInfo(appointment.getId(), result);
        }
    }

    @Override
    public void onUpdateNeeded(String updateUrl) {
        // The dialog can't be cancelled, so back and outside taps leave it open; the button opens
        // updateUrl through ACTION_VIEW.
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_update_message)
                .setCancelable(false)
                .setPositiveButton(R.string.main_update_button, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))))
                .show();
    }

    @Override
    public void onUpdateNotNeeded() {
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before realm.close keeps the single-appointment reply from writing to a
        // closed Realm; the other requests rely on their isClosed checks.
        if (appointmentCall != null) {
            appointmentCall.cancel();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its registered interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
