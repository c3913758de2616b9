/*
 * Wires VerifyAccountActivity's annotated fields and handlers to the views of its layout, and
 * later undoes that wiring. The constructor looks up each required view and stores it on the
 * activity. It attaches text watchers to the four code fields and click listeners to the resend
 * button and the root layout, keeping each view and watcher in its own field. unbind uses those
 * fields to detach exactly what was attached and clears every view reference on the activity, and
 * it can run only once per binding.
 */
package com.zentetix.qure.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class VerifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private VerifyAccountActivity target;

  /**
   * Each view field holds a view that got a listener, paired with its TextWatcher field where
   * there is one, so unbind can remove that exact listener.
   */
  private View view2131296673;

  private TextWatcher view2131296669TextWatcher;

  private View view2131296669;

  private TextWatcher view2131296670TextWatcher;

  private View view2131296670;

  private TextWatcher view2131296671TextWatcher;

  private View view2131296671;

  private TextWatcher view2131296672TextWatcher;

  private View view2131296672;

  private View view2131297196;

  public VerifyAccountActivity_ViewBinding(VerifyAccountActivity target) {
    // With no source given, views are searched from the window's decor view, which contains the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyAccountActivity_ViewBinding(final VerifyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_info_tv, "field 'infoTextView'", TextView.class);
    // Views with handlers are found first as plain View so the same reference can be cast for the
    // field and also receive its listener.
    view = Utils.findRequiredView(source, R.id.enter_sms_1st_et, "field 'firstEditText' and method 'textChange'");
    target.firstEditText = Utils.castView(view, R.id.enter_sms_1st_et, "field 'firstEditText'", EditText.class);
    view2131296669 = view;
    view2131296669TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, passing the new text; the before and after
        // callbacks are empty, so textChange sees each edit as it happens.
        target.textChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296669TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_sms_2nd_et, "field 'secondEditText' and method 'textChange2'");
    target.secondEditText = Utils.castView(view, R.id.enter_sms_2nd_et, "field 'secondEditText'", EditText.class);
    view2131296670 = view;
    view2131296670TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange2(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296670TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_sms_3rd_et, "field 'thirdEditText' and method 'textChange3'");
    target.thirdEditText = Utils.castView(view, R.id.enter_sms_3rd_et, "field 'thirdEditText'", EditText.class);
    view2131296671 = view;
    view2131296671TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange3(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296671TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_sms_4th_et, "field 'fourthEditText' and method 'textChange4'");
    target.fourthEditText = Utils.castView(view, R.id.enter_sms_4th_et, "field 'fourthEditText'", EditText.class);
    view2131296672 = view;
    view2131296672TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChange4(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296672TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_sms_btn, "field 'resendButton' and method 'resendSMSClick'");
    target.resendButton = Utils.castView(view, R.id.enter_sms_btn, "field 'resendButton'", FancyButton.class);
    view2131296673 = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops a second click
    // arriving before the first has been handled, then calls resendSMSClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendSMSClick();
      }
    });
    target.smsCountDownTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_tv, "field 'smsCountDownTextView'", TextView.class);
    target.incorrectSMSTextView = Utils.findRequiredViewAsType(source, R.id.enter_sms_incorrect_sms_tv, "field 'incorrectSMSTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rootLayout, "field 'root' and method 'onRootLayoutClicked'");
    target.root = Utils.castView(view, R.id.rootLayout, "field 'root'", ConstraintLayout.class);
    view2131297196 = view;
    // The root layout gets the same debounced listener, forwarding to onRootLayoutClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyAccountActivity target = this.target;
    // A second unbind call fails here instead of acting on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding never reaches the activity again.
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views.
    target.toolbar = null;
    target.infoTextView = null;
    target.firstEditText = null;
    target.secondEditText = null;
    target.thirdEditText = null;
    target.fourthEditText = null;
    target.resendButton = null;
    target.smsCountDownTextView = null;
    target.incorrectSMSTextView = null;
    target.root = null;

    ((TextView) view2131296669).removeTextChangedListener(view2131296669TextWatcher);
    view2131296669TextWatcher = null;
    view2131296669 = null;
    ((TextView) view2131296670).removeTextChangedListener(view2131296670TextWatcher);
    view2131296670TextWatcher = null;
    view2131296670 = null;
    ((TextView) view2131296671).removeTextChangedListener(view2131296671TextWatcher);
    view2131296671TextWatcher = null;
    view2131296671 = null;
    ((TextView) view2131296672).removeTextChangedListener(view2131296672TextWatcher);
    view2131296672TextWatcher = null;
    view2131296672 = null;
    // Click listeners are removed by setting null, while text watchers must be removed by
    // instance, which is why each watcher was kept.
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
