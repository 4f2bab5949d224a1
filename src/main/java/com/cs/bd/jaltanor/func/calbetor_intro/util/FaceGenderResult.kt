/*
 * Maps face gender outcomes to integer ids, with -1 for unknown.
 */
package com.cs.bd.jaltanor.func.calbetor_intro.util

enum class FaceGenderResult(val genderId:Int) {

    UNKNOWN(-1),
    MALE(0),
    FEMALE(1)
}
