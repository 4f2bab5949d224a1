/*
 * Holds plain mutable settings that each start with a default, so a parser filling fields by name
 * keeps that default for any missing key; for example, frame_rate starts at 1.0 and ro_x and ro_y
 * at "10".
 */
package com.cs.bd.jaltanor.data.bean

class D3DJsonConfig {

    var background_move_left: Double = 0.0
    var background_move_right: Double = 0.0
    var background_sticker_move_lelf: Double = 0.0
    var background_sticker_move_right: Double = 0.0
    var front_move_left: Double = 0.0
    var front_move_right: Double = 0.0
    var front_sticker_move_left: Double = 0.0
    var front_sticker_move_right: Double = 0.0

    var front_sticker: String = ""
    var background_sticker: String = ""
    var background: String = ""

    var frame_rate: Double = 1.0
    var filter: String = ""
    var anchorPoint: String = ""
    var ro_x: String = "10"
    var ro_y: String = "10"
}
