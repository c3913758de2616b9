/*
 * Books an in-person home visit. onCreate fades the background in, reads two product prices and
 * the first stored patient from Realm, and fills the address, name, phone, payment and price
 * views. A card and a patient come back from other screens under request codes 1 and 2356, and a
 * new address arrives through onNewIntent. Book now sends the chosen patient, card, session and
 * address as an AddAppointmentRequest, stores the returned appointment and slides back to
 * MainActivity. The Realm opened in onCreate serves these lookups until onDestroy closes it.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Address;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Property;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.AddAppointmentRequest;
import com.zentetix.qure.data.model.response.AddAppointmentResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.DateHelper;
import com.zentetix.qure.helper.PatientHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeVisitActivity extends BaseActivity implements CommunicationInterface {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.home_visit_root_rl)
    RelativeLayout rootRelativeLayout;

    private QureApi qureApi;
    /**
     * Set only when the stored patient has a default address; AddAppointment checks its default
     * payment when no card was picked on this screen.
     */
    private Patient mainPatient;
    /**
     * Label of the card to charge; AddAppointment finds the Payment to send by matching this
     * against stored labels.
     */
    private String selectedCardNumber;
    /**
     * Kept so onDestroy can cancel a booking request still in flight.
     */
    private Call<AddAppointmentResponse> addAppointmentResponseCall;
    private Dialog progressDialog;
    private List<Payment> paymentList;
    /**
     * Stays -1 until a card comes back from the payment screen; AddAppointment uses it to tell
     * whether a card was picked here.
     */
    private int selectedCard = -1;
    private Realm realm;
    /**
     * Patient the visit is booked for, set by the patient picker or, on the first booking, from
     * the first stored patient.
     */
    private Patient selectedPatient;
    @BindView(R.id.home_visit_address_tv)
    TextView addressTextView;
    @BindView (R.id.home_visit_patient_name_tv)
    TextView patientTextView;
    @BindView(R.id.home_visit_phone_number_tv)
    TextView phoneNumberTextView;
    @BindView(R.id.home_visit_payment_method_tv)
    TextView paymentMethodTextView;
    @BindView(R.id.home_visit_payment)
    ConstraintLayout paymentMethod;

    @BindView(R.id.card_icon)
    ImageView cardIcon;

    @BindView(R.id.home_visit_price_tv)
    TextView price;
    /**
     * Address sent with the booking; it starts as the patient's default address and is replaced by
     * one delivered through onNewIntent.
     */
    private Address changedAddress;

    public static Intent newIntent(Context context){
        return new Intent(context,HomeVisitActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
// Lay the content out behind the status bar.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        setContentView(R.layout.activity_home_visit);
        ButterKnife.bind(this);
        // The background gets a colour and is then made fully transparent, so the animator below
        // can fade it in.
        rootRelativeLayout.setBackgroundColor(ContextCompat.getColor(this,R.color.lightTransparent));
        rootRelativeLayout.getBackground().setAlpha(0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Animates the background drawable's alpha from 0 up to 255 over one second.
        PropertyValuesHolder animAlpha = PropertyValuesHolder.ofInt("alpha", 255);
        ObjectAnimator animBack = ObjectAnimator.ofPropertyValuesHolder(rootRelativeLayout.getBackground(), animAlpha);
        animBack.setTarget(rootRelativeLayout.getBackground());
        animBack.setDuration(1000);
        animBack.start();

        qureApi = ServiceGenerator.createService(QureApi.class);
        realm = Realm.getDefaultInstance();
        // The stored fixed cost is divided by 100 with whole-number division, so 2550 shows as 25
        // and any remainder is dropped.
        Long dapCost = realm.where(Product.class).equalTo("code", "DAP").findFirst().getFixedCost()/100;
        Long convenienceCost = realm.where(Product.class).equalTo("code", "NDA").findFirst().getFixedCost()/100;

        // When checkBaseCharge holds, the NDA product cost is shown; otherwise the DAP cost.
        if(checkBaseCharge()){
            price.setText("£"+convenienceCost.toString());
        }else{
            price.setText("£"+dapCost.toString());
        }
        Patient storedPatient = realm.where(Patient.class).findFirst();
        // A detached copy is read, so the patient is a plain object rather than a live Realm
        // record.
        Patient patient = storedPatient != null ? realm.copyFromRealm(storedPatient) : null;
        // Without a stored patient or a default address, every view keeps its layout text and
        // mainPatient stays null.
        if(patient != null && patient.getDefaultAddress() != null) {
            mainPatient = patient;
            String address = patient.getDefaultAddress().getLine1() + ", " + patient.getDefaultAddress().getPostCode();
            addressTextView.setText(address);
            changedAddress = patient.getDefaultAddress();
            String patientName = patient.getForename() + " " + patient.getSurname();
            patientTextView.setText(patientName);
            // Tapping the name opens the patient picker, whose answer arrives in onActivityResult
            // under code 2356.
            patientTextView.setOnClickListener(view -> startActivityForResult(new Intent(HomeVisitActivity.this, SelectPatientActivity.class), 2356));
            // Only the first "+44" is swapped for a 0, so "+447700900123" shows as "07700900123".
            phoneNumberTextView.setText(patient.getPhone().replaceFirst("\\+44", "0"));
            // Without a default payment, selectedCardNumber stays null, so booking first sends the
            // user to the payment screen.
            if (patient.getDefaultPayment() != null) {
                selectedCardNumber = patient.getDefaultPayment().getLabel();
                paymentMethodTextView.setText(selectedCardNumber);
                setUpCardIcon(patient.getDefaultPayment().getCardNetwork());
            }else{
                paymentMethodTextView.setText("No payment method");
            }
        }


    }

    /**
     * Only the displayed name changes; the address and phone still show the stored patient's
     * details.
     */
    private void updatePatient(Patient patient){
        patientTextView.setText(PatientHelper.getFullName(patient));
    }


    @OnClick(R.id.home_visit_payment)
    void textViewClick() {
        // The card chosen there comes back in onActivityResult under request code 1.
        Intent paymentIntent = PaymentActivity.newIntent(this, true);
        startActivityForResult(paymentIntent, 1);
    }

    @OnClick(R.id.home_visit_book_now_btn)
    void bookNow() {
        // Offline, a no-internet sheet is shown and no request is made.
        if (Utils.isOnline(this)) {
            AddAppointment();
        } else {
            BottomSheetDialogFragment noInternetDialog = new NoInternetDialog();
            noInternetDialog.show(getSupportFragmentManager(), noInternetDialog.getTag());
        }

    }

    @OnClick(R.id.home_visit_address_tv)
    void selectAddress() {
        // The flag marks the search as a booking address pick; onNewIntent handles an intent that
        // carries an "Address" extra.
        QueryPreferences.setIsBookingAddress(this,true);
        Intent intent = new Intent(this, HomeAddressPostcode.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the callback's onFailure see isCanceled and return without showing a
        // dialog.
        if (addAppointmentResponseCall != null) {
            addAppointmentResponseCall.cancel();
        }
        // Closes the Realm opened in onCreate, which every lookup on this screen relies on.
        if(realm != null && !realm.isClosed()){
            realm.close();
        }
        if(isFinishing()){

        }
        super.onDestroy();
    }

    @OnClick(R.id.home_visit_more_info_btn)
    void goToInfo() {
        Intent intent = new Intent(this, AppointmentInfo.class);
        startActivity(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Only when the activity is leaving for good does the exit use the slide-out-bottom
        // transition.
        if(isFinishing()) {
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }


    /**
     * Matches the network name exactly and with case, so any other name, such as "visa", gets the
     * generic icon tinted with the accent colour.
     */
    void setUpCardIcon(String cardName) {
        if (cardName.equals("Visa")) {
            cardIcon.setImageResource(R.drawable.ic_visa);
        } else if (cardName.equals("MasterCard")) {
            cardIcon.setImageResource(R.drawable.ic_mastercard);
        } else if (cardName.equals("American Express")) {
            cardIcon.setImageResource(R.drawable.ic_amex);
        } else if (cardName.equals("JCB")) {
            cardIcon.setImageResource(R.drawable.ic_jcb);
        } else if (cardName.equals("Discover")) {
            cardIcon.setImageResource(R.drawable.ic_discover);
        } else if (cardName.equals("Diners Club")) {
            cardIcon.setImageResource(R.drawable.ic_diners);
        } else {
            cardIcon.setImageResource(R.drawable.ic_unknown);
            // The drawable is wrapped so the tint applies across platform versions.
            Drawable wrappedDrawable = DrawableCompat.wrap(cardIcon.getDrawable());
            DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, R.color.colorAccent));
            cardIcon.setImageDrawable(wrappedDrawable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 1) {
            // The result code carries the selected card; -1 means none was chosen
            if (resultCode == -1) {
                return;
            }
            // The card is looked up by its label in Realm; a missing card or label leaves the
            // current choice on screen untouched.
            if (data != null && data.hasExtra("card_number")) {
                selectedCardNumber = data.getStringExtra("card_number");
                Payment currentPayment = realm.where(Payment.class).equalTo("label", selectedCardNumber).findFirst();
                if (currentPayment == null || currentPayment.getLabel() == null) {
                    return;
                }
                paymentMethodTextView.setText(currentPayment.getLabel());
                // Any value other than -1 tells AddAppointment a card was picked here; the earlier
                // return means -1 never reaches this line.
                selectedCard = resultCode;
                setUpCardIcon(currentPayment.getCardNetwork());

            }

        }
        // The picker returns the patient as JSON, which Gson turns into a plain Patient used for
        // the next booking.
        if(requestCode == 2356 && data != null){
            if(data.hasExtra("patient_object")) {
                Gson gson = new Gson();
                String patientJson = data.getStringExtra("patient_object");
                selectedPatient = gson.fromJson(patientJson, Patient.class);
                updatePatient(selectedPatient);
            }
        }

    }

    private void AddAppointment() {
        AddAppointmentRequest addAppointmentRequest = new AddAppointmentRequest();
        Appointment appointment = new Appointment();
        appointment.setType("inPerson");
        // The request's patient carries only the id, not the rest of the record.
        Patient patient = new Patient();
        if (selectedPatient == null) {
            // With no patient picked, the first stored patient is used and kept as selectedPatient
            // for later bookings. With no stored patient there is no one to book for.
            Patient storedPatient = realm.where(Patient.class).findFirst();
            if (storedPatient == null) return;
            selectedPatient = realm.copyFromRealm(storedPatient);
            patient.setId(selectedPatient.getId());
        } else {
            patient.setId(selectedPatient.getId());
        }
        appointment.setPatient(patient);
        addAppointmentRequest.setAppointment(appointment);
        Session session = new Session();
        // The stored auth session token becomes the session id sent with the request.
        long authToken = QueryPreferences.getAuthSessiontoken(this);
        session.setId(authToken);
        addAppointmentRequest.setSession(session);

        // With no card picked here and no default card on file, the payment screen opens instead
        // and nothing is sent on this call.
        if (selectedCard == -1 && (mainPatient == null || mainPatient.getDefaultPayment() == null)) {
            Intent paymentIntent = PaymentActivity.newIntent(this, true);
            startActivityForResult(paymentIntent, 1);
            return;
        }
        progressDialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(progressDialog, "Creating Appointment...");
        UiUtil.setProgressDialogVisible(this, progressDialog, true);
        // The payment is found by selectedCardNumber, which comes from the default payment or the
        // payment screen, and a detached copy is sent.
        Payment payment = realm.where(Payment.class).equalTo("label", selectedCardNumber).findFirst();
        addAppointmentRequest.setPayment(realm.copyFromRealm(payment));
        if(changedAddress != null){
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
            // The owner id comes from the user of the first stored Session.
            Long userId = realm.copyFromRealm(realm.where(Session.class).findFirst()).getUser().getId();
            user.setId(userId);
            address.setUser(user);
            address.setLabel(address.getLine1()+", "+address.getPostCode());
            addAppointmentRequest.getAppointment().setAddress(address);
        }
        // The whole request is serialised to JSON and sent with the action name "AddAppointment".
        // enqueue runs it off the main thread, and on Android Retrofit delivers the callbacks back
        // on the main thread.
        addAppointmentResponseCall = qureApi.addAppointment("AddAppointment", new Gson().toJson(addAppointmentRequest));
        addAppointmentResponseCall.enqueue(new Callback<AddAppointmentResponse>() {
            @Override
            public void onResponse(Call<AddAppointmentResponse> call, final Response<AddAppointmentResponse> response) {
                final AddAppointmentResponse addAppointmentResponse = response.body();
                UiUtil.setProgressDialogVisible(HomeVisitActivity.this, progressDialog, false);
                // A missing body or any status other than "success" shows an error; when there is
                // a body, the message comes from its error code.
                if (addAppointmentResponse == null || !TextUtils.equals(addAppointmentResponse.getStatus(), "success")) {
                    new AlertDialog.Builder(HomeVisitActivity.this)
                            .setMessage(addAppointmentResponse == null ? "Could not create the appointment. Please try again."
                                    : ErrorUtil.getErrorMessageByCode(addAppointmentResponse.getError().getCode()))
                            .setCancelable(false)
                            .setPositiveButton("OKAY", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                } else {
                    // Any stored appointment with the returned id is deleted in one transaction
                    // before the new one is copied in, so only the returned version remains.
                    realm.beginTransaction();
                    if (realm.where(Appointment.class).equalTo("id", addAppointmentResponse.getAppointment().getId()).findFirst() != null) {
                        realm.where(Appointment.class).equalTo("id", addAppointmentResponse.getAppointment().getId()).findAll().deleteAllFromRealm();
                    }
                    realm.commitTransaction();
                    realm.beginTransaction();
                    realm.copyToRealm(addAppointmentResponse.getAppointment());
                    realm.commitTransaction();
                    // The new appointment id is saved to preferences, and the screen finishes with
                    // booking set to true.
                    QueryPreferences.setAppointmentId(HomeVisitActivity.this, addAppointmentResponse.getAppointment().getId());
                    UiUtil.setProgressDialogVisible(HomeVisitActivity.this, progressDialog, false);
                    finishWithAnimation(true);
                }
            }

            @Override
            public void onFailure(Call<AddAppointmentResponse> call, Throwable t) {
                // On a network failure the progress dialog is hidden and a message is shown.
                UiUtil.setProgressDialogVisible(HomeVisitActivity.this, progressDialog, false);
                if (call.isCanceled()) {
                    return;
                }
                new AlertDialog.Builder(HomeVisitActivity.this)
                        .setMessage("Could not create the appointment. Please check your connection and try again.")
                        .setCancelable(false)
                        .setPositiveButton("OKAY", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back, like Up, runs the slide-out exit instead of the default finish.
        finishWithAnimation(false);
    }

    /**
     * booking is passed to MainActivity as the "Booking" extra and is true only after a successful
     * booking.
     */
    private void finishWithAnimation(Boolean booking) {
        View rootView = findViewById(android.R.id.content);
        Animation anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.slide_out_bottom);
        // Fill-after keeps the content where the slide ends, so it does not jump back before
        // finish runs.
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        rootView.startAnimation(anim);

        // After 400 ms the activity finishes and MainActivity is brought forward;
        // FLAG_ACTIVITY_REORDER_TO_FRONT reuses an instance already in the task instead of
        // starting another.
        rootView.postDelayed(() -> {
            finish();
            Intent intent = new Intent(HomeVisitActivity.this, MainActivity.class);
            intent.putExtra("Booking", booking);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }, 400);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finishWithAnimation(false);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the first one.
        setIntent(intent);
        if (intent.hasExtra("Address")) {
            Address address = Parcels.unwrap(intent.getParcelableExtra("Address"));
            changedAddress = new Address();
            changedAddress.setPostCode(address.getPostCode());
            changedAddress.setLine1(address.getLine1());
            if(address.getId() != null){
                changedAddress.setId(address.getId());
            }
            if(address.getNameOrNumber() != null){
                changedAddress.setNameOrNumber(address.getNameOrNumber());
            }
            if(address.getInstructions() != null){
                changedAddress.setInstructions(address.getInstructions());
            }

            String addressText = changedAddress.getLine1() + ", " + changedAddress.getPostCode();
            addressTextView.setText(addressText);
        }
    }

    @Override
    public void onSuccess() {
        // A success report through CommunicationInterface runs the booking again with the current
        // choices.
        AddAppointment();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Returns true when today is in the stored date list, on Saturday or Sunday, or on a weekday
     * before 08:00 or from 20:00. A weekday at 19:59 gives false; at 20:00 it gives true.
     */
    private Boolean checkBaseCharge(){
        Property p = realm.where(Property.class).findFirst();
        if(p != null){
            // Only the first Property is read. Its value holds one date per line, and each line is
            // compared with today formatted as yyyy-MM-dd in the device time zone.
            String dates[] = p.getValue().split("\n");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            String dateString = simpleDateFormat.format(new Date());
            for(int i = 0; i < dates.length; i++){
                if(dates[i].equals(dateString)){
                    return true;
                }
            }
        }
        Calendar now = DateHelper.getCalendar();
        int dayOfTheWeek = now.get(Calendar.DAY_OF_WEEK);
        // Saturday and Sunday count at every hour; on other days, hours 20 to 23 and 0 to 7 count.
        if(dayOfTheWeek != Calendar.SUNDAY && dayOfTheWeek != Calendar.SATURDAY){
            int hourOfDay = now.get(Calendar.HOUR_OF_DAY);
            if( hourOfDay >= 20 || hourOfDay < 8){
                return true;
            }
        }else{
            return true;
        }

        return false;
    }
}
