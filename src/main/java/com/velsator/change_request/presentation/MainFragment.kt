/*
 * Hosts the app's Compose UI inside a fragment. onCreate switches the activity to edge-to-edge
 * drawing with a light navigation bar. onCreateView then returns a ComposeView whose Scaffold
 * passes its inset padding and the NavController to NavigationStack.
 */
package com.velsator.change_request.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.velsator.change_request.core.navigation.NavigationStack
import com.velsator.change_request.core.theme.scaffoldBackground

class MainFragment: Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before any view exists, so the bar style is set before the first
        // frame. The same colour goes to both scrim arguments.
        requireActivity().enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.light(
                scaffoldBackground.toArgb(),
                scaffoldBackground.toArgb()
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The Scaffold has no bars, so paddingValues only carry the window insets that
                // edge-to-edge drawing leaves to the content.
                Scaffold(modifier = Modifier.fillMaxSize().background(Color(0xFFF4F4F4))) { paddingValues ->
                    NavigationStack(this@MainFragment, paddingValues, findNavController())
                }
            }
        }
    }
}
