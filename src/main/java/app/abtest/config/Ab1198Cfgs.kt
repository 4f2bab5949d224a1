/*
 * Gson model for the 1198 config: an array of entries, each holding two string values under the
 * JSON names shown.
 */
package app.abtest.config

import com.google.gson.annotations.SerializedName

data class Ab1198Cfgs(
        @SerializedName("cfgs") val cfgs: Array<Item>
) {

    data class Item(
            @SerializedName("cfg_tb_id") private val cfg_tb_id: Int,
            @SerializedName("cfg_id") private val cfg_id: Int,
            @SerializedName("simple_process") val simple_process: String,
            @SerializedName("simple_process_not_first") val simple_process_not_first: String
    )
}
