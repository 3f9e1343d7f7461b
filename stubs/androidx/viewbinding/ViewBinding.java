// Stand-in for androidx.viewbinding (view binding's runtime, not served here): the interface that
// generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
