/*
 * Runs the subscription purchase screen. It reads the subscription type from the launching intent,
 * picks the main patient's default card, and lets the user choose patients (SelectPatientActivity)
 * and a card (PaymentActivity), handling their results in onActivityResult. Each onResume shows
 * the price from Product rows stored in Realm, first downloading them with GetAllProducts if none
 * are stored. The buy button sends an AddSubscription request holding only ids; on success the
 * returned Subscription and a SubscriptionCard are stored in Realm and the task is replaced by
 * MainActivity or SubscriptionsActivity. The realm field opened in onCreate, selectedPatients and
 * paymentDetails are the state all of these steps share.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.AuthSession;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.SubscriptionCard;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.data.model.request.AddSubscriptionRequest;
import com.zentetix.qure.data.model.response.AddSubscriptionResponse;
import com.zentetix.qure.data.model.response.GetAllProductsResponse;
import com.zentetix.qure.helper.PatientHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.helper.SubscriptionTypesHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Android calls onCreate, then onResume, and calls onActivityResult before onResume when a picker
 * returns, so the price is recomputed after every patient or card choice.
 */
public class PurchaseSubscriptionActivity extends BaseActivity {

    //QureApi used for network calls
    private QureApi qureApi;

    //Session object used to store extracted information about the user currently logged in
    private Session session;

    //Progress dialog shown while requests are running
    private Dialog dialog;

    /**
     * Holds this activity so the Retrofit callbacks can pass it to UiUtil when hiding the progress
     * dialog.
     */
    private PurchaseSubscriptionActivity globalContext;

    //Variable used to store the selected card details by the user to be sent to the backend
    private Payment paymentDetails;

    /**
     * Opened once in onCreate and used by every later method and callback; both purchase paths
     * close it on success, just before the activity finishes.
     */
    private Realm realm;
    /**
     * Intent extra key written by newIntent and read in onCreate to set subscriptionType.
     */
    private static final String EXTRA_TYPE = "type";

    //Variable used to store the type of subscription requested
    private String subscriptionType;

    //Minimum number of patients which have to be selected to be able to continue with the purchase
    private String MINIMUM_PATIENTS_NUMBER;

    //Patient object to store the details of the main patient
    private Patient mainPatient;

    //List with the currently selected patients
    private List<Patient> selectedPatients;

    //String object to store the card number of the currently selected card of the user
    private String selectedCardNumber;

    //SubscriptionCard object to be used to store details about the newly purchased subscription in the DB
    private SubscriptionCard subscriptionCard;

    /**
     * ButterKnife fills this and the other bound views in onCreate, after setContentView; they are
     * null before that call.
     */
    @BindView(R.id.subscription_purchase_patient_name_tv)
    TextView patientNameTv;

    /**
     * Shows the selected card's label, or "No payment method" when the main patient has no default
     * card; tapping it opens the card picker.
     */
    @BindView(R.id.subscription_purchase_payment_method_tv)
    TextView cardDetailsTv;

    /**
     * Its image is set by setUpCardIcon from the card network string.
     */
    @BindView(R.id.card_icon)
    ImageView cardIcon;
    @BindView(R.id.subscription_purchase_title_tv)
    TextView subscriptionTypeTv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Besides showing the price, its current text is copied into SubscriptionCard.price when a
     * purchase succeeds, so "N/A" or an old price would be stored exactly as displayed.
     */
    @BindView(R.id.subscription_purchase_price_tv)
    TextView subscriptionPriceTv;

    private List<Product> Products;

    /**
     * Its background alpha is set to 0 in onCreate so the dim view behind the sheet shows through.
     */
    @BindView(R.id.subscription_purchase_root_rl)
    RelativeLayout rootLayout;

    /**
     * Fades in on open and out on back; tapping it behaves like the back button.
     */
    @BindView(R.id.dim)
    View dimView;

    /**
     * The framework creates activities through a public no-argument constructor.
     */
    public PurchaseSubscriptionActivity() {
    }

    /**
     * The paymentType argument is stored under EXTRA_TYPE and becomes subscriptionType in
     * onCreate; "familyMonthly" and "familyYearly" select the family flow, and any other value
     * selects the individual flow.
     */
    public static Intent newIntent(Context context, String paymentType) {
        Intent intent = new Intent(context, PurchaseSubscriptionActivity.class);
        intent.putExtra(EXTRA_TYPE, paymentType);
        return intent;
    }

    /**
     * Each picker uses one number as both its request code and its expected result code: 2336 for
     * the family patient picker, 2356 for the single patient picker and 4343 for the card picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The family picker returns its selection as a JSON array of patients, which replaces
        // selectedPatients as a whole.
        if (requestCode == 2336 && resultCode == 2336) {
            if (data != null && data.hasExtra("patient_object")) {
                Gson gson = new Gson();
                String jsonOutput = data.getStringExtra("patient_object");

                // A TypeToken keeps the List<Patient> element type, which Gson needs to build
                // Patient objects rather than generic maps.
                TypeToken typeToken = new TypeToken<List<Patient>>() {
                };

                selectedPatients = gson.fromJson(jsonOutput, typeToken.getType());
                patientNameTv.setText(getPatientListAsStrings(selectedPatients));
            }
        }

        // The single-patient picker returns one JSON patient; the list is cleared first so it
        // always holds exactly that patient, as purchaseIndividualSubscription reads only index 0.
        if (requestCode == 2356) {
            if (resultCode == 2356 && data != null && data.hasExtra("patient_object")) {
                selectedPatients.clear();
                String jsonOutput = data.getStringExtra("patient_object");
                Patient patient = new Gson().fromJson(jsonOutput, Patient.class);
                selectedPatients.add(patient);

                patientNameTv.setText(getPatientListAsStrings(selectedPatients));
            }
        } else if (requestCode == 4343) {

            // RESULT_OK from the card picker leaves the current card unchanged; any other result
            // carrying "card_number" switches to that card.
            if (resultCode == RESULT_OK) {
                return;
            } else if (data != null && data.hasExtra("card_number")) {
                selectedCardNumber = data.getStringExtra("card_number");
                //Set up default payment according to card number and card network
                paymentDetails = realm.where(Payment.class).equalTo("label", selectedCardNumber).findFirst();
                if (paymentDetails != null && paymentDetails.getLabel() != null) {
                    cardDetailsTv.setText(paymentDetails.getLabel());
                    setUpCardIcon(paymentDetails.getCardNetwork());
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_subscription);

        ButterKnife.bind(this);

        // Lets the layout extend under the status bar so the dim overlay covers the whole screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        rootLayout.getBackground().setAlpha(0);
        dimView.setBackgroundColor(ContextCompat.getColor(this, R.color.bpTransparent_black));
        globalContext = this;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // One animation object serves both views, so the dim view and toolbar fade in together,
        // starting after 400 ms.
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(400);
        alpha.setStartOffset(400);
        dimView.startAnimation(alpha);
        toolbar.startAnimation(alpha);

        qureApi = ServiceGenerator.createService(QureApi.class);
        realm = Realm.getDefaultInstance();
        // Assumes a Session row exists; copyFromRealm gives a detached copy whose id stays
        // readable after the realm is closed.
        session = realm.copyFromRealm(realm.where(Session.class).findFirst());

        //Check if subscription type is specified and retrieve it
        if (getIntent().hasExtra(EXTRA_TYPE)) {
            // Without the extra the screen defaults to the individual flow.
            subscriptionType = getIntent().getStringExtra(EXTRA_TYPE);
        } else {
            subscriptionType = "individual";
        }

        //Retrieve details about the main patient
        mainPatient = realm.copyFromRealm(realm.where(Patient.class).findFirst());

        //Check with patients are required based on subscription type
        if (subscriptionType.equals("familyMonthly") || subscriptionType.equals("familyYearly")) {
            // Family types need three patients and others need one; the value is used to build the
            // warning text in onButtonClicked.
            MINIMUM_PATIENTS_NUMBER = String.valueOf(3);
            // On first display onResume finds selectedPatients empty and replaces this text with
            // the "Select patients to see the correct price" prompt.
            patientNameTv.setText("Select patients");
        } else {
            MINIMUM_PATIENTS_NUMBER = String.valueOf(1);
            patientNameTv.setText("Select patient");
        }

        //Check if the main patient has a default payment card
        if (mainPatient.getDefaultPayment() != null && mainPatient.getDefaultPayment().getLabel() != null) {
            // The card label doubles as the card number that later Payment lookups and the stored
            // subscription use.
            selectedCardNumber = mainPatient.getDefaultPayment().getLabel();
            cardDetailsTv.setText(selectedCardNumber);
            setUpCardIcon(mainPatient.getDefaultPayment().getCardNetwork());
            paymentDetails = mainPatient.getDefaultPayment();
        } else {
            cardDetailsTv.setText("No payment method");
            paymentDetails = null;
        }

        subscriptionTypeTv.setText(SubscriptionTypesHelper.getSubscriptionFriendlyName(subscriptionType));

        // One dialog serves both the product download and the purchase; it is shown and hidden
        // through UiUtil.setProgressDialogVisible.
        dialog = UiUtil.createProgressDialog(this);
        UiUtil.setDialogMessage(dialog, "Purchasing...");

        // Created here, before the first onResume, because retriveSubscriptionPrice and
        // onButtonClicked call isEmpty on it.
        selectedPatients = new ArrayList<>();
        // A single SubscriptionCard is reused; whichever purchase succeeds fills it in and stores
        // it.
        subscriptionCard = new SubscriptionCard();
    }

    @OnClick(R.id.dim)
    void onDimClicked() {
        onBackPressed();
    }

    @OnClick(R.id.subscription_purchase_patient_name_rl)
    void onPatientSelect() {

        Intent intent = new Intent(this, SelectPatientActivity.class);

        // The "from" extra tells SelectPatientActivity which flow called it, and the request code
        // decides which branch of onActivityResult parses the result.
        if (subscriptionType.equals("familyMonthly") || subscriptionType.equals("familyYearly")) {
            intent.putExtra("from", "subForFamily");
            startActivityForResult(intent, 2336);
        } else {
            intent.putExtra("from", "subForIndividual");
            startActivityForResult(intent, 2356);
        }
    }

    //Start a new activity to handle choosing a new card for payment
    @OnClick(R.id.subscription_purchase_payment_method_tv)
    void textViewClick() {
        // The true argument is passed to PaymentActivity.newIntent; the chosen card comes back
        // under request code 4343.
        startActivityForResult(PaymentActivity.newIntent(this, true), 4343);
    }

    @OnClick(R.id.subscription_purchase_button)
    void onButtonClicked() {

        //Check if the user has selected the minimum number of patients which are required and a card to be used for payment
        if (!selectedPatients.isEmpty() && paymentDetails != null) {

            if (subscriptionType.equals("familyMonthly") || subscriptionType.equals("familyYearly")) {
                purchaseFamilySubscription();
            } else {
                purchaseIndividualSubscription();
            }
        } else {
            //Display Snackbar with a warning about minimum number of patients to be added
            SnackbarHelper.displaySnackbar(findViewById(R.id.subscription_purchase_root_rl),
                    "Need to select at least " + MINIMUM_PATIENTS_NUMBER + " patient(s)", 0);
        }
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every return to the screen, so the price matches the
        // patients picked since the last visit.
        observePriceAndName();

        super.onResume();
    }

    private void observePriceAndName() {
        //Check if the list with products has been loaded already and retrieve it
        RealmResults<Product> listProducts = realm.where(Product.class).findAll();

        //Check if the list could not be found locally
        if (listProducts == null || listProducts.isEmpty()) {
            //Proceed with downloading the list from the server and then retrieving the subscription price
            UiUtil.setProgressDialogVisible(this, dialog, true);
            // The body has an access code and a session object holding the stored AuthSession id;
            // this assumes an AuthSession row exists.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("accessCode", "YOUR_ACCESS_CODE");
            JsonObject authObject = new JsonObject();
            authObject.addProperty("id", realm.where(AuthSession.class).findFirst().getId());
            jsonObject.add("session", authObject);

            String json = new Gson().toJson(jsonObject);
            // Retrofit delivers callbacks on the Android main thread, so the realm field opened on
            // that thread can be used inside them.
            qureApi.getAllProducts("GetAllProducts", json).enqueue(new Callback<GetAllProductsResponse>() {
                @Override
                public void onResponse(Call<GetAllProductsResponse> call, Response<GetAllProductsResponse> response) {
                    GetAllProductsResponse registerResponse = response.body();

                    if (registerResponse != null && TextUtils.equals(registerResponse.getStatus(), "success")) {
                        // The stored products are fully replaced in one transaction, so stale
                        // products never mix with new ones.
                        realm.beginTransaction();
                        //Delete all previously stored products
                        realm.where(Product.class).findAll().deleteAllFromRealm();
                        //Store the new products by copying them to Realm
                        realm.copyToRealmOrUpdate(registerResponse.getProducts());
                        realm.commitTransaction();

                        //Call function again to retrieve new pricing info
                        observePriceAndName();
                    } else if (registerResponse != null) {
                        // A non-success status is turned into a user message through its error
                        // code; a missing body uses code 0.
                        Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(registerResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(0L), Toast.LENGTH_SHORT).show();
                    }
                    UiUtil.setProgressDialogVisible(globalContext, dialog, false);
                }

                @Override
                public void onFailure(Call<GetAllProductsResponse> call, Throwable t) {
                    Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(0L), Toast.LENGTH_SHORT).show();
                    UiUtil.setProgressDialogVisible(globalContext, dialog, false);
                }
            });
        } else {
            // Products are already stored, so no request is made.
            retriveSubscriptionPrice();
        }

    }

    /**
     * The price is looked up by matching a product's name to a name built by
     * SubscriptionTypesHelper; nothing changes when no product matches.
     */
    private void retriveSubscriptionPrice() {

        //Retrieve price for family subscription
        if ((subscriptionType.equals("familyMonthly") || subscriptionType.equals("familyYearly")) && !selectedPatients.isEmpty()) {
            //Loop through products list and display the correct price
            RealmResults<Product> listProducts = realm.where(Product.class).findAll();
            //Get subscription name
            String subscriptionName = SubscriptionTypesHelper.getSubscriptionName(subscriptionType, selectedPatients.size());

            for (Product product : listProducts) {
                if (product != null && product.getName() != null && product.getFixedCost() != null && product.getName().equals(subscriptionName)) {
                    if (subscriptionName.contains("monthly")) {
                        // fixedCost is taken as pence and divided as a long, which drops the
                        // remainder: a fixedCost of 1499 on a monthly product shows "£14 pcm", and
                        // 12000 on a yearly one shows "£120 pa".
                        subscriptionPriceTv.setText(String.format("£%s pcm", product.getFixedCost().longValue() / 100));
                    } else {
                        subscriptionPriceTv.setText(String.format("£%s pa", product.getFixedCost().longValue() / 100));
                    }
                    break;
                }
            }

            //Retrieve price for individual subscription
        } else if (!selectedPatients.isEmpty()) {

            //Loop through products list and display the correct price
            RealmResults<Product> listProducts = realm.where(Product.class).findAll();
            //Get subscription name
            String subscriptionName = SubscriptionTypesHelper.getSubscriptionName(subscriptionType);

            for (Product product : listProducts) {
                if (product != null && product.getName() != null && product.getFixedCost() != null && product.getName().equals(subscriptionName)) {
                    if (subscriptionName.contains("monthly")) {
                        subscriptionPriceTv.setText(String.format("£%s pcm", product.getFixedCost().longValue() / 100));
                    } else {
                        subscriptionPriceTv.setText(String.format("£%s pa", product.getFixedCost().longValue() / 100));
                    }
                    break;
                }
            }
            //Invalidate price TextView when there is no patient selected
        } else {
            // With no patient selected both texts are reset, which also replaces any patient name
            // shown earlier.
            subscriptionPriceTv.setText("N/A");
            patientNameTv.setText("Select patients to see the correct price");
        }
    }

    //------- Animation -------//

    @Override
    public void onBackPressed() {
        // The fade-out lasts 100 ms and keeps its final state, so the dim view and toolbar stay
        // hidden until the activity leaves.
        AlphaAnimation reversedAlphaAnimation = new AlphaAnimation(1, 0);
        reversedAlphaAnimation.setDuration(100);
        reversedAlphaAnimation.setFillAfter(true);
        dimView.startAnimation(reversedAlphaAnimation);
        toolbar.startAnimation(reversedAlphaAnimation);

        View rectangle = findViewById(android.R.id.content);
        // The whole content view slides out toward the bottom and stays in its end position.
        Animation slide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        rectangle.startAnimation(slide);

        // The real back action waits 400 ms so the slide-out can play before the activity closes.
        rectangle.postDelayed(() -> {
            super.onBackPressed();
        }, 400);
    }

    //------End Animation-------//

    private void purchaseFamilySubscription() {
        //Start progress dialog
        UiUtil.setProgressDialogVisible(globalContext, dialog, true);

        // The request holds only ids: a bare Session, a bare Payment and one id-only Patient for
        // each selected patient.
        AddSubscriptionRequest addSubscriptionRequest = new AddSubscriptionRequest();

        //---Add the session object---//
        Session session = new Session();
        session.setId(this.session.getId());
        //---End add the session object---//

        Payment payment = new Payment();
        payment.setId(paymentDetails.getId());

        //---Add the patient objects---//
        Patient patientList[] = new Patient[selectedPatients.size()];
        // Fills the array in list order, one id-only Patient per selected patient.
        int i = 0;

        for (Patient patient : selectedPatients) {
            Patient p = new Patient();
            p.setId(patient.getId());
            patientList[i] = p;
            i++;
        }
        //---End add the patient objects---//

        addSubscriptionRequest.setPatient(patientList);
        addSubscriptionRequest.setSession(session);
        addSubscriptionRequest.setPayment(payment);
        addSubscriptionRequest.setType(subscriptionType);

        // The request is sent as a JSON string together with the operation name "AddSubscription".
        String json = new Gson().toJson(addSubscriptionRequest);

        qureApi.addSubscription("AddSubscription", json).enqueue(new Callback<AddSubscriptionResponse>() {
            @Override
            public void onResponse(Call<AddSubscriptionResponse> call, Response<AddSubscriptionResponse> response) {

                if (response.body() != null) {

                    if (response.body().getStatus().equals("success")) {
                        QureApp.getAnalyticService().trackAddNewMembershipPayment();

                        Intent intent = null;
                        try {
                            // The realm field is reassigned to a new default instance here; the
                            // finally block closes it.
                            realm = Realm.getDefaultInstance();

                            // A "loginHook" extra sends the user on to MainActivity; otherwise to
                            // SubscriptionsActivity. The flags clear the task, so back cannot
                            // return to this screen.
                            if (getIntent().getBooleanExtra("loginHook", false)) {
                                intent = MainActivity.newIntent(PurchaseSubscriptionActivity.this);
                            } else {
                                intent = new Intent(PurchaseSubscriptionActivity.this, SubscriptionsActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            // The lambda parameter realm shadows the field; the subscription and
                            // the card record are written together in one transaction.
                            realm.executeTransaction(realm -> {

                                Toast.makeText(PurchaseSubscriptionActivity.this, "Purchased!", Toast.LENGTH_LONG).show();

                                Subscription subscription = response.body().getSubscription();

                                //Add card number and card network to subscription and store it in Realm
                                subscription.setCardNumber(paymentDetails.getLabel());
                                subscription.setCardBrand(paymentDetails.getCardNetwork());

                                //Add the corresponding details to the SubscriptionCard object as well
                                subscriptionCard.setCardNumber(subscription.getCardNumber());
                                subscriptionCard.setCardNetwork(subscription.getCardBrand());
                                // The price is stored as the displayed text, such as "£120 pa",
                                // not as a number.
                                subscriptionCard.setPrice(subscriptionPriceTv.getText().toString());
                                subscriptionCard.setSubscription(subscription);

                                RealmList<Patient> rl = new RealmList<>();
                                // The selected patients are stored as the card's patient list.
                                rl.addAll(selectedPatients);
                                subscriptionCard.setPatientList(rl);

                                realm.insertOrUpdate(subscriptionCard);
                                realm.insertOrUpdate(subscription);
                            });


                        } finally {
                            // Being in finally, the dialog is hidden, the next screen starts, this
                            // activity finishes and the realm closes even if the transaction
                            // throws.
                            UiUtil.setProgressDialogVisible(globalContext, dialog, false);

                            startActivity(intent);
                            finish();

                            if (realm != null) {
                                realm.close();
                            }

                        }

                    } else if (response.body().getStatus().equals("failure")) {
                        //Display an error toast message
                        Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_LONG).show();

                        //Close the progress dialog
                        UiUtil.setProgressDialogVisible(globalContext, dialog, false);
                    }
                } else {
                    //Display an error toast message
                    Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(0L), Toast.LENGTH_LONG).show();
                }

                //Close the progress dialog
                UiUtil.setProgressDialogVisible(globalContext, dialog, false);
            }

            @Override
            public void onFailure(Call<AddSubscriptionResponse> call, Throwable t) {

                // Network failures show the throwable's own message rather than an error-code
                // text.
                Toast.makeText(PurchaseSubscriptionActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                UiUtil.setProgressDialogVisible(globalContext, dialog, false);

            }
        });

    }

    private void purchaseIndividualSubscription() {

        // Shows the dialog before building the request; every outcome of the callbacks hides it
        // again.
        UiUtil.setProgressDialogVisible(globalContext, dialog, true);

        //Create the request object
        AddSubscriptionRequest addSubscriptionRequest = new AddSubscriptionRequest();

        //Create patient object
        Patient patient = new Patient();
        // Only the first selected patient is sent; the 2356 result path keeps the list at exactly
        // one patient.
        patient.setId(selectedPatients.get(0).getId());

        //---Add the session object---//
        Session session = new Session();
        session.setId(this.session.getId());
        //---End add the session object---//

        //Create payment object
        Payment payment = new Payment();
        payment.setId(paymentDetails.getId());

        //Prepare patient list
        Patient patients[] = new Patient[1];
        // The API takes a patient array even for one patient.
        patients[0] = patient;

        addSubscriptionRequest.setPatient(patients);
        addSubscriptionRequest.setSession(session);
        addSubscriptionRequest.setPayment(payment);
        addSubscriptionRequest.setType(subscriptionType);

        String json = new Gson().toJson(addSubscriptionRequest);

        qureApi.addSubscription("AddSubscription", json).enqueue(new Callback<AddSubscriptionResponse>() {
            @Override
            public void onResponse(Call<AddSubscriptionResponse> call, Response<AddSubscriptionResponse> response) {

                Intent intent = null;

                if (response.body() != null) {

                    if (response.body().getStatus().equals("success")) {
                        //Track that a new membership has been payed
                        QureApp.getAnalyticService().trackAddNewMembershipPayment();
                        // This path also logs a Facebook event besides the analytics call.
                        QureApp.getFacebookEventLogger().logEvent("Add New Membership Payment");

                        //Display a toast message to inform the user about the successful payment
                        Toast.makeText(PurchaseSubscriptionActivity.this, "Purchased!", Toast.LENGTH_LONG).show();

                        if (getIntent().getBooleanExtra("loginHook", false)) {
                            intent = MainActivity.newIntent(PurchaseSubscriptionActivity.this);
                        } else {
                            intent = new Intent(PurchaseSubscriptionActivity.this, SubscriptionsActivity.class);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        // As in the family path, the card label and network are copied onto the
                        // subscription before it and the SubscriptionCard are stored.
                        Subscription subscription = response.body().getSubscription();

                        //Add card number to subscription and store it in Realm
                        subscription.setCardNumber(paymentDetails.getLabel());
                        subscription.setCardBrand(paymentDetails.getCardNetwork());

                        //Add the corresponding details to the SubscriptionCard object as well
                        subscriptionCard.setCardNumber(subscription.getCardNumber());
                        subscriptionCard.setCardNetwork(subscription.getCardBrand());
                        subscriptionCard.setPrice(subscriptionPriceTv.getText().toString());
                        subscriptionCard.setSubscription(subscription);

                        RealmList<Patient> rl = new RealmList<>();
                        rl.addAll(selectedPatients);
                        subscriptionCard.setPatientList(rl);

                        // Written through the realm field opened in onCreate, which is then closed
                        // before the activity finishes.
                        realm.beginTransaction();
                        realm.insertOrUpdate(subscriptionCard);
                        realm.insertOrUpdate(subscription);
                        realm.commitTransaction();

                        //Close realm instance
                        realm.close();

                        //Close the progress dialog
                        UiUtil.setProgressDialogVisible(globalContext, dialog, false);

                        //Start SubscriptionsActivity or MainActivity based on intent here
                        startActivity(intent);
                        // The activity finishes right after starting the next screen; with the
                        // task-clearing flags nothing remains behind it.
                        finish();
                    } else if (response.body().getStatus().equals("failure")) {
                        //Display an error toast message
                        Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(response.body().getError().getCode()), Toast.LENGTH_LONG).show();

                        //Close the progress dialog
                        UiUtil.setProgressDialogVisible(globalContext, dialog, false);
                    }
                } else {
                    //Display an error toast message
                    Toast.makeText(PurchaseSubscriptionActivity.this, ErrorUtil.getErrorMessageByCode(0L), Toast.LENGTH_LONG).show();

                    //Close the progress dialog
                    UiUtil.setProgressDialogVisible(globalContext, dialog, false);
                }
            }

            // Same failure handling as the family purchase: show the throwable's message and hide
            // the dialog.
            @Override
            public void onFailure(Call<AddSubscriptionResponse> call, Throwable t) {

                Toast.makeText(PurchaseSubscriptionActivity.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                UiUtil.setProgressDialogVisible(globalContext, dialog, false);

            }
        });
    }

    /**
     * Used for a null or unrecognised card network.
     */
    private void drawUnknownCreditCard() {
        cardIcon.setImageResource(R.drawable.ic_unknown);
        // DrawableCompat.wrap makes setTint work on the drawable across API levels; the tinted
        // wrapper is then set back on the view.
        Drawable drawable = DrawableCompat.wrap(cardIcon.getDrawable());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorAccent));
        cardIcon.setImageDrawable(drawable);
    }

    /**
     * Network names must match exactly, case included: "Visa" gets the Visa icon, while "VISA"
     * falls to the tinted unknown icon.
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

    /**
     * Joins the patients' full names with ", " for patientNameTv, for example "Ann Lee, Bob Ray, "
     * becomes "Ann Lee, Bob Ray " with the trailing space kept.
     */
    public String getPatientListAsStrings(List<Patient> patientList) {
        StringBuilder patientNameDisplayString = new StringBuilder();

        for (Patient patient : patientList) {
            patientNameDisplayString.append(PatientHelper.getFullName(patient)).append(", ");
        }

        // Skipped for an empty list, which returns ""; otherwise the delete drops one character,
        // the comma of the last ", ".
        if (patientNameDisplayString.length() > 3) {
            patientNameDisplayString.delete(patientNameDisplayString.length() - 2, patientNameDisplayString.length() - 1);
        }

        return patientNameDisplayString.toString();
    }

}
