/*
 * Binds the seven child views of the activity_sale_service_bind_result layout, plus its
 * LinearLayout root, to typed fields. inflate builds the tree and passes it to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all of them are
 * found, so every field of a returned instance is non-null. The first id not found is turned into
 * its resource name and reported in a NullPointerException.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.TitleBarView;

public final class ActivitySaleServiceBindResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView productCodeText;

  /**
   * Typed ImageView. If the view under result_image is another class, bind fails with
   * ClassCastException at the lookup, not with the missing-id message.
   */
  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private and called only from bind once all seven lookups succeed.
   */
  private ActivitySaleServiceBindResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bindButton, @NonNull TextView infoText, @NonNull TextView productCodeText,
      @NonNull ImageView resultImage, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultText, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.infoText = infoText;
    this.productCodeText = productCodeText;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaleServiceBindResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaleServiceBindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root itself when asked. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sale_service_bind_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaleServiceBindResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // title_bar is checked last here. A layout missing only the title bar passes the six earlier
    // lookups and reports title_bar; one missing both bind_button and title_bar reports only
    // bind_button.
    missingId: {
      id = R.id.bind_button;
      TextView bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.product_code_text;
      TextView productCodeText = ViewBindings.findChildViewById(rootView, id);
      if (productCodeText == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout, even after every child
      // was found.
      return new ActivitySaleServiceBindResultBinding((LinearLayout) rootView, bindButton, infoText,
          productCodeText, resultImage, resultLayout, resultText, titleBar);
    }
    // id still holds the value set just before the failed lookup, so that view is the one named in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
