// Stand-in for wada811's viewbinding-ktx (com.wada811.viewbindingktx), which no registry serves: the viewBinding delegates the code calls.
package com.wada811.viewbindingktx

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

/** Binds the activity's content view (set by setContentView or the layout constructor) once, on first use. */
fun <T : ViewBinding> ComponentActivity.viewBinding(bind: (View) -> T): ReadOnlyProperty<ComponentActivity, T> {
    var binding: T? = null
    return ReadOnlyProperty { activity, _ ->
        binding ?: bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)).also { binding = it }
    }
}

/** Binds the fragment's current view; a new view (after the old one is destroyed) gets a new binding. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> {
    var binding: T? = null
    return ReadOnlyProperty { fragment, _ ->
        val view = fragment.requireView()
        binding?.takeIf { it.root === view } ?: bind(view).also { binding = it }
    }
}

/** Binds the fragment's view with the binding class's static bind(View). */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    viewBinding { view -> T::class.java.getMethod("bind", View::class.java).invoke(null, view) as T }
