/*
 * Holds final, typed references to the views of the fragment_main layout, so callers reach them as
 * fields rather than by id lookups. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_main. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). Because the
 * class is abstract, instances come from a concrete subclass through the protected constructor,
 * which stores each view once.
 */
package com.zalvora.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;
import com.zalvora.vpn.R;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddTime;

  @NonNull
  public final TextView btnPing;

  @NonNull
  public final TextView byteInTv;

  @NonNull
  public final TextView byteOutTv;

  /**
   * This field is typed as the AppCompat image view, not a plain ImageView, so code using it sees
   * the AppCompat type.
   */
  @NonNull
  public final AppCompatImageView category;

  @NonNull
  public final LinearLayout connectionStatus;

  @NonNull
  public final RelativeLayout connectionStatusImage;

  @NonNull
  public final TextView countryName;

  /**
   * The ConstraintLayout fields rely on the androidx constraintlayout library being present.
   */
  @NonNull
  public final ConstraintLayout currentConnectionLayout;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView logTv;

  @NonNull
  public final ConstraintLayout lytAddTime;

  @NonNull
  public final ConstraintLayout lytCheckConnection;

  @NonNull
  public final LinearLayout lytPremium;

  /**
   * This field is typed as NativeAdLayout from the com.facebook.ads package, so this binding
   * depends on that ads library at compile time and at runtime.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final LinearLayout purchaseLayout;

  @NonNull
  public final ImageView selectedServerIcon;

  @NonNull
  public final LinearLayout statusTimeLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvCheckConnection;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvUnlock;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final LinearLayout vpnBtn;

  /**
   * The arguments arrive in the same order as the fields. Many share a type, such as the
   * TextViews, so a subclass that swaps two of them would still compile yet bind the wrong view.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddTime, TextView btnPing, TextView byteInTv, TextView byteOutTv,
      AppCompatImageView category, LinearLayout connectionStatus,
      RelativeLayout connectionStatusImage, TextView countryName,
      ConstraintLayout currentConnectionLayout, TextView durationTv, FrameLayout flAdplaceholder,
      ImageView imageView6, ImageView imageView7, LinearLayout linearLayout3, TextView logTv,
      ConstraintLayout lytAddTime, ConstraintLayout lytCheckConnection, LinearLayout lytPremium,
      NativeAdLayout nativeAdContainer, LinearLayout purchaseLayout, ImageView selectedServerIcon,
      LinearLayout statusTimeLayout, RelativeLayout toolbar, TextView tvCheckConnection,
      TextView tvDownload, TextView tvDuration, TextView tvIpAddress, TextView tvStatus1,
      TextView tvStatus2, TextView tvUnlock, TextView tvUpload, LinearLayout vpnBtn) {
    // The root view and the local field count go to ViewDataBinding, which keeps them for its own
    // tracking before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTime = btnAddTime;
    this.btnPing = btnPing;
    this.byteInTv = byteInTv;
    this.byteOutTv = byteOutTv;
    this.category = category;
    this.connectionStatus = connectionStatus;
    this.connectionStatusImage = connectionStatusImage;
    this.countryName = countryName;
    this.currentConnectionLayout = currentConnectionLayout;
    this.durationTv = durationTv;
    this.flAdplaceholder = flAdplaceholder;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.linearLayout3 = linearLayout3;
    this.logTv = logTv;
    this.lytAddTime = lytAddTime;
    this.lytCheckConnection = lytCheckConnection;
    this.lytPremium = lytPremium;
    this.nativeAdContainer = nativeAdContainer;
    this.purchaseLayout = purchaseLayout;
    this.selectedServerIcon = selectedServerIcon;
    this.statusTimeLayout = statusTimeLayout;
    this.toolbar = toolbar;
    this.tvCheckConnection = tvCheckConnection;
    this.tvDownload = tvDownload;
    this.tvDuration = tvDuration;
    this.tvIpAddress = tvIpAddress;
    this.tvStatus1 = tvStatus1;
    this.tvStatus2 = tvStatus2;
    this.tvUnlock = tvUnlock;
    this.tvUpload = tvUpload;
    this.vpnBtn = vpnBtn;
  }

  /**
   * With a non-null root and attachToRoot false, the root supplies layout parameters without the
   * new view being added to it; with true, the view is added to root as well.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the default component from DataBindingUtil.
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's layout attributes have no parent to be resolved
   * against, and the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag produce the parentless inflation described above.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_main in a binding, rather than inflating a new
   * one.
   */
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base class returns a binding for fragment_main, which holds when the
    // view was inflated from that layout.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
