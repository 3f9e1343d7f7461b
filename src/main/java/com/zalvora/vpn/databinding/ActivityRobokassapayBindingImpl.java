/*
 * Builds the binding for activity_robokassapay by finding its back button and image view under the
 * root and passing them to the base constructor. A missing id leaves that field null.
 */
package com.zalvora.vpn.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalvora.vpn.R;

/** Binds the views of activity_robokassapay by id, as data binding generates it. */
public class ActivityRobokassapayBindingImpl extends ActivityRobokassapayBinding {
  public ActivityRobokassapayBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (Button) root.findViewById(R.id.btnBack),
        (AppCompatImageView) root.findViewById(R.id.imageView));
  }
}
