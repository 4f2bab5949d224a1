/*
 * Holds a pair of point strings, leftPoint and rightPoint, that can only be assigned inside the
 * class, and compares instances by both values.
 */
package com.cs.bd.jaltanor.core.bean

class HairBean {
    lateinit var leftPoint: String
        private set
    lateinit var rightPoint: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HairBean) return false

        if (leftPoint != other.leftPoint) return false
        if (rightPoint != other.rightPoint) return false
        return true
    }

    /**
     * Both properties are lateinit, so hashCode, equals and toString throw
     * UninitializedPropertyAccessException until both have been assigned.
     */
    override fun hashCode(): Int {
        var result = leftPoint.hashCode()
        result = 31 * result + rightPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "HairBean(leftPoint=$leftPoint, rightPoint=$rightPoint)"
    }
}
