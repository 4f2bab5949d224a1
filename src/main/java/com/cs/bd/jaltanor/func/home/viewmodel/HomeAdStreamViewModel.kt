/*
 * Loads the home feed through CommonUtils callbacks into plain ArrayLists. Each load ends by
 * posting a MutableLiveData<Boolean> flag, and the flag is posted only after the list has been
 * rewritten, so observers read a finished list. Card loading mixes ad slots into the cards for
 * non-subscribers, spaced by a row count worked out from screen metrics and a random size.
 * Function infos are replaced as a whole from the materials request, while the entrance list is a
 * fixed set built in memory once. Several @JvmField properties are the same list or LiveData
 * objects under other names, so a change made through one shows through all of them.
 */
package com.cs.bd.jaltanor.func.home.viewmodel

import android.content.Context
import android.util.Size
import android.util.TypedValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alliance.usage.CommonUtils
import app.abtest.config.Ab1194Config
import app.main.core.feature.material.MaterialIds
import app.card.model.CardSlot
import app.card.model.FrameTiming
import app.common.TextFormatUtils
import com.cs.bd.jaltanor.data.bean.FunctionInfo
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R
import kotlin.math.roundToInt

class HomeAdStreamViewModel : ViewModel() {

    /**
     * The display's pixel size, read once when the ViewModel is built; the layout maths in
     * loadCardItems keeps using these numbers even if the metrics change later.
     */
    private val screenSize = Size(
        CommonUtils.getResources2().displayMetrics.widthPixels,
        CommonUtils.getResources2().displayMetrics.heightPixels
    )

    val cardItems = ArrayList<CardSlot>()
    /**
     * Posted true after a load that had data, even if the list ended up empty. Posted false when
     * the response data was null, and cardItems is then cleared.
     */
    val cardItemsLoaded = MutableLiveData<Boolean>()

    /** The feed slots under the name the Java observers use. */
    @JvmField
    val dataList: ArrayList<CardSlot> = cardItems
    /**
     * Rebuilds cardItems in the request callback. Each returned item becomes a type 1 CardSlot
     * with its index, then type 2 ad slots are spliced in when shouldShowAds allows. The list is
     * cleared first, so each load replaces the earlier content instead of adding to it.
     */
    fun loadCardItems(context: Context, isBkgA: Boolean) {
        CommonUtils.requestCardItems(context, isBkgA) { arr ->
            if (arr.data == null) {
                cardItems.clear()
                cardItemsLoaded.postValue(false)
            } else {
                cardItems.clear()
                var slots: List<CardSlot> = emptyList()
                arr.data?.let {
                    // Empty data leaves slots empty, so an empty response still posts true, with
                    // no cards and no ads.
                    slots = if (arr.data?.isNotEmpty() == true) {
                        slots.toMutableList().apply {
                            arr.data?.forEachIndexed { index, cardItemInfo ->
                                add(CardSlot(type = 1, index, cardItemInfo))
                            }
                            if (shouldShowAds()) {

                                // A new random size is drawn on every load, so ad spacing can
                                // differ between loads of the same data.
                                val size = randomSize()

                                val screenWidth = screenSize.width
                                // Usable height is the screen height less 70dp in pixels: 2400 px
                                // less 210 px at density 3 gives 2190.
                                val screenHeight = screenSize.height -
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            70f,
                                            CommonUtils.getResources2().displayMetrics
                                        )
                                        .roundToInt()
                                // Six times the random width comes off the screen width, the rest
                                // is halved and then stretched by 250/162; 1080 px with random
                                // width 3 gives (1080 - 18) / 2 * 250 / 162 = 819.
                                val itemWidth =
                                    (((screenWidth.toFloat() - size.width * 6) / 2 * 250f / 162f).toInt())
                                val itemSpan =
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        CommonUtils.getResources2().displayMetrics
                                    ).roundToInt()
                                val itemHeight = itemWidth + itemSpan
                                // Adds one more item of height when the leftover after whole rows
                                // is more than a quarter of the item width; 2190 % 855 leaves 480,
                                // which is above 819 / 4 = 204, so h2 is 819.
                                val h2 = if (screenHeight % itemHeight > itemWidth / 4) {
                                    itemWidth
                                } else {
                                    0
                                }
                                val max = (screenHeight - itemWidth + h2) / itemWidth

                                // Insert an ad slot every `span` cards, starting at the top
                                val adIndexList = if (arr.data?.isNotEmpty() == true) {
                                    val base = 0
                                    // Whole items that fit in the padded height, times two: (2190
                                    // + 819) / 819 is 3 in integer division, which gives a span of
                                    // 6.
                                    val span = (screenHeight + h2) / itemWidth * 2
                                    val res = mutableListOf(base)
                                    var idx = base
                                    // Adds another index only while cards remain past it; with 14
                                    // cards and a span of 6 the indices are 0, 6 and 12.
                                    while (arr.data!!.size - (span + idx) > 0) {
                                        idx += span
                                        res.add(idx)
                                    }
                                    res
                                } else {
                                    val base = arr.data!!.size
                                    if (arr.data!!.size > 0 && arr.data!!.size % 2 == 0) {
                                        listOf(base)
                                    } else {
                                        emptyList()
                                    }
                                }
                                // Each index is shifted by the number of ads already inserted, so
                                // 0, 6 and 12 land at 0, 7 and 14, and each ad comes before a run
                                // of up to six cards.
                                adIndexList.forEachIndexed { i, index ->
                                    add(
                                        index + i,
                                        CardSlot(type = 2)
                                    )
                                }
                            }
                        }
                    } else {
                        emptyList()
                    }
                }
                cardItems.addAll(slots)
                cardItemsLoaded.postValue(true)
            }
        }
    }

    /**
     * Ads show only when PurchaseManager reports no subscription; because of the run block,
     * Ab1194Config is queried only after that check passes.
     */
    fun shouldShowAds() =
        !PurchaseManager.isSubscribed() && run {
            Ab1194Config.isEntranceEnabled(5L)
        }


    /**
     * The width comes from randomInRange(1, 6) and the height from randomInRange(1, 20), with new
     * values on each call, so spacingSize can also change from one call to the next.
     */
    fun randomSize() =
        Size(
            TextFormatUtils.randomInRange(1, 6),
            TextFormatUtils.randomInRange(1, 20)
        )

    /** The spacing the screens use between feed items (see [randomSize]). */
    fun spacingSize() = randomSize()

    /** The feed opens with no suggested video across the first row. */
    val isSuggestVideoFirst: Boolean = false

    /** Loads the home cards (see [loadCardItems]). */
    fun requestCardItems(context: Context, isBkgA: Boolean) = loadCardItems(context, isBkgA)

    /** Reloads the home cards (see [loadCardItems]). */
    fun loadData(context: Context, isBkgA: Boolean) = loadCardItems(context, isBkgA)

    /** Loads the function list (see [loadMaterials]). */
    fun requestFunctionInfos(context: Context, isBkgA: Boolean) = loadMaterials(context, isBkgA)

    /**
     * The coordinator home's call: loads the function list (see [loadMaterials]); its entrance list
     * follows once the functions are in (EntranceStyle2VisibilityObserver).
     */
    fun loadEntrances(context: Context, isBkgA: Boolean) = loadMaterials(context, isBkgA)

    val functionInfos = ArrayList<FunctionInfo>()
    val functionInfosLoaded = MutableLiveData<Boolean>()
    /**
     * Replaces functionInfos with the funcs in the response data. If the data or its funcs are
     * null, the list is cleared and false is posted, so no stale entries stay after a failed load.
     */
    fun loadMaterials(context: Context, isBkgA: Boolean) {
        CommonUtils.requestMaterials(context, isBkgA) { arr ->
            val funcs = arr.data?.getFuncs()
            if (funcs == null) {
                functionInfos.clear()
                functionInfosLoaded.postValue(false)
            } else {
                functionInfos.clear()
                functionInfos.addAll(funcs)
                functionInfosLoaded.postValue(true)
            }
        }
    }

    val entranceItems = ArrayList<FrameTiming>()
    val entranceItemsLoaded = MutableLiveData<Boolean>()

    /** The entrance list, its loaded flag and the function list under the names the Java observers use. */
    @JvmField
    val entrances: ArrayList<FrameTiming> = entranceItems

    @JvmField
    val entrancesLoaded: MutableLiveData<Boolean> = entranceItemsLoaded

    /**
     * cards, items and itemList are all the one functionInfos list, so mutating any of them
     * changes all of them.
     */
    @JvmField
    val cards: ArrayList<FunctionInfo> = functionInfos

    @JvmField
    val items: ArrayList<FunctionInfo> = functionInfos

    @JvmField
    val itemList: ArrayList<FunctionInfo> = functionInfos
    /**
     * Fills the fixed entrance list only while it is empty, so the isBkgA of the first call sets
     * its content for the ViewModel's life. True gives nine entries with the five guarded ones
     * first; false gives only the last four. The flag is posted true on every call, even when
     * nothing was added.
     */
    fun loadEntrances(isBkgA: Boolean) {
        if (entranceItems.isEmpty()) {
            if (isBkgA) {
                entranceItems.add(
                    FrameTiming(
                        0L,
                        R.mipmap.ic_edit_photo,
                        R.string.home_entrance_edit_photo
                    )
                )
                entranceItems.add(
                    FrameTiming(
                        MaterialIds.dorbeRenId,
                        R.mipmap.ic_edit_sing,
                        R.string.home_entrance_face_fake
                    )
                )
                entranceItems.add(
                    FrameTiming(
                        MaterialIds.cartoonId,
                        R.mipmap.ic_edit_art,
                        R.string.home_entrance_cartoon
                    )
                )
                entranceItems.add(
                    FrameTiming(
                        MaterialIds.agingId,
                        R.mipmap.ic_edit_aging,
                        R.string.home_entrance_aging
                    )
                )
                entranceItems.add(
                    FrameTiming(
                        MaterialIds.hairId,
                        R.mipmap.ic_edit_hairstyle,
                        R.string.home_entrance_hair
                    )
                )
            }
            entranceItems.add(
                FrameTiming(
                    MaterialIds.filterId,
                    R.mipmap.ic_edit_filter,
                    R.string.home_entrance_filter
                )
            )
            entranceItems.add(
                FrameTiming(
                    MaterialIds.effectsId,
                    R.mipmap.ic_edit_effects,
                    R.string.home_entrance_effect
                )
            )
            entranceItems.add(
                FrameTiming(
                    MaterialIds.stickerId,
                    R.mipmap.ic_edit_sticker,
                    R.string.home_entrance_sticker
                )
            )
            entranceItems.add(
                FrameTiming(
                    MaterialIds.animalId,
                    R.mipmap.ic_edit_animal,
                    R.string.home_entrance_animal
                )
            )
        }
        entranceItemsLoaded.postValue(true)
    }
}
