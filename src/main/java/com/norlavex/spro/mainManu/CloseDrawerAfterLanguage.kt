/*
 * Opens the activity's language dialog, then closes the drawer on its start edge.
 */
package com.norlavex.spro.mainManu

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

suspend fun closeDrawerAfterLanguage(
    activity: MainMenuActivity,
    drawerLayout: DrawerLayout
) {
    activity.showLanguageDialog()
    drawerLayout.closeDrawer(GravityCompat.START)
}
