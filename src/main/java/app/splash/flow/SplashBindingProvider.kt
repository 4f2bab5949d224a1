/*
 * Exposes the splash view binding through a single accessor whose return type is non-null.
 */
package app.splash.flow

import com.cs.bd.jaltanor.databinding.ActivitySplashBinding

interface SplashBindingProvider {
    fun requireBinding(): ActivitySplashBinding
}
