/*
 * Butter Knife binding for ProformaActivity: it assigns the PDF viewer, toolbar, title and both
 * buttons, and wires the print and save buttons to the activity's click methods. It holds the
 * button views itself so unbind can remove their listeners as well as clear the activity's fields.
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
import com.github.barteksc.pdfviewer.PDFView;

public class ProformaActivity_ViewBinding implements Unbinder {
  private ProformaActivity target;

  /**
   * Kept only so unbind can detach this button's click listener.
   */
  private View printButtonView;

  private View saveButtonView;

  public ProformaActivity_ViewBinding(ProformaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  public ProformaActivity_ViewBinding(final ProformaActivity target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The view is found untyped first because it is used both as the click source and, after
    // castView, as the Button field.
    view = Utils.findRequiredView(source, R.id.print_button, "field 'printButton' and method 'onPrintDocumentClick'");
    target.printButton = Utils.castView(view, R.id.print_button, "field 'printButton'", Button.class);
    printButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too soon after one already handled, so
    // a double tap does not print twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrintDocumentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'onSaveDocumentClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveDocumentClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProformaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.printButton = null;
    target.saveButton = null;

    // Removing the listeners drops their hold on the activity, so the views cannot call into it
    // after unbind.
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
