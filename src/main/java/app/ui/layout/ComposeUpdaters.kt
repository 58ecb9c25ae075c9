@file:JvmName("ComposeUpdaters")

package app.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

// Java cannot name the Compose runtime's set-impl, constructor-impl and box-impl; these call them.

fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** A SkippableUpdater around the composer, boxed. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any?>(composer)
