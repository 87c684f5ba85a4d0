/*
 * Shows a swipeable row of banner images, one page per SliderData entry, each spanning the full
 * width at 270 dp. Tapping a page hands that entry's url to the caller's callback.
 */
package com.welbedor.leverre.view.bottomTabBar.home.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.welbedor.leverre.model.modelAPI.SliderData
import com.welbedor.leverre.view.component.LoadImageProduct

@Composable
fun HomeViewBanners(
    banners: List<SliderData>,
    onClickBanner: (String) -> Unit
) {

    // The page count is a lambda, so the pager reads banners.size when it needs it; an empty list
    // gives zero pages and the indexing below never runs.
    val bannersPagerState = rememberPagerState(pageCount = {
        banners.size
    })

    HorizontalPager(
        state = bannersPagerState
    ) { page ->
        banners[page].let {
            Box(
                modifier = Modifier
                    .clickable {
                        // A null url reaches the callback as an empty string, so the callback must
                        // handle that case.
                        onClickBanner(it.url ?: "")
                    }
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // A null image likewise becomes an empty string, and FillBounds stretches the
                // image to the box, ignoring its aspect ratio.
                LoadImageProduct(
                    it.image ?: "",
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .fillMaxWidth()
                        .height(270.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
