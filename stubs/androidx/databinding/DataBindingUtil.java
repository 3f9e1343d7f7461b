// Stand-in for androidx.databinding (data binding's runtime, not served here): binds a layout's
// root through the app's generated DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public final class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Always null; the library returns whatever setDefaultComponent last set.
     */
    public static Object getDefaultComponent() {
        return null;
    }

    static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
        if (binding == null) {
            throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
        }
        return binding;
    }
}
