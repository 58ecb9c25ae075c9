/*
 * Drives MainActivity against the local server that ScreenHost starts before each test and stops
 * after it. Screens are checked by their visible texts, and clicks are made by text.
 */
package com.brivaza.bfandroid.ui.activity

import com.brivaza.pbc.ScreenHost

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1200dp")
class MainActivityTest {
    @Before
    fun start() = ScreenHost.startServer()

    @After
    fun stop() = ScreenHost.stopServer()

    @Test
    fun showsTheConfigsRowsAndOpensTheirItems() {
        val activity = ScreenHost.launch(MainActivity::class.java)
        ScreenHost.awaitText(activity, "Court 1 Camera")
        val texts = ScreenHost.texts(activity)
        // Row headers carry their counts, and items from several rows must all be on screen at
        // once.
        listOf("Live Now · 2 Live Games", "Basketball · 2 Games", "Eagles vs Lions", "No Games", "Coming Up", "Pool Camera")
            .forEach { assertTrue(it, it in texts) }
        // Neither text may appear, so some of the server's items must be left out of the rows.
        assertFalse("Other Domain Game" in texts || "Old Field Camera" in texts)

        ScreenHost.click(activity, "Rovers vs United")
        // Clicking a broadcast starts PlayerActivity, with the site and broadcast ids passed as
        // string extras.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("9" to "201", started.getStringExtra("site_id") to started.getStringExtra("broadcast_id"))

        // View All swaps the screen for that row's full list, so the other rows and the View All
        // button itself are gone.
        ScreenHost.click(activity, "View All")
        ScreenHost.awaitText(activity, "Rovers vs United")
        assertFalse("Basketball · 2 Games" in ScreenHost.texts(activity))
        assertFalse("View All" in ScreenHost.texts(activity))
    }

    @Test
    fun aFailedRowLoadsAgainOnTryAgain() {
        val activity = ScreenHost.launch(MainActivity::class.java)
        ScreenHost.awaitText(activity, "Eagles vs Hawks")
        // With the server down, a refresh fails and the row offers Try again?. Once the server is
        // back, that button reloads the row.
        ScreenHost.stopServer()
        ScreenHost.click(activity, "Refresh")
        ScreenHost.awaitText(activity, "Try again?")
        ScreenHost.startServer()
        ScreenHost.click(activity, "Try again?")
        ScreenHost.awaitText(activity, "Live Now · 2 Live Games")
    }
}
