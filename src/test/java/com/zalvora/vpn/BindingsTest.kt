/*
 * Inflates the app's and the library's view bindings under Robolectric with AppTheme applied. It
 * checks that each binding fills every View field, that inflating into a parent makes the root
 * that parent's first child, and that bind over an inflated root finds the same views. assertBound
 * walks the binding's public fields by reflection and keeps only those whose type is a View.
 */
package com.zalvora.vpn

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.talrevex.library.databinding.ActivityTalrevexBinding
import com.zalvora.vpn.databinding.ActivityRobokassapayBinding
import com.zalvora.vpn.databinding.DialogPaymentMethodBinding
import com.zalvora.vpn.databinding.FragmentMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>().apply { setTheme(R.style.AppTheme) }
    private val inflater = LayoutInflater.from(context)

    /** Every public field is set and of its declared type. */
    private fun assertBound(binding: ViewBinding) {
        // The filtered list must not be empty, so a binding with no View fields cannot pass. cast
        // fails when a field holds a view of another type, and assertNotNull fails on null with
        // the field's name as its message.
        binding.javaClass.fields.filter { android.view.View::class.java.isAssignableFrom(it.type) }.also { assertEquals(true, it.isNotEmpty()) }
            .forEach { field -> assertNotNull(field.name, field.type.cast(field.get(binding))) }
    }

    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        // Each lambda inflates standalone when given null and attached to the parent otherwise, so
        // one loop covers both forms.
        val inflates = listOf<(FrameLayout?) -> ViewBinding>(
            { if (it == null) FragmentMainBinding.inflate(inflater) else FragmentMainBinding.inflate(inflater, it, true) },
            { if (it == null) DialogPaymentMethodBinding.inflate(inflater) else DialogPaymentMethodBinding.inflate(inflater, it, true) },
            { if (it == null) ActivityRobokassapayBinding.inflate(inflater) else ActivityRobokassapayBinding.inflate(inflater, it, true) },
            { if (it == null) ActivityTalrevexBinding.inflate(inflater) else ActivityTalrevexBinding.inflate(inflater, it, true) },
        )
        for (inflate in inflates) {
            assertBound(inflate(null))
            val parent = FrameLayout(context)
            val attached = inflate(parent)
            assertBound(attached)
            assertSame(parent.getChildAt(0), attached.root)
        }
        val main = FragmentMainBinding.inflate(inflater)
        assertBound(FragmentMainBinding.bind(main.root))
        // bind looks views up by id under the given root, so its tvIpAddress is the very view that
        // findViewById returns.
        assertSame(main.root.findViewById(R.id.tvIpAddress), FragmentMainBinding.bind(main.root).tvIpAddress)
        assertBound(DialogPaymentMethodBinding.bind(DialogPaymentMethodBinding.inflate(inflater).root))
        assertBound(ActivityRobokassapayBinding.bind(ActivityRobokassapayBinding.inflate(inflater).root))
    }

    @Test
    fun aLayoutThatLacksAViewNamesItsId() {
        val root = ActivityTalrevexBinding.inflate(inflater).root
        root.removeView(root.findViewById(com.talrevex.library.R.id.webView))
        // With webView removed, bind throws a NullPointerException whose message names the missing
        // id under the app's package com.zalvora.vpn.
        val error = assertThrows(NullPointerException::class.java) { ActivityTalrevexBinding.bind(root) }
        assertEquals("Missing required view with ID: com.zalvora.vpn:id/webView", error.message)
    }
}
