/*
 * Binds ScheduleTimeFragment's fields for ButterKnife. The constructor looks up three views by id
 * in the given root and stores them on the fragment, and unbind clears them again.
 */
package com.zentetix.qure.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentetix.qure.R;

import io.blackbox_vision.wheelview.view.WheelView;

public class ScheduleTimeFragment_ViewBinding implements Unbinder {
  private ScheduleTimeFragment target;

  public ScheduleTimeFragment_ViewBinding(ScheduleTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.priorityInformationText = Utils.findRequiredViewAsType(source, R.id.priority_information, "field 'priorityInformationText'", TextView.class);
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.schedule_time_wheel, "field 'wheelView'", WheelView.class);
    target.scheduleTimeButton = Utils.findRequiredViewAsType(source, R.id.schedule_time_btn, "field 'scheduleTimeButton'", Button.class);
  }

  @Override
  public void unbind() {
    ScheduleTimeFragment target = this.target;
    // unbind works once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priorityInformationText = null;
    target.wheelView = null;
    target.scheduleTimeButton = null;
  }
}
