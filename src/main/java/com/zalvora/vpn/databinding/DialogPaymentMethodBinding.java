package com.zalvora.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvora.vpn.R;

/**
 * Binding for the dialog_payment_method layout. It holds one TextView per payment option, a
 * no-data text, a title and view7, all final and non-null.
 */
public abstract class DialogPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGooglePlay;

  @NonNull
  public final TextView btnTalrevex;

  @NonNull
  public final TextView btnStripe;

  @NonNull
  public final TextView btnEvtaTia;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectPaymentMethod;

  @NonNull
  public final View view7;

  /**
   * All six TextViews share one type, so swapping two arguments compiles without error but wires
   * the wrong view to a field. The order must match the declaration.
   */
  protected DialogPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGooglePlay, TextView btnTalrevex, TextView btnStripe, TextView btnEvtaTia,
      TextView tvNoData, TextView tvSelectPaymentMethod, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnTalrevex = btnTalrevex;
    this.btnStripe = btnStripe;
    this.btnEvtaTia = btnEvtaTia;
    this.tvNoData = tvNoData;
    this.tvSelectPaymentMethod = tvSelectPaymentMethod;
    this.view7 = view7;
  }

  /**
   * Uses the default binding component. With attachToRoot true the layout is added to root;
   * otherwise root only supplies the layout params.
   */
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DialogPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPaymentMethodBinding>inflateInternal(inflater, R.layout.dialog_payment_method, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_payment_method, using the default component, instead
   * of inflating a new one.
   */
  public static DialogPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPaymentMethodBinding)bind(component, view, R.layout.dialog_payment_method);
  }
}
