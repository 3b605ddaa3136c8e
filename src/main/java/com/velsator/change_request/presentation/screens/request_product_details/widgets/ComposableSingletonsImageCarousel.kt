package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.valentinilk.shimmer.shimmer

// Shimmering placeholder shown while an image is loading
internal val imageLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shimmer()
                .background(androidx.compose.ui.graphics.Color.LightGray)
        )
    }

// Renders the loaded image
internal val imageSuccessContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Success) -> Unit =
    {
        SubcomposeAsyncImageContent()
    }
