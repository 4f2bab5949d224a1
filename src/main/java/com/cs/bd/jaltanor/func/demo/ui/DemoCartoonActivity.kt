/*
 * Shows the picked picture under a loading indicator, asks for the material list and takes the
 * first cartoon resource from it. If that resource has neither a resolved nor a completed local
 * file, it starts downloading it and stops. Otherwise it reads the resource's JSON effect settings
 * and runs CartoonFilter on the picture. A non-null result opens DemoShareActivity with the output
 * path and the same card item, then closes this page. The downloadingPath field keeps the download
 * URL, so the same observer can be detached before a new download is started.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.lifecycle.Observer
import app.alliance.usage.CommonUtils
import app.jaltanor.core.business.config.AppSettings
import app.download.task.TaskData
import app.demo.guide.DemoGuideManager
import app.demo.guide.confirm.CartoonDownloadObserver
import app.editor.navigation.ResourceFileResolver
import app.stats.StatsLogger
import app.device.DeviceIdReader
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.data.bean.cartoon.CartoonEFBean
import com.cs.bd.jaltanor.databinding.ActivityDemoCartoonBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFilter
import com.cs.bd.jaltanor.networkmonitor.NetworkState
import com.cs.bd.jaltanor.statistics.Keys104.DemoGuide
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.google.gson.Gson
import com.jaltanor.editor.R
import com.bumptech.glide.Glide

/**
 * Demo卡通化页面
 */
class DemoCartoonActivity : BaseActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate; it has no parent view.
     */
    private val binding by lazy {
        ActivityDemoCartoonBinding.inflate(layoutInflater, null, false)
    }

    /** 图片路径 */
    private var picturePath: String? = null

    /** 卡片数据 */
    private var cardItem: CardItemInfo? = null

    /**
     * Holds the zip URL of the download being observed, not a file path, so the same key is used
     * for startDownload and unobserveState.
     */
    private var downloadingPath: String? = null

    private val downloadObserver: Observer<TaskData?> = CartoonDownloadObserver(this)

    companion object {
        // Index used for every getOrNull step when picking the resource: the first matching func,
        // then its first tab, then that tab's first resource.
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        intent?.run {
            picturePath = getStringExtra("args_picture")
            cardItem = getParcelableExtra("args_card_item")
        }

        // 显示图片
        Glide.with(this).load(picturePath).centerCrop().into(binding.ivOrigin)

        // 显示Loading效果
        showLoading(true)

        getMaterials()
    }

    /**
     * Any missing level, such as no func with CARTOON_FUNC_ID or an empty tabs list, makes
     * cartoonResource null and takes the dialog-and-finish branch.
     */
    fun getMaterials() {
        // 获取素材数据
        CommonUtils.requestMaterials(this) { data ->
            val cartoonResource =
                data.data?.getFuncs()?.filter { it.id == AppSettings.CARTOON_FUNC_ID }?.getOrNull(DEFAULT_FLAG)
                    ?.tabs?.getOrNull(DEFAULT_FLAG)
                    ?.resources?.getOrNull(DEFAULT_FLAG)
            if (cartoonResource != null) {
                //必须先判断下载的资源是否存在
                val path = ResourceFileResolver.resolve(cartoonResource.zipUrl)
                // This local shadows the field of the same name, so the field is reached below
                // only through this@DemoCartoonActivity.
                val downloadingPath = DownloadCenter.getCompletedPath(cartoonResource.zipUrl)
                // A download starts only when both lookups give null or empty; one usable path is
                // enough to go straight to the filter.
                if (path.isNullOrEmpty() && downloadingPath.isNullOrEmpty()) {
                    // 获取当前网络状态
                    val netState = try {
                        // A failed cast or a null active network gives NONE, and any exception
                        // thrown here also maps to NONE.
                        val manager =
                            getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                        val network = manager?.activeNetwork
                        if (network == null) {
                            NetworkState.NONE
                        } else {
                            val capabilities = manager?.getNetworkCapabilities(network)
                            // Only Wi-Fi or cellular count as connected; for example, a network
                            // with some other transport maps to NONE.
                            when {
                                capabilities == null -> NetworkState.NONE
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                                else -> NetworkState.NONE
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        NetworkState.NONE
                    }
                    // Either check can allow the download: NONE from above still proceeds if
                    // getNetType returns anything other than "UNKNOW".
                    if (netState != NetworkState.NONE || DeviceIdReader.getNetType(this@DemoCartoonActivity) != "UNKNOW") {

                        this@DemoCartoonActivity.downloadingPath?.run {
                            // 先取消监听
                            DownloadCenter.unobserveState(
                                this,
                                downloadObserver
                            )
                        }

                        this@DemoCartoonActivity.downloadingPath?.run {
                            DownloadCenter.unobserveState(
                                this,
                                downloadObserver
                            )
                        }

                        // Stores the URL before startDownload, so a later pass can detach this
                        // observer with the same key.
                        this@DemoCartoonActivity.downloadingPath =
                            cartoonResource.zipUrl

                        DownloadCenter.startDownload(
                            this@DemoCartoonActivity.downloadingPath!!,
                            observer = downloadObserver
                        )

                    } else {
                        // Logs a failure with its reason before the dialog is shown and the page
                        // is finished.
                        reportLoadingResult(false, "网络错误")
                        showNoNetworkDialog()
                        finish()
                    }

                    // This pass ends here, and nothing later in this method runs the filter on the
                    // downloaded resource.
                    return@requestMaterials
                }

                if (picturePath == null) {
                    return@requestMaterials
                }
                val effectJsonItem = FileKit.readFileText(
                    FileKit.findJsonFilePath(
                        (if (path.isNullOrEmpty()) downloadingPath else path).toString()
                    )
                )?.run {
                    // Runs only when file text was read, so a missing file leaves effectJsonItem
                    // null and the filter is skipped.
                    Gson().fromJson(this, CartoonEFBean::class.java)
                }
                if (effectJsonItem != null) {
                    val args = CartoonFilter.Args(
                        picturePath!!,
                        effectJsonItem.style,
                        effectJsonItem.bgFrameId,
                        {
                            // 隐藏Loading效果
                            MainThreadKit.runOnMainThread {
                                showLoading(false)
                            }

                            // 跳转至分享页面
                            if (it != null) {
                                reportLoadingResult(true, null)

                                val path = it

                                // 处理跳转
                                val intent = Intent(
                                    this@DemoCartoonActivity,
                                    DemoShareActivity::class.java
                                )
                                // Uses the same extra keys that onCreate reads, passing the filter
                                // output as the new picture.
                                intent.putExtra("args_picture", path)
                                intent.putExtra("args_card_item", cardItem)
                                startActivity(intent)
                                finish()
                            }

                        })
                    CartoonFilter(this@DemoCartoonActivity, cartoonResource).process(args)
                }
            } else {
                showNoNetworkDialog()
                finish()
            }
        }
    }

    /**
     * Shows the dialog only; callers finish the activity right after.
     */
    fun showNoNetworkDialog() {
        val layoutId = R.layout.dialog_no_network_tips
        CommonConfirmDialog.show(
            this,
            layoutId,
            getString(R.string.DC_MainEditor_no_network_and_check)
        )
    }

    /**
     * Success is logged as "1" and failure as "2"; the guide type code is sent only when cardItem
     * and its topModuleId are both non-null, otherwise null is passed.
     */
    fun reportLoadingResult(result: Boolean, failReason: String?) {
        StatsLogger.logOperation(
            DemoGuide.jy_loading_result.name,
            if (result) "1" else "2",
            failReason,
            cardItem?.topModuleId?.run {
                DemoGuideManager.getGuideTypeCode(this)
            }
        )
    }

    /**
     * super is not called, so the back button does nothing and the page closes only through the
     * finish calls above.
     */
    override fun onBackPressed() {
        // Do nothing
    }

}
