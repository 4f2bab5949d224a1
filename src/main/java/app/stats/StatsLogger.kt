package app.stats

import app.alliance.usage.CommonUtils
import app.core.base.StatsEventBase
import app.core.base.StatsEventBase.StatisticData
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.statistics.Keys104

class StatsLogger : StatsEventBase() {
    companion object {
        /**
         * Every operation ends here and is sent as event code 2634. Each argument fills the
         * StatisticData field of the same name.
         */
        private fun uploadStat(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            extraOne: String? = null,
            position: String? = null,
            extraTwo: String? = null,
            extraThree: String? = null,
            extraFour: String? = null,
            data1: String? = null,
            extra7: String? = null
        ) {
            // Uses the application context, so callers need not hold an Activity.
            val context = MainApplication.getInstance().applicationContext
            val data = StatisticData().apply {
                eventCode = 2634
                this.operationCode = operationCode
                this.source = source
                this.data1 = data1
                this.entrance = entrance
                this.extraOne = extraOne
                this.position = position
                this.extraTwo = extraTwo
                this.extraThree = extraThree
                this.extraFour = extraFour
                this.extra7 = extra7
            }
            CommonUtils.uploadStatistic104(context, data)
        }
        @JvmStatic
        @JvmOverloads
        fun logOperation(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            extraOne: String? = null,
            position: String? = null,
            extraTwo: String? = null,
            extraThree: String? = null,
            extraFour: String? = null,
            data1: String? = null,
            extra7: String? = null
        ) {
            uploadStat(operationCode, source, entrance, extraOne, position, extraTwo, extraThree, extraFour, data1, extra7)
        }

        /**
         * The shorter forms the screens use, each with the arguments its callers give. Every
         * argument name has one field, and logOperation's callers pass theirs under that field:
         * source: value, result(Type), status, action, object, sender, function id;
         * entrance: from, channel, ad type/position, time taken, tab id, result id, detail;
         * extraOne: tab, card id, module id, guide type, type (id), ad pos, availability;
         * position: state, placement, group, media source/face status, resource id, second module;
         * extraTwo: reason, error code/type, remark; extraThree: out trade id; data1: user type.
         */
        fun logEvent(
            operationCode: String? = null,
            source: String? = null,
            entrance: String? = null,
            extraOne: String? = null,
            position: String? = null,
            extraTwo: String? = null,
            extraThree: String? = null,
            extraFour: String? = null,
            data1: String? = null,
            extra7: String? = null,
            tab: String? = null,
            availay: String? = null,
            group: String? = null,
            userType: String? = null,
            eventId: String? = null,
            channel: String? = null
        ) = logOperation((operationCode ?: eventId)!!, source, entrance ?: channel, extraOne ?: tab ?: availay, position ?: group,
            extraTwo, extraThree, extraFour, data1 ?: userType, extra7)

        /** Sticker or hairstyle edit; see [logStickerOrHairstyleEdit]. */
        fun logEvent(isSticker: Boolean, entrance: String, position: String, staticObject: String) =
            logStickerOrHairstyleEdit(isSticker, entrance, position, staticObject)

        fun logStart(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            tab: String? = null,
            position: String? = null,
            remark: String? = null
        ) = logOperation(operationCode, source, entrance, tab, position, remark)

        fun log(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            tab: String? = null,
            sender: String? = null,
            objectId: String? = null
        ) = logOperation(operationCode, source ?: sender ?: objectId, entrance, tab)

        fun upload(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            tab: String? = null,
            cardId: String? = null,
            tabId: String? = null,
            resourceId: String? = null,
            resultType: String? = null
        ) = logOperation(operationCode, source ?: resultType, entrance ?: tabId, tab ?: cardId, resourceId)

        /** A timed result: [result] "1"/"0", [time] in seconds, [errorCode] and [media_source] as given. */
        fun onStats(
            eventId: String,
            result: String? = null,
            time: String? = null,
            errorCode: String? = null,
            media_source: String? = null
        ) = logOperation(eventId, result, time, position = media_source, extraTwo = errorCode)

        /** A request result: [status] "1"/"0", [time] in seconds, [reason] of a failure, the [placementId] asked. */
        fun logResult(
            operationCode: String,
            status: String,
            time: String,
            reason: String? = null,
            placementId: String? = null
        ) = logOperation(operationCode, status, time, position = placementId, extraTwo = reason)

        fun statisticsEvent95(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            secondModule: String? = null,
            moduleId: String? = null
        ) = logOperation(operationCode, source, entrance, moduleId, secondModule)

        /**
         * A-B requests use event 534 with a fixed source. The business ID goes into entrance, the
         * hit layer into extraTwo and the match conditions into extraFour.
         */
        @JvmStatic
        fun logAbTestRequest(businessID: String, hitLayerId: String?, matchConditions: String?) {
            val context = MainApplication.getInstance()
            val statistics = StatisticData().apply {
                eventCode = 534
                operationCode = Keys104.AbTest.ab_request.name
                source = "com.jaltanor.editor"
                entrance = businessID
                extraTwo = hitLayerId
                extraFour = matchConditions
            }
            CommonUtils.uploadStatistic104(context, statistics)
        }

        /**
         * [2634] Sticker / 换发型 编辑
         *
         * 统计字段：
         *  - Source：staticObject
         *  - Entrance：entrance
         *  - Position：position
         *
         * @param isSticker 是否 Sticker
         * @param entrance  入口
         * @param position  位置
         * @param staticObject 统计对象（写入 Source）
         */
        @JvmStatic
        fun logStickerOrHairstyleEdit(
            isSticker: Boolean,
            entrance: String,
            position: String,
            staticObject: String,
        ) {
            // Sticker and hairstyle edits differ only in operation code. Both go out as event 2634
            // with staticObject written to Source.
            val opCode = if (isSticker) {
                Keys104.PicEditSticker.t000_sticker_edit.name
            } else {
                Keys104.PicEditHairstyle.t000_hairstyle_edit.name
            }

            logOperation(
                operationCode = opCode,
                source = staticObject,
                entrance = entrance,
                position = position
            )
        }
    }
}
