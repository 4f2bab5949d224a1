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
}
