/*
 * Binds the account-editing screen's views to fields of an EditAccountActivity and routes their
 * click, check and text events to its methods. The constructor looks up each view under a given
 * root and assigns it to the activity. For every view that gets a listener, it also keeps its own
 * reference to the view and to each TextWatcher it creates. unbind uses those references to detach
 * exactly the listeners that were attached, then nulls everything. Build the binding once, after
 * the layout is set, and call unbind at most once, since a second call throws.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EditAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private EditAccountActivity target;

  /**
   * This View field and those below hold only the views that received a listener, so that unbind
   * can remove the listener later.
   */
  private View view7f0a0099;

  private View view7f0a0439;

  private View view7f0a017d;

  /**
   * Keeps the exact watcher instance, because removeTextChangedListener must be given the same
   * object that was added.
   */
  private TextWatcher view7f0a017dTextWatcher;

  private View viewSource;

  private View viewSurname;

  private TextWatcher viewSource2;

  private View viewSource3;

  private View viewEmailText;

  private TextWatcher viewSource4;

  private View view7f0a0180;

  private View view7f0a017b;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups below fail.
   */
  public EditAccountActivity_ViewBinding(EditAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditAccountActivity_ViewBinding(final EditAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the ID is absent or the view has another type; the quoted
    // text names the field in that exception's message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The edit view is both stored in target.edit and given a click handler.
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its next queued task, so a fast double tap reaches onEditClicked once.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onEditClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", TextView.class);
    view7f0a0099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tick, "field 'tick' and method 'onTickClicked'");
    target.tick = Utils.castView(view, R.id.tick, "field 'tick'", ImageView.class);
    view7f0a0439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTickClicked();
      }
    });
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputLayout.class);
    target.emailerror = Utils.findRequiredViewAsType(source, R.id.emailerror, "field 'emailerror'", TextView.class);
    // Password and phone share onViewClicked, which receives the clicked view so the activity can
    // tell the two apart.
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'onViewClicked'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", TextView.class);
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.til_edit_dob, "field 'textInputLayoutDob'", TextInputLayout.class);
    target.textInputEditTextDob = Utils.findRequiredViewAsType(source, R.id.tiet_edit_dob, "field 'textInputEditTextDob'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", TextView.class);
    view7f0a0180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.ll_mask, "field 'llMask' and method 'onMaskClicked'");
    target.llMask = Utils.castView(view, R.id.ll_mask, "field 'llMask'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaskClicked();
      }
    });
    target.emailregisterederror = Utils.findRequiredViewAsType(source, R.id.emailregisterederror, "field 'emailregisterederror'", TextView.class);
    // The handler passes on neither the button nor its new checked state; onCheckedChanged is
    // called with no arguments on every toggle, including toggles made from code.
    view = Utils.findRequiredView(source, R.id.fingerprint_switch, "field 'fingerprintSwitch' and method 'onCheckedChanged'");
    target.fingerprintSwitch = Utils.castView(view, R.id.fingerprint_switch, "field 'fingerprintSwitch'", SwitchCompat.class);
    // Stored as a plain View, so it is cast to CompoundButton both here and in unbind to reach
    // setOnCheckedChangeListener.
    viewSource3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged();
      }
    });
    target.fingerprintLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_layout, "field 'fingerprintLayout'", LinearLayout.class);
    target.memberId = Utils.findRequiredViewAsType(source, R.id.member_id, "field 'memberId'", TextInputLayout.class);
    target.planId = Utils.findRequiredViewAsType(source, R.id.plan_id, "field 'planId'", TextInputLayout.class);
    target.memberIdInput = Utils.findRequiredViewAsType(source, R.id.member_id_input, "field 'memberIdInput'", TextInputEditText.class);
    target.planIdInput = Utils.findRequiredViewAsType(source, R.id.plan_id_input, "field 'planIdInput'", TextInputEditText.class);
    // The forename, surname and emailtext views get watchers but are assigned to no activity
    // field; the binding's own fields are the only references kept for later removal.
    view = Utils.findRequiredView(source, R.id.forename, "method 'firstNameChanged'");
    view7f0a017d = view;
    view7f0a017dTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.firstNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a017dTextWatcher);
    view = Utils.findRequiredView(source, R.id.surname, "method 'lastNameChanged'");
    viewSurname = view;
    viewSource2 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.lastNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSource2);
    // Changes to the email text go to the generic textChanged method.
    view = Utils.findRequiredView(source, R.id.emailtext, "method 'textChanged'");
    viewEmailText = view;
    viewSource4 = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewSource4);
  }

  @Override
  public void unbind() {
    // Reads target and then nulls it before any other work, so a second call reaches the null
    // check and throws instead of clearing twice.
    EditAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these fields releases the activity's references to the bound views.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.edit = null;
    target.tick = null;
    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.emailerror = null;
    target.password = null;
    target.textInputLayoutDob = null;
    target.textInputEditTextDob = null;
    target.phone = null;
    target.divider1 = null;
    target.divider2 = null;
    target.divider3 = null;
    target.llMask = null;
    target.emailregisterederror = null;
    target.fingerprintSwitch = null;
    target.fingerprintLayout = null;
    target.memberId = null;
    target.planId = null;
    target.memberIdInput = null;
    target.planIdInput = null;

    // Removing listeners matters as well as nulling fields: each anonymous listener captures
    // target, so a view that kept its listener would still reference the activity.
    view7f0a0099.setOnClickListener(null);
    view7f0a0099 = null;
    view7f0a0439.setOnClickListener(null);
    view7f0a0439 = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
    view7f0a0180.setOnClickListener(null);
    view7f0a0180 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    ((CompoundButton) viewSource3).setOnCheckedChangeListener(null);
    viewSource3 = null;
    ((TextView) view7f0a017d).removeTextChangedListener(view7f0a017dTextWatcher);
    view7f0a017dTextWatcher = null;
    view7f0a017d = null;
    ((TextView) viewSurname).removeTextChangedListener(viewSource2);
    viewSource2 = null;
    viewSurname = null;
    ((TextView) viewEmailText).removeTextChangedListener(viewSource4);
    viewSource4 = null;
    viewEmailText = null;
  }
}
