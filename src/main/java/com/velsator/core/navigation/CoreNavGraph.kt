package com.velsator.core.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.velsator.core.navigation.model.NavData
import com.velsator.core.navigation.model.NavType
import com.velsator.core.utils.isTrue
import com.velsator.core.utils.log
import com.velsator.core.utils.toJson
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

object CoreNavGraph {
    const val NAV_ARG = "nav_arg"
    const val NAV_URI = "nav_uri"

    context(Fragment)
    fun <T: NavType> Screens<T>.navigateFromLibraryModule(
        data: T? = null,
        popUpToInclusive: Boolean = false
    ) {
        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse(getDeepLinkUrl(data)))
            .build()

        val navOptions = NavOptions.Builder().apply {
            // When popUpToInclusive is set and a current destination exists, that destination is
            // popped off the stack with its state saved, and restoreState brings back any state
            // saved earlier for the target; otherwise the options stay empty.
            if (popUpToInclusive.isTrue) {
                findNavController().currentDestination?.let {
                    setPopUpTo(it.id, true, true)
                    setRestoreState(true)
                }
            }
        }.build()

        findNavController().navigate(request, navOptions, null)
    }

    context(Fragment)
    fun <T: NavType> Screens<T>.navigateToActivityFromLibraryModule(data: T? = null) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            this.data = Uri.parse(getDeepLinkUrl(data))
            this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    context(Fragment)
    fun <T> navigateToAnyAppFragment(
        destination: String,
        data: T? = null,
        popUpToInclusive: Boolean = false
    ) {
        val uri = Uri.parse("spro://navigation/$destination/${data?.encode() ?: "no_data"}")

        val navController = findNavController()

        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        val navOptionsBuilder = NavOptions.Builder()

        if (popUpToInclusive.isTrue) {
            val currentDestination = findNavController().currentDestination

            if (currentDestination != null) {
                navOptionsBuilder.setPopUpTo(
                    destinationId = currentDestination.id,
                    inclusive = true,
                    saveState = true
                )
                navOptionsBuilder.setRestoreState(true)
            }
        }
        navController.navigate(request, navOptionsBuilder.build())
    }

    context(Fragment)
    fun <T: NavType> Screens<T>.navigateFromLibraryModulePreserveStack(data: T? = null) {
        log(
            tag = "CoreNavGraph",
            log = "Deep link navigation will destroy fragment backstack. To preserve fragments, define explicit actions in navigation XML.",
        )
        val request = NavDeepLinkRequest.Builder
            .fromUri(Uri.parse(getDeepLinkUrl(data)))
            .build()

        // These options are empty, so nothing is popped or restored, unlike
        // navigateFromLibraryModule with popUpToInclusive.
        val navOptions = NavOptions.Builder().build()

        findNavController().navigate(request, navOptions)
    }

    fun <T: NavType> Screens<T>.getDeepLinkUrl(data: T? = null): String {
        // The destination comes from the Screens receiver, and the URL is logged before it is
        // returned.
        val url = "spro://navigation/${this.destination}/${if (data == null) "no_data" else data.encode()}"
        url.log("getDeepLinkUrl")
        return url
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun <T>T.encode(): String {
        // URL-safe Base64 avoids the '/' and '+' characters that would otherwise split or corrupt
        // the path segment.
        return Base64.UrlSafe.encode(this.toJson().toByteArray())
    }

    // The argument holds the URL-safe Base64 of the JSON payload, or "no_data"
    @OptIn(ExperimentalEncodingApi::class)
    inline fun <reified T: NavType> Screens<T>.getData(arguments: Bundle?): NavData<T> {
        val navData = arguments?.getString(NAV_ARG)
        // A missing bundle, a missing NAV_ARG string, the no_data marker, or any exception while
        // decoding or parsing all yield null.
        val data = if (arguments != null && navData != null) {
            try {
                if (navData == "no_data") {
                    null
                } else {
                    val data = Base64.UrlSafe.decode(navData).decodeToString()
                    // The reified T gives Gson the concrete class, so the subclass fields are
                    // filled and not just those of NavType.
                    Gson().fromJson(data, T::class.java) as T
                }
            } catch (e: Exception) {
                null
            }
        } else null

        val isFromAppModule = data?.isFromAppModule == true
        // A parsed payload flagged isDataNull is treated as absent but keeps its isFromAppModule
        // value; a null payload gives isFromAppModule false.
        return if(data !== null && data.isDataNull){
            NavData(isFromAppModule, null)
        } else {
            NavData(isFromAppModule, data)
        }
    }

}
