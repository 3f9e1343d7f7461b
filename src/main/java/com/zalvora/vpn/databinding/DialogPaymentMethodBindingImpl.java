/*
 * Builds the binding for dialog_payment_method by finding each payment-option button, the empty
 * and title texts, and a plain view, then passing them to the base constructor. They must follow
 * its parameter order, because same-typed casts cannot catch a swap.
 */
package com.zalvora.vpn.databinding;

import android.view.View;
import android.widget.TextView;

import com.zalvora.vpn.R;

/** Binds the views of dialog_payment_method by id, as data binding generates it. */
public class DialogPaymentMethodBindingImpl extends DialogPaymentMethodBinding {
  public DialogPaymentMethodBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.btnGooglePlay),
        (TextView) root.findViewById(R.id.btnTalrevex),
        (TextView) root.findViewById(R.id.btnStripe),
        (TextView) root.findViewById(R.id.btnEvtaTia),
        (TextView) root.findViewById(R.id.tvNoData),
        (TextView) root.findViewById(R.id.tvSelectPaymentMethod),
        root.findViewById(R.id.view7));
  }
}
