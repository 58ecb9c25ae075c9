package com.brivaza.bfcompose.util

/**
 * The lambda as the function type the caller names, checked against that type's class alone.
 * A ComposableLambda fails Kotlin's own cast to a function type of more than two parameters,
 * which checks its arity, though it implements that type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableOf(lambda: Any): T = lambda as T
