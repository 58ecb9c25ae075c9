package com.brivaza.bfdb.navigation

/** Where the app goes next: a route of the navigation host, with the arguments it carries. */
data class NavigationCommand(val route: String, val arguments: Map<String, String> = emptyMap())
