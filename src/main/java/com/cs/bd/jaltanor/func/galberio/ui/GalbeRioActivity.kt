package com.cs.bd.jaltanor.func.galberio.ui

import android.os.Bundle
import com.cs.bd.jaltanor.databinding.ActivityGalbeRioBinding
import com.cs.bd.jaltanor.uiBase.BaseActivity

/**
 * The video face-swap entry opened from the home video list: hosts the video_nav graph
 * (VideoHomeFragment -> VideoAlbumFragment -> VideoEditorFragment).
 */
class GalbeRioActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityGalbeRioBinding.inflate(layoutInflater).root)
    }
}
