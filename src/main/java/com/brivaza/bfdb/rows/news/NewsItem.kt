package com.brivaza.bfdb.rows.news

/** A news story shown in a row by its image, title and summary. */
data class NewsItem(val id: String, val title: String, val summary: String?, val imageUrl: String?)
