/*
 * Shows the splash screen: a two-column video grid and a looping opening video, placed behind a
 * user-agreement overlay. On create, if the agreement was already accepted, startVideo plays the
 * bundled video and attaches SplashActivityProxy to the activity lifecycle. Otherwise the overlay
 * is shown, with tappable agreement and privacy links that open the in-app browser. The accept and
 * decline buttons are wired to their listeners in both cases. The view binding is shared with
 * collaborators through requireBinding, and the video is stopped when the activity is destroyed.
 */
package com.cs.bd.jaltanor.func.splash

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.agreement.UserAgreement
import app.splash.flow.AgreementAcceptClickListener
import app.splash.flow.AgreementDeclineClickListener
import app.splash.flow.SplashBindingProvider
import app.common.TextFormatUtils

import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.common.InnerBrowserActivity
import com.cs.bd.jaltanor.databinding.ActivitySplashBinding
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.xpush.PushManager
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.render.AspectRatio

import com.jaltanor.editor.R

class SplashActivity : BaseActivity(), SplashBindingProvider {

    companion object {
        const val INIT_VALUE = 0
    }

    /**
     * Exposes the lazily inflated binding to SplashBindingProvider users; SplashActivityProxy
     * receives this activity in that role.
     */
    override fun requireBinding() = binding

    /**
     * Inflated on first access; in onCreate that first access is setContentView.
     */
    val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private var isNewUser = false

    private val videoDataSource = DataSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only a user type of 1 counts as new, and the result is handed to SplashActivityProxy as
        // its isAfEnabled flag.
        isNewUser = MainApplication.appLifecycleManager.getUserType() == 1
        // Message of the notification that opened the app, if any
        if (PushManager.isInitialized.get()) {
            val action = PushManager.pushProvider.getNotificationMsg(intent)
            action?.let {
                "点击通知进入应用: $it"
            }
        }
        binding.apply {
            videoRecycler.let {
                it.layoutManager = GridLayoutManager(this@SplashActivity, 2)
                // Keeps up to four off-screen item views cached for reuse.
                it.setItemViewCacheSize(4)
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Each cell gets 8 at the bottom and 6 on both sides after dipToPixels
                        // conversion, so two neighbouring columns end up 12 apart.
                        outRect.bottom = TextFormatUtils.dipToPixels(1, 8)
                        outRect.left = TextFormatUtils.dipToPixels(1, 6)
                        outRect.right = TextFormatUtils.dipToPixels(1, 6)
                    }
                })
            }
            // Both buttons are wired even when the agreement was already accepted and the overlay
            // stays hidden.
            tvAgree.setOnClickListener(AgreementAcceptClickListener(this@SplashActivity))
            tvDisagree.setOnClickListener(AgreementDeclineClickListener(this@SplashActivity))
            if (UserAgreement.isUserAgreed()) {
                startVideo()
            } else {
                flUserAgreement.visibility = View.VISIBLE
                val agreement = getString(R.string.user_agreement_user_agreement)
                val privacy = getString(R.string.user_agreement_privacy_policy)

                val content = getString(R.string.user_agreement_text, agreement, privacy)
                val blueColor = ContextCompat.getColor(
                    this@SplashActivity,
                    R.color.color6B23FF
                )
                val spannable = SpannableStringBuilder(content)

                 // 用户协议
                val agreementStart = content.indexOf(agreement)
                // The span covers the first occurrence of the link text in the formatted content;
                // for example, start 10 with a 4-character label spans 10 to 14, end exclusive.
                val agreementEnd = agreementStart + agreement.length
                spannable.setSpan(
                    ColorClickableSpan(blueColor) {
                        InnerBrowserActivity.start(
                            this@SplashActivity,
                            "http://resource.site.example/app/service.html"
                        )
                    },
                    agreementStart,
                    agreementEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 隐私政策
                val privacyStart = content.indexOf(privacy)
                val privacyEnd = privacyStart + privacy.length
                spannable.setSpan(
                    ColorClickableSpan(blueColor) {
                        InnerBrowserActivity.start(
                            this@SplashActivity,
                            "http://resource.site.example/app/privacy.html"
                        )
                    },
                    privacyStart,
                    privacyEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvUserAgreement.apply {
                    text = spannable
                    // A transparent highlight avoids a coloured box behind the link while it is
                    // pressed; LinkMovementMethod is what delivers taps to the ClickableSpans.
                    highlightColor = Color.TRANSPARENT
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Stops playback only if it is still running when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.apply {
            if (isPlaying) {
                stop()
            }
        }
    }


    /**
     * Because super is not called, the activity never finishes on back.
     */
    override fun onBackPressed() {
        // 拦截返回键, 阻断在欢迎页的向上返回逻辑
    }


    /**
     * Paints the link in the given colour without the default underline, and forwards each click
     * to block with the tapped view.
     */
    private class ColorClickableSpan(
        private val color: Int,
        private val block: (View) -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) = block.invoke(widget)
        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            paint.color = color
            paint.isUnderlineText = false
        }
    }

    fun startVideo() {
        // The proxy is added after the activity is already created, and the lifecycle still
        // replays onCreate to it, which starts its requests.
        lifecycle.addObserver(SplashActivityProxy(this@SplashActivity, this, isNewUser))
        videoDataSource.apply {
            rawId = R.raw.video_open
        }
        binding.videoView.apply {
            setAspectRatio(AspectRatio.AspectRatio_MATCH_PARENT)
            setDataSource(videoDataSource)
            superContainer.apply {
                setGestureEnable(false)
                setGestureScrollEnable(false)
            }
            setLooping(true)
            start()
        }
        // Resets key_is_arrive_home_page to false every time the video starts.
        StoreKit.putBoolean("key_is_arrive_home_page", false)
    }
}
