/*
 * Maps a layout resource id to the binding class that wraps an inflated view of it. getDataBinder
 * compares layoutId with each known layout in turn and builds the matching Impl class around the
 * view and binding component.
 */
package androidx.databinding;

import android.view.View;

import com.zalvora.vpn.R;
import com.zalvora.vpn.databinding.ActivityRobokassapayBindingImpl;
import com.zalvora.vpn.databinding.DialogPaymentMethodBindingImpl;
import com.zalvora.vpn.databinding.FragmentMainBindingImpl;

/** The app's layouts with their binding classes, as data binding generates it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_main) {
            return new FragmentMainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.dialog_payment_method) {
            return new DialogPaymentMethodBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.activity_robokassapay) {
            return new ActivityRobokassapayBindingImpl(bindingComponent, view);
        }
        // Any other layout id ends here, so callers get null rather than an exception.
        return null;
    }
}
