/*
 * Shows the activity's warning, passing only the application's package name.
 */
package com.norlavex.spro.mainManu

import android.content.pm.ApplicationInfo

fun showFakeGpsWarning(
    activity: MainMenuActivity,
    packageInfo: ApplicationInfo
) {
    activity.showWarning(packageInfo.packageName)
}
