package app.card.model

import com.cs.bd.jaltanor.data.bean.CardItemInfo

class CardSlot(
    /**
     * 1图片  2 视频
     */
    val type: Int = 1,
    val variant: Int = -1,

    val info: CardItemInfo? = null
) {


    /**
     * A type other than 1 or 2 makes both isVideo and isPhoto false.
     */
    val isVideo: Boolean
        get() = type == 2

    val isPhoto: Boolean
        get() = type == 1

    /** The home feed builds content slots as type 1 (with their card) and ad slots as type 2. */
    val isAd: Boolean
        get() = type == 2

    @JvmField
    val cardItemInfo: CardItemInfo? = info

    @JvmField
    val cardInfo: CardItemInfo? = info

    /** The slot's column in the two-column feed (its index, set as variant). */
    val columnIndex: Int
        get() = variant

    /** A content slot holding its card. */
    fun isCard(): Boolean = type == 1 && info != null

    fun hasCard(): Boolean = isCard()

    fun hasCardInfo(): Boolean = isCard()

    /** An ad slot spans both columns. */
    fun isFullSpan(): Boolean = isAd
}
