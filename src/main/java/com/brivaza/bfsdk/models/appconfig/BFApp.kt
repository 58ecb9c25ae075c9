package com.brivaza.bfsdk.models.appconfig

/**
 * An app embedded in a row, shown by its icon and name.
 */
data class BFApp(val id: String, val name: String, val iconUrl: String?)
