/*
 * Hosts the change-request feature's screens in Compose: a NavHost on its own controller switches
 * among three typed routes, starting at the change-request view, with the same 200 ms linear
 * fade-and-slide for every transition. One ProductViewModel is obtained here and handed to the
 * list and details screens, so state written through it on one screen is read on the other. The
 * outer NavController reaches only the change-request view, while the inner controller moves
 * between the three routes.
 */
package com.velsator.change_request.core.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.velsator.change_request.presentation.common.viewModel.ProductViewModel
import com.velsator.change_request.presentation.screens.change_request.views.ChangeRequestView
import com.velsator.change_request.presentation.screens.new_request.views.NewRequestScreen
import com.velsator.change_request.presentation.screens.request_product_details.views.ProductDetailsView

@Composable
fun NavigationStack(
    parentFragment: Fragment,
    innerPadding: PaddingValues,
    findNavController: NavController
) {
    // Remembered across recompositions and separate from findNavController, so this controller
    // only governs the three destinations declared below.
    val controller = rememberNavController()
    // Obtained outside the composable blocks, so every destination gets the same instance rather
    // than one scoped to its own back stack entry.
    val productsViewModel = viewModel<ProductViewModel>()


    // Forward and back navigation use identical specs: incoming content always slides toward Start
    // and outgoing content toward End, each combined with a 200 ms linear fade.
    NavHost(
        navController = controller,
        startDestination = AppRoute.ChangeRequestView,
        enterTransition = {
            fadeIn(
                tween(
                    durationMillis = 200,
                    easing = LinearEasing
                )
            ) + slideIntoContainer(
                animationSpec = tween(
                    durationMillis = 200,
                    easing = LinearEasing
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.Start

            ) },
        exitTransition = {
            fadeOut(
                tween(
                    durationMillis = 200,
                    easing = LinearEasing
                )
            ) + slideOutOfContainer(
                animationSpec = tween(
                    durationMillis = 200,
                    easing = LinearEasing
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.End
            ) },
        popEnterTransition = {
            fadeIn(
                tween(
                    durationMillis = 200,
                    easing = LinearEasing
                )
            ) + slideIntoContainer(
                animationSpec = tween(
                    durationMillis = 200,
                    easing = LinearEasing
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.Start
            ) },
        popExitTransition = {
            fadeOut(
                tween(
                    durationMillis = 200,
                    easing = LinearEasing
                )
            ) + slideOutOfContainer(
                animationSpec = tween(
                    durationMillis = 200,
                    easing = LinearEasing
                ),
                towards = AnimatedContentTransitionScope.SlideDirection.End
            ) },
    ) {

        composable<AppRoute.ChangeRequestView> {
            ChangeRequestView(findNavController, controller, productsViewModel)
        }
        composable<AppRoute.ProductDetailsView> {
            // Reaching this route requires selectedProduct to be set beforehand; when it is null a
            // plain text message is shown instead of the details view.
            if(productsViewModel.selectedProduct == null) Text(text = "No product data found!")
            else
                ProductDetailsView(parentFragment.parentFragmentManager, controller, productsViewModel.selectedProduct!!)

        }
        // Gets only the inner controller, so this screen cannot read the shared view model.
        composable<AppRoute.NewRequestScreen> {
            NewRequestScreen(controller)
        }

    }
}
