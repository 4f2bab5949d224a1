/*
 * Wraps a single mixmode string that can only be assigned inside the class; equality and hashing
 * use that string alone, and reading it before assignment throws.
 */
package com.cs.bd.jaltanor.core.bean

class MixModeBean {
    lateinit var mixmode: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixModeBean) return false

        if (mixmode != other.mixmode) return false
        return true
    }

    override fun hashCode(): Int {
        return mixmode.hashCode()
    }

    override fun toString(): String {
        return "MixModeBean(mixmode=$mixmode)"
    }
}
