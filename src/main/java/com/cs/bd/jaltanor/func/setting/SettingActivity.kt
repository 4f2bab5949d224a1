/*
 * Builds the settings screen. The layout is inflated into a view binding on first use. Each row
 * and the back button then gets a click listener that receives this activity, and two
 * lifecycle-bound observers keep the screen in step with account data and purchase state. onCreate
 * must set the content view from binding.root before it wires anything, because that read is what
 * triggers inflation. The debug area is hidden and its entrance disabled, and one operation stat
 * is logged each time the screen is created.
 */
package com.cs.bd.jaltanor.func.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.setting.account.ContactUsClickListener
import app.setting.account.FeedbackClickListener
import app.setting.account.HelpClickListener
import app.setting.account.LoginClickListener
import app.setting.account.PrivacyPolicyClickListener
import app.setting.account.QuestionClickListener
import app.setting.account.ServiceClickListener
import app.setting.account.SettingBackClickListener
import app.setting.account.SettingUserInfoObserver
import app.setting.account.UserAgreementClickListener
import app.setting.account.VipClickListener
import app.setting.account.VipStatusObserver
import app.stats.StatsLogger
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.databinding.ActivitySettingBinding
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import de.hdodenhof.circleimageview.CircleImageView

class SettingActivity : BaseActivity() {

    /**
     * Visible outside the class and built by lazy on first access. Kotlin's default lazy is
     * synchronized, so the layout is inflated only once even if two threads read it. If the build
     * throws, it is retried on the next read.
     */
    val binding: ActivitySettingBinding
            by lazy {
                // Inflating with a null parent means the root's layout_ attributes are not applied
                // here; setContentView supplies the root's layout params afterwards.
                val view = layoutInflater.inflate(R.layout.activity_setting, null, false)

                // 查找布局中的控件，缺少时抛出异常
                fun <T : View> requireView(id: Int): T =
                    view.findViewById<T>(id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(id)
                        )

                // Arguments are positional, so they must follow the binding constructor's
                // parameter order. The cast throws ClassCastException unless the top element of
                // activity_setting is a LinearLayout. A missing id aborts the build, and the
                // message carries the full resource name, for example one ending in
                // id/cardView_user.
                ActivitySettingBinding(
                    view as LinearLayout,
                    requireView<CardView>(R.id.cardView_user),
                    requireView<FrameLayout>(R.id.frameLayout_debug_view),
                    requireView<ImageView>(R.id.imageView_back),
                    requireView<CircleImageView>(R.id.imageView_user_portrait),
                    requireView<LinearLayout>(R.id.linearLayout_common_problem),
                    requireView<LinearLayout>(R.id.linearLayout_contact_us),
                    requireView<LinearLayout>(R.id.linearLayout_debug_entrance),
                    requireView<LinearLayout>(R.id.linearLayout_feedback),
                    requireView<LinearLayout>(R.id.linearLayout_login),
                    requireView<LinearLayout>(R.id.linearLayout_privacy_policy),
                    requireView<LinearLayout>(R.id.linearLayout_sdk_manifest),
                    requireView<LinearLayout>(R.id.linearLayout_terms_of_service),
                    requireView<LinearLayout>(R.id.linearLayout_user_info_manifest),
                    requireView<LinearLayout>(R.id.linearLayout_vip),
                    requireView<TextView>(R.id.textView_user_name),
                    requireView<TextView>(R.id.textView_user_not_logged_in)
                )
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the first read of binding, so inflation, and any missing-view exception, happen
        // here before any listener is attached.
        setContentView(binding.root)

        // 统计：进入设置页
        StatsLogger.logOperation(Keys104.Setting.f000_setting.name)

        // Every listener receives this activity; only the VIP row also receives the binding, which
        // gives it access to the screen's views.
        binding.imageViewBack.setOnClickListener(SettingBackClickListener(this))
        binding.linearLayoutLogin.setOnClickListener(LoginClickListener(this))
        binding.linearLayoutVip.setOnClickListener(VipClickListener(this, binding))
        binding.linearLayoutFeedback.setOnClickListener(FeedbackClickListener(this))
        binding.linearLayoutContactUs.setOnClickListener(ContactUsClickListener(this))
        binding.linearLayoutPrivacyPolicy.setOnClickListener(PrivacyPolicyClickListener(this))
        binding.linearLayoutTermsOfService.setOnClickListener(ServiceClickListener(this))
        binding.linearLayoutCommonProblem.setOnClickListener(QuestionClickListener(this))
        binding.linearLayoutUserInfoManifest.setOnClickListener(HelpClickListener(this))
        binding.linearLayoutSdkManifest.setOnClickListener(UserAgreementClickListener(this))

        // 隐藏调试入口
        binding.frameLayoutDebugView.visibility = View.GONE
        // The entrance is disabled as well as hidden, so it still ignores clicks if its container
        // is later made visible.
        binding.linearLayoutDebugEntrance.isEnabled = false

        // 监听用户信息
        AccountCenter.getUserInfoLiveData().observe(this, SettingUserInfoObserver(this))
        // 监听是否为 Vip
        PurchaseManager.loadingState().observe(this, VipStatusObserver(this))
    }

    companion object {

        const val defaultValue = 0
    }
}
