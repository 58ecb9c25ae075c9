/*
 * Renders each cell factory and row composable in a blank ComponentActivity under Robolectric and
 * drives them by text through ScreenHost. show sets the content and waits 300 ms for it to settle.
 * cell gives every cell the same sizes, ratio and flag, and appends each click's item to clicked,
 * so the order of clicks can be compared with the order of items.
 */
package com.brivaza.bfcompose.cells

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brivaza.bfcompose.cells.broadcasts.BroadcastCellFactory
import com.brivaza.bfcompose.cells.embeddedapp.EmbeddedAppCellFactory
import com.brivaza.bfcompose.cells.news.NewsCellFactory
import com.brivaza.bfcompose.cells.site.SiteCellFactory
import com.brivaza.bfcompose.cells.sponsors.SponsorCellFactory
import com.brivaza.bfcompose.cells.videosourceschedule.VideoSourceScheduleCellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfcompose.ui.rows.HorizontalHeaderRow
import com.brivaza.bfcompose.ui.rows.HorizontalRow
import com.brivaza.bfcompose.ui.rows.VerticalRow
import com.brivaza.bfcompose.viewmodel.FavoriteSitesViewModel
import com.brivaza.bfdb.rows.news.NewsItem
import com.brivaza.bfsdk.models.api.BFBroadcast
import com.brivaza.bfsdk.models.api.BFSite
import com.brivaza.bfsdk.models.api.VideoSourceSchedule
import com.brivaza.bfsdk.models.appconfig.BFApp
import com.brivaza.bfsdk.models.appconfig.BFSponsor
import com.brivaza.pbc.ScreenHost

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1200dp")
class CellFactoriesTest {
    /**
     * Collects the items reported by the cells' click callbacks, in the order they were clicked.
     */
    private val clicked = mutableListOf<Any>()

    private fun show(content: @Composable () -> Unit) =
        ScreenHost.launch(ComponentActivity::class.java).also { it.setContent(content = content); ScreenHost.settle(300) }

    @Composable
    private fun <T : Any> cell(factory: CellFactory<T>, item: T) =
        factory.Cell(Modifier, item, 120.dp, 300.dp, 16f / 9f, false) { clicked += it }

    @Test
    fun eachFactoryShowsItsItemAndReportsItsClick() {
        val broadcast = BFBroadcast("1", "7", "Eagles vs Hawks", "North High", null, null)
        // s1 is marked as a favourite and s2 is not, so exactly one cell should show "★ Favorite"
        // and one "☆".
        val favorites = FavoriteSitesViewModel().apply { favorites["s1"] = true }
        val items = listOf(
            broadcast, BFApp("a", "Scores App", null), NewsItem("n", "Season Opens", "Big news", null),
            BFSite("s1", "Lake College", null), BFSite("s2", "North High School", null),
            BFSponsor("p", "Pizza Place", null), VideoSourceSchedule("v", "Court 1 Camera", "North High", "Sat 18:00", null)
        )
        val activity = show {
            Column {
                cell(BroadcastCellFactory(isInVerticalRow = false), broadcast)
                // The copy gets its own title so its click can be told apart from the first
                // broadcast cell's.
                cell(BroadcastCellFactory(CellType.DetailedSinglePage, isInVerticalRow = true), broadcast.copy(title = "Single Page"))
                cell(EmbeddedAppCellFactory(), items[1] as BFApp)
                cell(NewsCellFactory(isInVerticalRow = true), items[2] as NewsItem)
                val sites = SiteCellFactory(isInVerticalRow = true, shouldShowFavor = true, canBeFavored = true, favoritesViewModel = favorites)
                cell(sites, items[3] as BFSite)
                cell(sites, items[4] as BFSite)
                cell(SponsorCellFactory(isInVerticalRow = false), items[5] as BFSponsor)
                cell(VideoSourceScheduleCellFactory(isInVerticalRow = false), items[6] as VideoSourceSchedule)
                // Unlike the other cells, this one passes true as its last flag, uses ratio 2 and
                // has a no-op click. Its title must not show, so it is not among the titles
                // clicked.
                BroadcastCellFactory(isInVerticalRow = false).Cell(Modifier, broadcast.copy(title = "Still Loading"), 120.dp, 300.dp, 2f, true) {}
            }
        }
        val titles = listOf("Eagles vs Hawks", "Single Page", "Scores App", "Season Opens", "Lake College", "North High School", "Pizza Place", "Court 1 Camera")
        titles.forEach { ScreenHost.click(activity, it) }
        // The expected list is the two broadcasts, then items 1 to 6, which is the same order as
        // the titles clicked above.
        assertEquals(listOf(broadcast, broadcast.copy(title = "Single Page")) + items.drop(1), clicked)

        val texts = ScreenHost.texts(activity)
        assertFalse("Still Loading" in texts)
        // The favoured Lake College shows the filled star label, and North High School shows only
        // the empty star.
        assertEquals(1, texts.count { it == "★ Favorite" })
        assertEquals(1, texts.count { it == "☆" })
    }

    @Test
    fun headerRowShowsItsTitleAndButtons() {
        var refreshed = 0
        var seeAll = 0
        val activity = show {
            Column {
                HorizontalHeaderRow("Plain Row", Modifier.height(100.dp))
                // Only the second row asks for headers and gets both callbacks; clicking each
                // button once should give one refresh and one View All.
                HorizontalHeaderRow("Row With Buttons", Modifier.height(200.dp), shouldShowHeaders = true,
                    onSeeAll = { seeAll++ }, onRefresh = { refreshed++ })
            }
        }
        assertTrue(ScreenHost.texts(activity).containsAll(listOf("Plain Row", "Row With Buttons")))
        ScreenHost.click(activity, "Refresh")
        ScreenHost.click(activity, "View All")
        assertEquals(1 to 1, refreshed to seeAll)
    }

    @Test
    fun failedRowsOfferToTryAgain() {
        var retries = 0
        val activity = show {
            Column {
                // Both rows get null and true ahead of the retry lambda, and each is expected to
                // show one Try again?.
                HorizontalRow(Modifier.height(60.dp), null, true, { retries++ }, "", BroadcastCellFactory(isInVerticalRow = false),
                    100.dp, 1f, 1, LazyScrollViewModel()) {}
                VerticalRow(Modifier.height(60.dp), null, true, { retries++ }, "", BroadcastCellFactory(isInVerticalRow = true),
                    100.dp, 1f, LazyScrollViewModel()) {}
            }
        }
        assertEquals(2, ScreenHost.texts(activity).count { it == "Try again?" })
        // Clicking every clickable must call retry exactly twice, once per row, so no other
        // clickable on screen may call it.
        ScreenHost.clickables(activity).forEach { ScreenHost.click(it) }
        assertEquals(2, retries)
    }
}
