package com.brivaza.bfsdk.models.appconfig

/**
 * A sponsor shown in a row by its logo and name.
 */
data class BFSponsor(val id: String, val name: String, val imageUrl: String?)
