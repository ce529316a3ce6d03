/*
 * Binds the dialog_date_picker layout. It looks up a MaterialCalendarView from the
 * material-calendarview library, the cancel and ok texts, a line view and two LinearLayouts, and
 * keeps them in final fields beside the FrameLayout root. Inflating always ends in bind. bind
 * checks ids in field order, starting with the calendar, and throws on the first one missing, so a
 * partial binding is never returned.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView ok;

  private DialogDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView cancel, @NonNull View lineView,
      @NonNull LinearLayout llButton, @NonNull LinearLayout loading, @NonNull TextView ok) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancel = cancel;
    this.lineView = lineView;
    this.llButton = llButton;
    this.loading = loading;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root keeps only its own layout attributes and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the layout params come from the parent while adding stays under
    // this method's control.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only here, so a null parent is allowed only when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.calendar_view;
      // The calendar is checked first, so a layout missing several views reports calendar_view
      // ahead of the others.
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new DialogDatePickerBinding((FrameLayout) rootView, calendarView, cancel, lineView,
          llButton, loading, ok);
    }
    // id holds the id of the failed lookup; the message then carries its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
