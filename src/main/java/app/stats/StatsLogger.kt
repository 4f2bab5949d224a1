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
            val context = MainApplication.instance.applicationContext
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
        /**
         * Logs one operation. The ten fields may be given by position or by name; the screens
         * also name the operation code (name, operation, eventId, method, key, oid, behaviorId)
         * and their values by what they mean (value, result, type, tab, costTime, reason ...).
         * Those values fill the fields left empty, in the order of the parameters below; any
         * beyond the last field are joined into it.
         */
        @JvmStatic
        @JvmOverloads
        fun logOperation(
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
            name: String? = null,
            operation: String? = null,
            eventId: String? = null,
            method: String? = null,
            key: String? = null,
            oid: String? = null,
            behaviorId: String? = null,
            value: Any? = null,
            funcId: Any? = null,
            result: Any? = null,
            adType: Any? = null,
            value1: Any? = null,
            vl1: Any? = null,
            triggerInfo1: Any? = null,
            typeId: Any? = null,
            obj: Any? = null,
            action: Any? = null,
            type: Any? = null,
            adPos: Any? = null,
            adPosition: Any? = null,
            from: Any? = null,
            guideType: Any? = null,
            tab: Any? = null,
            extras: Any? = null,
            state: Any? = null,
            costTime: Any? = null,
            vl2: Any? = null,
            triggerInfo2: Any? = null,
            uniTypeId: Any? = null,
            resourceId: Any? = null,
            cardId: Any? = null,
            moduleId: Any? = null,
            mdlid: Any? = null,
            funcEntrance: Any? = null,
            extras2: Any? = null,
            fuseFaceStatus: Any? = null,
            vl3: Any? = null,
            triggerInfo3: Any? = null,
            resultId: Any? = null,
            tag2: Any? = null,
            catid: Any? = null,
            reason: Any? = null,
            vl4: Any? = null,
            triggerInfo4: Any? = null,
            dimens: Any? = null,
            remark: Any? = null,
            extra: Any? = null,
            extraData2: Any? = null,
            errorType: Any? = null,
            outTradeId: Any? = null,
            vl5: Any? = null,
            tipsType: Any? = null,
            payload: Any? = null,
            h1: Any? = null,
            h2: Any? = null,
            h3: Any? = null,
            resId: Any? = null,
            detail: Any? = null,
            callId: Any? = null,
            pageCode: Any? = null,
            act: Any? = null
        ) {
            val code = operationCode ?: name ?: operation ?: eventId ?: method ?: key ?: oid ?: behaviorId ?: return
            val slots = arrayOf(source, entrance, extraOne, position, extraTwo, extraThree, extraFour, data1, extra7)
            val named = listOf<Any?>(
                value, funcId, result, adType, value1, vl1, triggerInfo1, typeId, obj, action, type, adPos, adPosition, from, guideType, tab, extras, state, costTime, vl2, triggerInfo2, uniTypeId, resourceId, cardId, moduleId, mdlid, funcEntrance, extras2, fuseFaceStatus, vl3, triggerInfo3, resultId, tag2, catid, reason, vl4, triggerInfo4, dimens, remark, extra, extraData2, errorType, outTradeId, vl5, tipsType, payload, h1, h2, h3, resId, detail, callId, pageCode, act
            ).mapNotNull { it?.toString() }
            var next = 0
            for (i in slots.indices) {
                if (slots[i] == null && next < named.size) slots[i] = named[next++]
            }
            if (next < named.size) {
                slots[slots.size - 1] = (listOfNotNull(slots[slots.size - 1]) + named.drop(next)).joinToString("|")
            }
            uploadStat(code, slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7], slots[8])
        }

        /**
         * The shorter forms the screens use. Each fills the same 2634 record as [logOperation]:
         * the second argument (a value or result) is the source, tab and the card/module ids go
         * to extraOne, the remaining detail to position and extraTwo.
         */
        @JvmStatic
        fun logEvent(
            operationCode: String,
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
            remark: String? = null,
            availay: String? = null,
            group: String? = null,
            userType: String? = null
        ) = logOperation(operationCode, source, entrance, extraOne, position, extraTwo, extraThree, extraFour, data1 ?: userType, extra7,
            tab = tab, remark = remark, value1 = availay, tag2 = group)

        /** An app event from [channel] (e.g. "2" for a hot start). */
        @JvmStatic
        fun logEvent(eventId: String, channel: String) = logOperation(eventId, entrance = channel)

        /** Sticker or hairstyle edit; see [logStickerOrHairstyleEdit]. */
        @JvmStatic
        fun logEvent(isSticker: Boolean, entrance: String, position: String, staticObject: String) =
            logStickerOrHairstyleEdit(isSticker, entrance, position, staticObject)

        @JvmStatic
        fun logStart(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            tab: String? = null,
            position: String? = null,
            remark: String? = null
        ) = logOperation(operationCode, source, entrance, tab, position, remark)

        @JvmStatic
        fun log(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            tab: String? = null,
            sender: String? = null
        ) = logOperation(operationCode, source, entrance, tab, sender)

        @JvmStatic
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
        @JvmStatic
        fun onStats(
            eventId: String,
            result: String? = null,
            time: String? = null,
            errorCode: String? = null,
            media_source: String? = null
        ) = logOperation(eventId, result, media_source, time, errorCode)

        /** A request result: [status] "1"/"0", [time] in seconds, [reason] of a failure, the [placementId] asked. */
        @JvmStatic
        fun logResult(
            operationCode: String,
            status: String,
            time: String,
            reason: String? = null,
            placementId: String? = null
        ) = logOperation(operationCode, status, placementId, time, reason)

        /** A resource choice: [entrance] is the group, [secondModule] the card, [moduleId] the resource. */
        @JvmStatic
        fun statisticsEvent95(
            operationCode: String,
            source: String? = null,
            entrance: String? = null,
            secondModule: String? = null,
            moduleId: String? = null
        ) = logOperation(operationCode, source, entrance, secondModule, moduleId)

        /**
         * A-B requests use event 534 with a fixed source. The business ID goes into entrance, the
         * hit layer into extraTwo and the match conditions into extraFour.
         */
        @JvmStatic
        fun logAbTestRequest(businessID: String, hitLayerId: String?, matchConditions: String?) {
            val context = MainApplication.instance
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
