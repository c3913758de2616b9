/*
 * Abstract bottom-sheet booking screen that collects a patient, address, phone, arrival time,
 * complaints and card, shows a price, and sends one add-appointment request. onCreate binds the
 * views, reads an optional follow-up bundle, collects delivery options from the stored company's
 * deals and prepares a background runnable for membership checks. It then calls setupPatient,
 * which can fetch the patient from the server and run again. updatePrice builds a Price from the
 * current type fields and may ask the server about deals or subscriptions, rewriting the price and
 * payment rows from the callbacks. bookNow validates the form and may offer account credit;
 * AddAppointment then confirms, posts the request and hands off to finishWhenBooked.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.Price;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Account;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.AppointmentType;
import com.zentetix.qure.data.model.patient.AppointmentUrgency;
import com.zentetix.qure.data.model.patient.Company;
import com.zentetix.qure.data.model.patient.Deal;
import com.zentetix.qure.data.model.patient.DealTypeType;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddAppointmentRequest;
import com.zentetix.qure.data.model.request.CheckAvailabilityRequest;
import com.zentetix.qure.data.model.request.GetAllSubscriptionsRequest;
import com.zentetix.qure.data.model.request.GetPatientRequest;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.data.model.response.CheckAvailabilityResponse;
import com.zentetix.qure.data.model.response.GetAllSubscriptionsResponse;
import com.zentetix.qure.data.model.response.UpdatePatientResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.AetnaHelper;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.PatientHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.helper.TextFormatHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.TypeUtil;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must set the protected type fields (visitType, testType, pracType, appointmentType,
 * priceType), because this class only reads them, apart from setPriority. They also supply the
 * more-info handler, the patient-row listener, the pricing-info screen and the normal-visit
 * attributes. Many branches dereference visitType and appointmentType without a null check, so
 * these fields must hold values before the user can reach pricing, the time picker or booking.
 */
public abstract class BaseBookAppointmentActivity extends BaseActivity implements CommunicationInterface {

    /**
     * Starts true and is only ever set to false here: when a deal check reports no remaining
     * count, or when a discount is below 100%. AddAppointment reads it to decide whether to leave
     * out the card for b2b covid tests, and whether a card-less non-b2b covid booking must first
     * go to the payment picker.
     */
    private Boolean isB2BDiscounted = true;

    /**
     * Bound to the more-info button. Subclasses decide what it does; goToInfo is bound to the same
     * view id further down.
     */
    @OnClick({R.id.more_info_btn})
    protected abstract void onMoreInfoClicked();

    /**
     * The fields from here to travelConstLayout are filled by ButterKnife.bind in onCreate. They
     * are null before that call, so no view access may come earlier.
     */
    @BindView(R.id.book_now_btn)
    Button bookNowButton;
    @BindView(R.id.appointment_iv)
    protected CircleImageView appointmentIv;
    @BindView(R.id.appointment_type_tv)
    protected TextView appointmentTv;
    @BindView(R.id.address_tv)
    protected TextView addressTextView;
    @BindView(R.id.patient_name_tv)
    TextView patientTextView;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTextView;
    @BindView(R.id.payment_method_tv)
    TextView paymentMethodTextView;
    @BindView(R.id.arrival_tv)
    protected TextView tvArrival;
    @BindView(R.id.price_tv)
    protected TextView priceTv;
    @BindView(R.id.address_arrow)
    protected ImageView addressArrow;
    @BindView(R.id.patient_layout)
    protected RelativeLayout patientLayout;
    @BindView(R.id.rootLayout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.card_icon)
    ImageView cardIcon;
    @BindView(R.id.arrow_next_to_payment)
    ImageView arrow;
    @BindView(R.id.payment)
    ConstraintLayout paymentMethod;
    @BindView(R.id.package_tv)
    protected TextView packageTv;
    @BindView(R.id.separator_view_3)
    protected View homeVisitSeparatorView3;
    @BindView(R.id.duration_tv)
    protected TextView durationTv;
    @BindView(R.id.duration)
    protected RelativeLayout durationLayout;
    @BindView(R.id.complaints_layout)
    protected RelativeLayout complaintsLayout;
    @BindView(R.id.complaints_tv)
    protected TextView complaintsTv;
    @BindView(R.id.more_info_btn)
    ImageView moreInfoIv;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.charge_description_tv)
    TextView chargeDescription;
    @BindView(R.id.dim)
    protected View dimView;
    @BindView(R.id.arrival_const_layout)
    protected ConstraintLayout arrivalTimeLayout;
    @BindView(R.id.travel_const_layout)
    protected ConstraintLayout travelConstLayout;

    /**
     * Compared with "doc", "phone" and "physio", and tested for containing "covidTest" or "phone".
     * It chooses the pricing path, the analytics event and whether bundles are sent for covid
     * tests.
     */
    protected String visitType;
    protected String testType;
    /**
     * Sent as the appointment type. updatePrice sets it to "inPerson" for a covid swab whose
     * delivery type is neither premium nor normal.
     */
    protected String type;
    /**
     * Request code for the address picker. onActivityResult also treats request 9983 the same way
     * and expects result code 768.
     */
    private static final int SELECT_ADDRESS = 21;
    /**
     * Set from the patient's default address in setupPatient or from the address picker result.
     * AddAppointment copies it field by field into a new Address for the request.
     */
    private Address changedAddress;
    private Dialog useCreditDialog;
    /**
     * Set only when the change-number screen returns a number; only then is the phone text sent
     * with the appointment.
     */
    private Boolean changedPhone = false;
    /**
     * Set true after a successful GetPatient call. On the second setupPatient run it stops the
     * Realm patient with a default payment from replacing the server patient in mainPatient.
     */
    private Boolean apiCalled = false;
    private String reason;
    /**
     * Once a booking succeeds this is true, and AddAppointment returns before enqueuing a second
     * request.
     */
    Boolean appointmentAdded = false;
    private Context globalContext;
    protected QureApi qureApi;
    /**
     * Session id read from preferences, falling back to the first Session stored in Realm when the
     * preference gives 0. It is used in availability and subscription requests.
     */
    private Long mainSessionId = 0L;
    protected boolean isSubscribed;
    protected Boolean travelCertificate = false;
    protected String pracType;
    /**
     * Wheel position returned by the time picker; subclasses may use it to reopen the picker at
     * the same place.
     */
    protected int wheelTimeIndex;
    private Call<AddAppointmentResponse> addAppointmentResponseCall;
    protected Realm realm;
    /**
     * Patient the booking is for. It comes from the follow-up bundle or the SelectPatientActivity
     * result. While it is null, updatePrice shows only the base price, and AddAppointment's
     * confirmation text dereferences it.
     */
    protected Patient selectedPatient;
    private List<Payment> paymentList;
    protected AppointmentType appointmentType;
    /**
     * When set, a premium booking is placed today at this hour. It is parsed as a double and
     * truncated, so "9.5" gives 09:00 plus the current minute.
     */
    protected String morningPremiumTime;
    protected String deliveryGroup;
    /**
     * "default" means no duration was chosen. bookNow blocks follow-up physio bookings until it
     * changes, and AddAppointment sends it only when it differs.
     */
    protected String duration = "default";
    /**
     * Matched against "premiumDelivery" and "normalDelivery" in updatePrice to choose the covid
     * kit product type. It is sent with the appointment when non-null.
     */
    protected String deliveryType = "normalDelivery";
    /**
     * Price handler
     */
    protected Price.ProductType priceType;
    protected Price price;
    /**
     * Time used to price covid test kits. appointmentTime is used for visits and is moved to the
     * picked slot.
     */
    protected Calendar bookingTime;
    protected Dialog progressDialog;
    /**
     * Membership check built in onCreate. updatePrice runs it on a background thread through
     * AsyncTask.execute, so it must not touch views except through runOnUiThread or callbacks.
     */
    private Runnable action;
    /**
     * Zero means no preferred time (ASAP). Any other value is the picked slot in epoch
     * milliseconds, and AddAppointment then books a scheduled visit at that time.
     */
    protected long appointmentTimeInMillis = 0;
    protected Calendar appointmentTime;
    /**
     * Patient that owns the account and default payment. It is a detached copy of the stored
     * patient with a default payment, or the patient returned by GetPatient. Its account id and
     * balance feed availability checks and the credit offer.
     */
    private Patient mainPatient;
    protected boolean isPrioritySelected = false;
    MDButton button;
    private boolean useAccountBalance = false;
    /**
     * Previous appointment id from the follow-up bundle. It is -1 when the key holds no long; only
     * other values are sent as followupAppointmentId.
     */
    private Long oldApptId;
    /**
     * Empty when no company is stored. Only the value "b2b" changes behaviour, mainly for covid
     * tests.
     */
    private String companyType = "";
    /**
     * Delivery options of the first company bundle's deals whose sub-category equals testType.
     * updatePrice compares them with deliveryType to decide whether a kit discount applies.
     */
    protected List<String> deliveryDeals = new ArrayList<>();
    private Map<String, Object> eventMap = new HashMap<>();
    /**
     * Kept so onResume can dismiss an indefinite snackbar left from an earlier bookNow check.
     */
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind below, or every bound view stays null.
        setContentView(R.layout.bottom_booking_view_expanded_doctor);
        bookingTime = DateHelper.getCalendar();
        appointmentTime = DateHelper.getCalendar();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ButterKnife.bind(this);

        // The root background is made fully transparent so that only dimView darkens the screen
        // behind the sheet.
        rootLayout.getBackground().setAlpha(0);
        dimView.setBackgroundColor(ContextCompat.getColor(this, R.color.bpTransparent_black));

        globalContext = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // UI controller
        Animation fadeIn = new AlphaAnimation(0, 1);
        // One animation object is shared by dimView and toolbar: both fade in over 400 ms after a
        // 400 ms delay.
        fadeIn.setDuration(400);
        fadeIn.setStartOffset(400);
        dimView.startAnimation(fadeIn);
        toolbar.startAnimation(fadeIn);
        // Initial price for the current time and whatever priceType holds now. Time picker results
        // and updatePrice replace it.
        price = new Price(appointmentTime, priceType, false);

        // Tints every compound drawable of the arrival row light blue; the null check skips the
        // sides that have no drawable.
        for (Drawable drawable : tvArrival.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.lightBlue), PorterDuff.Mode.SRC_IN));
            }
        }

        qureApi = ServiceGenerator.createService(QureApi.class);
        // This UI-thread Realm instance is closed in onDestroy. The background runnable opens its
        // own instances instead of using this one.
        realm = Realm.getDefaultInstance();
        // Must run after Realm is opened, because its fallback queries the stored Session.
        setMainSessionId();

        // A follow-up booking passes the old appointment id and the patient. The unwrapped patient
        // becomes selectedPatient, so the patient picker is not needed.
        Bundle bundle = getIntent().getBundleExtra("followupBundle");

        if(bundle != null){
            if (bundle.containsKey("followupAppt")) {
                oldApptId = bundle.getLong("followupAppt", -1);
            }

            if (bundle.containsKey("followupPatient")) {
                selectedPatient = Parcels.unwrap(bundle.getParcelable("followupPatient"));
            }
        }

        // Delivery options are gathered only when the first bundle's first deal has delivery
        // options. Each deal of that bundle is then added if its sub-category equals testType, so
        // a null testType here leaves the list empty.
        Company company = realm.where(Company.class).findFirst();
        if (company != null && company.getType() != null) {
            companyType = company.getType();
            if (company.getBundles() != null && company.getBundles().first() != null && company.getBundles().first().getDeals() != null
                    && company.getBundles().first().getDeals().first() != null && company.getBundles().first().getDeals().first().getDeliveryOptions() != null) {
                for (Deal deal : company.getBundles().first().getDeals()) {
                    if (testType != null && testType.equals(deal.getSubCategory())) {
                        deliveryDeals.add(deal.getDeliveryOptions());
                    }
                }
            }
        }

        // Request code 2356. setupPatient replaces this listener with the subclass's when a default
        // address is found.
        patientTextView.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectPatientActivity.class);
            startActivityForResult(intent, 2356);
        });

        // Opens a dialog for the booking reason. autoDismiss(false) keeps it open after Save, so
        // an empty entry shows an error instead of closing; a non-empty one fills complaintsTv and
        // dismisses.
        complaintsLayout.setOnClickListener(v -> {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View myView = inflater.inflate(R.layout.complaints_dialog_view, null);

            TextInputLayout textInputLayout = myView.findViewById(R.id.complaints_til);
            TextInputEditText textInputEditText = myView.findViewById(R.id.complaints_tiet);

            new MaterialStyledDialog.Builder(this)
                    .setHeaderDrawable(R.drawable.physio)
                    .setHeaderColor(R.color.onBoardingBackground)
                    .withDialogAnimation(true)
                    .withIconAnimation(false)
                    .setCustomView(myView)
                    .onPositive((dialog, which) -> {
                        // The Save button is stored in a field so that the text watcher below can
                        // enable it only while the field has text. It is assigned only when Save
                        // is pressed.
                        button = dialog.getActionButton(which);

                        // An empty reason is rejected. bookNow also treats the default complaints
                        // text as missing for physio visits.
                        if (textInputEditText.getText().length() == 0) {
                            textInputLayout.setError("Please type a reason for booking");
                        } else {
                            textInputLayout.setError(null);
                            // The reason shown in complaintsTv is what AddAppointment later sends
                            // as the patient's symptoms when the view is visible.
                            reason = textInputEditText.getText().toString();
                            complaintsTv.setText(reason);
                            complaintsTv.setTypeface(null, Typeface.NORMAL);
                            dialog.dismiss();
                        }
                    })
                    .setScrollable(true, 2)
                    .setPositiveText("Save")
                    .withDivider(true)
                    .autoDismiss(false).show();

            textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (button != null) {
                        button.setEnabled(s.length() > 0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        });

        // Opens the time picker with request code 4652, passing appointmentType's name, so
        // appointmentType must already be set. The result is handled in onActivityResult.
        tvArrival.setOnClickListener(v -> {
            Intent intent = new Intent(this, ScheduleTimeActivity.class);
            intent.putExtra("ApptType", appointmentType.name());
            startActivityForResult(intent, 4652);
            overridePendingTransition(com.zentetix.qure.R.anim.slide_in_bottom, com.zentetix.qure.R.anim.slide_out_bottom);
        });

        // Runs off the main thread. It builds an availability request from the session and
        // mainPatient's account, which must be non-null here. It then checks the selected
        // patient's subscription, taken from Realm or fetched from the server, and adjusts the
        // payment row for the visit type.
        action = () -> {
            CheckAvailabilityRequest checkAvailabilityRequest = new CheckAvailabilityRequest();
            checkAvailabilityRequest.setDealType(pracType);
            Session session = new Session();
            session.setId(mainSessionId);
            Account account = new Account();
            account.setId(mainPatient.getAccount().getId());
            checkAvailabilityRequest.setSession(session);
            checkAvailabilityRequest.setAccount(account);

            Subscription realmSub;
            // A fresh Realm instance is opened and closed for this thread, because Realm instances
            // are bound to the thread that opened them.
            try (Realm bgRealm = Realm.getDefaultInstance()) {
                realmSub = bgRealm.where(Subscription.class).equalTo("patientId", selectedPatient.getId()).findFirst();
            }

            // No cached subscription: the subscriptions are fetched with a blocking execute, which
            // this background thread allows.
            if (realmSub == null) {
                GetAllSubscriptionsRequest getAllSubscriptionsRequest = new GetAllSubscriptionsRequest();
                Patient patient = new Patient();
                patient.setId(selectedPatient.getId());
                getAllSubscriptionsRequest.setPatient(patient);
                Session session1 = new Session();
                session1.setId(mainSessionId);
                getAllSubscriptionsRequest.setSession(session1);

                Call<GetAllSubscriptionsResponse> getAllSubscriptionsResponseCall
                        = qureApi.getAllSubscriptions("GetAllSubscriptions", new Gson().toJson(getAllSubscriptionsRequest));
                Response<GetAllSubscriptionsResponse> getAllSubscriptionsResponse = null;

                try {
                    getAllSubscriptionsResponse = getAllSubscriptionsResponseCall.execute();
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> UiUtil.setProgressDialogVisible(this, progressDialog, false));
                    return;
                }

                if (getAllSubscriptionsResponse.body() == null) {
                    runOnUiThread(() -> UiUtil.setProgressDialogVisible(this, progressDialog, false));
                    return;
                }

                // No subscriptions: the card price is shown as for a non-member, with the
                // base-charge description.
                if (getAllSubscriptionsResponse.body().getSubscriptions().length == 0) {
                    runOnUiThread(() -> {
                        paymentMethodTextView.setText(selectedCardNumber);
                        paymentMethod.setEnabled(true);
                        paymentMethod.setAlpha(1.0f);
                        cardIcon.setVisibility(View.VISIBLE);
                        arrow.setVisibility(View.VISIBLE);
                        priceTv.setText(String.format("£%s", (price.getValue())));
                        TextView textView = findViewById(R.id.charge_description_tv);
                        textView.setText(R.string.home_visit_base_charge_text);
                        runOnUiThread(() -> UiUtil.setProgressDialogVisible(this, progressDialog, false));
                    });
                } else {
                    // Each returned subscription is tagged with the patient id and saved to Realm,
                    // so the next check uses the cached path. An availability request is sent for
                    // each one in turn.
                    for (Subscription subscription : getAllSubscriptionsResponse.body().getSubscriptions()) {
                        subscription.setPatientId(selectedPatient.getId());
                        try (Realm bgRealm = Realm.getDefaultInstance()) {
                            bgRealm.executeTransaction(realm -> realm.copyToRealm(subscription));
                        }
                        checkAvailabilityRequest.setSubscription(subscription);
                        Call<CheckAvailabilityResponse> checkAvailabilityResponseCall
                                = qureApi.checkAvailability("CheckAvailability", new Gson().toJson(checkAvailabilityRequest));

                        // && binds tighter than ||, so this reads: not a covid test, or a covid
                        // test for a b2b company. Other covid bookings skip the availability call.
                        if (!visitType.contains("covidTest") || visitType.contains("covidTest") && companyType.equals("b2b")) {
                            checkAvailabilityResponseCall.enqueue(new Callback<CheckAvailabilityResponse>() {
                                @Override
                                public void onResponse(Call<CheckAvailabilityResponse> call, Response<CheckAvailabilityResponse> response) {
                                    if (response.body() != null && response.body().getStatus().equals("success")) {

                                        // We have a membership
                                        switch (visitType) {
                                            // For a doctor visit a count of "0" means the
                                            // membership covers it, so price £0 and the payment
                                            // row is disabled. Any other count leaves the rows
                                            // unchanged. getCount must be numeric or parseInt
                                            // throws.
                                            case "doc":
                                                runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                                int subCount = Integer.parseInt(response.body().getCount());
                                                if (subCount == 0) {
                                                    runOnUiThread(() -> {
                                                        paymentMethodTextView.setText("Payed with Membership!");
                                                        paymentMethod.setEnabled(false);
                                                        paymentMethod.setAlpha(0.7f);
                                                        cardIcon.setVisibility(View.GONE);
                                                        priceTv.setText(String.format("£%s", 0));
                                                        arrow.setVisibility(View.GONE);
                                                        TextView textView = findViewById(R.id.charge_description_tv);
                                                        textView.setText(R.string.patient_subscribed);
                                                    });
                                                }
                                                break;
                                            // For physio a count above zero means a free session,
                                            // shown as £0 "Payed with Deal!". A count of zero
                                            // restores the card and the full price.
                                            case "physio":
                                                runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                                int subCount2 = Integer.parseInt(response.body().getCount());

                                                // A free physio session has been found
                                                if (subCount2 > 0) {
                                                    runOnUiThread(() -> {
                                                        paymentMethodTextView.setText("Payed with Deal!");
                                                        paymentMethod.setEnabled(false);
                                                        paymentMethod.setAlpha(0.7f);
                                                        cardIcon.setVisibility(View.GONE);
                                                        priceTv.setText(String.format("£%s", 0));
                                                        arrow.setVisibility(View.GONE);
                                                        TextView textView = findViewById(R.id.charge_description_tv);
                                                        textView.setText(R.string.patient_freephysio);
                                                    });
                                                    // Returning here instead of breaking ends this
                                                    // callback; there is nothing after the switch to
                                                    // skip.
                                                    return;
                                                }
                                                // Display correct pricing
                                                else {
                                                    paymentMethodTextView.setText(selectedCardNumber);
                                                    paymentMethod.setEnabled(true);
                                                    paymentMethod.setAlpha(1.0f);
                                                    cardIcon.setVisibility(View.VISIBLE);
                                                    arrow.setVisibility(View.VISIBLE);
                                                    priceTv.setText(String.format("£%s", (price.getValue())));
                                                    TextView textView = findViewById(R.id.charge_description_tv);
                                                    textView.setText(R.string.home_visit_base_charge_text);
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CheckAvailabilityResponse> call, Throwable t) {
                                    runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                }
                            });
                        }
                    }
                }
            } else {
                // Cached subscription: it is read again and detached with copyFromRealm, because
                // the Realm instance closes at the end of this block and Gson serialises the
                // request later.
                try (Realm bgRealm = Realm.getDefaultInstance()) {
                    checkAvailabilityRequest.setSubscription(bgRealm.copyFromRealm(bgRealm
                            .where(Subscription.class).equalTo("patientId", selectedPatient.getId()).findFirst()));
                }
                Call<CheckAvailabilityResponse> checkAvailabilityResponseCall
                        = qureApi.checkAvailability("CheckAvailability", new Gson().toJson(checkAvailabilityRequest));

                // Same filter as the fetched path: not a covid test, or a covid test for a b2b
                // company.
                if (!visitType.contains("covidTest") || visitType.contains("covidTest") && companyType.equals("b2b")) {
                    checkAvailabilityResponseCall.enqueue(new Callback<CheckAvailabilityResponse>() {
                        @Override
                        public void onResponse(Call<CheckAvailabilityResponse> call, Response<CheckAvailabilityResponse> response) {
                            if (response.body() != null && response.body().getStatus().equals("success")) {

                                // We have a membership
                                switch (visitType) {
                                    case "doc":
                                        runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                        int subCount = Integer.parseInt(response.body().getCount());
                                        if (subCount == 0) {
                                            runOnUiThread(() -> {
                                                paymentMethodTextView.setText("Payed with Membership!");
                                                paymentMethod.setEnabled(false);
                                                paymentMethod.setAlpha(0.7f);
                                                cardIcon.setVisibility(View.GONE);
                                                priceTv.setText(String.format("£%s", 0));
                                                arrow.setVisibility(View.GONE);
                                                TextView textView = findViewById(R.id.charge_description_tv);
                                                textView.setText(R.string.patient_subscribed);
                                            });
                                        }
                                        break;
                                    // This cached path also handles "phone", with the same rule as
                                    // "doc": a count of zero means the membership covers it.
                                    case "phone":
                                        runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                        int subCount1 = Integer.parseInt(response.body().getCount());
                                        if (subCount1 == 0) {
                                            runOnUiThread(() -> {
                                                paymentMethodTextView.setText("Payed with Membership!");
                                                paymentMethod.setEnabled(false);
                                                paymentMethod.setAlpha(0.7f);
                                                cardIcon.setVisibility(View.GONE);
                                                priceTv.setText(String.format("£%s", 0));
                                                arrow.setVisibility(View.GONE);
                                                TextView textView = findViewById(R.id.charge_description_tv);
                                                textView.setText(R.string.patient_subscribed);
                                            });
                                        }
                                        break;
                                    case "physio":
                                        runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                                        int subCount2 = Integer.parseInt(response.body().getCount());
                                        // A free physio session has been found
                                        if (subCount2 > 0) {
                                            runOnUiThread(() -> {
                                                paymentMethodTextView.setText("Payed with Deal!");
                                                paymentMethod.setEnabled(false);
                                                paymentMethod.setAlpha(0.7f);
                                                cardIcon.setVisibility(View.GONE);
                                                priceTv.setText(String.format("£%s", 0));
                                                arrow.setVisibility(View.GONE);
                                                TextView textView = findViewById(R.id.charge_description_tv);
                                                textView.setText(R.string.patient_freephysio);
                                            });
                                            return;
                                        }
                                        // Display correct pricing
                                        else {
                                            paymentMethodTextView.setText(selectedCardNumber);
                                            paymentMethod.setEnabled(true);
                                            paymentMethod.setAlpha(1.0f);
                                            cardIcon.setVisibility(View.VISIBLE);
                                            arrow.setVisibility(View.VISIBLE);
                                            priceTv.setText(String.format("£%s", (price.getValue())));
                                            TextView textView = findViewById(R.id.charge_description_tv);
                                            textView.setText(R.string.home_visit_base_charge_text);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CheckAvailabilityResponse> call, Throwable t) {
                            runOnUiThread(() -> UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false));
                        }
                    });
                }
            }
            // Runs as soon as the requests are enqueued, so the progress dialog is hidden before
            // their callbacks arrive; the callbacks hide it again.
            runOnUiThread(() -> UiUtil.setProgressDialogVisible(this, progressDialog, false));
        };

        setupPatient();
    }

    /**
     * Hides the payment row, price and charge description for bookings the user does not pay for
     * directly. updatePrice shows the price and description again in some cases.
     */
    public void setAetnaView() {
        paymentMethod.setVisibility(View.GONE);
        priceTv.setVisibility(View.GONE);
        chargeDescription.setVisibility(View.GONE);
        chargeDescription.setVisibility(View.GONE);
    }

    @OnClick({R.id.toolbar})
    void onToolbarClicked() {
        finishWithAnimation(false);
    }

    /**
     * The first stored patient decides whether the user passes the plan/member-id check. Users who
     * do not pass it get mainPatient from the stored patient with a default payment, unless the
     * server patient is already in place. With a default address the rows are filled from
     * mainPatient and priced. Otherwise the patient is fetched and this method runs again.
     */
    private void setupPatient() {
        Patient mainPatient = realm.where(Patient.class).findFirst();

        // After GetPatient succeeds, apiCalled is true and this block is skipped, so the server
        // patient kept in mainPatient is not overwritten.
        if (!apiCalled && !AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId())) {
            Patient paymentPatient = realm.where(Patient.class).isNotNull("defaultPayment").findFirst();
            if (paymentPatient != null) {
                this.mainPatient = realm.copyFromRealm(paymentPatient);
            }
        }
        // Aetna user initialise
        if (AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId()) && !visitType.contains("covidTest")) {
            setAetnaView();
        } else if (visitType.contains("covidTest")) {
            String companyType = this.companyType;
            if (companyType != null && companyType.equals("b2b")) {
                setAetnaView();
            }
        }

        if (this.mainPatient != null && this.mainPatient.getDefaultAddress() != null) {

            String addressText;
            if (this.mainPatient.getDefaultAddress().getLine1().contains(this.mainPatient.getDefaultAddress().getPostCode())) {
                addressText = this.mainPatient.getDefaultAddress().getLine1();
            } else {
                addressText = this.mainPatient.getDefaultAddress().getLine1() + ", " + this.mainPatient.getDefaultAddress().getPostCode();
            }

            addressTextView.setText(addressText);

            changedAddress = this.mainPatient.getDefaultAddress();

            // The row is reset to the no-patient text in bold. bookNow compares the row with that
            // string to require a choice, and updatePatient replaces it once a patient is picked.
            patientTextView.setTypeface(null, Typeface.BOLD);
            patientTextView.setText(R.string.no_patient_selected);

            // The phone number is shown in national form, for example "+44123456" becomes
            // "0123456". Only the first "+44" is replaced, and the phone must be non-null.
            phoneNumberTextView.setText(this.mainPatient.getPhone().replaceFirst("\\+44", "0"));
            patientTextView.setOnClickListener(getPatientTextViewClickListener());

            // Without a labelled default payment the row reads "No payment method" and
            // selectedCardNumber stays null, so AddAppointment finds no card by label.
            if (this.mainPatient.getDefaultPayment() == null || this.mainPatient.getDefaultPayment().getLabel() == null) {
                paymentMethodTextView.setText("No payment method");
            } else {
                selectedCardNumber = this.mainPatient.getDefaultPayment().getLabel();
                paymentMethodTextView.setText(selectedCardNumber);
                setUpCardIcon(this.mainPatient.getDefaultPayment().getCardNetwork());
            }

            updatePrice();
        } else {
            // No copy with a default address yet: the patient is fetched, and setupPatient runs
            // again from the response.
            getPatientApi(mainPatient);
        }
    }

    /**
     * Assumes at least one Session is stored in Realm when the preference holds 0; otherwise
     * findFirst returns null and getId throws.
     */
    private void setMainSessionId() {
        mainSessionId = QueryPreferences.getAuthSessiontoken(this);
        if (mainSessionId == 0) {
            mainSessionId = realm.where(Session.class).findFirst().getId();
        }
    }

    /**
     * Subclasses give the patient row its click behaviour once setupPatient has found a default
     * address.
     */
    protected abstract View.OnClickListener getPatientTextViewClickListener();

    /**
     * Builds a GetPatient request from the stored session, the user id of that session and a
     * chosen patient id. A success response replaces mainPatient, sets apiCalled and reruns
     * setupPatient. An error status shows a toast, and a network failure is ignored, leaving the
     * rows as they were.
     */
    private void getPatientApi(Patient mainPatient) {
        GetPatientRequest getPatientRequest = new GetPatientRequest();
        Session session = realm.copyFromRealm(realm.where(Session.class).findFirst());
        getPatientRequest.setSession(session);
        Patient patient = new Patient();
        // Aetna users, and users with no patient holding a default payment, are looked up by the
        // stored patient's id; others by the id of the patient with a default payment.
        if (AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId()) || this.mainPatient == null) {
            patient.setId(mainPatient.getId());
        } else {
            patient.setId(this.mainPatient.getId());
        }
        User user = new User();
        user.setId(session.getUser().getId());
        getPatientRequest.setPatient(patient);
        getPatientRequest.setUser(user);

        // The request travels as a JSON string argument, next to the action name "GetPatient".
        String requestParameter = new Gson().toJson(getPatientRequest);

        qureApi.getPatient("GetPatient", requestParameter)
                .enqueue(new Callback<UpdatePatientResponse>() {
                    @Override
                    public void onResponse(Call<UpdatePatientResponse> call, Response<UpdatePatientResponse> response) {
                        if (response.body() != null && response.isSuccessful()) {
                            if (response.body().getStatus().equals("success")) {
                                BaseBookAppointmentActivity.this.mainPatient = response.body().getPatient();
                                apiCalled = true;
                                setupPatient();
                            } else {
                                Toast.makeText(globalContext, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdatePatientResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Opens the payment picker with request code 1; the chosen card label comes back in
     * onActivityResult.
     */
    @OnClick({R.id.tvPaymentMethod})
    void textViewClick() {
        startActivityForResult(PaymentActivity.newIntent(this, true), 1);
    }

    /**
     * Checks run in order: offline, follow-up physio without a duration, no patient chosen, and
     * physio without complaints. Each shows a prompt whose action opens the missing step.
     * Otherwise a positive account balance offers credit first; if there is none, the confirmation
     * dialog opens straight away.
     */
    @OnClick({R.id.book_now_btn})
    void bookNow() {
        if (selectedPatient != null) {
            if (selectedPatient.getForename() != null && selectedPatient.getSurname() != null
                    && selectedPatient.getGender() != null && selectedPatient.getDateOfBirth() != null && selectedPatient.getEmail() != null) {
                // Analytics fire only for a fully described patient. The price text must be "£"
                // plus a number, for example "£45" gives 45.0, or parseDouble throws.
                QureApp.getAnalyticService().trackConfirmAppointmentPage(
                        appointmentTv.getText().toString().toLowerCase(),
                        addressTextView.getText().toString(),
                        selectedPatient.getForename(),
                        selectedPatient.getSurname(),
                        selectedPatient.getGender(),
                        selectedPatient.getRelationship(),
                        selectedPatient.getDateOfBirth(),
                        selectedPatient.getEmail(),
                        Double.parseDouble(priceTv.getText().toString().replace("£", ""))
                );
            }
        }
        if (!Utils.isOnline(this)) {
            BottomSheetDialogFragment noInternetDialog = new NoInternetDialog();
            noInternetDialog.show(getSupportFragmentManager(), noInternetDialog.getTag());
        } else if (this instanceof BookPhysioFollowupActivity && duration.equals("default")) {
            snackbar = SnackbarHelper.displaySnackbarWithAction(findViewById(R.id.rootLayout), getString(R.string.no_duration_selected), Snackbar.LENGTH_INDEFINITE, () -> {
                durationTv.callOnClick();
                return null;
            });
            snackbar.show();
        } else if (this instanceof BookPhysioFollowupActivity) {
            // True means the credit dialog is showing; its buttons call AddAppointment, so
            // returning here avoids a second confirmation.
            if (payWithCredits()) {
                return;
            }
            AddAppointment();
        } else if (patientTextView.getText().toString().equals(getString(R.string.no_patient_selected))) {
            snackbar = SnackbarHelper.displaySnackbarWithAction(findViewById(R.id.rootLayout), getString(R.string.no_patient_snackbar_msg), Snackbar.LENGTH_INDEFINITE, () -> {
                patientTextView.callOnClick();
                return null;
            });
            snackbar.show();
        } else if (visitType.equals("physio")) {
            // The complaints text still holds its default string, so no reason was entered yet.
            if (complaintsTv.getText().toString().equals(getString(R.string.complaints_default_string))) {
                snackbar = SnackbarHelper.displaySnackbarWithAction(findViewById(R.id.rootLayout), getString(R.string.no_complaints), Snackbar.LENGTH_INDEFINITE, () -> {
                    complaintsLayout.callOnClick();
                    return null;
                });
                snackbar.show();
            } else if (payWithCredits()) {
                return;
            } else {
                AddAppointment();
            }
        } else if (payWithCredits()) {
            return;
        } else {
            AddAppointment();
        }
    }

    @OnClick(R.id.address_tv)
    void selectAddress() {
        // The preference flag is set before launching so the postcode screen can tell it was
        // opened from a booking. The chosen address returns with result code 768.
        QueryPreferences.setIsBookingAddress(this, true);
        Intent intent = new Intent(this, HomeAddressPostcode.class);
        startActivityForResult(intent, SELECT_ADDRESS);
    }

    @Override
    protected void onDestroy() {
        // Closes the UI-thread Realm opened in onCreate. The background runnable closes its own
        // instances itself.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    @OnClick(R.id.more_info_btn)
    protected void goToInfo() {
        // mainPatient must be set here. Users who pass the plan/member-id check see pricing info
        // only for phone covid tests; other bookings open the B2B main screen. Everyone else
        // always sees pricing info.
        if (AetnaHelper.checkIfAetnaUser(mainPatient.getPlanId(), mainPatient.getMemberId())) {
            if (visitType.contains("covidTest") && visitType.contains("phone")) {
                showPricingInfo();
            } else {
                startActivity(new Intent(this, B2bMainActivity.class));
            }
        } else {
            showPricingInfo();
        }
    }

    protected abstract void showPricingInfo();

    @Override
    protected void onPause() {
        super.onPause();
        // The slide-out transition is applied only when the activity is really closing, not when
        // another screen covers it.
        if (isFinishing()) {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }

    /**
     * Label of the chosen card. AddAppointment looks up the Payment with this label to attach it,
     * and it is shown in the payment row.
     */
    String selectedCardNumber;
    /**
     * Stays -1 until the payment picker returns a card; it then holds that result's code.
     * AddAppointment treats -1 as "no card chosen here".
     */
    private int selectedCard = -1;

    /**
     * Exact, case-sensitive match on the network name. Null or any unlisted name, for example
     * "visa", falls back to the tinted unknown-card icon.
     */
    void setUpCardIcon(String cardNetwork) {
        if (cardNetwork == null) {
            drawUnknownCreditCard();
        } else if (cardNetwork.equals("Visa")) {
            cardIcon.setImageResource(R.drawable.ic_visa);
        } else if (cardNetwork.equals("MasterCard")) {
            cardIcon.setImageResource(R.drawable.ic_mastercard);
        } else if (cardNetwork.equals("American Express")) {
            cardIcon.setImageResource(R.drawable.ic_amex);
        } else if (cardNetwork.equals("JCB")) {
            cardIcon.setImageResource(R.drawable.ic_jcb);
        } else if (cardNetwork.equals("Discover")) {
            cardIcon.setImageResource(R.drawable.ic_discover);
        } else if (cardNetwork.equals("Diners Club")) {
            cardIcon.setImageResource(R.drawable.ic_diners);
        } else {
            drawUnknownCreditCard();
        }
    }

    private void drawUnknownCreditCard() {
        cardIcon.setImageResource(R.drawable.ic_unknown);
        // The drawable is wrapped so the accent tint applies on all supported API levels, then set
        // back on the view.
        Drawable wrappedDrawable = DrawableCompat.wrap(cardIcon.getDrawable());
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.colorAccent));
        cardIcon.setImageDrawable(wrappedDrawable);
    }

    /**
     * Handles each request code with its own if, not else-if, so one result is matched against
     * every block. Some blocks also need a specific result code: 23 for phone, 2356 for patient,
     * 768 for address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // RESULT_OK from the payment picker changes nothing; only other results carrying
            // "card_number" update the card row.
            if (resultCode == RESULT_OK) {
                return;
            } else if (data != null && data.hasExtra("card_number")) {
                selectedCardNumber = data.getStringExtra("card_number");
                // The card is shown only if a stored Payment has that label. selectedCard records
                // the picker's result code so AddAppointment knows a card was chosen.
                Payment payment = realm.where(Payment.class).equalTo("label", selectedCardNumber).findFirst();
                if (payment != null && payment.getLabel() != null) {
                    paymentMethodTextView.setText(payment.getLabel());
                    selectedCard = resultCode;
                    setUpCardIcon(payment.getCardNetwork());
                }
            }
        }

        if (requestCode == 4652) {
            if (data != null && data.hasExtra("apt_time_in_millis")) {
                // A priority choice switches the booking to a premium doctor visit through
                // setPriority; otherwise the subclass resets the normal attributes.
                wheelTimeIndex = data.getIntExtra("time_wheel_index", 0);
                isPrioritySelected = data.getBooleanExtra("appointment_is_priority", false);
                if (isPrioritySelected) {
                    setPriority();
                } else {
                    setNormalVisitAttributes();
                }

                // The ASAP marker is read as an int and the slot as a long. A Bundle returns the
                // default for a value stored under the other type, so each branch depends on how
                // the picker stored "apt_time_in_millis".
                if (data.getIntExtra("apt_time_in_millis", 0) == -1) {
                    // ASAP resets the time and the price, except for a CORONA appointment whose
                    // visit type contains "phone", which keeps its earlier values.
                    if (!appointmentType.equals(AppointmentType.CORONA) || !visitType.contains("phone")) {
                        appointmentTimeInMillis = 0L;
                        tvArrival.setText("ASAP");
                        price = new Price(appointmentTime, priceType, false);
                        updatePrice();
                    }
                } else {
                    appointmentTimeInMillis = data.getLongExtra("apt_time_in_millis", 0);

                    price = new Price(appointmentTime, priceType, false);
                    // Map the selected time on top of [appointmentTime]
                    Calendar temp = DateHelper.getCalendar();
                    temp.setTimeInMillis(appointmentTimeInMillis);

                    // The picked slot is copied field by field. Day of month, month and year are
                    // set after day of week, so Calendar resolves the date from them. Seconds keep
                    // their current value.
                    appointmentTime.set(Calendar.HOUR_OF_DAY, temp.get(Calendar.HOUR_OF_DAY));
                    appointmentTime.set(Calendar.MINUTE, temp.get(Calendar.MINUTE));
                    appointmentTime.set(Calendar.DAY_OF_WEEK, temp.get(Calendar.DAY_OF_WEEK));
                    appointmentTime.set(Calendar.DAY_OF_MONTH, temp.get(Calendar.DAY_OF_MONTH));
                    appointmentTime.set(Calendar.MONTH, temp.get(Calendar.MONTH));
                    appointmentTime.set(Calendar.YEAR, temp.get(Calendar.YEAR));

                    tvArrival.setText("Preferred time: " + DateHelper.formatDateAndTimeLong(appointmentTimeInMillis));
                    findViewById(R.id.hint_arrive_time).setVisibility(View.GONE);

                    // The new Price is repriced for the picked date and time before updatePrice
                    // rebuilds the rows from it.
                    price.setPriceForDate(appointmentTime);
                    updatePrice();
                }
            }
        }

        if (requestCode == 7384 && resultCode == 23) {
            if (data != null && data.hasExtra("number")) {
                String phone = data.getStringExtra("number");
                phoneNumberTextView.setText(phone);
                changedPhone = true;
            }
        }

        if (requestCode == 2356 && resultCode == 2356) {
            if (data != null && data.hasExtra("patient_object")) {
                String patientString = data.getStringExtra("patient_object");
                // The picker returns the patient as a JSON string. The parsed patient becomes
                // selectedPatient, is shown by name and then priced for its membership or bundle.
                selectedPatient = new Gson().fromJson(patientString, Patient.class);
                updatePatient();
                updatePrice();
            }
        }

        if (requestCode == SELECT_ADDRESS || requestCode == 9983) {
            if (resultCode == 768) {
                if (data != null && data.hasExtra("AddressSelected")) {

                    Address selectedAddress = Parcels.unwrap(data.getParcelableExtra("AddressSelected"));
                    changedAddress = new Address();
                    changedAddress.setPostCode(selectedAddress.getPostCode());
                    changedAddress.setLine1(selectedAddress.getLine1());

                    if (selectedAddress.getId() != null) {
                        changedAddress.setId(selectedAddress.getId());
                    }
                    if (selectedAddress.getNameOrNumber() != null) {
                        changedAddress.setNameOrNumber(selectedAddress.getNameOrNumber());
                    }
                    if (selectedAddress.getInstructions() != null) {
                        changedAddress.setInstructions(selectedAddress.getInstructions());
                    }
                    String addressText;
                    addressText = changedAddress.getLine1() + ", " + changedAddress.getPostCode();

                    addressTextView.setText(addressText);
                }
            }
        }
    }

    /**
     * Priority always means a premium doctor visit, whatever the subclass set before, so pricing
     * and the request both follow the doctor path.
     */
    private void setPriority() {
        appointmentType = AppointmentType.PRIORITY;
        priceType = Price.ProductType.PREMIUM;
        pracType = "doctor";
        visitType = "doc";
    }

    private void updatePatient() {
        patientTextView.setTypeface(null, Typeface.NORMAL);
        // Normal typeface and the full name replace the bold no-patient text that bookNow tests
        // for.
        patientTextView.setText(PatientHelper.getFullName(selectedPatient));
    }

    /**
     * The travel certificate cost is stored in pence and divided with integer division, so 2550
     * becomes 25. It is added to or subtracted from the shown price. The product "TCC" must exist,
     * and the price text must be "£" plus a whole number, or parseLong throws.
     */
    public void setTravelCertificatePrice(Boolean add) {
        Product product = realm.where(Product.class).equalTo("code", "TCC").findFirst();
        if (product.getFixedCost() != null) {
            Long price = product.getFixedCost() / 100;
            Long currentPrice = Long.parseLong(priceTv.getText().toString().replace("£", ""));
            if (!add) {
                priceTv.setText(String.format("£%s", (currentPrice - price)));
            } else {
                priceTv.setText(String.format("£%s", (currentPrice + price)));
            }
        }
    }

    /**
     * For covid kits it first chooses the Price product type from deliveryType. With no patient it
     * shows the base price. Otherwise a membership triggers the background check, and a bundle
     * deal matching pracType or "covidTest" triggers an availability request. In every other case
     * the card price with the base-charge text is shown.
     */
    protected void updatePrice() {
        // Antibody kits with any delivery type other than the two listed keep the current price
        // object.
        if (testType != null && testType.equals("covidAntibody")) {
            if (deliveryType.equals("premiumDelivery")) {
                price = new Price(bookingTime, Price.ProductType.ANTIBODY_PREMIUM, false);
            } else if (deliveryType.equals("normalDelivery")) {
                price = new Price(bookingTime, Price.ProductType.ANTIBODY, false);
            }
        }

        // A swab kit with a null or unknown delivery type is priced as an in-person test and marks
        // the appointment type "inPerson".
        if (testType != null && testType.equals("covidSwab")) {
            if (deliveryType != null && deliveryType.equals("premiumDelivery")) {
                price = new Price(bookingTime, Price.ProductType.CORONA_PREMIUM, false);
            } else if (deliveryType != null && deliveryType.equals("normalDelivery")) {
                price = new Price(bookingTime, Price.ProductType.CORONA, false);
            } else {
                type = "inPerson";
                price = new Price(bookingTime, Price.ProductType.CORONA_IN_PERSON, false);
            }
        }

        CheckAvailabilityRequest checkAvailabilityRequest = new CheckAvailabilityRequest();
        checkAvailabilityRequest.setDealType(pracType);
        Session session = new Session();
        session.setId(mainSessionId);
        Account account = new Account();
        // mainPatient can still be null before GetPatient returns; the account id is then left
        // unset.
        if (mainPatient != null) {
            account.setId(mainPatient.getAccount().getId());
        }
        checkAvailabilityRequest.setSession(session);
        checkAvailabilityRequest.setAccount(account);
        // A new progress dialog is created each time but not shown here; the background membership
        // check hides it when done.
        progressDialog = UiUtil.createProgressDialog(this);

        //Check if deals are available
        if (selectedPatient == null) {
            priceTv.setText(String.format("£%s", (price.getValue())));
            if (travelCertificate) {
                setTravelCertificatePrice(travelCertificate);
            }
            return;
        }

        // Price and description are shown again unless the user passes the plan/member-id check
        // with a visit that is neither a covid test nor a phone visit.
        if (!AetnaHelper.checkIfAetnaUser(selectedPatient.getPlanId(), selectedPatient.getMemberId()) || visitType.contains("covidTest") || visitType.contains("phone")) {
            priceTv.setVisibility(View.VISIBLE);
            findViewById(R.id.charge_description_tv).setVisibility(View.VISIBLE);
        }
        if (selectedPatient.hasMembership()) {
            AsyncTask.execute(action);

        } else if (selectedPatient.getBundle() != null) {
            // Only the first deal whose target is pracType or "covidTest" is checked; the return
            // after enqueue ends the loop.
            for (Deal deal1 : selectedPatient.getBundle().getDeals()) {
                Deal deal = deal1;

                Log.d("jdoe", "sub cat: " + deal1.getSubCategory());

                if (deal.getTarget().equals(pracType) || deal.getTarget().equals("covidTest")) {
                    com.zentetix.qure.data.model.patient.Bundle bundle = new com.zentetix.qure.data.model.patient.Bundle();
                    // The bundle is attached only for non-covid visits, or for covid tests under a
                    // b2b company, and the deal type follows.
                    if (!visitType.contains("covidTest")) {
                        bundle.setId(selectedPatient.getBundle().getId());
                        checkAvailabilityRequest.setBundle(bundle);
                        checkAvailabilityRequest.setDealType(pracType);
                    } else if (visitType.contains("covidTest") && companyType != null && companyType.equals("b2b")) {
                        bundle.setId(selectedPatient.getBundle().getId());
                        checkAvailabilityRequest.setBundle(bundle);
                        checkAvailabilityRequest.setDealType("covidTest");
                    }


                    Call<CheckAvailabilityResponse> checkAvailabilityResponseCall
                            = qureApi.checkAvailability("CheckAvailability", new Gson().toJson(checkAvailabilityRequest));

                    // Covid-test bookings for a company that is not b2b stop here without sending
                    // the request, leaving the price rows as they were.
                    if (visitType.contains("covidTest") && !visitType.contains("covidTest")) {
                        return;
                    } else if (visitType.contains("covidTest") && (companyType == null || !companyType.equals("b2b"))) {
                        return;
                    }

                    checkAvailabilityResponseCall
                            .enqueue(new Callback<CheckAvailabilityResponse>() {
                                @Override
                                public void onResponse(Call<CheckAvailabilityResponse> call, Response<CheckAvailabilityResponse> response) {
                                    if (response.body() != null && response.body().getStatus().equals("success")) {


                                        // A count above zero means the deal is still usable; a
                                        // count of zero marks the booking not discounted and shows
                                        // the payment row.
                                        if (Integer.parseInt(response.body().getCount()) > 0) {
                                            if (deal.getDealType().equals(DealTypeType.discount)) {
                                                // Coronavirus swab k.i.t.
                                                if (testType != null && testType.equals("covidSwab")) {
                                                    for (String swabDelivery : deliveryDeals) {
                                                        if (TypeUtil.isSwabDeliveryDiscount(deliveryType, swabDelivery)) {
                                                            showDiscount(deal);
                                                        } else {
                                                            priceTv.setText(String.format("£%s", (price.getValue())));
                                                            findViewById(R.id.charge_description_tv).setVisibility(View.GONE);
                                                        }
                                                    }
                                                }
                                                // Coronavirus antibody k.it.t.
                                                else if (testType != null && testType.equals("covidAntibody")) {
                                                    for (String antibodyDelivery : deliveryDeals) {
                                                        // Antibody discounts also require the deal's
                                                        // sub-category to equal testType.
                                                        if (deal.getSubCategory().equals(testType) && TypeUtil.isAntibodyDeliveryDiscount(deliveryType, antibodyDelivery)) {
                                                            showDiscount(deal);
                                                        } else {
                                                            priceTv.setText(String.format("£%s", (price.getValue())));
                                                            findViewById(R.id.charge_description_tv).setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else if (!deal.getTarget().equals("covidTest")) {
                                                    // Discount
                                                    showDiscount(deal);
                                                }
                                            } else { // Sessions
                                                // Session-type deals cover the visit: price £0, the
                                                // remaining count in the payment row, and the card
                                                // controls disabled.
                                                priceTv.setText(String.format("£%s", 0));
                                                paymentMethodTextView.setText("Appointments remaining: " + response.body().getCount());
                                                paymentMethod.setEnabled(false);
                                                paymentMethod.setAlpha(0.7f);
                                                cardIcon.setVisibility(View.GONE);
                                                arrow.setVisibility(View.GONE);
                                                paymentMethod.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            isB2BDiscounted = false;
                                            paymentMethod.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<CheckAvailabilityResponse> call, Throwable t) {

                                }
                            });
                    // Only the first matching deal is checked
                    return;
                }
            }
            // No matching deal: regular pricing
            paymentMethodTextView.setText(selectedCardNumber);
            // No deal matched pracType or "covidTest", so regular card pricing applies. The travel
            // certificate is added after the base price is written so the sum is shown.
            paymentMethod.setEnabled(true);
            paymentMethod.setAlpha(1.0f);
            cardIcon.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            priceTv.setText(String.format("£%s", (price.getValue())));
            if (travelCertificate) {
                setTravelCertificatePrice(travelCertificate);
            }
            TextView textView = findViewById(R.id.charge_description_tv);
            textView.setText(R.string.home_visit_base_charge_text);
        } else {
            // Neither a membership nor a bundle: regular card pricing, with the certificate
            // surcharge when selected.
            paymentMethodTextView.setText(selectedCardNumber);
            paymentMethod.setEnabled(true);
            paymentMethod.setAlpha(1.0f);
            cardIcon.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            priceTv.setText(String.format("£%s", (price.getValue())));
            if (travelCertificate) {
                setTravelCertificatePrice(travelCertificate);
            }
            TextView textView = findViewById(R.id.charge_description_tv);
            textView.setText(R.string.home_visit_base_charge_text);
        }
    }

    private boolean payWithCredits() {
        // A positive balance on mainPatient's account shows the credit dialog. The caller must
        // then stop, because the dialog proceeds to booking itself.
        if (mainPatient != null && mainPatient.getAccount().getBalance() > 0) {
            showUseCreditDialog(TextFormatHelper.getFormattedPrice(mainPatient.getAccount().getBalance()));
            return true;
        }
        return false;
    }

    private void showDiscount(Deal deal) {
        // The percentage in the deal amount comes off the price. With a value of 80 and an amount
        // of "25" the row shows 80 - 80*25/100 = 60. A non-numeric amount makes parseInt throw.
        priceTv.setText(String.format("£%s", (price.getValue() - (price.getValue() * Integer.parseInt(deal.getAmount()) / 100))));
        if (travelCertificate) {
            setTravelCertificatePrice(travelCertificate);
        }
        TextView textView = findViewById(R.id.charge_description_tv);
        textView.setText(String.format("%s %s!", deal.getAmount() + "%", getString(R.string.patient_b2b_discount)));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // A discount below 100% leaves something to pay, so the payment row is shown and the
        // booking is no longer treated as discounted.
        if (Integer.parseInt(deal.getAmount()) < 100) {
            isB2BDiscounted = false;
            paymentMethod.setVisibility(View.VISIBLE);
        }
    }

    private void showUseCreditDialog(String credit) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setView(getUseCreditDialogView(credit));
        useCreditDialog = builder.create();
        useCreditDialog.show();
    }

    /**
     * Both buttons dismiss the dialog and go to the booking confirmation; only useAccountBalance
     * differs.
     */
    private View getUseCreditDialogView(String credit) {
        View view = View.inflate(this, R.layout.dialog_use_credit, null);
        TextView credits = view.findViewById(R.id.you_have_credit);
        credits.setText(getResources().getString(R.string.you_have_free_credit, credit));
        AppCompatButton useCredit = view.findViewById(R.id.btn_use_credit);
        useCredit.setOnClickListener(v -> {
            useAccountBalance = true;
            useCreditDialog.dismiss();
            AddAppointment();
        });

        AppCompatButton noThanks = view.findViewById(R.id.btn_no_thanks);
        noThanks.setOnClickListener(v -> {
            useAccountBalance = false;
            useCreditDialog.dismiss();
            AddAppointment();
        });
        return view;
    }

    /**
     * Everything runs in the confirmation dialog's positive handler, which needs selectedPatient
     * to be non-null. It builds the appointment time and urgency, attaches patient, bundle,
     * payment, address, phone, symptoms and follow-up data, and posts AddAppointmentV2 once.
     */
    private void AddAppointment() {
        new MaterialDialog.Builder(this).title("Patient confirmation")
                .content("Are you sure you want to book for " + selectedPatient.getForename() + " " + selectedPatient.getSurname())
                .positiveText("Ok").negativeText("Cancel")
                .onPositive((dialog, which) -> {
                    // The card label is captured when Ok is pressed; the Payment is looked up by
                    // it further down.
                    String cardLabel = selectedCardNumber;
                    AddAppointmentRequest addAppointmentRequest = new AddAppointmentRequest();
                    Appointment appointment = new Appointment();
                    appointment.setType(type);
                    appointment.setUseAccountBalance(useAccountBalance);
                    appointment.setPractitionerType(pracType);
                    if (travelCertificate) {
                        appointment.setTravelCertificate(true);
                    }
                    if (deliveryType != null) {
                        appointment.setDeliveryType(deliveryType);
                    }
                    Calendar currentTime = DateHelper.getCalendar();
                    if (testType != null) {
                        appointment.setTestType(testType);
                    }
                    // Premium visits are placed today. With a morning time, for example "9", the
                    // date becomes today at 09 and the current minute; otherwise the current time
                    // is sent.
                    if (priceType == Price.ProductType.PREMIUM) {
                        appointment.setUrgencyRaw(AppointmentUrgency.PREMIUM.name());
                        appointmentTime.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
                        appointmentTime.set(Calendar.DAY_OF_WEEK, currentTime.get(Calendar.DAY_OF_WEEK));
                        appointmentTime.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                        appointmentTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                        appointmentTime.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                        if (morningPremiumTime != null) {
                            double apptTimeMorning = Double.valueOf(morningPremiumTime);
                            appointmentTime.set(Calendar.HOUR_OF_DAY, (int) apptTimeMorning);
                            appointment.setDate(appointmentTime.getTime().getTime());
                        }
                        else {
                            appointmentTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
                            appointment.setDate(currentTime.getTime().getTime());
                        }
                    } else if (appointmentTimeInMillis != 0L) {
                        currentTime.setTimeInMillis(appointmentTimeInMillis);
                        appointmentTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
                        appointmentTime.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
                        appointmentTime.set(Calendar.DAY_OF_WEEK, currentTime.get(Calendar.DAY_OF_WEEK));
                        appointmentTime.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                        appointmentTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                        appointmentTime.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));
                        appointment.setDate(currentTime.getTime().getTime());
                        appointment.setUrgencyRaw(AppointmentUrgency.SCHEDULED.name());
                    } else if (appointmentType.equals(AppointmentType.PHYSIO)) {
                        appointmentTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY));
                        appointmentTime.set(Calendar.MINUTE, currentTime.get(Calendar.MINUTE));
                        appointmentTime.set(Calendar.DAY_OF_WEEK, currentTime.get(Calendar.DAY_OF_WEEK));
                        appointmentTime.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                        appointmentTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                        appointmentTime.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));
                        appointment.setDate(currentTime.getTime().getTime());
                        appointment.setUrgencyRaw(AppointmentUrgency.SCHEDULED.name());
                    } else {
                        // Other bookings without a slot go as ASAP, with no date set.
                        appointment.setUrgencyRaw(AppointmentUrgency.ASAP.name());
                    }
                    // A travel certificate with a delivery type clears any date chosen above.
                    if (travelCertificate && deliveryType != null) {
                        appointment.setDate(null);
                    }
                    // The first stored patient supplies the default-payment test and the
                    // plan/member-id check below; selectedPatient only supplies the id and bundle.
                    Patient patient = realm.where(Patient.class).findFirst();
                    Patient apptPatient = new Patient();
                    if(selectedPatient != null) {
                        apptPatient.setId(selectedPatient.getId());
                        com.zentetix.qure.data.model.patient.Bundle bundle = new com.zentetix.qure.data.model.patient.Bundle();
                        if (selectedPatient.getBundle() != null) {
                            // The bundle rule matches updatePrice: non-covid visits, or covid
                            // tests under a b2b company.
                            if (!visitType.contains("covidTest")) {
                                bundle.setId(selectedPatient.getBundle().getId());
                                apptPatient.setBundle(bundle);
                            } else if (visitType.contains("covidTest") && companyType != null && companyType.equals("b2b")) {
                                bundle.setId(selectedPatient.getBundle().getId());
                                apptPatient.setBundle(bundle);
                            }
                        }
                    }
                    appointment.setPatient(apptPatient);
                    addAppointmentRequest.setAppointment(appointment);
                    Session session = new Session();
                    // The session id is read from preferences directly, without the Realm fallback
                    // that setMainSessionId uses.
                    session.setId(QueryPreferences.getAuthSessiontoken(this));
                    addAppointmentRequest.setSession(session);

                    // Hasn't chosen a new card, and has no cards saved
                    if (selectedCard == -1 && patient.getDefaultPayment() == null && companyType != null && visitType.contains("covidTest")) {
                        // With no card chosen and no default payment, a covid test for a non-b2b
                        // company opens the payment picker while the booking still counts as
                        // discounted. The user then has to press Book again.
                        if (isB2BDiscounted && !companyType.equals("b2b")) {
                            startActivityForResult(PaymentActivity.newIntent(this, true), 1);
                            return;
                        }
                    }

                    progressDialog = UiUtil.createProgressDialog(this);
                    UiUtil.setDialogMessage(progressDialog, "Creating Appointment...");
                    UiUtil.setProgressDialogVisible(this, progressDialog, true);

                    // Set Payment details
                    Payment paymentMethod = realm.where(Payment.class).equalTo("label", cardLabel).findFirst();
                    if (visitType.contains("covidTest") && companyType != null && companyType.equals("b2b") && isB2BDiscounted) {
                        paymentMethod = null;
                    }
                    // Reduces to: a card was found, and the user either does not pass the
                    // plan/member-id check or is booking a covid test. The card is detached from
                    // Realm so Gson can serialise it.
                    if ((paymentMethod != null && !AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId())) ||
                            paymentMethod != null && (AetnaHelper.checkIfAetnaUser(patient.getPlanId(), patient.getMemberId()) && visitType.contains("covidTest"))) {
                        addAppointmentRequest.setPayment(realm.copyFromRealm(paymentMethod));
                    }

                    if (changedAddress != null) {
                        Address address = new Address();
                        address.setPostCode(changedAddress.getPostCode());
                        address.setLine1(changedAddress.getLine1());

                        if (changedAddress.getId() != null) {
                            address.setId(changedAddress.getId());
                        }

                        if (changedAddress.getNameOrNumber() != null) {
                            address.setNameOrNumber(changedAddress.getNameOrNumber());
                        }

                        if (changedAddress.getInstructions() != null) {
                            address.setInstructions(changedAddress.getInstructions());
                        }

                        User user = new User();
                        Session session1 = realm.copyFromRealm(realm.where(Session.class).findFirst());
                        user.setId(session1.getUser().getId());
                        address.setUser(user);
                        String addressLabel = address.getLine1() + ", " + address.getPostCode();
                        address.setLabel(addressLabel);

                        addAppointmentRequest.getAppointment().setAddress(address);
                    }

                    if (changedPhone) {
                        addAppointmentRequest.getAppointment().setPhone(phoneNumberTextView.getText().toString());
                    }

                    // Whatever complaintsTv shows is sent as symptoms when it is visible and
                    // non-empty.
                    if (complaintsTv.getVisibility() == View.VISIBLE && complaintsTv.getText().length() > 0) {
                        addAppointmentRequest.getAppointment().setPatientSymptoms(complaintsTv.getText().toString());
                    }

                    // A follow-up needs a visible, chosen duration and a real previous id. Its
                    // symptoms are then overwritten with "followup".
                    if (durationLayout.getVisibility() == View.VISIBLE && duration != null && !duration.equals("default") && oldApptId != null && oldApptId != -1) {
                        addAppointmentRequest.getAppointment().setDuration(duration);
                        addAppointmentRequest.getAppointment().setPatientSymptoms("followup");
                        addAppointmentRequest.getAppointment().setFollowupAppointmentId(oldApptId);
                    }

                    // After a successful booking, further Ok presses build the request but do not
                    // send it.
                    if (appointmentAdded) {
                        return;
                    }
                    addAppointmentResponseCall =
                            qureApi.addAppointment("AddAppointmentV2", new Gson().toJson(addAppointmentRequest));
                    addAppointmentResponseCall.enqueue(new Callback<AddAppointmentResponse>() {
                        @Override
                        public void onResponse(Call<AddAppointmentResponse> call, Response<AddAppointmentResponse> response) {

                            AddAppointmentResponse result = response.body();

                            UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false);

                            if (result != null && TextUtils.equals(result.getStatus(), "success")) {
                                // Any stored appointment with the returned id is deleted before
                                // the new copy is written, so one copy per id remains.
                                realm.executeTransaction(realm1 -> {
                                    Appointment appointment = realm1.where(Appointment.class).equalTo("id", result.getAppointment().getId()).findFirst();

                                    if (appointment != null) {
                                        // Update appointment
                                        realm1.where(Appointment.class).equalTo("id", result.getAppointment().getId()).findAll().deleteAllFromRealm();
                                    }
                                    realm1.copyToRealm(result.getAppointment());

                                });
                                // The new id is saved in preferences and passed to the searching
                                // screen through finishWhenBooked.
                                QueryPreferences.setAppointmentId(getApplicationContext(), result.getAppointment().getId());
                                UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false);
                                appointmentAdded = true;
                                finishWhenBooked(true, result.getAppointment().getId());
                            } else {
                                // Display error
                                AlertDialog.Builder builder = new AlertDialog.Builder(BaseBookAppointmentActivity.this);
                                // A response with a body shows its error code's message; a missing
                                // body shows a generic retry message.
                                if (result != null) {
                                    builder.setMessage(ErrorUtil.getErrorMessageByCode(result.getError().getCode()));
                                } else {
                                    builder.setMessage("Could not create the appointment, please try again.");
                                }
                                builder.setCancelable(false)
                                        .setPositiveButton("OKAY", (dialog, id) -> dialog.dismiss());
                                builder.show();
                                UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false);
                            }
                        }

                        @Override
                        public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
                            // A network failure only hides the progress dialog; the user can press
                            // Book again.
                            UiUtil.setProgressDialogVisible(BaseBookAppointmentActivity.this, progressDialog, false);
                        }
                    });
                })
                .onNegative((dialog, which) -> dialog.dismiss()

                ).cancelable(false).show();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onBackPressed() {
        finishWithAnimation(false);
    }

    /**
     * Animates exit of the entire activity, and then closes and opens requested with params.
     *
     * @param paymentAdded true if the appointment was booked.
     */
    final void finishWhenBooked(Boolean paymentAdded, long appointmentId) {
        if (paymentAdded) {
            Intent searchingAnimationIntent = new Intent(this, SearchingAnimationActivity.class);
            searchingAnimationIntent.putExtra("appointmentId", appointmentId);
            startActivity(searchingAnimationIntent);
            finish();

            if (visitType.equals("physio")) {
                QureApp.getAnalyticService().trackPhysioBookedAppointment("physio", "GBP", price.getValue());
            } else if (visitType.equals("doc")) {
                QureApp.getAnalyticService().trackDoctorBookedAppointment("doctor", "GBP", price.getValue());
            } else if (visitType.equals("phone")) {
                QureApp.getAnalyticService().trackPhoneBookedAppointment("phone", "GBP", price.getValue());
            } else if (testType.equals("covidSwab")) {
                QureApp.getAnalyticService().trackCovidBookedAppointment("covid-19 test", "GBP", price.getValue());
            } else if (testType.equals("covidAntibody")) {
                QureApp.getAnalyticService().trackAntibodyBookedAppointment("covid-19 igg antibody test", "GBP", price.getValue());
            }

            return;
        }

        // UI controller
        Animation fadeOut = new AlphaAnimation(1, 0);
        // fillAfter keeps the views hidden after the 100 ms fade until the activity closes.
        fadeOut.setDuration(100);
        fadeOut.setFillAfter(true);
        dimView.startAnimation(fadeOut);
        toolbar.startAnimation(fadeOut);
        final View finalView = findViewById(android.R.id.content);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        finalView.startAnimation(anim);
        // The activity finishes and the main screen is brought to the front 400 ms after the slide
        // starts, carrying the booking flag and appointment id.
        finalView.postDelayed(() -> {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Booking", paymentAdded);
            intent.putExtra("appointmentId", appointmentId);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }, 400);
    }

    /**
     * Animates exit of the entire activity, and then closes and opens requested with params.
     *
     * @param paymentAdded true if the appointment was booked.
     */
    protected void finishWithAnimation(Boolean paymentAdded) {
        if (paymentAdded) {

            startActivity(new Intent(this, SearchingAnimationActivity.class));
            finish();

            if (visitType.equals("physio")) {
                QureApp.getAnalyticService().trackPhysioBookedAppointment("physio", "GBP", price.getValue());
            } else if (visitType.equals("doc")) {
                QureApp.getAnalyticService().trackDoctorBookedAppointment("doctor", "GBP", price.getValue());
            } else if (visitType.equals("phone")) {
                QureApp.getAnalyticService().trackPhoneBookedAppointment("phone", "GBP", price.getValue());
            } else if (testType.equals("covidSwab")) {
                QureApp.getAnalyticService().trackCovidBookedAppointment("covid-19 test", "GBP", price.getValue());
            } else if (testType.equals("covidAntibody")) {
                QureApp.getAnalyticService().trackAntibodyBookedAppointment("covid-19 igg antibody test", "GBP", price.getValue());
            }

            return;
        }

        // UI controller
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setDuration(100);
        fadeOut.setFillAfter(true);
        dimView.startAnimation(fadeOut);
        toolbar.startAnimation(fadeOut);
        final View finalView = findViewById(android.R.id.content);

        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        finalView.startAnimation(anim);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing main screen forward instead of
        // stacking a new one.
        finalView.postDelayed(() -> {
            finish();
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("Booking", paymentAdded);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }, 400);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes the sheet with the same animation as back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithAnimation(false);
                return true; // consume.
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, but the follow-up bundle is read only
        // in onCreate.
        setIntent(intent);
    }

    /**
     * Called when the time picker returns a non-priority choice; it restores the subclass's own
     * visit type fields.
     */
    protected abstract void setNormalVisitAttributes();

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * A tap on this view closes the sheet with the exit animation.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        finishWithAnimation(false);
    }

    @OnClick(R.id.changePhoneNumberTv)
    public void onViewClicked2() {
        // The flag tells the change-number screen it was opened from booking; it returns result 23
        // with a "number" extra.
        Intent intent = new Intent(this, ChangeNumberActivity.class);
        intent.putExtra("fromBooking", true);
        startActivityForResult(intent, 7384);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears an indefinite snackbar on return, for example after its action opened the patient
        // or complaints step.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }
}
