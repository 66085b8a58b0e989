/*
 * Supplies the navigation action from the splash screen to loading, with no arguments, through a
 * static factory.
 */
package com.sytatix.malaysia.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sytatix.malaysia.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun splashToLoading(): NavDirections = ActionOnlyNavDirections(R.id.splash_to_loading)
  }
}
