package com.evteren.login.ui.welcome

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the welcome screen: the "username" that ShowWelcomeMessageAction puts in the bundle.
 */
data class WelcomeFragmentArgs(val username: String? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("username", username) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeFragmentArgs {
            bundle.classLoader = WelcomeFragmentArgs::class.java.classLoader
            return WelcomeFragmentArgs(bundle.getString("username"))
        }
    }
}
