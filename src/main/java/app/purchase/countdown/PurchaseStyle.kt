/*
 * Describes one entry on the subscription page as a drawable icon, a title string and a subtitle
 * string, and maps an integer style number to a fixed, ordered list of such entries. The
 * @DrawableRes and @StringRes annotations let Android lint flag a constructor argument of the
 * wrong resource type. No entry in any list passes a subtitle, so every returned entry carries
 * R.string.purchase_style_default_subtitle. The class holds only its three constructor values, and
 * listForStyle builds a new list on every call, so a caller may keep a result without affecting
 * later calls.
 */
package app.purchase.countdown

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jaltanor.editor.R

/**
 * 订阅界面展示信息
 */
class PurchaseStyle(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int = R.string.purchase_style_default_subtitle
) {
    /**
     * Holds the style lookup on the class itself. It keeps no fields, so calls to listForStyle
     * share no state and the same style always yields the same resources.
     */
    companion object {
        /**
         * Also exposes listForStyle as a static method on PurchaseStyle for Java callers, so they
         * need not go through the Companion field.
         */
        @JvmStatic
        fun listForStyle(style: Int): List<PurchaseStyle> {
            // Matches the style number exactly. Only 3 to 8 have their own lists, and every other
            // value, including 0, 1, 2, negatives and anything above 8, falls through to the
            // five-entry default list. Entries are returned in the order written. PurchaseStyle is
            // a plain class without equals, so entries from two calls are separate objects and
            // never compare equal, even when their resources match. Across all branches a result
            // holds between five and twelve entries.
            return when (style) {
                // Style 3 has nine entries. Each pairs pic_catoon N with purchase_style3_N for the
                // same N from 1 to 9, so the fourth entry, index 3, uses pic_catoon4 with
                // purchase_style3_4.
                3 -> listOf(
                    PurchaseStyle(
                        R.mipmap.pic_catoon1,
                        R.string.purchase_style3_1
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon2,
                        R.string.purchase_style3_2
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon3,
                        R.string.purchase_style3_3
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon4,
                        R.string.purchase_style3_4
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon5,
                        R.string.purchase_style3_5
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon6,
                        R.string.purchase_style3_6
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon7,
                        R.string.purchase_style3_7
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon8,
                        R.string.purchase_style3_8
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_catoon9,
                        R.string.purchase_style3_9
                    )
                )

                // Style 4 has five entries. Each icon ic_sub_style4_X is paired with the string
                // purchase_style4_X of the same suffix, in the written order beijing, egypt,
                // italy, japan, paris. This is not sorted by anything in the code; it is just the
                // literal order.
                4 -> listOf(
                    PurchaseStyle(
                        R.mipmap.ic_sub_style4_beijing,
                        R.string.purchase_style4_beijing
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style4_egypt,
                        R.string.purchase_style4_egypt
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style4_italy,
                        R.string.purchase_style4_italy
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style4_japan,
                        R.string.purchase_style4_japan
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style4_paris,
                        R.string.purchase_style4_paris
                    )
                )

                // Style 5 has six entries. Icon and string share the index suffix 1 to 6, so entry
                // i uses resource number i+1; the third entry, index 2, pairs ic_sub_style5_3 with
                // purchase_style5_3.
                5 -> listOf(
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_1,
                        R.string.purchase_style5_1
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_2,
                        R.string.purchase_style5_2
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_3,
                        R.string.purchase_style5_3
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_4,
                        R.string.purchase_style5_4
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_5,
                        R.string.purchase_style5_5
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_style5_6,
                        R.string.purchase_style5_6
                    )
                )

                // Style 6 has eight entries whose icon and string suffixes match: 15, 20, 30, 40,
                // 50, 60, 70 and 80, in ascending order. These numbers appear only in the resource
                // names; nothing in this code reads or computes with them.
                6 -> listOf(
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_15,
                        R.string.purchase_style6_15
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_20,
                        R.string.purchase_style6_20
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_30,
                        R.string.purchase_style6_30
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_40,
                        R.string.purchase_style6_40
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_50,
                        R.string.purchase_style6_50
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_60,
                        R.string.purchase_style6_60
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_70,
                        R.string.purchase_style6_70
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style6_80,
                        R.string.purchase_style6_80
                    )
                )

                // Style 7 has seven entries with matching icon and string suffixes 7, 10, 15, 24,
                // 35, 50 and 65. The trailing comma after each title is allowed in Kotlin argument
                // lists and changes nothing.
                7 -> listOf(
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_7,
                        R.string.purchase_style7_7,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_10,
                        R.string.purchase_style7_10,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_15,
                        R.string.purchase_style7_15,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_24,
                        R.string.purchase_style7_24,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_35,
                        R.string.purchase_style7_35,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_50,
                        R.string.purchase_style7_50,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style7_65,
                        R.string.purchase_style7_65,
                    )
                )

                // Style 8 has twelve entries, the longest list, with suffixes 1 to 12 matched
                // between each ic_sub_bean_style8 icon and its purchase_style8 string. Code that
                // sizes a layout from this method must allow for this count as well as the five of
                // style 4 and the default.
                8 -> listOf(
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_1,
                        R.string.purchase_style8_1,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_2,
                        R.string.purchase_style8_2,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_3,
                        R.string.purchase_style8_3,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_4,
                        R.string.purchase_style8_4,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_5,
                        R.string.purchase_style8_5,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_6,
                        R.string.purchase_style8_6,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_7,
                        R.string.purchase_style8_7,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_8,
                        R.string.purchase_style8_8,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_9,
                        R.string.purchase_style8_9,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_10,
                        R.string.purchase_style8_10,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_11,
                        R.string.purchase_style8_11,
                    ),
                    PurchaseStyle(
                        R.mipmap.ic_sub_bean_style8_12,
                        R.string.purchase_style8_12,
                    )
                )

                else -> listOf(
                    PurchaseStyle(
                        R.mipmap.pic_sub_animal_face,
                        R.string.DC_subscribe_animal
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_sub_catoon,
                        R.string.DC_subscribe_cartoon
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_sub_filter,
                        R.string.DC_subscribe_filter
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_filter,
                        R.string.DC_subscribe_effects
                    ),
                    PurchaseStyle(
                        R.mipmap.pic_sub_stickers,
                        R.string.DC_subscribe_sticks
                    )
                )
            }
        }
    }
}
