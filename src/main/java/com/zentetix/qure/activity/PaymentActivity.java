/*
 * Lists the user's payment methods and lets the user swipe a card right to make it the default or
 * left to delete it, then returns to the caller with an empty result. On create and on every
 * resume, getAllMethodsOfPayment posts a request to the server and copies any payment whose id is
 * not yet stored into Realm. loadPaymentMethods then builds the shown list from Realm, with the
 * patient's default payment first. A swipe shows a snackbar with UNDO; any dismissal other than
 * UNDO sends updateDefaultPayment or deletePayment, and on success each changes Realm and reloads
 * the list. The Realm instance and API service opened in onCreate are shared by all of these
 * methods.
 */
package com.zentetix.qure.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.zentetix.qure.adapter.recycler.PaymentAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Payment;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.DefaultPaymentRequest;
import com.zentetix.qure.data.model.response.DefaultPaymentResponse;
import com.zentetix.qure.data.model.response.DefaultResponse;
import com.zentetix.qure.data.model.response.GetAllMethodsOfPaymentResponse;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.helper.RecyclerItemTouchHelper;
import com.zentetix.qure.helper.SnackbarHelper;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends BaseActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        CommunicationInterface {

    /**
     * Static, so it is shared by every instance. It is set in newIntent and read whenever an
     * adapter is built. It is reset when the screen finishes, so a later launch starts from false
     * while a screen recreated on rotation keeps it.
     */
    private static boolean fromBookAppointmentActivity;
    @BindView(R.id.payment_lav)
    LottieAnimationView paymentLottieAnimationView;
    @BindView(R.id.payment_info_text_tv)
    TextView paymentInfoTextView;
    @BindView(R.id.payment_add_new_card_button)
    Button addNewCardButton;
    @BindView(R.id.payment_methods)
    RecyclerView paymentMethods;
    /**
     * Rebuilt in onCreate and again in onResume; loadPaymentMethods gives it the list and
     * reattaches it to the RecyclerView.
     */
    private PaymentAdapter paymentAdapter;
    /**
     * Rebuilt by each loadPaymentMethods call: the patient's default payment if there is one, then
     * the other stored payments by distinct id.
     */
    private List<Payment> noduplicatesList;

    private AtomicBoolean busy;
    /**
     * Set to true when the server returns exactly one payment, followed by invalidateOptionsMenu
     * so the options menu is rebuilt.
     */
    private boolean onlyOneCardIsPresent = false;
    @BindView(R.id.toolbar_common)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.payment_activity_root_cl)
    CoordinatorLayout rootLayout;
    private QureApi qureApi;
    private Realm realm;

    /**
     * The flag goes into the static field, not into an intent extra, so this must be called before
     * the activity starts for its adapter to get the right value.
     */
    public static Intent newIntent(final Context packageContext, boolean comingFromBookAppointment) {
        fromBookAppointmentActivity = comingFromBookAppointment;
        return new Intent(packageContext, PaymentActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Realm and the API service must exist before getAllMethodsOfPayment runs below, because
        // both the request and its result handling use them.
        realm = Realm.getDefaultInstance();
        qureApi = ServiceGenerator.createService(QureApi.class);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText(R.string.payment_title_toolbar);
        paymentMethods.setLayoutManager(new LinearLayoutManager(this));
        paymentAdapter = new PaymentAdapter(this, fromBookAppointmentActivity);
        // Drag is off (0) and both swipe directions are reported to this activity's onSwipedLeft
        // and onSwipedRight.
        RecyclerItemTouchHelper itemTouchHelper = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemTouchHelper);
        // A stored appointment id other than -1 or 0 means an appointment is in progress; then the
        // touch helper is not attached, so no swipe can delete a card or change the default.
        long appointmentId = QueryPreferences.getAppointmentId(this); // Fetching the appointment id
        if (appointmentId != -1 && appointmentId != 0) {
            SnackbarHelper.displaySnackbar(rootLayout, "Appointment in progress: you can't delete or modify the payment options", Snackbar.LENGTH_LONG);

        } else {
            itemTouchHelper1.attachToRecyclerView(paymentMethods);
        }

        getAllMethodsOfPayment();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is recreated and the list reloaded each time the screen returns to the
        // foreground, for example after EnterCardDetailsActivity adds a card.
        paymentAdapter = new PaymentAdapter(this, fromBookAppointmentActivity);
        getAllMethodsOfPayment();
    }

    /**
     * Handle what happens when a user taps the back button.
     */
    @Override
    public void onBackPressed() {
        // Sets the empty OK result and calls finish before the default back handling runs.
        finishActivityWithNoSelectedPayment();
        super.onBackPressed();
    }

    /**
     * This function checks for a navigation icon click for the toolbar.
     *
     * @param item The menu item.
     * @return boolean.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The up arrow ends the screen the same way as back; every item returns true, so no item
        // is passed on to the superclass.
        switch (item.getItemId()) {
            // up button icon
            case android.R.id.home:
                finishActivityWithNoSelectedPayment();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sends DeletePayments with the stored session id and one payment id. Only a body whose status
     * is success removes the local copy and reloads the list. Requires a Session row in Realm.
     */
    public void deletePayment(Payment payment) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accessCode","YOUR_ACCESS_CODE");
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObjectPayment = new JsonObject();
        JsonObject jsonObjectSession = new JsonObject();
        Session session = realm.where(Session.class).findFirst();
        Long sid = session.getId();
        jsonObjectSession.addProperty("id",sid);
        jsonObject.add("session",jsonObjectSession);
        jsonObjectPayment.addProperty("id",payment.getId());
        jsonArray.add(jsonObjectPayment);
        jsonObject.add("payments",jsonArray);
        // For session 5 and payment 12 the body is accessCode plus "session":{"id":5} and
        // "payments":[{"id":12}].
        String finalJson = new Gson().toJson(jsonObject);
        Call<DefaultResponse> call = qureApi.deletePayment("DeletePayments",finalJson);
        call.enqueue(new Callback<DefaultResponse>() {
            @Override   
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if(response.body() != null && TextUtils.equals(response.body().getStatus(),"success")){
                    Toast.makeText(PaymentActivity.this,"Payment Method Deleted",Toast.LENGTH_LONG).show();
                    realm.beginTransaction();
                    // Removes every stored row with this id inside the transaction opened just
                    // above.
                    realm.where(Payment.class).equalTo("id",payment.getId()).findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                    getAllMethodsOfPayment();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {

            }
        });
    }

    /**
     * With no connection, shows NoInternetDialog and sends nothing. Otherwise it shows a progress
     * dialog, posts GetAllMethodsOfPayment with the session token and the first stored user's id,
     * and hides the dialog whether the call succeeds or fails.
     */
    private void getAllMethodsOfPayment() {
        if (!Utils.isOnline(this)) {
            NoInternetDialog noInternetDialog = new NoInternetDialog();
            noInternetDialog.show(getSupportFragmentManager(), noInternetDialog.getTag());
        } else {
            final Dialog progressDialog = UiUtil.createProgressDialog(this);
            UiUtil.setDialogMessage(progressDialog, "Loading...");
            UiUtil.setProgressDialogVisible(this, progressDialog, true);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("accessCode","YOUR_ACCESS_CODE");
            JsonObject jsonObjectSession = new JsonObject();
            // The stored session token is parsed as a long; Long.valueOf throws
            // NumberFormatException if the token is not numeric.
            jsonObjectSession.addProperty("id",Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));
            jsonObject.add("session",jsonObjectSession);
            JsonObject jsonObjectUser = new JsonObject();
            User user = realm.where(User.class).findFirst();
            // With no stored user, the user entry is left out, an error toast is shown and finish
            // is called; the request below is still built and sent.
            if (user != null && user.getId() != null) {
                jsonObjectUser.addProperty("id", user.getId());
                jsonObject.add("user",jsonObjectUser);
            } else {
                Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
            String finalJson = new Gson().toJson(jsonObject);
            Call<GetAllMethodsOfPaymentResponse> postCallGetAlMethodsOfPayment = qureApi.getAllPaymentMethods("GetAllMethodsOfPayment",finalJson);
            postCallGetAlMethodsOfPayment.enqueue(new Callback<GetAllMethodsOfPaymentResponse>() {
                @Override
                public void onResponse(Call<GetAllMethodsOfPaymentResponse> call, Response<GetAllMethodsOfPaymentResponse> response) {
                    UiUtil.setProgressDialogVisible(PaymentActivity.this, progressDialog, false);
                    final GetAllMethodsOfPaymentResponse res = response.body();
                    // Only a body with status success updates Realm; an error body shows a toast
                    // mapped from its code, and any other response is ignored.
                    if (res != null && TextUtils.equals(res.getStatus(), "success")) {
                        realm.beginTransaction();
                        // A non-null list copies only payments whose id is not yet stored; rows
                        // already stored with the same id are left as they are.
                        if (res.getPayments() != null) {
                            List<Payment> payments = res.getPayments();
                            if(payments.size()==1) {
                                onlyOneCardIsPresent = true;
                                invalidateOptionsMenu();
                            }
                            for (Payment payment : payments) {
                                Payment realm_payment = realm.where(Payment.class).equalTo("id", payment.getId()).findFirst();
                                if (realm_payment == null) {
                                    realm.copyToRealm(payment);
                                }
                            }
                        } else {
                            // A null list means there are no payments: all stored payments are
                            // cleared and the empty-state animation and text are shown.
                            realm.where(Payment.class).findAll().deleteAllFromRealm();
                            showNoPaymentsAddedViews();
                        }
                        realm.commitTransaction();
                        // Runs after the commit, so the list is built from the updated store.
                        loadPaymentMethods();
                    } else if (res != null && res.getError() != null) {
                        Toast.makeText(PaymentActivity.this, ErrorUtil.getErrorMessageByCode(res.getError().getCode()), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<GetAllMethodsOfPaymentResponse> call, Throwable t) {
                    UiUtil.setProgressDialogVisible(PaymentActivity.this, progressDialog, false);
                }
            });
        }
    }

    /**
     * Replaces the stored patient with a copy whose default payment is the given one.
     * copyFromRealm detaches the patient before deleteAllFromRealm so its data survives; it is
     * written back in the same transaction.
     */
    private void setDefaultPaymentOnPatient(Payment payment) {
        Patient stored = realm.where(Patient.class).findFirst();
        Patient patient = stored == null ? null : realm.copyFromRealm(stored);
        if (patient != null) {
            realm.beginTransaction();
            realm.where(Patient.class).findAll().deleteAllFromRealm();  // Whenever we are adding new patient clear the existing one.
            patient.setDefaultPayment(payment);
            realm.copyToRealm(patient);
            realm.commitTransaction();
        } else {
            // With no stored patient, shows an error and closes the screen.
            Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Returns RESULT_OK with an intent that has no extras, so the caller receives no selected
     * payment.
     */
    private void finishActivityWithNoSelectedPayment() {
        Intent result = new Intent();
        // Nothing selected, so return an empty result
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Example: a default payment with id 7 and stored ids 3, 7 and 9 give the list 7 (marked
     * default), then 3 and 9, because the query excludes the default's id.
     */
    private void loadPaymentMethods() {
        noduplicatesList = new ArrayList<>();
        // Stays 0 when there is no default, and notEqualTo then excludes only payments whose id is
        // 0.
        long patientUserId = 0;
        if (realm.where(Patient.class).isNotNull("defaultPayment").findFirst() != null) {
            Patient patient = realm.copyFromRealm(realm.where(Patient.class).isNotNull("defaultPayment").findFirst());
            if (patient.getDefaultPayment() != null) {
                patientUserId = patient.getDefaultPayment().getId();
                if (patientUserId != 0) {
                    // The flag is set only on the detached copy, so the stored patient does not
                    // change.
                    patient.getDefaultPayment().setIsDefaultPayment(true);
                    noduplicatesList.add(patient.getDefaultPayment());
                }

            }
        }
        noduplicatesList.addAll(realm.copyFromRealm(
                realm.where(Payment.class).distinct("id").notEqualTo("id", patientUserId)
                        .findAll()));
        paymentAdapter.setData(noduplicatesList);
        paymentMethods.setAdapter(paymentAdapter);
        // Empty-state views are hidden only when something is listed; this method never shows them
        // again.
        if (noduplicatesList.size() > 0)
            hideNoPaymentsAddedViews();
        // A single payment that is not already the default becomes the patient's default locally,
        // with no server request.
        if (noduplicatesList.size() == 1) {
            Payment payment = noduplicatesList.get(0);
            if (!payment.isDefaultPayment())
                setDefaultPaymentOnPatient(payment);
        }
    }

    /**
     * Asks for confirmation before updateDefaultPayment; setCancelable(false) means only YES or NO
     * closes the dialog, not back or an outside tap.
     */
    public void updateDefaultPaymentDialog(Payment payment) {
        new AlertDialog.Builder(this)
                .setTitle("Updating Default Payment")
                .setMessage("Are you sure you want to switch default payment method?")
                .setCancelable(false)
                .setPositiveButton("YES", (dialog, which) -> updateDefaultPayment(payment))
                .setNegativeButton("NO", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Sends UpdatePayment with the stored session id, the payment and makeDefault true. On success
     * it clears all stored payments, stores the payment the server returned as the patient's
     * default, and reloads from the server to refill the payments. Requires a Session row in
     * Realm.
     */
    public void updateDefaultPayment(Payment payment) {
        DefaultPaymentRequest dpr = new DefaultPaymentRequest();
        Session session = new Session();
        Session sessionFromRealm = realm.where(Session.class).findFirst();
        session.setId(sessionFromRealm.getId());
        dpr.setSession(session);
        dpr.setPayment(payment);
        dpr.setMakeDefault(true);
        String jsonString = new Gson().toJson(dpr);
        Call<DefaultPaymentResponse> defaultPaymentResponseCall = qureApi.updateDefaultPayment("UpdatePayment", jsonString);
        defaultPaymentResponseCall.enqueue(new Callback<DefaultPaymentResponse>() {
            @Override
            public void onResponse(Call<DefaultPaymentResponse> call, Response<DefaultPaymentResponse> response) {
                DefaultPaymentResponse defaultPaymentResponse = response.body();
                if (defaultPaymentResponse != null && defaultPaymentResponse.getStatus().equals("success")) {
                    realm.beginTransaction();
                    realm.where(Payment.class).findAll().deleteAllFromRealm();
                    realm.commitTransaction();
                    setDefaultPaymentOnPatient(defaultPaymentResponse.getPayment());
                    getAllMethodsOfPayment();
                } else if (defaultPaymentResponse != null && defaultPaymentResponse.getError() != null) {
                    Toast.makeText(PaymentActivity.this, ErrorUtil.getErrorMessageByCode(defaultPaymentResponse.getError().getCode()), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DefaultPaymentResponse> call, Throwable t) {
                // A network or parsing failure shows the throwable's message.
                Toast.makeText(PaymentActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void hideNoPaymentsAddedViews() {
        paymentLottieAnimationView.setVisibility(View.GONE);
        paymentInfoTextView.setVisibility(View.GONE);
    }

    private void showNoPaymentsAddedViews() {
        paymentLottieAnimationView.setVisibility(View.VISIBLE);
        paymentInfoTextView.setVisibility(View.VISIBLE);
        // The animation restarts each time the empty state is shown.
        paymentLottieAnimationView.playAnimation();
    }

    /**
     * When a user tap on the add card button.
     */
    @OnClick(R.id.payment_add_new_card_button)
    void addCardButtonClick() {
        // Returning from the card entry screen triggers onResume, which reloads the list.
        startActivity(EnterCardDetailsActivity.newIntent(PaymentActivity.this));
    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


    @Override
    protected void onDestroy() {
        if (isFinishing()) fromBookAppointmentActivity = false;
        super.onDestroy();

    }


    @Override
    public void onGestureFinished(int id) {

    }

    // swipe right to update default card
    @Override
    public void onSwipedRight(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        // The item is marked default in memory at once. UNDO clears the flag and redraws the row;
        // any other dismissal, including a timeout, sends the update to the server.
        if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            // The item is read with getAdapterPosition, but UNDO redraws using the position
            // argument.
            String name = paymentAdapter.getData().get(viewHolder.getAdapterPosition()).getCardNetwork();
            final Payment updatedItem = paymentAdapter.getData().get(viewHolder.getAdapterPosition());

            updatedItem.setIsDefaultPayment(true);

            Snackbar snackbar = Snackbar.make(rootLayout, "updating " + name + " as default payment...", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    updatedItem.setIsDefaultPayment(false);
                    paymentAdapter.notifyItemChanged(position);

                }
            });

            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {

                        updateDefaultPayment(updatedItem);
                    }
                }
            });

            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.show();

        }
    }

    // swipe left to delete card
    @Override
    public void onSwipedLeft(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        // The row leaves the adapter immediately. UNDO puts the same object back at its old index
        // and sends nothing; any other dismissal calls deletePayment.
        if (viewHolder instanceof PaymentAdapter.PaymentViewHolder) {
            // get the removed item name to display it in snack bar
            String name = paymentAdapter.getData().get(viewHolder.getAdapterPosition()).getCardNetwork();
            final Payment deletedItem = paymentAdapter.getData().get(viewHolder.getAdapterPosition());
            // The index is captured before removeItem, because removing the row can shift later
            // positions.
            final int deletedIndex = viewHolder.getAdapterPosition();

            // remove the item from recycler view
            paymentAdapter.removeItem(viewHolder.getAdapterPosition());

            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar.make(rootLayout, " deleting " + name + "...", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // undo is selected, restore the deleted item
                    paymentAdapter.restoreItem(deletedItem, deletedIndex);
                }
            });

            snackbar.addCallback(new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    super.onDismissed(snackbar, event);
                    if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                        //call delete method to delete the single payment
                        deletePayment(deletedItem);
                    }
                }
            });

            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.setDuration(Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }

    @Override
    public void onSuccess() {

    }
}
