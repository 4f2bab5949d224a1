package com.base.util.android.ktx

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.func.album.media.MediaSelectorFile

/** The application's resources. */
fun appResources(): Resources = CommonUtils.getResources()

/** The app's details page in the system settings, where the user grants permissions. */
fun appSettingsIntent(context: Context): Intent = CommonUtils.getAutoStartIntent(context)

/** True when every one of [permissions] is granted. */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    CommonUtils.hasPermissions(context, *permissions)

/** The fragment of [clazz] already added to [activity], else a new instance. */
fun <T : Fragment> instantiateFragment(activity: FragmentActivity, clazz: Class<T>): T? =
    CommonUtils.getOrCreateFragment(activity, activity.supportFragmentManager, clazz)

/** An album grid item that spans the whole row (the ad slot). */
fun MediaSelectorFile.isSectionHeader(): Boolean = CommonUtils.isSpecialType(this)
