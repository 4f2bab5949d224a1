/*
 * Inflates the video home screen and hands its album button a HomeFirstOpenClickListener built
 * with this fragment. The view binding is created in onCreateView and cleared in onDestroyView, so
 * it exists only while the fragment has a view.
 */
package com.cs.bd.jaltanor.func.galberio.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import video.home.click.HomeFirstOpenClickListener
import com.cs.bd.jaltanor.databinding.FragmentVideoHomeBinding
import com.jaltanor.editor.R

class VideoHomeFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so it must not be read after the view has
     * been destroyed.
     */
    private var binding: FragmentVideoHomeBinding? = null

    @JvmField var firstLaunch = true

    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private companion object {
        private const val DEFAULT_FLAGS = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        val view = inflater.inflate(R.layout.fragment_video_home, container, false)
        binding = FragmentVideoHomeBinding.bind(view).also {
            it.btnVideoHomeToAlbum.setOnClickListener(HomeFirstOpenClickListener(this))
        }
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        binding = null
    }

}
