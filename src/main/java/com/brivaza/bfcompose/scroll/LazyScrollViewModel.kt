package com.brivaza.bfcompose.scroll

import androidx.lifecycle.ViewModel

/** The scroll position of one lazy row or grid, kept while its screen lives. */
class LazyScrollViewModel : ViewModel() {
    var firstVisibleItemIndex = 0
    var firstVisibleItemScrollOffset = 0
}
