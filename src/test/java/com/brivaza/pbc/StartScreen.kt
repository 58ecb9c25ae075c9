package com.brivaza.pbc

import android.app.Activity

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: -Dactivity=MainActivity or PlayerActivity, -Dextras=key=value,...
 * Starts the stand-in server, launches the activity, lets it load, saves
 * target/screenshots/<activity>.png and prints the texts on the screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class StartScreen {
    @Test
    fun start() {
        val name = System.getProperty("activity", "MainActivity")
        val extras = System.getProperty("extras", "").split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        ScreenHost.startServer()
        try {
            @Suppress("UNCHECKED_CAST")
            val activity = ScreenHost.launch(Class.forName("com.brivaza.bfandroid.ui.activity.$name") as Class<Activity>, extras)
            ScreenHost.settle(System.getProperty("millis", "4000").toLong())
            val file = File("target/screenshots/$name.png")
            ScreenHost.screenshot(activity, file)
            println("screenshot: ${file.absolutePath}")
            println("texts on the screen:")
            ScreenHost.texts(activity).forEach { println("  $it") }
        } finally {
            ScreenHost.stopServer()
        }
    }
}
