/*
 * Hosts a two-tab screen of past and upcoming appointments whose pages come from
 * AppointmentsPagerAdapter, with listeners keeping the tab strip and the pager in step in both
 * directions. loadPastAppointments shows a progress dialog and calls reloadAppointments, which
 * fetches the user's appointments from the API and writes them into this activity's Realm,
 * replacing stored rows with the same id. The Realm, API client and dialog are created in
 * onCreate, so the load methods work only after it. The dialog is hidden on every outcome except a
 * response that arrives after onDestroy has closed the Realm.
 */
package com.zentetix.qure.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetix.qure.R;
import com.zentetix.qure.adapter.pager.AppointmentsPagerAdapter;
import com.zentetix.qure.data.QureApi;
import com.zentetix.qure.data.model.patient.Appointment;
import com.zentetix.qure.data.model.patient.User;
import com.zentetix.qure.data.model.response.GetAppointmentsResponse;
import com.zentetix.qure.helper.JsonHelper;
import com.zentetix.qure.util.ErrorUtil;
import com.zentetix.qure.util.QueryPreferences;
import com.zentetix.qure.util.ServiceGenerator;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentsActivity extends BaseActivity {

    @BindView(R.id.nototoolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_nototolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.appointments_pager)
    ViewPager pager;
    private QureApi qureApi;
    private Realm realm;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointments);
        ButterKnife.bind(this);
        // Tabs are added as Past then Upcoming, and tab positions are passed straight to the
        // pager, so the adapter's page order must match: 0 is Past, 1 is Upcoming.
        tabLayout.addTab(tabLayout.newTab().setText("Past"));
        tabLayout.addTab(tabLayout.newTab().setText("Upcoming"));
        // changeTabsFont walks the existing tab views, so it must run after the tabs are added;
        // tabs added later keep the default font.
        changeTabsFont();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbarTitle.setText("Appointments");

        qureApi = ServiceGenerator.createService(QureApi.class);
        realm = Realm.getDefaultInstance();
        FragmentManager manager = getSupportFragmentManager();
        AppointmentsPagerAdapter adapter = new AppointmentsPagerAdapter(manager);
        pager.setAdapter(adapter);
        // This listener moves the tab indicator when the user swipes, and the tab listener below
        // moves the pager on a tap, so both stay at the same position.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Created here but shown only by loadPastAppointments.
        dialog = UiUtil.createProgressDialog(this);
    }

    /**
     * Reads the first stored User; patientId starts at 0 but is always replaced by the user's id
     * before a request is sent, because the else branch returns.
     */
    public void reloadAppointments() {
        User user = realm.where(User.class).findFirst();
        // With no stored user the screen is closed and no request is sent.
        Long patientId = 0L;
        if (user != null) {
            patientId = user.getId();
        } else {
            Toast.makeText(AppointmentsActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            UiUtil.setProgressDialogVisible(AppointmentsActivity.this, dialog, false);
            finish();
            return;
        }
        // The request carries the action name and a JSON body built from the saved session token
        // and the patient id; Retrofit delivers the callback on the main thread, so it may touch
        // views and the Realm directly.
        qureApi.getAppointments("GetAppointments", JsonHelper.getGetAppointmentsJson(QueryPreferences.getAuthSessiontoken(AppointmentsActivity.this), patientId)).enqueue(new Callback<GetAppointmentsResponse>() {
            @Override
            public void onResponse(Call<GetAppointmentsResponse> call, Response<GetAppointmentsResponse> response) {
                // Once onDestroy has closed the Realm, writing to it would throw, so a late
                // response is dropped and the dialog is left as is.
                if (realm.isClosed()) {
                    return;
                }
                GetAppointmentsResponse getAppointmentsResponse = response.body();
                // A success with a list copies it into the Realm; a success with a null list goes
                // to noAppointmentsFound instead.
                if (getAppointmentsResponse != null && TextUtils.equals(getAppointmentsResponse.getStatus(), "success")) {
                    if (getAppointmentsResponse.getAppointments() != null) { //if statement to make sure api is not returning 'no appointments' message
                        copyAppointmentsToRealm(getAppointmentsResponse.getAppointments());
                    } else {
                        noAppointmentsFound();
                    }
                } else if (getAppointmentsResponse != null) {
                    // A body without "success" is reported through its error code and the screen
                    // stays open; getError() is expected to be non-null here.
                    Toast.makeText(AppointmentsActivity.this, ErrorUtil.getErrorMessageByCode(getAppointmentsResponse.getError().getCode()), Toast.LENGTH_SHORT).show();
                } else {
                    // An empty body, as Retrofit gives for a non-2xx HTTP status, closes the
                    // screen.
                    Toast.makeText(AppointmentsActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }
                // Reached after all three branches above, including the one that called finish.
                UiUtil.setProgressDialogVisible(AppointmentsActivity.this, dialog, false);
            }

            @Override
            public void onFailure(Call<GetAppointmentsResponse> call, Throwable throwable) {
                // A network failure hides the dialog and shows a message.
                UiUtil.setProgressDialogVisible(AppointmentsActivity.this, dialog, false);
                Toast.makeText(AppointmentsActivity.this, ErrorUtil.getDefaultErrorFailureMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadPastAppointments() {
        // Shown before the request; reloadAppointments hides it on every outcome except a response
        // that arrives after the Realm is closed.
        UiUtil.setProgressDialogVisible(this, dialog, true);
        reloadAppointments();
    }

    private void copyAppointmentsToRealm(List<Appointment> appointments) {
        // The deletes and the insert run in one transaction, so Realm listeners see the
        // replacement as one change; for example stored ids 1 and 2 with a response of 2 and 3
        // leave ids 1, 2 and 3, with 2 taken from the response.
        realm.beginTransaction();
        //realm is aggregating, so before copying the appointments
        //the stored ones with the same id are deleted to avoid duplication.
        for (Appointment appointment : appointments) {
            realm.where(Appointment.class).equalTo("id", appointment.getId()).findAll().deleteAllFromRealm();
        }
        realm.copyToRealm(appointments);
        realm.commitTransaction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is what makes the isClosed check in onResponse drop replies that arrive
        // later.
        realm.close();
    }

    private void noAppointmentsFound() {
        realm.beginTransaction();
        realm.commitTransaction();
    }

    private void changeTabsFont() {

        Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/Avenir-Black.ttf");
        // Assumes the TabLayout's first child holds one ViewGroup per tab, and sets the loaded
        // typeface on each TextView found directly inside a tab; the font is read from assets on
        // each call.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(font, Typeface.NORMAL);
                }
            }
        }
    }

}
