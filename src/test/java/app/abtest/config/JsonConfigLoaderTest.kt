/*
 * Checks JsonConfigLoader with a small subclass that records what it applied. First it parses a
 * valid payload, then it falls back on broken and null input.
 */
package app.abtest.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A config reader applies the parsed payload, and its defaults when the payload is empty or broken. */
class JsonConfigLoaderTest {
    private val fallback = Ab1189Cfgs(arrayOf())

    /**
     * Records the applied config so the test can inspect it.
     */
    private inner class Loader1189 : JsonConfigLoader<Ab1189Cfgs>() {
        var applied: Ab1189Cfgs? = null
        override val version = 1189
        override val classType = Ab1189Cfgs::class.java
        override val default = fallback
        override fun applyConfig(config: Ab1189Cfgs) { applied = config }
    }

    @Test
    fun appliesParsedPayloadElseDefault() {
        val loader = Loader1189()
        // The payload holds one cfgs entry, whose text_popup must arrive.
        loader.loadFromJson("""{"cfgs":[{"cfg_tb_id":1,"cfg_id":2,"cam_mark":"m","text_popup":"t"}]}""")
        assertEquals("t", loader.applied!!.cfgs.single().text_popup)

        loader.loadFromJson("{not json")
        // assertSame checks identity, so the fallback instance itself must be applied, not an
        // equal copy.
        assertSame(fallback, loader.applied)
        loader.loadFromJson(null)
        assertSame(fallback, loader.applied)
    }
}
