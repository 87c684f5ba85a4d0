/*
 * Renders the user tab as a scaffold holding a background and one scrolling column, driven by the
 * profile state from MainViewModel. The column stacks a profile header, a logout button and the
 * cards from itemsUser. Taps on the header and cards are passed up as route strings through
 * clickable, while logout has its own callback. A change in profile recomposes the screen, so the
 * logout button and auth-only cards appear or disappear with it.
 */
package com.welbedor.leverre.view.bottomTabBar.user.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welbedor.leverre.view.BackColor
import com.welbedor.leverre.view.bottomTabBar.home.stringResourceLang
import com.welbedor.leverre.view.component.ButtonCustom
import com.welbedor.leverre.viewModel.MainViewModel

@Composable
fun UserViewMain(
    mainViewModel: MainViewModel,
    logout: () -> Unit,
    clickable : (String) -> Unit,
){
    // A null profile is treated as signed out everywhere below.
    val profile by mainViewModel.profile.collectAsState()

    // Only the scaffold's bottom inner padding is applied to the box.
    Scaffold { value ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = value.calculateBottomPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before the LazyColumn, so inside the Box it sits beneath the list.
            BackColor()
            // The first item starts 20dp from the top, and neighbouring items are 20dp apart.
            LazyColumn(
                contentPadding = PaddingValues(vertical = 20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    item {
                        // With no profile, the logo falls back to an empty string and the name
                        // stays null, yet a tap still sends "updateProfile".
                        ProfileImg(
                            profile?.logo ?: "",
                            profile?.name ,
                            { clickable("updateProfile") }
                        )
                    }

                    // The logout button is only shown for a loaded profile
                    item {
                        if (profile != null){
                            ButtonCustom(
                                MaterialTheme.colorScheme.secondary,
                                title = stringResourceLang("logout"),
                                clickable = logout
                            )
                        }
                    }

                    // The cards marked auth need a signed-in profile
                    items(itemsUser.filter { !it.auth || profile != null }) { item ->
                        Box(Modifier.padding(horizontal = 20.dp).clickable { clickable(item.routs) }) {
                            // Padding comes before clickable on the enclosing Box, so the 20dp
                            // side margins are outside the tap area.
                            UserCardComponent(item)
                        }
                    }
                }
            )
        }
    }
}
