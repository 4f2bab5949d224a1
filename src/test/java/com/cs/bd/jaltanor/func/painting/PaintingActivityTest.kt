package com.cs.bd.jaltanor.func.painting

import android.content.Intent
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.data.bean.FuncTabInfo
import com.cs.bd.jaltanor.func.editor.function.EditorFx
import com.cs.bd.jaltanor.util.download.DownloadCenter
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** F6: the painting page reads the face of the photo and fetches the painting template of its gender. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaintingActivityTest {

    @Test
    fun theTemplateOfTheFacesGenderIsDownloaded() {
        EditorFx.freshFaceSdk()
        // remark: gender (0 male, else female), then the races it fits (1-4, else other)
        val male = FuncResourceInfo(tabId = 301, id = 30101, name = "male", zipUrl = "http://cdn.example/material/painting/male.zip", remark = "0_1_2_3_4_5")
        val female = FuncResourceInfo(tabId = 301, id = 30102, name = "female", zipUrl = "http://cdn.example/material/painting/female.zip", remark = "1_1_2_3_4_5")
        val intent = Intent(RuntimeEnvironment.getApplication(), PaintingActivity::class.java)
            .putExtra("FROM_IMAGE", EditorFx.photo(face = true).absolutePath)
            .putExtra("CARD_INFO", FuncTabInfo(301, "painting", arrayOf(male, female)))
        Robolectric.buildActivity(PaintingActivity::class.java, intent).setup()

        // The skin oval has no dark lower part: the face SDK reads a woman.
        EditorFx.waitUntil { DownloadCenter.liveDataMap.containsKey(female.zipUrl) }
        assertFalse(DownloadCenter.liveDataMap.containsKey(male.zipUrl))
    }
}
