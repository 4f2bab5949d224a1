/*
 * Does the app's age-progression work off the UI: it finds faces in a photo, turns a local photo
 * into a downloaded aged and face-fused image, and picks a fusion template id. Generation is a
 * chain of callbacks bridged into one suspend call. The chain uploads the photo to OSS, requests
 * aging with the uploaded URL, requests fusion with the aged URL, then downloads the fused image
 * through DownloadCenter, and resumes with the local path or null. Each step logs StatsLogger
 * events with its own duration. Template lookup parses a fixed JSON catalogue per gender and falls
 * back to a SceneConfig default scene id.
 */
package com.cs.bd.jaltanor.func.calbetor.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Observer
import app.alliance.usage.CommonUtils
import app.main.base.common.config.SceneConfig
import app.download.task.TaskData
import com.cs.bd.jaltanor.util.download.DownloadState as TaskState
import app.logging.Logger2 as Logger
import app.net.api.ApiResult
import app.stats.StatsLogger
import com.cs.bd.jaltanor.components.http.BooleanTypeAdapter
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinReportDTO
import com.cs.bd.jaltanor.data.bean.jalvolin.JalvoLinSceneParentItemDTO
import com.cs.bd.jaltanor.data.bean.jalvolin.FuseFaceDTO
import com.cs.bd.jaltanor.oss.OssService
import com.cs.bd.jaltanor.util.FaceAppUtil
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.facesdk.bean.FaceFeatures
import com.google.gson.GsonBuilder
import id.zelory.compressor.Compressor
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class JalvoLinViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Returns the features found in the photo, or null when none are found. FaceAppUtil must
     * already be initialised.
     */
    suspend fun detectFaceFeature(context: Context, filePath: String): Array<FaceFeatures>? {
        // Compressor.compress is a suspend call, which is why this method is suspend. The bitmap
        // is decoded from the compressed copy's path, not the original file.
        val compressedFile = Compressor.compress(context, File(filePath))
        var bitmap = BitmapFactory.decodeFile(compressedFile.toString())
        // The lock on FaceAppUtil's class object covers only this null check, and getFaceFeatures
        // below runs outside it.
        synchronized(FaceAppUtil::class.java) {
            if (FaceAppUtil.instance == null) {
                // The check runs after compression, so an uninitialised FaceAppUtil still costs
                // one compression before error() throws IllegalStateException to the caller.
                error("FaceAppUtil have not init!")
            }
        }
        val faceFeatures = FaceAppUtil.instance!!.getFaceFeatures(bitmap)
        // An empty array is treated like null, so callers need only one check: null means no face.
        if (faceFeatures != null && faceFeatures.isNotEmpty()) {
            Logger.e("FaceAppUtil") { "face feature " + faceFeatures.size }
            return faceFeatures
        }
        return null
    }


    /**
     * Resolves to the local path of the fused image, or null if the upload, either request or the
     * download fails. The four steps run strictly in sequence, each started from the previous
     * step's callback. isFromIntroduce only sets media_source in every stats event, "1" when true
     * and "2" otherwise.
     */
    suspend fun fullGenerateAgingResult(
        context: Context,
        filePath: String,
        targetAge: Int,
        fuseFaceTemplateId: Int,
        isFromIntroduce: Boolean = false,
    ): String? {
        //通过oss上传+API请求完整参数生成结果图proUrl，再使用下载中心下载完整图片，成功确保返回
        return suspendCoroutine {
            //防止重复resume
            var isResume = true
            //接口开始请求时间，费时统计在函数起始处调用
            val beginTime = System.currentTimeMillis()
            //计时单独一步费时
            var timeSub = System.currentTimeMillis()
            val ossService = OssService.getInstance()
            val file = File(filePath)
            if (!file.exists() || !file.isFile) {
                // This throw happens synchronously inside the suspendCoroutine block, before any
                // callback exists, so the exception propagates out of this suspend call instead of
                // resuming with null.
                throw NullPointerException("file must exists or isFile")
            }
            // The upload key is the name up to its first dot, so "face.v2.jpg" uploads as "face".
            // The name must therefore contain a dot.
            val fileName = file.name
            //1.oss上传图片
            ossService
                .uploadImage(filePath, fileName.substring(0, fileName.indexOf(".")), true) { ossUrl ->
                    //增加的费时
                    val costTime = (System.currentTimeMillis() - timeSub) / 1000f
                    // A null URL ends the chain. Only the upload-result event is logged, with
                    // result "0", and no request is made.
                    if (ossUrl == null) {
                        StatsLogger.onStats(
                            eventId = "ai_age_photo_upload_result",
                            result = "0",
                            time = costTime.toString(),
                            errorCode = "oss_url == null",
                            media_source = if (isFromIntroduce) "1" else "2"
                        )
                        // Each exit checks and clears isResume before resuming, because resuming
                        // the same continuation twice throws IllegalStateException.
                        if (isResume) {
                            isResume = false
                            it.resume(null)
                        }
                        return@uploadImage
                    } else {
                        StatsLogger.onStats(
                            eventId = "ai_age_photo_upload_result",
                            result = "1",
                            time = costTime.toString(),
                            media_source = if (isFromIntroduce) "1" else "2"
                        )
                    }

                    // Resetting timeSub makes the next costTime measure the aging request alone.
                    // Each later step resets it again the same way.
                    timeSub = System.currentTimeMillis()
                    // Two request events mark the start of the aging call.
                    // ai_age_interface_request is paired with the ai_age_interface_result events
                    // logged on the failure and final paths.
                    StatsLogger.onStats(
                        eventId = "ai_age_request",
                        media_source = if (isFromIntroduce) "1" else "2"
                    )
                    StatsLogger.onStats(
                        eventId = "ai_age_interface_request",
                        media_source = if (isFromIntroduce) "1" else "2"
                    )
                    //2.使用oss url进行aging接口请求
                    CommonUtils.requestTalmeRen(
                        context,
                        ossUrl,
                        targetAge
                    ) { agingRct: ApiResult<JalvoLinReportDTO> ->
                        //增加的费时
                        val costTime = (System.currentTimeMillis() - timeSub) / 1000f
                        //请求结果
                        val agingOssUrl: String? = agingRct.data?.resultUrl
                        // Failure is decided only by a missing resultUrl. The error message is
                        // just copied into errorCode and may itself be null.
                        val agingErrorMsg = agingRct.error?.message

                        // On aging failure both ai_age_result and ai_age_interface_result are
                        // logged with result "0" and this step's duration, then the coroutine
                        // resumes with null.
                        if (agingOssUrl == null) {
                            StatsLogger.onStats(
                                eventId = "ai_age_result",
                                result = "0",
                                time = costTime.toString(),
                                errorCode = agingErrorMsg,
                                media_source = if (isFromIntroduce) "1" else "2"
                            )
                            StatsLogger.onStats(
                                eventId = "ai_age_interface_result",
                                result = "0",
                                time = costTime.toString(),
                                errorCode = agingErrorMsg,
                                media_source = if (isFromIntroduce) "1" else "2"
                            )
                            if (isResume) {
                                isResume = false
                                it.resume(null)
                            }
                            // Returning here skips the fusion request entirely.
                            return@requestTalmeRen
                        }

                        StatsLogger.onStats(
                            eventId = "ai_age_result",
                            result = "1",
                            time = costTime.toString(),
                            media_source = if (isFromIntroduce) "1" else "2"
                        )
                        // From here the timing covers only the fusion request.
                        timeSub = System.currentTimeMillis()
                        StatsLogger.onStats(
                            eventId = "ai_age_facechange_photo_request",
                            media_source = if (isFromIntroduce) "1" else "2"
                        )
                        //3.进行换脸场景接口请求
                        CommonUtils.requestFuseFace(
                            context,
                            listOf(agingOssUrl), fuseFaceTemplateId
                        ) { response: ApiResult<FuseFaceDTO> ->
                            //增加的费时
                            val costTime = (System.currentTimeMillis() - timeSub) / 1000f
                            //请求结果
                            val proUrl = response.data?.getImage()
                            // As in the aging step, the outcome hinges on getImage() returning
                            // null, not on the error field.
                            val fuseFaceErrorMsg = response.error?.message

                            // On fusion failure both the fusion-result and interface-result events
                            // report "0", and the download is never started.
                            if (proUrl == null) {
                                StatsLogger.onStats(
                                    eventId = "ai_age_facechange_photo_result",
                                    result = "0",
                                    time = costTime.toString(),
                                    errorCode = fuseFaceErrorMsg,
                                    media_source = if (isFromIntroduce) "1" else "2"
                                )
                                // Unlike the per-step events, this time runs from beginTime,
                                // covering upload through fusion. For example, 8400 ms after
                                // beginTime it logs "8.4".
                                StatsLogger.onStats(
                                    eventId = "ai_age_interface_result",
                                    result = "0",
                                    time = ((System.currentTimeMillis() - beginTime) / 1000f).toString(),
                                    errorCode = fuseFaceErrorMsg,
                                    media_source = if (isFromIntroduce) "1" else "2"
                                )
                                if (isResume) {
                                    isResume = false
                                    it.resume(null)
                                }
                                return@requestFuseFace
                            }

                            // Both success events are logged before the download starts, so the
                            // interface result counts as success even if the download later fails.
                            StatsLogger.onStats(
                                eventId = "ai_age_facechange_photo_result",
                                result = "1",
                                time = costTime.toString(),
                                media_source = if (isFromIntroduce) "1" else "2"
                            )
                            StatsLogger.onStats(
                                eventId = "ai_age_interface_result",
                                result = "1",
                                time = ((System.currentTimeMillis() - beginTime) / 1000f).toString(),
                                media_source = if (isFromIntroduce) "1" else "2"
                            )
                            // The download step is timed from this point.
                            timeSub = System.currentTimeMillis()
                            //4.使用下载中心进行proUrl指定完整图片的下载，注意这里是利用LiveData机制回调的
                            val taskObserver = object : Observer<TaskData?> {
                                // States other than SUCCESS, COMPLETE and FAILED are ignored, and
                                // the coroutine stays suspended until one of those arrives.
                                // DownloadCenter posts SUCCESS and then COMPLETE for a finished
                                // picture at once, so the observer may see COMPLETE alone.
                                override fun onChanged(value: TaskData?) {
                                    // A null emission carries no state and is skipped without
                                    // touching isResume.
                                    if (value == null) return
                                    //增加的费时
                                    val costTime =
                                        (System.currentTimeMillis() - timeSub) / 1000f
                                    value.run {
                                        when (this.state) {
                                            // SUCCESS and COMPLETE both resume with the task's
                                            // filePath. Whichever arrives first wins, and the
                                            // other finds isResume already false.
                                            TaskState.SUCCESS, TaskState.COMPLETE -> {
                                                if (isResume) {
                                                    isResume = false
                                                    it.resume(value.filePath)
                                                }
                                            }

                                            // A failed download resumes with null, matching the
                                            // earlier failure paths.
                                            TaskState.FAILED -> {
                                                if (isResume) {
                                                    isResume = false
                                                    it.resume(null)
                                                }
                                            }

                                            else -> {
                                            }
                                        }
                                    }
                                }
                            }
                            DownloadCenter.unobserveState(proUrl, taskObserver)
                            // proUrl is the download's key, and this observer is the only route by
                            // which the suspended coroutine gets resumed after fusion.
                            DownloadCenter.startDownload(proUrl, null, taskObserver)
                        }
                    }
                }
        }

    }

    //根据性别、岁数和人脸序号获取template_id，找不到时返回默认情景id
    fun getTemplateId(gender: String, age: Int, faceIndex: Int): Int {
        // Any gender other than "male" (case-insensitive), including "female" and an empty string,
        // gets the second catalogue. Each catalogue has groups titled "5", "10" and "18" with four
        // templates each, in the JalvoLinSceneParentItemDTO shape. Their descriptions use the same
        // "age;gender" form that FuseFaceTemplatesCallback parses.
        val childItemsJson = when (gender.lowercase()) {
            "male" -> {
                // 男孩数据
                """[{"childItems":[{"age":5,"create_date":1720765300000,"description":"age5;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/7wt2/u3hLluE8.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/774H/03vJj6pm.png","provider":4,"template_id":901,"template_name":"男-5-4"},{"age":5,"create_date":1720765316000,"description":"age5;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/lJGh/zcANcHdk.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/SKdi/QO0vZfrA.png","provider":4,"template_id":903,"template_name":"男-5-3"},{"age":5,"create_date":1720765320000,"description":"age5;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/hdeI/HqU10VJf.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/h8PJ/pNyjvFsO.png","provider":4,"template_id":905,"template_name":"男-5-2"},{"age":5,"create_date":1720765326000,"description":"age5;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/FYca/ESqc6LNH.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/xI4D/NaAEuRxK.png","provider":4,"template_id":907,"template_name":"男-5-1"}],"title":"5"},{"childItems":[{"age":10,"create_date":1720765332000,"description":"age10;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/xbxL/pd16P3f8.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/eVXs/lfznR1xi.png","provider":4,"template_id":909,"template_name":"男-10-4"},{"age":10,"create_date":1720765337000,"description":"age10;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/qsCo/a0IXE8As.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/wmhe/gqNPoCq7.png","provider":4,"template_id":911,"template_name":"男-10-3"},{"age":10,"create_date":1720765342000,"description":"age10;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/1yZd/a2O9T6Av.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/tIQR/NlxwSk49.png","provider":4,"template_id":913,"template_name":"男-10-2"},{"age":10,"create_date":1720765346000,"description":"age10;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/wR6h/YkCDFBkW.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/RdiV/XbKuAjqC.png","provider":4,"template_id":915,"template_name":"男-10-1"}],"title":"10"},{"childItems":[{"age":18,"create_date":1720765352000,"description":"age18;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/QmVQ/hejPszmp.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/jlEI/PYJcQS6S.png","provider":4,"template_id":917,"template_name":"男-18-4"},{"age":18,"create_date":1720765356000,"description":"age18;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/ItsC/qOs0VhTm.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/Ql0x/SR4n2TEP.png","provider":4,"template_id":919,"template_name":"男-18-3"},{"age":18,"create_date":1720765360000,"description":"age18;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/xTsv/QXyl1Lj8.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/0EKh/bIHm4EzW.png","provider":4,"template_id":921,"template_name":"男-18-2"},{"age":18,"create_date":1720765365000,"description":"age18;m","gender":"m","image_resource":"http://cdn.assets.example/2024-07-17/material/rmJV/sLjcM4pM.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/qG4Z/81e5S2ck.png","provider":4,"template_id":923,"template_name":"男-18-1"}],"title":"18"}]"""
            }

            else -> {
                // 女孩数据
                """[{"childItems":[{"age":5,"create_date":1720765459000,"description":"age5;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/J6wC/ASy8SaL4.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/4XR0/0rNzVwGG.png","provider":4,"template_id":925,"template_name":"女-5-4"},{"age":5,"create_date":1720765463000,"description":"age5;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/4spZ/epT2rDPG.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/FtvX/e1fsJ8cC.png","provider":4,"template_id":927,"template_name":"女-5-3"},{"age":5,"create_date":1720765469000,"description":"age5;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/8yIH/D4lpYPK0.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/TA9Y/I522u5xV.png","provider":4,"template_id":929,"template_name":"女-5-2"},{"age":5,"create_date":1720765473000,"description":"age5;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/ZTBW/6aIcMGya.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/UG6v/JWfCogw1.png","provider":4,"template_id":931,"template_name":"女-5-1"}],"title":"5"},{"childItems":[{"age":10,"create_date":1720765478000,"description":"age10;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/ZIBw/yk5D2GvS.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/NePA/CVASljxs.png","provider":4,"template_id":933,"template_name":"女-10-1"},{"age":10,"create_date":1720765482000,"description":"age10;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/H9zy/ZG7bJeIo.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/D22B/8DE9hVbj.png","provider":4,"template_id":935,"template_name":"女-10-2"},{"age":10,"create_date":1720765486000,"description":"age10;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/hJ65/32bXJqgB.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/h7vJ/YCjQW3Yh.png","provider":4,"template_id":937,"template_name":"女-10-3"},{"age":10,"create_date":1720765490000,"description":"age10;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/HCHp/X75sqCBp.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/8MkO/hTdUg3Pc.png","provider":4,"template_id":939,"template_name":"女-10-4"}],"title":"10"},{"childItems":[{"age":18,"create_date":1720765497000,"description":"age18;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/vfDC/JsZGoFom.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/t7le/B0j2ufHl.png","provider":4,"template_id":941,"template_name":"女-18-4"},{"age":18,"create_date":1720765501000,"description":"age18;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/u3Kd/pJ7iIhS1.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/LUN3/HOWGZiLM.png","provider":4,"template_id":943,"template_name":"女-18-3"},{"age":18,"create_date":1720765505000,"description":"age18;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/mHbR/gowYu9nK.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/2gYD/gtNzdkQ3.png","provider":4,"template_id":945,"template_name":"女-18-2"},{"age":18,"create_date":1720765511000,"description":"age18;w","gender":"w","image_resource":"http://cdn.assets.example/2024-07-17/material/qzo5/vo8LOFzY.png","module_id":47,"origin_image":"http://cdn.assets.example/2024-07-12/material/frZx/JCG1nk4I.png","provider":4,"template_id":947,"template_name":"女-18-1"}],"title":"18"}]"""
            }
        }

        // A new Gson instance is built and the catalogue is parsed again on every call. The
        // registered adapter affects only Boolean-typed fields of the DTOs.
        val jsonDeserializer = GsonBuilder()
            .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            .create()
        // Gson fills an array of the DTO class, which is turned into a list so it can be searched
        // in order.
        val list: List<JalvoLinSceneParentItemDTO> = jsonDeserializer.fromJson(
            childItemsJson,
            Array<JalvoLinSceneParentItemDTO>::class.java
        ).toList()

        // An index of -1 maps to the first template, 0. Any other value is used as given.
        val faceId = when (faceIndex) {
            -1 -> 0
            else -> faceIndex
        }


        // The fallback id follows the same male-or-other split as the catalogue choice.
        val list_modelId = if (gender.lowercase() == "male") {
            SceneConfig.DEFAULT_M_SCENE_ID
        } else {
            SceneConfig.DEFAULT_F_SCENE_ID
        }

        // Example: "male", age 10, faceIndex 2 matches title "10" and returns its third child,
        // 913. A female request with age 5 and faceIndex -1 returns 925.
        list.forEach { item ->
            if (item.title == age.toString()) {
                // An index of 4 or more skips the group. Titles are unique, so that ends in the
                // default id, as does an age such as 7 with no matching title.
                if (item.childItems.size > faceId) {
                    val templateId = item.childItems[faceId].templateId
                    "list中获得的template_id = $templateId"
                    return templateId
                }
            }
        }
        "最后返回的情景id = $list_modelId"
        // Reached when no group matched or the index was out of range.
        return list_modelId
    }

}
