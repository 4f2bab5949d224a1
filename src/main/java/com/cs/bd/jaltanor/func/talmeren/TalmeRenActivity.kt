/*
 * Shows an aging-effect result screen: onCreate reads the original and result image paths, gender
 * and an advance-step flag from the launching intent, shows the result bitmap over the original
 * photo and fills three age avatars (50, 60, 70) from a gender-chosen icon set. Each button and
 * the compare view get a listener built with this activity. Picking an age goes through
 * generateAgingResult, which runs the view model's generation under a 30 s limit and, on success,
 * swaps in the new image and moves the highlight. resultImgPath, age and selectedAge are the state
 * these steps share, and saving captures the rlResult view as a PNG.
 */
package com.cs.bd.jaltanor.func.talmeren

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.TextFormatUtils
import app.ad.cache.AdListener
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityTalmeRenBinding
import app.solrelin.SolreLinCounter
import com.cs.bd.jaltanor.statistics.Keys104
import app.stats.StatsLogger
import com.cs.bd.jaltanor.uiBase.BaseActivity
import app.log.ImageSaver
import app.log.ToastUtils
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.ui.util.setVisible
import com.jaltanor.editor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import app.talmeren.click.ExitClickListener
import app.talmeren.click.FinishClickListener
import app.talmeren.click.Level50ClickListener
import app.talmeren.click.Level60ClickListener
import app.talmeren.click.Level70ClickListener
import app.talmeren.click.SavePhotoClickListener
import app.talmeren.click.SeekTouchListener
import app.talmeren.click.StoreRetryClickListener

class TalmeRenActivity : BaseActivity(), AdListener {

  /**
   * Stays null when the intent lacks it; then the `?.toString()` calls in onCreate yield the text
   * "null" for the logged ids.
   */
  var cardItemInfo: CardItemInfo? = null
  val binding: ActivityTalmeRenBinding by lazy {
    ActivityTalmeRenBinding.inflate(layoutInflater)
  }
  val resultViewModel: TalmeRenResultViewModel by lazy {
    ViewModelProvider(this).get(TalmeRenResultViewModel::class.java)
  }
  var originImgPath = ""
  var resultImgPath = ""
  /**
   * When true, onCreate stores a shown marker in mmkv and logs the first-time event with an empty
   * category id and top module "0".
   */
  var isInAdvanceStep = false
  @JvmField var selectedAge = 50
  /**
   * Last requested age, set before generation starts, so after a timeout it can differ from
   * selectedAge.
   */
  var age = 50
  var gender = "male"
  /**
   * Seeded in onCreate with the initial selectedAge, so it starts as {50=true}.
   */
  val selectedAges = mutableMapOf<Int, Boolean>()
  /**
   * Index 0, 1 and 2 map to the 50, 60 and 70 avatars, both here and in womanAvatarIcons.
   */
  val manAvatarIcons = arrayOf(
    R.mipmap.icon_man_50,
    R.mipmap.icon_man_60,
    R.mipmap.icon_man_70
  )
  val womanAvatarIcons = arrayOf(
    R.mipmap.icon_woman_50,
    R.mipmap.icon_woman_60,
    R.mipmap.icon_woman_70
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    StatsLogger.logOperation(Keys104.TalmeRen.old_result_show.name)

    intent.extras?.apply {
      originImgPath = getString("args_origin_img_path", "")
      resultImgPath = getString("args_result_img_path", "")
      gender = getString("args_gender", "male")
      isInAdvanceStep = getBoolean("args_is_in_advance_step", false)
      cardItemInfo = getParcelable("args_card_item_info")
    }
    selectedAges[selectedAge] = true
    if (isInAdvanceStep) {
      StoreKit.mmkv.putBoolean("key_is_showed_advance", true)
    }
    // The event is logged only when the counter reports key 1 as tried, but release(1) runs in
    // either case.
    if (SolreLinCounter.isTried(1)){
      val categoryId = if (isInAdvanceStep) "" else cardItemInfo?.defaultCategoryId.toString()
      val topModuleId = if (isInAdvanceStep) "0" else cardItemInfo?.topModuleId.toString()
      StatsLogger.logOperation("first_time_free", "2", categoryId, topModuleId)
    }
    SolreLinCounter.release(1)

    // decodeFile returns null for a missing or undecodable file, which leaves the view empty.
    binding.ivResult.setImageBitmap(BitmapFactory.decodeFile(resultImgPath))
    com.bumptech.glide.Glide.with(this).asDrawable().load(File(originImgPath)).into(binding.ivOrigin)
    binding.ivAvater50.isSelected = true

    // Any gender other than exactly "male" selects the woman icons.
    val avatarIcons = if (gender == "male") manAvatarIcons else womanAvatarIcons
    binding.ivAvater50.setImageBitmap(
      ContextCompat.getDrawable(this, avatarIcons[0])?.toBitmap()
    )
    binding.ivAvater60.setImageBitmap(
      ContextCompat.getDrawable(this, avatarIcons[1])?.toBitmap()
    )
    binding.ivAvater70.setImageBitmap(
      ContextCompat.getDrawable(this, avatarIcons[2])?.toBitmap()
    )

    binding.btnSave.setOnClickListener(SavePhotoClickListener(this))
    binding.btnBack.setOnClickListener(FinishClickListener(this))
    binding.llHome.setOnClickListener(ExitClickListener(this))
    binding.ivContrast.setOnTouchListener(SeekTouchListener(this))
    binding.llChangePic.setOnClickListener(StoreRetryClickListener(this))
    binding.rlAging50.setOnClickListener(Level50ClickListener(this))
    binding.rlAging60.setOnClickListener(Level60ClickListener(this))
    binding.rlAging70.setOnClickListener(Level70ClickListener(this))
  }

  /**
   * Example: age 60 stores age=60 and shows loading; if a path arrives within 30 s, the image is
   * replaced, the origin view hidden, all three avatars dimmed to colorB3FFFFFF and only the 60
   * avatar and its texts set to white.
   */
  fun generateAgingResult(age: Int) {
    this.age = age
    showLoading(true)
    lifecycleScope.launch {
      val deferred = async {
        resultViewModel.fullGenerateAgingResult(this@TalmeRenActivity, originImgPath, age)
      }
      // Wait at most 30 s for the generated image
      val resultPath = withTimeoutOrNull(30000) {
        deferred.await()
      }
      // Runs for both outcomes, so loading never stays on after this point.
      showLoading(false)

      if (resultPath != null) {
        resultImgPath = resultPath
        binding.ivResult.setImageBitmap(BitmapFactory.decodeFile(resultImgPath))
        // Hides the original so the freshly decoded result is what the user sees.
        setVisible(binding.ivOrigin, false)
        selectedAge = this@TalmeRenActivity.age
        binding.ivAvater50.isSelected = false
        binding.ivAvater60.isSelected = false
        binding.ivAvater70.isSelected = false
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv50)
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv50Tip)
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv60)
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv60Tip)
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv70)
        TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.colorB3FFFFFF, binding.tv70Tip)
        // An age other than 50, 60 or 70 leaves every avatar unselected and dimmed.
        when (selectedAge) {
          50 -> {
            binding.ivAvater50.isSelected = true
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv50)
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv50Tip)
          }
          60 -> {
            binding.ivAvater60.isSelected = true
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv60)
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv60Tip)
          }
          70 -> {
            binding.ivAvater70.isSelected = true
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv70)
            TextFormatUtils.setTalmeRenTextColor(this@TalmeRenActivity, R.color.white, binding.tv70Tip)
          }
        }
      } else {
        // Reached on timeout or whenever the generation yields null; the previous image and
        // highlight stay unchanged.
        ToastUtils.showResource(R.string.DC_request_fail)
      }
    }
  }

  /**
   * Shows exactly one of ivOrigin and rlResult.
   */
  fun showResult(isResult: Boolean) {
    setVisible(binding.ivOrigin, isResult.not())
    setVisible(binding.rlResult, isResult)
  }

  fun savePhotoWithAiTips() {
    lifecycleScope.launch {
      // Captures the rlResult view, so anything drawn over the result in that layout is included;
      // the millisecond timestamp gives each save a distinct file name.
      ImageSaver.saveViewAsImage(
        context = this@TalmeRenActivity,
        view = binding.rlResult,
        folderName = "MyAppScreenshots",
        fileName = "design_${System.currentTimeMillis()}",
        format = Bitmap.CompressFormat.PNG
      )

      // The toast and the hiding of the loading indicator wait a fixed second after the save call
      // returns.
      delay(1000)
      withContext(Dispatchers.Main){
        showLoading(false)
        ToastUtils.show(getString(R.string.DC_save_success), Toast.LENGTH_LONG, Gravity.CENTER)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  companion object {

    const val DEFAULT_FLAG = 0

  }


  /** Regenerates the result for [age] (50, 60 or 70). */
  fun selectAge(age: Int) = generateAgingResult(age)

  /** true shows the result, false the original photo (press-and-hold compare). */
  fun updatePreview(isResult: Boolean) = showResult(isResult)
}
