/*
 * Applies A/B answers by constructing AbManagerAb1 with their JSON, then reads the results back
 * through Ab1194Config and SceneConfig. A later answer replaces the earlier one. When the later
 * answer's part is malformed, the readers return their defaults, yet AbTestFetcher.cachedSource
 * still holds the raw text.
 */
package com.cs.bd.jaltanor.abtest

import org.robolectric.RobolectricTestRunner
import app.abtest.config.Ab1194Config
import app.abtest.config.SceneConfig
import app.teldevex.abtest.AbTestFetcher
import com.cs.bd.jaltanor.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The A/B server's answer is applied to the config readers; a missing or broken part gives their defaults. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class AbConfigApplyTest {
    // A user without buy-channel info is a blocked user: the configs marked "zr" apply to him.
    private val answer = """{"datas":{
        "infos_1194":{"cfgs":[{"cfg_tb_id":1,"cfg_id":1,"cam_sign":"zr","configure":[{"ad_location":"2","entrance_switch":"1","time_out":"5"}]}]},
        "infos_1196":{"cfgs":[{"cfg_tb_id":2,"cfg_id":2,"cam_sign":"zr","configure":[{"appear_scene":"6","subscribe_switch":"1"}]}]}}}"""

    @Test
    fun serverAnswerIsApplied() {
        AbManagerAb1(answer)
        // The time_out "5" for position 2 is read in seconds: 5 × 1000 = 5000 ms.
        assertEquals(5000L, Ab1194Config.getTimeOutMillis(2))
        assertTrue(Ab1194Config.isEntranceEnabled(2))
        assertTrue(SceneConfig.isSubscribeEnabled("6"))
        assertFalse("a scene the answer leaves out falls back to the blocked-user rule", SceneConfig.isSubscribeEnabled("7"))
    }

    @Test
    fun missingOrBrokenPartsFallBackToDefaults() {
        AbManagerAb1(answer)
        // Here cfgs is a string rather than an array, and infos_1196 is absent, so the first
        // answer's values are gone.
        AbManagerAb1("""{"datas":{"infos_1194":{"cfgs":"broken"}}}""")
        // 20,000 ms is the timeout returned when no config applies.
        assertEquals(20_000L, Ab1194Config.getTimeOutMillis(2))
        assertFalse(Ab1194Config.isEntranceEnabled(2))
        assertFalse(SceneConfig.isSubscribeEnabled("6"))
        assertEquals("""{"datas":{"infos_1194":{"cfgs":"broken"}}}""", AbTestFetcher.cachedSource)
    }
}
