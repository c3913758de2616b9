/*
 * Wires an AppointmentActivity to its layout: the constructor finds each required view under a
 * root, stores typed references in the activity's fields, and attaches debounced click listeners
 * that forward to activity methods such as ExitActivity, Cancel or refresh. The clickable views
 * are also kept in this object's own fields so unbind can later detach their listeners.
 * Construction must come before unbind, and unbind may run only once, because a second call
 * throws.
 */
package com.zentetix.qure.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AppointmentActivity_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, and that null is what marks the binding as already cleared.
    */
   private AppointmentActivity target;
   /**
    * Each of these holds one view that received a listener, and is kept only so unbind can remove
    * that listener again.
    */
   private View view7f090484;
   private View view7f090219;
   private View view7f0900b9;
   private View view7f0900ba;
   private View view7f0900b4;
   private View view7f0900b5;
   private View view7f090213;
   private View view7f09038e;

   /**
    * Uses the window's decor view as the root, so lookups search the whole activity hierarchy. The
    * content view must already be set, or the required lookups throw.
    */
   public AppointmentActivity_ViewBinding(AppointmentActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
      this.target = target;
      // The toolbar is both bound to a field and clickable. findRequiredView throws if the id is
      // absent, and the description string names the field and method in that error.
      View view = Utils.findRequiredView(source, 2131297412, "field 'toolbar' and method 'ExitActivity'");
      target.toolbar = Utils.castView(view, 2131297412, "field 'toolbar'", Toolbar.class);
      this.view7f090484 = view;
      // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
      // quick double tap calls ExitActivity once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.ExitActivity();
         }
      });
      // Views that are not clickable use findRequiredViewAsType, which combines lookup and cast. A
      // view of another type throws instead of being stored.
      target.toolbarTitle = Utils.findRequiredViewAsType(source, 2131297417, "field 'toolbarTitle'", TextView.class);
      target.addressTextView = Utils.findRequiredViewAsType(source, R.id.home_visit_address_tv, "field 'addressTextView'", TextView.class);
      target.timeTextView = Utils.findRequiredViewAsType(source, R.id.home_visit_time_tv, "field 'timeTextView'", TextView.class);
      view = Utils.findRequiredView(source, R.id.home_visit_call_back, "field 'callbackTextView' and method 'setPhoneCallBackDialog'");
      target.callbackTextView = Utils.castView(view, R.id.home_visit_call_back, "field 'callbackTextView'", TextView.class);
      this.view7f090219 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.setPhoneCallBackDialog();
         }
      });
      target.homeVisitTitle = Utils.findRequiredViewAsType(source, R.id.home_visit_title_tv, "field 'homeVisitTitle'", TextView.class);
      target.appointmentStatus = Utils.findRequiredViewAsType(source, R.id.appointment_status, "field 'appointmentStatus'", TextView.class);
      target.practitionerName = Utils.findRequiredViewAsType(source, R.id.practitioner_name, "field 'practitionerName'", TextView.class);
      target.practitionerPosition = Utils.findRequiredViewAsType(source, R.id.practitioner_position, "field 'practitionerPosition'", TextView.class);
      target.practitionerNumber = Utils.findRequiredViewAsType(source, R.id.practitioner_number, "field 'practitionerNumber'", TextView.class);
      target.awaitingTitle = Utils.findRequiredViewAsType(source, R.id.awaiting_title, "field 'awaitingTitle'", TextView.class);
      target.awaitingText = Utils.findRequiredViewAsType(source, R.id.awaiting_text, "field 'awaitingText'", TextView.class);
      target.practitionerImage = Utils.findRequiredViewAsType(source, R.id.circleImageView, "field 'practitionerImage'", CircleImageView.class);
      // Each clickable view takes the same steps: find it, cast it into the activity field,
      // remember the raw view here for unbind, then attach the handler.
      view = Utils.findRequiredView(source, R.id.cancel_appointment, "field 'cancel1' and method 'Cancel'");
      target.cancel1 = Utils.castView(view, R.id.cancel_appointment, "field 'cancel1'", Button.class);
      this.view7f0900b9 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.Cancel();
         }
      });
      view = Utils.findRequiredView(source, R.id.cancel_appointment2, "field 'cancel2' and method 'Cancel2'");
      target.cancel2 = Utils.castView(view, R.id.cancel_appointment2, "field 'cancel2'", Button.class);
      this.view7f0900ba = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.Cancel2();
         }
      });
      view = Utils.findRequiredView(source, R.id.call_999, "field 'call999' and method 'Call999'");
      target.call999 = Utils.castView(view, R.id.call_999, "field 'call999'", Button.class);
      this.view7f0900b4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.Call999();
         }
      });
      view = Utils.findRequiredView(source, R.id.call_999_centered, "field 'call999_centered' and method 'Call999_centered'");
      target.call999_centered = Utils.castView(view, R.id.call_999_centered, "field 'call999_centered'", Button.class);
      this.view7f0900b5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.Call999_centered();
         }
      });
      view = Utils.findRequiredView(source, R.id.home_visit_add_to_calendar, "field 'addToCalander' and method 'addToCalenderDialog'");
      target.addToCalander = Utils.castView(view, R.id.home_visit_add_to_calendar, "field 'addToCalander'", TextView.class);
      this.view7f090213 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.addToCalenderDialog();
         }
      });
      // refresh has a click handler but no field, so only the raw view is kept. Reusing the source
      // parameter overwrites the root, so this lookup must stay last, or any later lookup would
      // search inside the refresh view.
      source = Utils.findRequiredView(source, R.id.refresh, "method 'refresh'");
      this.view7f09038e = source;
      source.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.refresh();
         }
      });
   }

   /**
    * Clears every field this binding set on the activity and removes every listener it added, so
    * the views no longer hold callbacks into the activity.
    */
   public void unbind() {
      AppointmentActivity target = this.target;
      // On a repeat call, the null target turns into a clear IllegalStateException instead of a
      // NullPointerException on the already-nulled view fields.
      if (target != null) {
         this.target = null;
         target.toolbar = null;
         target.toolbarTitle = null;
         target.addressTextView = null;
         target.timeTextView = null;
         target.callbackTextView = null;
         target.homeVisitTitle = null;
         target.appointmentStatus = null;
         target.practitionerName = null;
         target.practitionerPosition = null;
         target.practitionerNumber = null;
         target.awaitingTitle = null;
         target.awaitingText = null;
         target.practitionerImage = null;
         target.cancel1 = null;
         target.cancel2 = null;
         target.call999 = null;
         target.call999_centered = null;
         target.addToCalander = null;
         // Each listener is detached before its view reference is dropped, because afterwards this
         // object could no longer reach the view to remove it.
         this.view7f090484.setOnClickListener(null);
         this.view7f090484 = null;
         this.view7f090219.setOnClickListener(null);
         this.view7f090219 = null;
         this.view7f0900b9.setOnClickListener(null);
         this.view7f0900b9 = null;
         this.view7f0900ba.setOnClickListener(null);
         this.view7f0900ba = null;
         this.view7f0900b4.setOnClickListener(null);
         this.view7f0900b4 = null;
         this.view7f0900b5.setOnClickListener(null);
         this.view7f0900b5 = null;
         this.view7f090213.setOnClickListener(null);
         this.view7f090213 = null;
         this.view7f09038e.setOnClickListener(null);
         this.view7f09038e = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
