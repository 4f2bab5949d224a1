/*
 * Shares a media file to one social app. It checks storage permissions, looks up a send activity
 * for the MIME type, confirms that activity's package is installed, then hands the file path to
 * VideoShareTask along with a callback. The callback is the only place the share intent is
 * launched, so nothing opens until that task reports a picked Uri. When permissions are missing or
 * the app is absent, the method returns early, either after a permission request or after a toast.
 */
package app.share.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.AsyncTask
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.alliance.usage.CommonUtils
import app.log.PickResultCallback
import app.log.ToastUtils
import app.log.VideoShareTask
import com.cs.bd.jaltanor.func.share.ShareSource
import com.jaltanor.editor.R

object ShareIntents {

    fun shareToPlatform(
        context: Activity,
        type: String,
        path: String,
        title: String,
        shareTarget: ShareSource.SharePlatform
    ) {
        // Both storage permissions must already be granted; if either is missing, both are
        // requested with code 1 and the method returns, so the share has to be started again after
        // the grant.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                context, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 1
            )
            return
        }
        val queryIntentActivities: List<ResolveInfo>
        val share_info_list: List<ShareSource.ShareInfo> =
            ArrayList()
        val share_info_list_copy: List<ShareSource.ShareInfo> =
            ArrayList()
        // A plain SEND intent with the given MIME type, used only to ask the package manager which
        // activities accept this kind of share.
        val intent = Intent("android.intent.action.SEND", null)
        intent.addCategory("android.intent.category.DEFAULT")
        intent.setType(type)
        queryIntentActivities =
            context.packageManager.queryIntentActivities(intent, 0)
        val facebookInfo = ShareSource.ShareInfo()
        var share_info: ShareSource.ShareInfo? = null
        if (queryIntentActivities.isNotEmpty()) {
            for (resolveInfo2 in queryIntentActivities) {
                val packageName = resolveInfo2.activityInfo.packageName
                // Matching uses contains and stops at the first hit, so only one resolved activity
                // is kept; no match leaves share_info null.
                if (packageName.contains("com.facebook.katana")) {
                    // Facebook's share activity
                    facebookInfo.resolveInfo = resolveInfo2
                    share_info = facebookInfo
                    break
                }
            }
        }
        // With no match, both names fall back to empty strings, and the installed-package check
        // below then decides whether to go on.
        val resolvePackageName =
            share_info?.resolveInfo?.activityInfo?.packageName ?: ""
        val resolveClassName =
            share_info?.resolveInfo?.activityInfo?.name ?: ""
        // shareTarget only picks the not-installed message text; any platform other than the three
        // listed falls back to the Facebook message.
        val toast = when (shareTarget) {
            ShareSource.SharePlatform.FACEBOOK -> CommonUtils.getResources2()
                .getString(R.string.facebook_not_installed)

            ShareSource.SharePlatform.INS -> CommonUtils.getResources2()
                .getString(R.string.instagram_not_installed)

            ShareSource.SharePlatform.TIK_TOK -> CommonUtils.getResources2()
                .getString(R.string.tiktok_not_installed)

            else -> {
                CommonUtils.getResources2().getString(R.string.facebook_not_installed)
            }
        }
        var isAppInstalled = false
        val installed = context.packageManager.getInstalledPackages(0)
        for (info in installed) {
            if (resolvePackageName == info.packageName) {
                isAppInstalled = true
                break
            }
        }
        if (!isAppInstalled) {
            ToastUtils.show(toast)
            return
        }
        // Read and write URI grants let the target activity access the Uri that is put in
        // EXTRA_STREAM later.
        var shareToIntent: Intent? = Intent("android.intent.action.SEND")
        shareToIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareToIntent!!.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareToIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val mClass = resolveClassName
        val mPackage = resolvePackageName

        val callback: PickResultCallback = object : PickResultCallback {
            override fun onCancelled() {
            }

            override fun onPicked(outputUri: Uri) {
                shareToIntent!!.putExtra(Intent.EXTRA_STREAM, outputUri)
                // Setting both package and class pins the intent to the activity found above, so
                // the chooser is given an explicit target instead of every app that accepts the
                // type.
                shareToIntent!!.setClassName(mPackage, mClass)
                shareToIntent!!.setType(type)
                shareToIntent!!.setPackage(mPackage)
                context.startActivity(
                    Intent.createChooser(shareToIntent, title)
                )
            }
        }

        AsyncTask.execute(
            VideoShareTask(path, context, callback)
        )
    }

}
