/*
 * Connects IntroPagerActivity to its layout. The constructor looks up each annotated view under
 * the given root, stores it in the activity's field, and wires the three buttons' clicks to
 * onNextClicked, onLoginClicked and onFinishClicked. unbind reverses this by nulling the fields
 * and removing the listeners, and it can run only once.
 */
package com.zentetix.qure.login.intro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

public class IntroPagerActivity_ViewBinding implements Unbinder {
  private IntroPagerActivity target;

  /**
   * Hold the three clicked buttons so that unbind can detach their listeners.
   */
  private View view2131296850;

  private View view2131296851;

  private View view2131296849;

  public IntroPagerActivity_ViewBinding(IntroPagerActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IntroPagerActivity_ViewBinding(final IntroPagerActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: the quoted text names the field in the error raised when the id is not
    // found under source.
    target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.dots, "field 'pager_indicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.intro_btn_next, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.intro_btn_next, "field 'nextButton'", ImageButton.class);
    view2131296850 = view;
    // The debouncing listener forwards a click to the activity's handler and filters out rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_btn_skip, "field 'loginButton' and method 'onLoginClicked'");
    target.loginButton = Utils.castView(view, R.id.intro_btn_skip, "field 'loginButton'", Button.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.intro_btn_finish, "field 'finishButton' and method 'onFinishClicked'");
    target.finishButton = Utils.castView(view, R.id.intro_btn_finish, "field 'finishButton'", Button.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClicked();
      }
    });
    target.root = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'root'", ConstraintLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    IntroPagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager_indicator = null;
    target.nextButton = null;
    target.loginButton = null;
    target.finishButton = null;
    target.root = null;
    target.divider = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
