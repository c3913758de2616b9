/*
 * Shows the membership plans in a swipeable pager with a row of dot indicators, and opens the
 * terms screen with the chosen plan when the confirm button is pressed. Products come from the
 * local Realm cache if any are stored; otherwise they are fetched from the API, which also refills
 * the cache. The page-change listener keeps currentType, the dot highlight and the button state in
 * step with the visible page. When started with the loginHook extra, the screen shows a skip
 * button, and back returns to the main screen.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.main.MainActivity;
import com.zentetix.qure.adapter.pager.SubscriptionTypesPagerAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.data.model.patient.Product;
import com.zentetix.qure.data.model.response.GetAllProductsResponse;
import com.zentetix.qure.login.TermsAndConditionsActivity;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubscriptionTypesActivity extends BaseActivity {

  private String currentType;
  private QureApi qureApi;
  private Realm realm;
  private ImageView[] dots;
  private int dotsCount;
  private SubscriptionTypesPagerAdapter adapter;
  private Dialog progressDialog;
  /**
   * Static, so it is shared by every instance of this activity. onCreate recomputes it from the
   * stored patient, and that value is what the pager adapter and the page-1 button check use.
   */
  private static boolean hasAccountHolderAlreadyOne;
  private int previousAdapterPosition = 0;
  /**
   * Set from the intent extra in onCreate. It decides where back navigation goes and is passed on
   * to the terms screen.
   */
  private boolean loginHook = false;
  private List<Product> products;


  @BindView(R.id.iwantthis_button)
  Button button;

  @BindView(R.id.viewPager)
  ViewPager viewPager;

  @BindView(R.id.back_button)
  ImageView backButton;

  @BindView(R.id.dots)
  LinearLayout pager_indicator;

  @BindView(R.id.skip_button)
  TextView skipButton;

  public static Intent newIntent(Context context) {
    return new Intent(context, SubscriptionTypesActivity.class);
  }

  public static Intent newIntent(Context context, Boolean isAccountHolderAlreadyOne) {
    // The flag is written before the intent is even started. onCreate then recomputes it from the
    // stored patient.
    hasAccountHolderAlreadyOne = isAccountHolderAlreadyOne;
    return new Intent(context, SubscriptionTypesActivity.class);
  }

  @OnClick(R.id.iwantthis_button)
  void onClick() {

      QureApp.getAnalyticService().trackAddNewMembershipConfirmation();
      QureApp.getFacebookEventLogger().logEvent("Add New Membership Confirmation");
    Intent myIntent = new Intent(SubscriptionTypesActivity.this, TermsAndConditionsActivity.class);
    // The terms screen receives where it was opened from, the plan key for the current page
    // ("standardMonthly" or "familyMonthly"), and whether this is the login flow.
    myIntent.putExtra("from", "subs");
    myIntent.putExtra("type", currentType);
    myIntent.putExtra("loginHook", loginHook);
    startActivity(myIntent);
  }

  @OnClick(R.id.back_button)
  void onBackClicked() {
    onBackPressed();
  }

  @Override
  public void onBackPressed() {
    // In the login flow there may be no earlier screen to return to. A fresh main screen is
    // started with NEW_TASK and CLEAR_TOP, and this one finishes.
    if (loginHook) {
      Intent intent = MainActivity.newIntent(SubscriptionTypesActivity.this);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription_types);
    ButterKnife.bind(this);

    realm = Realm.getDefaultInstance();
    // The snapshot is a fixed list, so later Realm writes, such as the one in getAllProducts, do
    // not change what the adapter built here holds.
    products = realm.where(Product.class).findAll().createSnapshot();
    qureApi = ServiceGenerator.createService(QureApi.class);
    // True only when a patient record exists and that first patient reports a membership; with no
    // patient stored, the result is false.
    hasAccountHolderAlreadyOne = realm.where(Patient.class).findFirst() != null
        && realm.where(Patient.class).findFirst().hasMembership();

    // An empty cache triggers the network fetch, which builds the adapter and dots once the
    // response arrives; otherwise the pager is set up at once from the cached products.
    if (products == null || products.isEmpty()) {
      getAllProducts();
    } else {
      adapter = new SubscriptionTypesPagerAdapter(this, products, hasAccountHolderAlreadyOne);
      viewPager.setAdapter(adapter);
      viewPager.setCurrentItem(0);
      // The pager starts on page 0, so the plan key starts as the one that page-0 selection sets.
      currentType = "standardMonthly";
      attachDotsToViewPager();
    }

    if (getIntent().getBooleanExtra("loginHook", false)) {
      skipButton.setVisibility(View.VISIBLE);
      loginHook = true;
    }
  }

  @OnClick(R.id.skip_button)
  void onSkipClicked() {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    realm.close();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Page 0 always enables the button at full opacity with the accent tint. Page 1 selects the
    // family plan and greys the button out when the account holder already has a membership. Any
    // other position leaves currentType and the button as they were.
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Every dot is reset first, so only the newly selected page's dot ends up highlighted.
        for (int i = 0; i < dotsCount; i++) {
          dots[i].setImageDrawable(
              getResources().getDrawable(R.drawable.nonselected_item_dot));
        }

        if (position == 0) {
          currentType = "standardMonthly";

          button.setEnabled(true);
          button.setAlpha(1f);
          button.getBackground().setColorFilter(
              ContextCompat.getColor(SubscriptionTypesActivity.this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        } else if (position == 1) {
          currentType = "familyMonthly";

          // With no existing membership, the button keeps the enabled state that page 0 gave it.
          if (hasAccountHolderAlreadyOne) {
            button.setEnabled(false);
            button.setAlpha(.4f);
            button.getBackground().setColorFilter(
                ContextCompat.getColor(SubscriptionTypesActivity.this, R.color.grey_500), PorterDuff.Mode.MULTIPLY);
          }
        }

        // This relies on attachDotsToViewPager having already sized dots to the adapter's page
        // count.
        dots[position].setImageDrawable(
            getResources().getDrawable(R.drawable.selected_item_dot));
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  private void attachDotsToViewPager() {
    // One indicator dot is created per adapter page and added to the dots container in page order.
    dotsCount = adapter.getCount();
    dots = new ImageView[dotsCount];

    for (int i = 0; i < dotsCount; i++) {
      dots[i] = new ImageView(this);
      dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselected_item_dot));
      dots[i].setPadding(8, 0, 8, 0);

      pager_indicator.addView(dots[i]);
    }

    // The first dot starts highlighted to match setCurrentItem(0); this needs the adapter to
    // report at least one page.
    dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selected_item_dot));
  }

  private void getAllProducts() {
    progressDialog = UiUtil.createProgressDialog(this);
    UiUtil.setDialogMessage(progressDialog, "Loading...");
    UiUtil.setProgressDialogVisible(this, progressDialog, true);

    JsonObject request = new JsonObject();
    request.addProperty("accessCode", "YOUR_ACCESS_CODE");

    JsonObject session = new JsonObject();
    // The stored session token is parsed with Long.valueOf, which throws NumberFormatException if
    // it is not a decimal number.
    session.addProperty("id", Long.valueOf(QueryPreferences.getAuthSessiontoken(this)));

    request.add("session", session);

    qureApi.getAllProducts("GetAllProducts", new Gson().toJson(request))
        .enqueue(new Callback<GetAllProductsResponse>() {
          @Override
          public void onResponse(Call<GetAllProductsResponse> call,
                                 Response<GetAllProductsResponse> response) {

            GetAllProductsResponse getAllProductsResponse = response.body();

            // The response counts as a success only when a body was parsed and its status equals
            // "success". TextUtils.equals also tolerates a null status.
            if (getAllProductsResponse != null &&
                (TextUtils.equals(getAllProductsResponse.getStatus(), "success"))) {

              // The response can arrive after onDestroy has closed realm. The cached products are
              // then left untouched, but the pager is still filled from the response.
              if (!realm.isClosed()) {
                realm.executeTransaction(realm1 -> {
                  // Old products are deleted before the new list is copied in, so the cache holds
                  // only this response's products.
                  realm1.where(Product.class).findAll().deleteAllFromRealm();
                  realm1.copyToRealm(getAllProductsResponse.getProducts());
                });
              }

              adapter = new SubscriptionTypesPagerAdapter(SubscriptionTypesActivity.this, getAllProductsResponse.getProducts());
              viewPager.setAdapter(adapter);
              viewPager.setCurrentItem(0);
              currentType = "standardMonthly";
              attachDotsToViewPager();
            } else if (getAllProductsResponse != null && getAllProductsResponse.getError() != null) {
              Toast.makeText(SubscriptionTypesActivity.this,
                  ErrorUtil.getErrorMessageByCode(getAllProductsResponse.getError().getCode()),
                  Toast.LENGTH_SHORT).show();
            }
            // The progress dialog is hidden on every onResponse path, whether the call succeeded
            // or not.
            UiUtil.setProgressDialogVisible(SubscriptionTypesActivity.this, progressDialog, false);
          }

          @Override
          public void onFailure(Call<GetAllProductsResponse> call, Throwable t) {
            // A transport failure only hides the dialog; the user gets no message, and the pager
            // stays empty.
            UiUtil.setProgressDialogVisible(SubscriptionTypesActivity.this, progressDialog, false);
          }
        });
  }
}
