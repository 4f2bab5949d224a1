package app.abtest.config

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the 1190 payload; entries arrive under the "cfgs" key.
 */
data class Ab1190Cfgs(
        @SerializedName("cfgs") val cfgs: Array<Item>
) {

    val items: List<Item> get() = cfgs.toList()

    data class Item(
            @SerializedName("cfg_tb_id") private val cfg_tb_id: Int,
            @SerializedName("cfg_id") private val cfg_id: Int,
            @SerializedName("cam_mark") val cam_mark: String,
            @SerializedName("protocol_switch") val protocol_switch: String
    ) {
        /** The channel (campaign mark) the entry is for. */
        val channel: String get() = cam_mark

        /** "0" switches the feature on for that channel. */
        val status: String get() = protocol_switch
    }
}
