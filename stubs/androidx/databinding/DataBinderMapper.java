// Stand-in for androidx.databinding (data binding's runtime, not served here): maps a layout to
// its generated binding class.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
