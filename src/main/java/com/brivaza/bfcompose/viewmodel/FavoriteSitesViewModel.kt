package com.brivaza.bfcompose.viewmodel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel

/** Which sites the user favours, by site id; the cells showing them follow it. */
class FavoriteSitesViewModel : ViewModel() {
    val favorites = mutableStateMapOf<String, Boolean>()
}
