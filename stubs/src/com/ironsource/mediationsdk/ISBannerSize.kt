// Stand-in for the ironSource ads SDK's banner size (see IronSource.kt).
package com.ironsource.mediationsdk

class ISBannerSize private constructor() {
    companion object {
        @JvmField
        val SMART = ISBannerSize()
    }
}
