/*
 * Draws a dimmed layer over the player whenever the view model's overlay data holds a value,
 * showing its message, a spinner while loading, and optionally a back button in the top-left
 * corner. Both LiveData sources are observed as Compose state, so a change to either recomposes
 * the overlay, and a null overlay value removes it entirely. The message's font sizes come from
 * the height available at layout time, and a tap on the back image is reported to the same view
 * model by element name.
 */
package app.ui.layout

import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.MutableLiveData
import app.ui.message.MessageText
import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.bfsdk.player.ui.UIElement
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel

@Composable
fun PlayerOverlay(modifier: Modifier = Modifier, playerViewModel: PlayerUIViewModel) {
    val context                             = LocalContext.current
    val overlayStateLiveData                = playerViewModel.overlayData.observeAsState()
    // When the view model returns no LiveData for this id, a new LiveData holding false is
    // observed instead, so the escape button stays hidden.
    val escapeButtonStateLiveData           = (playerViewModel.getValue(PlayerViewModelValueID.HasEscapeButton.ordinal)
                                                 ?: MutableLiveData(false)).observeAsState()

    //derive the overlay state
    val hasOverlay = derivedStateOf { overlayStateLiveData.value != null  }

    // Null overlay data counts as not loading.
    val isLoading = derivedStateOf { overlayStateLiveData.value?.isLoading() ?: false }

    if (hasOverlay.value) {
        Box(modifier = modifier, contentAlignment = Alignment.TopStart)
        {
            // The 0.7 alpha black dims the player beneath, while the content is centred.
            BoxWithConstraints(modifier = Modifier.fillMaxSize().background(color = Color(0f,0f,0f,0.7f)), contentAlignment = Alignment.Center)
            {
                //constrain our contents to 50% of the overlay's height
                Column(modifier = Modifier.fillMaxHeight(0.5f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally)
                {
                    //covert the BoxWithConstraints maxHeight, in dp, to a font size, in sp
                    //we then use that to set the size of the overlay text
                    overlayStateLiveData.value?.message?.let {
                        // This box gets 70% of the column's height, which is itself half the
                        // overlay, and its maxHeight drives the text size below.
                        BoxWithConstraints(modifier = Modifier.fillMaxHeight(0.7f)) {
                            // The dp height is converted to pixels, then divided by scaledDensity
                            // to get sp. For example, with maxHeight 100dp and density and
                            // scaledDensity both 2, this gives 200px, then 100, so 100.sp. Both
                            // toInt calls truncate the value.
                            val size               = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                maxHeight.value,
                                context.resources.displayMetrics
                            )
                            val scaledDensity       = context.resources.displayMetrics.scaledDensity
                            val dimension           = (size.toInt()) / scaledDensity
                            val sp                  = dimension.toInt().sp
                            // With a base of 100.sp, the list is 90, 27, 22.5, 18 and 13.5 sp.
                            MessageText(
                                message = it,
                                fonts = listOf(
                                    sp * 0.9f,
                                    sp * 0.9f * 0.30f,
                                    sp * 0.9f * 0.25f,
                                    sp * 0.9f * 0.20f,
                                    sp * 0.9f * 0.15f
                                ),
                                color = Color.White,
                                maxLines = 4,
                            )
                        }
                    }

                    // The spinner takes 30% of the column's height under the message.
                    if(isLoading.value) {
                        CircularProgressIndicator(Modifier.fillMaxHeight(0.3f))
                    }
                }
            }
            // Only an explicit true shows the button, so null hides it just as false does.
            if(escapeButtonStateLiveData.value == true) {
                Image(
                    painter = painterResource(id = com.brivaza.bfsdk.R.drawable.ic_baseline_arrow_back_24),
                    contentDescription = "escape",
                    modifier = Modifier
                        .padding(start = 3.dp, top = 3.dp)
                        .size(40.dp)
                        .clickable {
                            // The view model receives the enum constant's name as a string, not
                            // the enum itself.
                            playerViewModel.onPlayerUiElementPressed(UIElement.Escape.name)
                        },
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
