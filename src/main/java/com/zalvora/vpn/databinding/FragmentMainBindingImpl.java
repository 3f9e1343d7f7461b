/*
 * Builds the binding for the main screen's layout by finding each of its views under the root and
 * passing them to the base binding constructor. The views cover the connect button and status, the
 * traffic and duration readouts, the selected server, the ad slots, the premium and add-time
 * areas, and the toolbar. Every lookup is by id within the inflated root, so a view absent from
 * the layout arrives as null rather than failing here.
 */
package com.zalvora.vpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.facebook.ads.NativeAdLayout;

import com.zalvora.vpn.R;

/** Binds the views of fragment_main by id, as data binding generates it. */
public class FragmentMainBindingImpl extends FragmentMainBinding {
  /**
   * Expects root to be an inflated fragment_main view. DataBinderMapperImpl calls this when asked
   * for that layout id.
   */
  public FragmentMainBindingImpl(Object bindingComponent, View root) {
    // The arguments follow the base constructor's parameter order, which is sorted by id here. A
    // cast throws ClassCastException at once if a view's class in the layout differs from the one
    // named.
    super(bindingComponent, root, 0,
        (TextView) root.findViewById(R.id.btnAddTime),
        (TextView) root.findViewById(R.id.btnPing),
        (TextView) root.findViewById(R.id.byteInTv),
        (TextView) root.findViewById(R.id.byteOutTv),
        (AppCompatImageView) root.findViewById(R.id.category),
        (LinearLayout) root.findViewById(R.id.connectionStatus),
        (RelativeLayout) root.findViewById(R.id.connectionStatusImage),
        (TextView) root.findViewById(R.id.countryName),
        (ConstraintLayout) root.findViewById(R.id.currentConnectionLayout),
        (TextView) root.findViewById(R.id.durationTv),
        (FrameLayout) root.findViewById(R.id.flAdplaceholder),
        (ImageView) root.findViewById(R.id.imageView6),
        (ImageView) root.findViewById(R.id.imageView7),
        (LinearLayout) root.findViewById(R.id.linearLayout3),
        (TextView) root.findViewById(R.id.logTv),
        (ConstraintLayout) root.findViewById(R.id.lytAddTime),
        (ConstraintLayout) root.findViewById(R.id.lytCheckConnection),
        (LinearLayout) root.findViewById(R.id.lytPremium),
        (NativeAdLayout) root.findViewById(R.id.nativeAdContainer),
        (LinearLayout) root.findViewById(R.id.purchaseLayout),
        (ImageView) root.findViewById(R.id.selectedServerIcon),
        (LinearLayout) root.findViewById(R.id.statusTimeLayout),
        (RelativeLayout) root.findViewById(R.id.toolbar),
        (TextView) root.findViewById(R.id.tvCheckConnection),
        (TextView) root.findViewById(R.id.tvDownload),
        (TextView) root.findViewById(R.id.tvDuration),
        (TextView) root.findViewById(R.id.tvIpAddress),
        (TextView) root.findViewById(R.id.tvStatus1),
        (TextView) root.findViewById(R.id.tvStatus2),
        (TextView) root.findViewById(R.id.tvUnlock),
        (TextView) root.findViewById(R.id.tvUpload),
        (LinearLayout) root.findViewById(R.id.vpnBtn));
  }
}
