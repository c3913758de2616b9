/*
 * Binds the add-card screen's views into the activity's fields by looking up each id under a root
 * view. It also makes any text change in the card number, expiry or CVV field call the activity's
 * textChanged, and routes floating-button clicks to enterCardDetailsFAB. The constructor fills the
 * target's fields and keeps each listened view, plus its watcher, in private fields. unbind uses
 * exactly those references to detach the listeners and clear everything. unbind may run once per
 * binding; a second call throws.
 */
package com.zentetix.qure.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddNewCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private AddNewCardActivity target;

  /**
   * The card number view and its watcher are kept together so that unbind removes the same watcher
   * instance that was added; the expiry and CVV pairs below work the same way.
   */
  private View view2131296639;

  private TextWatcher view2131296639TextWatcher;

  private View view2131296635;

  private TextWatcher view2131296635TextWatcher;

  private View view2131296634;

  private TextWatcher view2131296634TextWatcher;

  private View view2131296637;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; the
   * content view must already be set.
   */
  public AddNewCardActivity_ViewBinding(AddNewCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewCardActivity_ViewBinding(final AddNewCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // mismatched layout fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and the method, so an error for a missing view reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.enter_card_details_number_tiet, "field 'cardNumberEditText' and method 'textChanged'");
    target.cardNumberEditText = Utils.castView(view, R.id.enter_card_details_number_tiet, "field 'cardNumberEditText'", EditText.class);
    view2131296639 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty, so
    // textChanged runs once per edit, while the text is changing.
    view2131296639TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296639TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_card_details_expiry_tiet, "field 'expiryEditText' and method 'textChanged'");
    target.expiryEditText = Utils.castView(view, R.id.enter_card_details_expiry_tiet, "field 'expiryEditText'", EditText.class);
    view2131296635 = view;
    view2131296635TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296635TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_card_details_cvv_number_tiet, "field 'cvvEditText' and method 'textChanged'");
    target.cvvEditText = Utils.castView(view, R.id.enter_card_details_cvv_number_tiet, "field 'cvvEditText'", EditText.class);
    view2131296634 = view;
    view2131296634TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296634TextWatcher);
    view = Utils.findRequiredView(source, R.id.enter_card_details_fab, "field 'enterCardDetailsFAB' and method 'enterCardDetailsFAB'");
    target.enterCardDetailsFAB = Utils.castView(view, R.id.enter_card_details_fab, "field 'enterCardDetailsFAB'", FloatingActionButton.class);
    view2131296637 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one double tap does not call enterCardDetailsFAB twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterCardDetailsFAB();
      }
    });
    // These views get no listeners, so unbind only needs to clear their fields.
    target.cardError = Utils.findRequiredViewAsType(source, R.id.card_number_error, "field 'cardError'", TextView.class);
    target.dateError = Utils.findRequiredViewAsType(source, R.id.date_error, "field 'dateError'", TextView.class);
    target.cardIcon = Utils.findRequiredViewAsType(source, R.id.card_icon, "field 'cardIcon'", ImageView.class);
    target.scanCard = Utils.findRequiredViewAsType(source, R.id.scan_card, "field 'scanCard'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddNewCardActivity target = this.target;
    // The target is copied to a local and the field is cleared first, so a repeated unbind throws
    // instead of reaching the listener views that have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listened views stay reachable through this
    // object's own fields, which is why those fields are kept.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.cardNumberEditText = null;
    target.expiryEditText = null;
    target.cvvEditText = null;
    target.enterCardDetailsFAB = null;
    target.cardError = null;
    target.dateError = null;
    target.cardIcon = null;
    target.scanCard = null;

    ((TextView) view2131296639).removeTextChangedListener(view2131296639TextWatcher);
    view2131296639TextWatcher = null;
    view2131296639 = null;
    ((TextView) view2131296635).removeTextChangedListener(view2131296635TextWatcher);
    view2131296635TextWatcher = null;
    view2131296635 = null;
    ((TextView) view2131296634).removeTextChangedListener(view2131296634TextWatcher);
    view2131296634TextWatcher = null;
    view2131296634 = null;

    // Clearing the click listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
  }
}
