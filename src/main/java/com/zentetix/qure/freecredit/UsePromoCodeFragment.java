/*
 * Lets the user type a promo code and redeem it through the host's PromoCodeCallback, then shows
 * the outcome. The presenter, through the activity, calls back with either a field error for an
 * invalid code or a dialog showing the credited amount. Typed text is forced to upper case, and
 * any edit clears a previous error.
 */
package com.zentetix.qure.freecredit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.zentetix.qure.R;
import com.zentetix.qure.helper.TextFormatHelper;
import com.zentetix.qure.util.UiUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class UsePromoCodeFragment extends Fragment {

    private FloatingActionButton fabRedeemCode;
    /**
     * Set from the host in onAttach and cleared in onDetach, so it is non-null only while
     * attached.
     */
    private FreeCreditContract.PromoCodeCallback callback;
    private TextInputEditText etCode;
    private TextInputLayout tilPromoCode;
    private String code;
    /**
     * Holds the credited-amount dialog so its own button can dismiss it.
     */
    private Dialog dialog;
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PromoCodeCallback; any other host throws ClassCastException
        // here.
        callback = (FreeCreditContract.PromoCodeCallback) context;
        this.context = context;
    }

    /**
     * Pre-fills the field only if called before onCreateView, which reads code once.
     */
    public void setPromoCode(String code) {
        this.code = code;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_use_promo_code, container, false);
        fabRedeemCode = rootView.findViewById(R.id.fab_use_promo_code);
        etCode = rootView.findViewById(R.id.et_use_promo_code);
        tilPromoCode = rootView.findViewById(R.id.til_use_promo_code);
        if (code != null) {
            etCode.setText(code);
        }

        // Upper-cases entered characters as they go into the field.
        etCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit hides the error from a previous invalid attempt.
                tilPromoCode.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        fabRedeemCode.setOnClickListener(view -> {
            dialog = UiUtil.createProgressDialog(context);
            // Sends the field text as is, possibly empty, to the host, which forwards it to the
            // presenter.
            callback.redeemPromoCode(etCode.getText().toString());
        });
        return rootView;
    }

    public void setTilPromoCodeError(String error) {

        // If the view was never created there is no field to mark, so the whole activity is closed
        // instead.
        if (tilPromoCode == null) {
            getActivity().finish();
        } else {
            tilPromoCode.setError(error);
        }
    }

    public void showPromoCodeValidDialog(int amount) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(getDialogView(amount));
        // Stored in the field so the okay button in getDialogView can dismiss this exact dialog.
        dialog = alertDialog.create();
        dialog.show();
    }

    private View getDialogView(int amount) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_promo_code_valid, null);

        AppCompatButton okay = (AppCompatButton) dialogView.findViewById(R.id.btn_okay);
        okay.setOnClickListener(view -> {
            // Guards against a null or already dismissed dialog before dismissing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        TextView credited = (TextView) dialogView.findViewById(R.id.text_credited);
        // The amount is the balance difference computed by the presenter, formatted as a price.
        String creditText = "We've just credited your account with "
                + TextFormatHelper.getFormattedPrice(amount) + " free app credit.";
        credited.setText(creditText);

        return dialogView;
    }
}
