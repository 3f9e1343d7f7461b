package com.zalvora.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvora.vpn.R;

/**
 * Binding for the activity_robokassapay layout. It exposes the back button and the image view as
 * final, non-null fields that are set once in the constructor.
 */
public abstract class ActivityRobokassapayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The views are assigned by position, so callers must pass them in the declared order.
   */
  protected ActivityRobokassapayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.imageView = imageView;
  }

  /**
   * Uses the default binding component. With attachToRoot true the layout is added to root;
   * otherwise root only supplies the layout params.
   */
  @NonNull
  public static ActivityRobokassapayBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityRobokassapayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRobokassapayBinding>inflateInternal(inflater, R.layout.activity_robokassapay, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityRobokassapayBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityRobokassapayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRobokassapayBinding>inflateInternal(inflater, R.layout.activity_robokassapay, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_robokassapay instead of inflating a new one.
   */
  public static ActivityRobokassapayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityRobokassapayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRobokassapayBinding)bind(component, view, R.layout.activity_robokassapay);
  }
}
