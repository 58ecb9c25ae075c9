package com.brivaza.bfdb.navigation

import com.brivaza.bfsdk.models.appconfig.BFRow

/** The row to show alone, and the app config it belongs to. */
data class RowNavigationArgs(val row: BFRow, val appConfigId: String)
