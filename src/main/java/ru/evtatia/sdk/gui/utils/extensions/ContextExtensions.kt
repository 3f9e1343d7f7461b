/*
 * Resolves a colour from the context's theme, throwing IllegalStateException naming the attribute
 * when the theme leaves it unset.
 */
package ru.evtatia.sdk.gui.utils.extensions

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** The colour that this context's theme gives [attr], whether a colour value or a colour resource. */
@ColorInt
fun Context.getThemedColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    check(theme.resolveAttribute(attr, value, true)) { "The theme does not set ${resources.getResourceName(attr)}" }
    // resolveAttribute followed references, so a non-zero resourceId means a colour resource to
    // load; otherwise data holds the colour itself.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
