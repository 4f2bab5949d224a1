/*
 * Holds the intro state in memory and persists it as JSON in SharedPreferences under a single key.
 * prefs must be set before save writes anything, and callers replace state and then call save.
 */
package d.m.a.h.p.i.intro

import android.content.SharedPreferences
import app.common.TextFormatUtils
import app.portrait.state.PortraitZeroShotMixingIntroModel
import com.cs.bd.jaltanor.func.calbetor_intro.util.FaceGenderResult

/**
 * 引导流程状态管理器，持久化保存当前 Intro 状态。
 */
object IntroStateStore {
    var prefs: SharedPreferences? = null
    var state: PortraitZeroShotMixingIntroModel? = null

    /** The intro screens' names for [state] and [prefs]. */
    var progress: PortraitZeroShotMixingIntroModel?
        get() = state
        set(value) { state = value }
    var preferences: SharedPreferences?
        get() = prefs
        set(value) { prefs = value }

    /**
     * Does nothing if prefs or state is null or if toJson2 returns null; apply writes
     * asynchronously.
     */
    fun save() {
        val sp = prefs ?: return
        val st = state ?: return
        val json = TextFormatUtils.toJson2(st) ?: return
        sp.edit()?.putString("key_portrait_zero_shot_mixing_intro", json)?.apply()
    }

    /**
     * Does nothing when state is null; otherwise it stores the gender id and persists immediately.
     */
    fun updateGender(chooseGender: FaceGenderResult) {
        val s = state ?: return
        state = s.copy(selectedGender = chooseGender.genderId)
        save()
    }
}
