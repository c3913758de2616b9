/*
 * Shows the session user's memberships as a list of cards, loaded by three chained network calls
 * each time the screen resumes. onCreate reads the first stored Session and Patient from Realm and
 * keeps detached copies. onResume calls getPatients, whose success feeds getSubscriptions, which
 * fetches the subscription ids and passes them to retriveSubscriptionsDetails for one detail
 * request per subscription. Each detail response becomes a SubscriptionCard inside a Realm
 * transaction, is priced from stored products, joins the shared subscriptionCards list unless its
 * id is already there, is saved to Realm, and is pushed to the adapter. An empty or unsuccessful
 * listing shows the empty-state image and text instead.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.adapter.recycler.SubscriptionsAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.Session;
import com.zentetix.qure.data.model.SubscriptionCard;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.patient.Subscription;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.request.GetAllSubscriptionsRequest;
import com.zentetix.qure.data.model.request.GetSubscriptionRequest;
import com.zentetix.qure.data.model.response.GetAllSubscriptionsResponse;
import com.zentetix.qure.data.model.response.GetPatientsResponse;
import com.zentetix.qure.data.model.response.GetSubscriptionResponse;
import com.zentetix.qure.helper.SubscriptionTypesHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionsActivity extends BaseActivity {

    @BindView(R.id.add_subscription)
    Button addsubscription;
    @BindView(R.id.subscriptions_list)
    RecyclerView subscriptionsRv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.no_subscriptions_tv)
    TextView noSubscriptionsTv;
    @BindView(R.id.no_subscriptions_iv)
    ImageView noSubscriptionsIv;
    /**
     * Created in onCreate and used for the GetPatients, GetAllSubscriptions and GetSubscription
     * requests.
     */
    protected QureApi qureApi;
    /**
     * Detached copy of the first stored Session; its id goes into every request body.
     */
    public Session mainSession;
    /**
     * Patients returned by the latest GetPatients call, set in getSubscriptions.
     */
    private List<Patient> patientsList;
    /**
     * Snapshot of all stored products, retaken for each detail request and read inside the
     * response callbacks to price cards.
     */
    private List<Product> products;
    /**
     * Detached copy of the first stored Patient; supplies the user and the hasMembership flag
     * passed on by add.
     */
    private Patient mainPatient;
    private SubscriptionsAdapter adapter;
    /**
     * Persists across resumes and is never cleared here, so alreadyStored compares subscription
     * ids and a refetch on resume only adds cards not yet listed.
     */
    private List<SubscriptionCard> subscriptionCards = new ArrayList<>();
    /**
     * Opened in onCreate and closed in onDestroy; the detail callbacks check isClosed before using
     * it.
     */
    private Realm realm;
    private User user;
    private Context context;

    /**
     * Progress dialog created anew by each getSubscriptions call and hidden once the listing or an
     * error arrives.
     */
    private Dialog dialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, SubscriptionsActivity.class);
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks views up in the
     * inflated layout, and setSupportActionBar must run before getSupportActionBar, which would
     * otherwise return no toolbar to configure.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        context = this;
        ButterKnife.bind(this);

        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("My Memberships");

        qureApi = ServiceGenerator.createService(QureApi.class);

        // findFirst returns null when nothing of that type is stored, which the check below
        // handles.
        mainSession = realm.where(Session.class).findFirst();
        mainPatient = realm.where(Patient.class).findFirst();

        if (mainSession != null && mainPatient != null) {

            // copyFromRealm returns unmanaged copies, so these objects can be read without a
            // transaction and without the Realm staying open.
            mainPatient = realm.copyFromRealm(mainPatient);
            mainSession = realm.copyFromRealm(mainSession);

            user = mainPatient.getUser();
        } else {
            // With no stored session or patient there is no id to put in any request, so a generic
            // error is shown and the screen closes.
            Toast.makeText(this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

        subscriptionsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SubscriptionsAdapter(this);
        subscriptionsRv.setAdapter(adapter);

    }

    /**
     * The toolbar up arrow goes through onBackPressed so it also reopens MainActivity; true is
     * returned for every item, marking it handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity; MainActivity is then started with CLEAR_TOP so any
        // activities above an existing MainActivity in its task are cleared instead of a new copy
        // being stacked on top.
        super.onBackPressed();

        Intent intent = MainActivity.newIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Reloads on every return to the foreground, so a membership added from
     * SubscriptionTypesActivity appears when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();


        // Resetting the layout animation before loading makes the next batch of cards slide in
        // from the bottom.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.anim_from_bottom);
        subscriptionsRv.setLayoutAnimation(controller);

        getPatients();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is what the isClosed checks in the detail callbacks guard against when a
        // response arrives after the screen is gone.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    //  Loads the patients of the session's user
    private void getPatients() {
        // The body carries an access code, the session id, the session user's id and a pager
        // asking for the first 25 patients, newest first by creation date.
        JsonObject body = new JsonObject();
        body.addProperty("accessCode", "ACCESS_CODE_PLACEHOLDER");

        JsonObject sessionJSON = new JsonObject();
        sessionJSON.addProperty("id", mainSession.getId());

        JsonObject userJSON = new JsonObject();
        userJSON.addProperty("id", mainSession.getUser().getId());

        JsonObject pagerJSON = new JsonObject();
        pagerJSON.addProperty("start", 0);
        pagerJSON.addProperty("count", 25L);
        pagerJSON.addProperty("sortBy", "created");
        pagerJSON.addProperty("sortDirection", "descending");

        body.add("pager", pagerJSON);
        body.add("user", userJSON);
        body.add("session", sessionJSON);


        qureApi.getPatients("GetPatients", new Gson().toJson(body)).enqueue(new Callback<GetPatientsResponse>() {
            @Override
            public void onResponse(Call<GetPatientsResponse> call, Response<GetPatientsResponse> response) {
                // A null body or any status other than "success" leaves the screen untouched, with
                // no progress dialog and no empty state.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    getSubscriptions(response.body().getPatients());
                }
            }

            @Override
            public void onFailure(Call<GetPatientsResponse> call, Throwable t) {
                // A network failure closes the screen rather than showing a partial list.
                finish();
            }
        });
    }

    /**
     * Enqueues one GetSubscription request per subscription at once, so responses, and therefore
     * card order, follow arrival order rather than array order. The single objectRequest is
     * reused, but it is serialized to req before the next pass changes it, so each request carries
     * its own subscription id. Each callback captures curr to look up card details by its
     * stripeRef.
     */
    private void retriveSubscriptionsDetails(Subscription[] subscriptions) {

        // Sending a request to the backend in order to get the information of a specific subscription.
        GetSubscriptionRequest objectRequest = new GetSubscriptionRequest();

        for (Subscription curr : subscriptions) {

            // createSnapshot gives a list that does not change as Realm data changes, so it stays
            // stable while the callbacks iterate it later.
            RealmResults<Product> productsSnap = realm.where(Product.class).findAll();
            products = productsSnap.createSnapshot();

            // Setting the request model elements into the object request
            Session session = new Session();
            session.setId(mainSession.getId());

            Subscription subscription = new Subscription();
            subscription.setId(curr.getId());

            objectRequest.setSession(session);
            objectRequest.setSubscription(subscription);


            String req = new Gson().toJson(objectRequest);
            qureApi.getSubscription("GetSubscription", req).enqueue(new Callback<GetSubscriptionResponse>() {
                @Override
                public void onResponse(Call<GetSubscriptionResponse> call, Response<GetSubscriptionResponse> response) {
                    // The isClosed check stops a response that arrives after onDestroy from
                    // touching the closed Realm.
                    if (!realm.isClosed() && response != null && response.body() != null && response.body().getStatus().equals("success")) {
                        SubscriptionCard result = new SubscriptionCard();

                        // The transaction runs on the Realm opened in onCreate. Retrofit callbacks
                        // run on the Android main thread, the same thread that opened it.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {

                                result.setSubscription(response.body().getSubscription());

                                // Every patient in the response is added to the card; for family
                                // types this count decides which product name is looked up below.
                                result.realmGet$patientList().addAll(response.body().getPatients());

                                // Card details are taken from the locally stored subscription with the same Stripe reference
                                Subscription subscriptionStripeRefFind = realm.where(Subscription.class)
                                        .equalTo("stripeRef", curr.getStripeRef()).findFirst();
                                if (subscriptionStripeRefFind != null) {
                                    result.setCardNumber(subscriptionStripeRefFind.getCardNumber());
                                    result.setCardNetwork(subscriptionStripeRefFind.getCardBrand());
                                }

                                // Types containing "family" (case-sensitive) are named from the
                                // type plus the number of patients on the card; any other type is
                                // named from the type alone.
                                String subscriptionType = response.body().getSubscription().getType();
                                String subscriptionName;
                                if (subscriptionType.contains("family")) {
                                    int childCount = result.realmGet$patientList().size();

                                    subscriptionName = SubscriptionTypesHelper.getSubscriptionName(subscriptionType, childCount);

                                    // Takes the first product whose name equals the looked-up name
                                    // and skips products with a null name or cost; if none
                                    // matches, the card has no price. A type containing "Monthly"
                                    // gets the "pcm" suffix and any other type, including one
                                    // spelled "monthly", gets "pa".
                                    for (Product product : products) {
                                        if (product != null &&
                                                product.getName() != null && product.getFixedCost() != null) {

                                            if (product.getName().equals(subscriptionName)) {

                                                if (subscriptionType.contains("Monthly")) {
                                                    result.setPrice(String.format("£%s pcm", product.getFixedCost() / 100));
                                                } else {
                                                    result.setPrice(String.format("£%s pa", product.getFixedCost() / 100));
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    subscriptionName = SubscriptionTypesHelper.getSubscriptionName(subscriptionType);

                                    for (Product product : products) {
                                        if (product != null &&
                                                product.getName() != null && product.getFixedCost() != null) {

                                            if (product.getName().equals(subscriptionName)) {

                                                if (subscriptionType.contains("Monthly")) {
                                                    result.setPrice(String.format("£%s pcm", product.getFixedCost() / 100));
                                                } else {
                                                    result.setPrice(String.format("£%s pa", product.getFixedCost() / 100));
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The check runs inside the transaction, so a subscription already
                                // listed is neither added again nor re-saved.
                                if (!alreadyStored(result)) {
                                    subscriptionCards.add(result);
                                    // insertOrUpdate stores the card in Realm as part of the same
                                    // transaction that built it.
                                    realm.insertOrUpdate(result);
                                }


                            }
                        });

                        // The animation is reapplied after each response so the list animates
                        // again as each new card arrives.
                        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(SubscriptionsActivity.this, R.anim.anim_from_bottom);
                        subscriptionsRv.setLayoutAnimation(controller);

                        // The adapter is only updated while there is at least one card; when the
                        // first card arrives, the empty-state views are hidden and the list is
                        // shown.
                        if (!subscriptionCards.isEmpty()) {
                            adapter.setData(subscriptionCards);
                            adapter.notifyDataSetChanged();
                            subscriptionsRv.setVisibility(View.VISIBLE);
                            noSubscriptionsIv.setVisibility(View.GONE);
                            noSubscriptionsTv.setVisibility(View.GONE);

                            runLayoutAnimation(subscriptionsRv);
                        }


                    }

                }

                @Override
                public void onFailure(Call<GetSubscriptionResponse> call, Throwable t) {
                    // Any single failed detail request closes the whole screen, even if other
                    // cards have already loaded.
                    finish();
                }
            });

        }
    }

    /**
     * Sets the slide-from-bottom animation, notifies the adapter and schedules the animation so it
     * plays on the list's next layout pass.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.anim_from_bottom);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * Linear scan comparing subscription ids with equals; returns true as soon as a listed card
     * has the same id.
     */
    private boolean alreadyStored(SubscriptionCard subscription) {

        for (SubscriptionCard temp : subscriptionCards) {
            if (temp.getSubscription().getId().equals(subscription.getSubscription().getId())) {
                return true;
            }
        }

        return false;
    }

    @OnClick(R.id.add_subscription)
    void add() {
        // Logs an analytics event and a Facebook event, then opens SubscriptionTypesActivity,
        // telling it whether the main patient already has a membership.
        QureApp.getAnalyticService().trackAddNewMembershipPage();
        QureApp.getFacebookEventLogger().logEvent("Add New Membership Page");
        startActivity(SubscriptionTypesActivity.newIntent(this, mainPatient.hasMembership()));
    }

    /**
     * The empty-state image acts as a second add button, so an empty screen still offers a way to
     * add a membership.
     */
    @OnClick(R.id.no_subscriptions_iv)
    void addFromImage() {
        add();
    }

    private void getSubscriptions(List<Patient> patients) {
        GetAllSubscriptionsRequest request = new GetAllSubscriptionsRequest();
        patientsList = patients;

        for (Patient patient : patients) {
            Patient patient1 = new Patient();
            patient1.setId(patient.getId());

            Session session = new Session();
            session.setId(mainSession.getId());

            request.setPatient(patient1);
            request.setSession(session);
        }
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) brings
        // the callbacks back so they can change views.
        qureApi.getAllSubscriptionsRX("GetAllSubscriptions",
                new Gson().toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<GetAllSubscriptionsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called before the request runs, so the dialog is visible for the whole
                        // wait.
                        dialog = UiUtil.createProgressDialog(SubscriptionsActivity.this);
                        UiUtil.setDialogMessage(dialog, "Loading Memberships");
                        UiUtil.setProgressDialogVisible(SubscriptionsActivity.this, dialog, true);
                    }

                    @Override
                    public void onSuccess(GetAllSubscriptionsResponse getAllSubscriptionsResponse) {
                        // A non-success status, a null array and an empty array all lead to the
                        // same empty state; only a non-empty array goes on to detail requests.
                        if (getAllSubscriptionsResponse != null) {
                            if (getAllSubscriptionsResponse.getStatus().equals("success")) {
                                if (getAllSubscriptionsResponse.getSubscriptions() != null) {
                                    if (getAllSubscriptionsResponse.getSubscriptions().length > 0) {
                                        retriveSubscriptionsDetails(getAllSubscriptionsResponse.getSubscriptions());
                                    } else {
                                        noSubscriptionsIv.setVisibility(View.VISIBLE);
                                        noSubscriptionsTv.setVisibility(View.VISIBLE);

                                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.my_fab_scale_up);
                                        noSubscriptionsIv.startAnimation(animation);
                                        subscriptionsRv.setVisibility(View.GONE);
                                    }
                                } else {
                                    noSubscriptionsIv.setVisibility(View.VISIBLE);
                                    noSubscriptionsTv.setVisibility(View.VISIBLE);

                                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.my_fab_scale_up);
                                    noSubscriptionsIv.startAnimation(animation);
                                    subscriptionsRv.setVisibility(View.GONE);
                                }
                            } else {
                                noSubscriptionsIv.setVisibility(View.VISIBLE);
                                noSubscriptionsTv.setVisibility(View.VISIBLE);

                                Animation animation = AnimationUtils.loadAnimation(context, R.anim.my_fab_scale_up);
                                noSubscriptionsIv.startAnimation(animation);
                                subscriptionsRv.setVisibility(View.GONE);
                            }
                            // The dialog is hidden once the listing is handled, while the detail
                            // requests may still be pending.
                            UiUtil.setProgressDialogVisible(SubscriptionsActivity.this, dialog, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the dialog before closing so it does not outlive the screen.
                        UiUtil.setProgressDialogVisible(SubscriptionsActivity.this, dialog, false);
                        finish();
                    }
                });
    }
}
