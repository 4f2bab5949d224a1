/*
 * Drives the main photo editor screen: a title bar with exit and save, a preview area showing the
 * current or original picture with undo, redo and compare controls, and a row of tool buttons that
 * log a click and navigate to a tool by name. All picture state lives in a FilterHistory fetched
 * from NavigationManager under ARGS_PICTURE, whose head is the original and whose tail is the
 * shown result. Undo, redo and save run as callback objects on that history, and undo and redo
 * call back into refreshPreview and updateActionButtons. The isSaving and confirmDialogShown flags
 * decide in tryExit whether leaving is immediate or asks first.
 */
package com.cs.bd.jaltanor.func.editor.function.main

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.cs.bd.jaltanor.databinding.LayoutEditMainFunctionBinding
import com.cs.bd.jaltanor.databinding.LayoutEditMainPreviewBinding
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog
import app.ui.util.setGone
import app.editor.share.EntranceStats
import app.editor.main.click.MainConfirmCallback
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager
import app.editor.task.AttachView
import app.editor.task.SkeletonTransition
import com.cs.bd.jaltanor.func.editor.core.widget.FilterTitleView
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction
import com.cs.bd.jaltanor.statistics.Keys104.PicEdit
import app.stats.StatsLogger
import com.jaltanor.editor.R

@SuppressLint("ClickableViewAccessibility")
class MainFunction(
    attachView: AttachView,
    private val topModuleId: String,
) : SkeletonTransition(attachView), NavigationManager.NavigationBackListener {

    /**
     * Inflated for fadeContainer without attaching; it is actually built during construction,
     * because previewRoot below reads it.
     */
    private val previewBindingLazy = lazy {
        LayoutEditMainPreviewBinding.inflate(inflater, fadeContainer, false).apply {
            ivUndo.setOnClickListener {
                // Undo and redo run as callback objects that receive the history, move its tail
                // and then refresh this screen.
                NavigationManager.getResourceNotNull<FilterHistory>(ARGS_PICTURE, PreviewUndoLambda(this@MainFunction))
            }
            ivRedo.setOnClickListener {
                NavigationManager.getResourceNotNull<FilterHistory>(ARGS_PICTURE, PreviewRedoLambda(this@MainFunction))
            }
            // Holding the compare button shows the original picture
            vContrast.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> refreshPreview(true)
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> refreshPreview(false)
                }
                // Returning true consumes the whole gesture, so ACTION_UP or ACTION_CANCEL still
                // arrives and the result view is restored.
                true
            }

            NavigationManager.getResourceNotNull<FilterHistory>(ARGS_PICTURE) {
                // The original picture is decoded from the history head once, at inflation;
                // refreshPreview only toggles its visibility afterwards.
                ivPreview.setImageBitmap(BitmapFactory.decodeFile(head.path))
            }
        }
    }
    val previewBinding by previewBindingLazy

    private val functionBindingLazy = lazy {
        // Each tool button uploads its own click code to the edit-photo event before navigating to
        // the tool name it passes.
        LayoutEditMainFunctionBinding.inflate(inflater, lowerContainer, false).apply {
            ivEditorEffects.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 1)
                openFunction("FuncEffect")
            }
            ivEditorFilter.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 2)
                openFunction("FuncFilter")
            }
            ivEditorHairstyle.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 4)
                openFunction("FuncHair")
            }
            ivEditorSticker.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 5)
                openFunction("FuncSticker")
            }
            ivEditorCartoon.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 6)
                openFunction("FuncCartoon")
            }
            ivEditorDorbeRen.setOnClickListener {
                reportEditPhotoClick(this@MainFunction, 7)
                openFunction("FuncDorbeRen")
            }
        }
    }
    private val functionBinding by functionBindingLazy

    private val titleView = FilterTitleView(context).apply {
        leftButton.setOnClickListener { tryExit() }
        rightButton.setOnClickListener {
            // Saving runs SaveHistoryLambda on the current history; the title view is passed so
            // its context can send the media-scan broadcast.
            NavigationManager.getResourceNotNull<FilterHistory>(
                ARGS_PICTURE,
                SaveHistoryLambda(this@MainFunction, attachView, this@apply)
            )
        }
    }

    /**
     * Reading the bindings here forces both lazy inflations as soon as the object is built, so the
     * views returned below are always ready.
     */
    private val previewRoot: ConstraintLayout = previewBinding.root
    private val functionRoot: LinearLayout = functionBinding.root

    /**
     * Set by SaveHistoryLambda and cleared by onShow or a failed save; while true, tryExit leaves
     * without asking.
     */
    var isSaving = false
    /**
     * Prevents a second exit dialog from opening; tryExit only ever sets it.
     */
    var confirmDialogShown = false

    /**
     * The tool tab last chosen (1 effect, 2 filter, 3 hairstyle, 4 sticker, 5 cartoon, 6 photo-sing).
     */
    @JvmField var currentTab = 0
    /**
     * Whether the cartoon tool was the last one opened.
     */
    @JvmField var isCartoon = false
    /**
     * The editor's entrance sent with the exit and save events: the card's module id.
     */
    @JvmField val entrance: String = topModuleId

    override val lowerView: View get() = functionRoot
    override val fadeView: View get() = previewRoot
    override val upperView: View get() = titleView
    var isPreviewing = false

    /**
     * Logs the click and records the entrance before navigating to the named tool.
     */
    fun openFunction(functionName: String) {
        EntranceStats.logEditClick(0)
        EntranceStats.setCurrentEntrance(2)
        NavigationManager.navigate(functionName)
    }

    /**
     * True shows the original picture, false the current result (the compare button's hold).
     */
    fun showOriginal(show: Boolean) = refreshPreview(show)

    /**
     * The exit path of the left title button and of back.
     */
    fun exitEditor() = tryExit()

    fun updateActionButtons(preview: Boolean) {
        val binding = previewBinding
        // Nothing changes when no history is stored under ARGS_PICTURE.
        NavigationManager.getParam<FilterHistory>(ARGS_PICTURE)?.let { history ->
            if (preview) {
                binding.vContrast.setGone(false)
                binding.ivUndo.setGone(false)
                binding.ivRedo.setGone(false)

                // A button with no step to move to is tinted with MASK_COLOR and disabled;
                // Color.TRANSPARENT clears the tint when it can act.
                val hasPrevious = history.hasPrevious()
                binding.ivUndo.setColorFilter(if (hasPrevious) Color.TRANSPARENT else MASK_COLOR)
                binding.ivUndo.isEnabled = hasPrevious
                // Redo is possible only when the shown node has a successor, for example right
                // after an undo.
                val hasNext = history.tail.next != null
                binding.ivRedo.setColorFilter(if (hasNext) Color.TRANSPARENT else MASK_COLOR)
                binding.ivRedo.isEnabled = hasNext
            } else {
                binding.vContrast.setGone(true)
                binding.ivUndo.setGone(true)
                binding.ivRedo.setGone(true)
            }
            // This overrides the branch above for the compare button: it is shown exactly when the
            // history has a previous step, whatever preview is.
            binding.vContrast.setGone(!history.hasPrevious())
        }
    }

    fun refreshPreview(origin: Boolean = false) {
        val binding = previewBinding
        binding.apply {
            NavigationManager.getResourceNotNull<FilterHistory>(ARGS_PICTURE) {
                // tail is the shown result and head the original, so after undoing back to the
                // start both paths match and the tips hide.
                val path = tail.path
                // The AI tips are shown only once the picture differs from the original
                val changed = head.path != path
                Glide.with(this@MainFunction.context)
                    .load(path)
                    .placeholder(R.mipmap.pic_loading_2)
                    .into(ivResult)
                if (changed) {
                    tvAiTips.setGone(false)
                    tvAiTips2.setGone(false)
                } else {
                    tvAiTips.setGone(true)
                    tvAiTips2.setGone(true)
                }
            }
            // Showing the original hides the result container and the second tip, but leaves the
            // first tip as the block above set it.
            if (origin) {
                ivPreview.setGone(false)
                clResult.setGone(true)
                tvAiTips2.setGone(true)
            } else {
                ivPreview.setGone(true)
                clResult.setGone(false)
            }
        }
    }

    /**
     * Back always counts as handled here, even when tryExit opens a dialog instead of leaving.
     */
    override fun onBack(): Boolean {
        tryExit()
        return true
    }

    override fun onShow() {
        // Clearing the flag makes a later exit ask for confirmation again when there are edits.
        isSaving = false
    }

    override fun onEnter() {
        updateActionButtons(false)
        refreshPreview(false)
    }

    /**
     * Registers this screen for back presses and re-shows undo and redo with their enabled state;
     * onTransitionIn clears the listener again.
     */
    override fun onPause() {
        NavigationManager.setBackListener(this)
        EntranceStats.logEditView(0)
        updateActionButtons(true)
    }

    override fun createTransition(old: SkeletonTransition?): Animator {
        // Coming from the filter, hairstyle or sticker tool turns off upward movement; any other
        // previous screen, including none, instead turns off the new fade update and the fast
        // lower exit.
        val animator = if (
            old is FiltersFunction ||
            old is HairFunction ||
            old is StickerFunction
        ) {
            buildTransition(
                preTransition = old,
                isMoveUpward = false,
            )
        } else {
            buildTransition(
                preTransition = old,
                isNewFadeUpdate = false,
                isFastLowerOut = false,
            )
        }
        return animator
    }

    override fun onTransitionIn(old: SkeletonTransition?) {
        updateActionButtons(false)
        with(previewBinding) {
            // After the filter tool the compare button is forced visible, otherwise hidden,
            // overriding what updateActionButtons just set.
            if (old is FiltersFunction) {
                vContrast.setGone(false)
            } else {
                vContrast.setGone(true)
            }
        }
        NavigationManager.backListener = null
    }

    private fun tryExit() {
        // With no history there is nothing to lose, so the screen hides straight away.
        val history = NavigationManager.getParam<FilterHistory>(ARGS_PICTURE)
            ?: run {
                hideAfterDelay()
                return
            }
        // Leaving is immediate while a save is running or when the history has no previous step,
        // meaning no edit has been applied.
        if (isSaving || !history.hasPrevious()) {
            hideAfterDelay()
        } else if (!confirmDialogShown) {
            confirmDialogShown = true
            // The dialog's answer is handled by MainConfirmCallback; its display is logged with
            // the card's module id.
            CommonConfirmDialog.show(
                context = context,
                contentLayoutId = R.layout.dialog_exit_modify_confirm,
                title = attachView.context.getString(R.string.DC_MainEditor_sure_abandon),
                listener = MainConfirmCallback(this),
                showAction = {
                    StatsLogger.upload(PicEdit.exit_edit_pop_show.name, tab = topModuleId)
                }
            )
        }
    }

    companion object {
        private const val ARGS_PICTURE = "ArgsPicture"
        /**
         * Tint laid over the undo or redo button while it is disabled.
         */
        private val MASK_COLOR = Color.parseColor("#88000000")

        /**
         * Uploads the exit dialog click, with the button code sent as entrance.
         */
        fun reportExitPopClick(module: MainFunction, what: Int) {
            StatsLogger.upload(PicEdit.exit_edit_pop_cli.name, entrance = what.toString(), tab = module.topModuleId)
        }

        @JvmStatic
        fun switchTab(module: MainFunction, index: Int) {
            module.currentTab = index
        }

        /**
         * Logs a tool page being entered, with the card id as remark (as EditorActivity does).
         */
        @JvmStatic
        fun logPageEnter(module: MainFunction, name: String) {
            StatsLogger.logOperation(name, extraTwo = module.topModuleId)
        }

        private fun reportEditPhotoClick(module: MainFunction, what: Int) {
            StatsLogger.upload(PicEdit.c000_edit_photo.name, entrance = what.toString(), tab = module.topModuleId)
        }

        private fun MainFunction.reportEvent(eventId: String) {
            StatsLogger.upload(eventId, tab = topModuleId)
        }
    }
}
