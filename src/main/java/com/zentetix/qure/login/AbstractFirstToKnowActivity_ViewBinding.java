/*
 * Connects an AbstractFirstToKnowActivity to its views. Each required view is found under the
 * source root and assigned to the activity's fields. The email field gets a TextWatcher that
 * forwards every change to textChange, and the send and close buttons get debounced click
 * listeners. unbind clears the fields, detaches each listener from the view it was attached to,
 * and throws if called a second time.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class AbstractFirstToKnowActivity_ViewBinding implements Unbinder {
  private AbstractFirstToKnowActivity target;

  private View view7f0901d6;

  /**
   * Kept so unbind can remove exactly this watcher, since removal needs the same instance that was
   * added.
   */
  private TextWatcher view7f0901d6TextWatcher;

  private View view7f0901d3;

  private View view7f0901d2;

  public AbstractFirstToKnowActivity_ViewBinding(AbstractFirstToKnowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AbstractFirstToKnowActivity_ViewBinding(final AbstractFirstToKnowActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.enterMailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.first_to_know_til, "field 'enterMailTextInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.first_to_know_tiet, "field 'enterMailEditText' and method 'textChange'");
    target.enterMailEditText = Utils.castView(view, R.id.first_to_know_tiet, "field 'enterMailEditText'", EditText.class);
    view7f0901d6 = view;
    // Only onTextChanged forwards; the other two callbacks are empty, so textChange runs once per
    // edit.
    view7f0901d6TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901d6TextWatcher);
    target.postCodeTextView = Utils.findRequiredViewAsType(source, R.id.first_to_know_postcode_tv, "field 'postCodeTextView'", TextView.class);
    target.mailLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.first_to_know_mail_lav, "field 'mailLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.first_to_know_fab, "field 'sendEmailAddressFAB' and method 'firstToKnowFABClick'");
    target.sendEmailAddressFAB = Utils.castView(view, R.id.first_to_know_fab, "field 'sendEmailAddressFAB'", FloatingActionButton.class);
    view7f0901d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on because firstToKnowFABClick uses it to hide the keyboard.
        target.firstToKnowFABClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_to_know_close_app_btn, "field 'closeAppButton' and method 'closeAppButtonClick'");
    target.closeAppButton = Utils.castView(view, R.id.first_to_know_close_app_btn, "field 'closeAppButton'", FancyButton.class);
    view7f0901d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeAppButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    AbstractFirstToKnowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above.
    this.target = null;

    target.toolbar = null;
    target.enterMailTextInputLayout = null;
    target.enterMailEditText = null;
    target.postCodeTextView = null;
    target.mailLottieAnimationView = null;
    target.sendEmailAddressFAB = null;
    target.closeAppButton = null;

    ((TextView) view7f0901d6).removeTextChangedListener(view7f0901d6TextWatcher);
    // The watcher was detached from the field just above, so both references can now be dropped
    // without the field calling into the cleared activity.
    view7f0901d6TextWatcher = null;
    view7f0901d6 = null;
    // Null listeners stop the buttons from referencing the activity through the anonymous
    // listeners.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901d2.setOnClickListener(null);
    view7f0901d2 = null;
  }
}
