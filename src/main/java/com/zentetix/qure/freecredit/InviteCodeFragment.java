/*
 * Shows the user's invite code with copy, share and info actions, plus the referral credit
 * amounts. On view creation it asks the presenter for the code, which calls setInviteCode back. It
 * also reads the owner and new-user credit amounts from Realm Property rows. The click listeners
 * are only attached once a code has been set, so the actions do nothing until then.
 */
package com.zentetix.qure.freecredit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;

import com.zentetix.qure.QureApp;
import com.zentetix.qure.R;
import com.zentetix.qure.data.model.patient.Property;
import com.zentetix.qure.helper.TextFormatHelper;

import io.realm.Realm;

public class InviteCodeFragment extends Fragment {

    private TextView promoCode;
    private TextView copied;
    private AppCompatButton shareCode;
    private ImageView inviteCodeInfo;
    /**
     * Credit amounts parsed from Property rows in onCreateView: ownerCredit feeds the title and
     * info dialog, userCredit the share text and info dialog.
     */
    private int ownerCredit = 0;
    private int userCredit = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_code, container, false);
        promoCode = rootView.findViewById(R.id.tv_promo_code);
        copied = rootView.findViewById(R.id.tv_copied_to_clipboard);
        shareCode = rootView.findViewById(R.id.btn_share_code);
        inviteCodeInfo = rootView.findViewById(R.id.invite_code_info);
        // Views are bound before the presenter is asked for the code, so the setInviteCode
        // callback finds promoCode non-null.
        TextView inviteCodeTitle = rootView.findViewById(R.id.invite_code_top_title);
        ((FreeCreditActivity) getContext()).getPresenter().getPromoCode();

        Realm realm = Realm.getDefaultInstance();
        // Both properties must exist and hold integer text; a missing row makes findFirst return
        // null, and non-numeric text makes parseInt throw.
        Property ownerAmount = realm.where(Property.class).equalTo("name", "qure.invite.owner.amount").findFirst();
        ownerCredit = Integer.parseInt(ownerAmount.getValue());

        Property userAmount = realm.where(Property.class).equalTo("name", "qure.invite.user.amount").findFirst();
        userCredit = Integer.parseInt(userAmount.getValue());
        // Values are copied into ints before closing, since managed objects cannot be read after
        // their Realm closes.
        realm.close();

        String titleText = String.format("Get a friend to sign up using this code and receive %s " +
                "off your next appointment.", TextFormatHelper.getFormattedPrice(ownerCredit));

        inviteCodeTitle.setText(titleText);
        return rootView;
    }

    /**
     * Called from each setInviteCode with bound views; each call replaces the listeners rather
     * than adding more.
     */
    private void initClickListeners() {
        promoCode.setOnClickListener(getPromoCodeClickListener());
        inviteCodeInfo.setOnClickListener(view -> showInviteCodeInfoDialog());
        shareCode.setOnClickListener(view -> {
            QureApp.getAnalyticService().trackShareCode();

            // Shares the new-user amount and whatever code text is currently displayed.
            String shareText = String.format("Download the Qured doctor on-demand app " +
                    "& enter my promo code to get %s off your first appointment: %s\n"
                            + "Download the app -> http://download.example/app",
                    TextFormatHelper.getFormattedPrice(userCredit), promoCode.getText());

            ShareCompat.IntentBuilder.from(getActivity())
                    .setText(shareText)
                    .setType("text/plain")
                    .setChooserTitle("Share code with...")
                    .startChooser();
        });
    }

    private View.OnClickListener getPromoCodeClickListener() {
        return view -> {
            // Copies the displayed code as plain text, then reveals the copied label, which stays
            // visible afterwards.
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("promoCode", promoCode.getText());
            cm.setPrimaryClip(cd);

            showCodeCopied();
        };
    }

    private void showCodeCopied() {
        copied.setVisibility(View.VISIBLE);
    }

    public void setInviteCode(String inviteCode) {
        // With views bound, the code is shown and actions enabled; otherwise a balance request is
        // made instead, through the activity if attached or else the context.
        if (promoCode != null) {
            promoCode.setText(inviteCode);
            initClickListeners();
        } else {
            if (getActivity() != null) {
                ((FreeCreditActivity) getActivity()).getPresenter().getBalance();
            } else if (getContext() != null) {
                ((FreeCreditActivity) getContext()).getPresenter().getBalance();
            }
        }
    }

    private void showInviteCodeInfoDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setView(getInviteCodeInfoDialogView());
        dialog.setPositiveButton("Okay", (dialogInterface, i) -> dialogInterface.dismiss());
        dialog.create().show();
    }

    /**
     * Both lines are built from the cached credits, so they match the values read in onCreateView.
     */
    private View getInviteCodeInfoDialogView() {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_invite_code_info, null);
        TextView text1 = (TextView) dialogView.findViewById(R.id.text1);
        TextView text2 = (TextView) dialogView.findViewById(R.id.text2);

        String text1Str = "Every time a new Qured user signs up with your invite code, they'll get " +
                TextFormatHelper.getFormattedPrice(userCredit) + " free credit towards their first appointment.";
        text1.setText(text1Str);

        String text2Str = "You will also get " + TextFormatHelper.getFormattedPrice(ownerCredit) +
                " credit when they use your code.";
        text2.setText(text2Str);

        return dialogView;
    }
}
