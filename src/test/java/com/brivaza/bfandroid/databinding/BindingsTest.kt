/*
 * Inflates the generated view bindings under Robolectric and checks that each one matches its
 * layout, including the error bind gives when a view is missing.
 */
package com.brivaza.bfandroid.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachBindingHoldsTheViewsOfItsLayout() {
        val bindings: List<ViewBinding> = listOf(
            FragmentContentContainerBinding.inflate(inflater), FragmentEditNotificationsBinding.inflate(inflater),
            FragmentEditSitesBinding.inflate(inflater), FragmentSearchBinding.inflate(inflater),
            FragmentSearchResultsBinding.inflate(inflater)
        )
        // Reflection picks each public field whose type is a View. Each must be the very view that
        // findViewById returns under the binding's root, and a failure names the field.
        bindings.forEach { binding ->
            binding.javaClass.fields.filter { android.view.View::class.java.isAssignableFrom(it.type) }.forEach { field ->
                val view = field.get(binding) as android.view.View
                assertSame(field.name, view, binding.root.findViewById(view.id))
            }
        }
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        // Binding to an empty LinearLayout fails at the first required view. The expected message
        // names backButton in the com.brivaza.pbc package, so reordering or renaming that layout's
        // views changes it.
        val error = assertThrows(NullPointerException::class.java) { FragmentSearchResultsBinding.bind(LinearLayout(context)) }
        assertEquals("Missing required view with ID: com.brivaza.pbc:id/backButton", error.message)
    }
}
