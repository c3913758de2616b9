/*
 * Connects TimePickFragment's wheel, button and notice text to views inside the inflated fragment
 * layout, and detaches them on unbind.
 */
package com.zentetix.qure.activity.time;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import io.blackbox_vision.wheelview.view.WheelView;

public class TimePickFragment_ViewBinding implements Unbinder {
  private TimePickFragment target;

  /**
   * source must be the fragment's inflated root, since the lookups search only beneath it.
   */
  public TimePickFragment_ViewBinding(TimePickFragment target, View source) {
    this.target = target;

    target.wheelView = Utils.findRequiredViewAsType(source, R.id.schedule_time_wheel, "field 'wheelView'", WheelView.class);
    target.scheduleTimeButton = Utils.findRequiredViewAsType(source, R.id.schedule_time_btn, "field 'scheduleTimeButton'", Button.class);
    target.unavailableText = Utils.findRequiredViewAsType(source, R.id.unavailable_text, "field 'unavailableText'", TextView.class);
  }

  @Override
  public void unbind() {
    TimePickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw, and the fields set to null then stop
    // holding the views.
    this.target = null;

    target.wheelView = null;
    target.scheduleTimeButton = null;
    target.unavailableText = null;
  }
}
