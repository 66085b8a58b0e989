/*
 * Supplies the navigation action from the loading screen to home, with no arguments, through a
 * static factory.
 */
package com.sytatix.malaysia.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sytatix.malaysia.R

class LoadingFragmentDirections private constructor() {
  companion object {
    fun loadingToHome(): NavDirections = ActionOnlyNavDirections(R.id.loading_to_home)
  }
}
