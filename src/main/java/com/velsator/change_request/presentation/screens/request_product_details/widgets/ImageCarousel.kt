/*
 * Lays out image URLs as a horizontal pager where neighbouring pages peek in at the sides and the
 * current page is drawn slightly enlarged. Coil loads each page, showing the shared shimmer
 * placeholder until the image succeeds. Tapping an image opens a full-screen dialog through the
 * supplied fragment manager, starting at the tapped page.
 */
package com.velsator.change_request.presentation.screens.request_product_details.widgets

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import coil.compose.SubcomposeAsyncImage
import com.velsator.core.ui.dialogs.FullScreenImageDialogFragment

@Composable
fun ImageCarousel(
    fragmentManager: FragmentManager?,
    imageUrls: List<String>,
    modifier: Modifier = Modifier
) {
    // The page count is read from the list, so an empty list gives zero pages and imageUrls[page]
    // is never indexed.
    val pagerState = rememberPagerState { imageUrls.size }

// Main Pager
    HorizontalPager(
        state = pagerState,
        modifier = modifier
            .fillMaxWidth()
            .height(440.dp),
        contentPadding = PaddingValues(horizontal = 40.dp), // peek effect
        pageSpacing = 12.dp
    ) { page ->
        val scale by animateFloatAsState(
            targetValue = if (page == pagerState.currentPage) 1.05f else 0.9f
        )

        // Every page's scale animates toward 1.05 when it becomes the current page and toward 0.9
        // otherwise, so a swipe shrinks the old page and grows the new one.
        Card(
            modifier = Modifier
                .graphicsLayer {
                    // graphicsLayer scaling only changes drawing, not layout, so the 440dp card
                    // draws about 462dp tall at 1.05 while still measuring 440dp.
                    scaleX = scale
                    scaleY = scale
                }
                .fillMaxWidth()
                .height(440.dp)
                .clip(RoundedCornerShape(12.dp)),
            shape = RoundedCornerShape(12.dp)
        ) {
            SubcomposeAsyncImage(
                model = imageUrls[page],
                contentDescription = "Image $page",
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // With a null fragment manager the tap does nothing; otherwise the dialog
                        // gets the full list and the tapped page index.
                        fragmentManager?.let {
                            FullScreenImageDialogFragment(imageUrls, page).show(it, "product_image")
                        }
                    },
                loading = imageLoadingContent,
                success = imageSuccessContent,
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Builds the same dialog as the click handler, using named arguments for the list and starting
 * page.
 */
private fun getDialog(
    imageUrls: List<String>,
    page: Int
) = FullScreenImageDialogFragment(
    imageUrls = imageUrls,
    initialPage = page
)
