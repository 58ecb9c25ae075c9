package com.brivaza.bfsdk.models.api

/**
 * A site that broadcasts, shown by its logo and name.
 */
data class BFSite(val id: String, val name: String, val imageUrl: String?)
