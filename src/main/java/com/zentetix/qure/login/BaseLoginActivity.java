/*
 * Shared base for the login-package screens. It implements the progress, error-dialog and launch
 * callbacks that presenters reach through BaseView, and it destroys the presenter with the
 * activity. Whenever a screen resumes while offline, it warns with a bottom sheet. The Patient
 * being filled in is held in a static field, so all subclasses read and write one shared object
 * through getPatient for as long as the process lives.
 */
package com.zentetix.qure.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zentetix.qure.R;
import com.zentetix.qure.activity.BaseActivity;
import com.zentetix.qure.data.model.patient.Patient;
import com.zentetix.qure.dialogs.NoInternetDialog;
import com.zentetix.qure.presenter.BasePresenter;
import com.zentetix.qure.util.CommunicationInterface;
import com.zentetix.qure.util.UiUtil;
import com.zentetix.qure.util.Utils;
import com.zentetix.qure.view.BaseView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.annotation.Nullable;

abstract public class BaseLoginActivity extends BaseActivity
        implements BaseView, CommunicationInterface {

    /**
     * Stored through setPresenter; onDestroy forwards to it only when it is non-null.
     */
    protected BasePresenter presenter;

    /**
     * Static, so the value is shared across all instances rather than tied to one screen.
     */
    public static String token;
    /**
     * Static, so the same Patient survives moving from one activity to the next.
     */
    private static Patient finalPatient;
    protected Dialog progressDialog;

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void setProgressDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }



    public Patient getPatient() {
        // Created lazily, so the first caller gets an empty Patient and later callers get that
        // same object with whatever earlier screens put in it.
        if(finalPatient == null)
            finalPatient = new Patient();
        return finalPatient;
    }

    @Override
    public void showProgressDialog() {
        UiUtil.setProgressDialogVisible(this, this.progressDialog, true);
    }

    @Override
    public void hideProgressDialog() {
        UiUtil.setProgressDialogVisible(this, this.progressDialog, false);
    }

    @Override
    public void showErrorDialog(String operationTitle) {
        // Shows a fixed network-error title and message; the neutral Ok button only dismisses the
        // dialog.
        new MaterialDialog.Builder(this)
                .title("Network error")
                .content("Please check your connection and try again.")
                .onNeutral((dialog, which) -> {
                    dialog.dismiss();
                })
                .backgroundColor(getResources().getColor(R.color.white))
                .neutralText("Ok")
                .neutralColor(getResources().getColor(R.color.textDialogColor))
                .show();
    }

    @Override
    public void launchActivity(Class activityClass,
                               @Nullable Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        // Extras are copied only when a bundle is given, so passing null starts the activity
        // without extras.
        if(bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs before super.onDestroy, while the activity is still fully alive.
        if(presenter != null) {
            this.presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to any subclass while offline shows the sheet
        // again.
        if(!Utils.isOnline(this)){
            BottomSheetDialogFragment noInternet =  new NoInternetDialog();
            noInternet.show(getSupportFragmentManager(), noInternet.getTag());
        }
    }
}
