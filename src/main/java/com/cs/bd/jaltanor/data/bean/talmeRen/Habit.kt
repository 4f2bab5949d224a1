/*
 * Holds one habit kind and its degree, and the companion names nine kind strings and two degrees.
 */
package com.cs.bd.jaltanor.data.bean.talmeRen

/**
 * Habit
 *
 */
data class Habit(

    /**
     * 习惯种类
     */
    private var bad_habit: String,

    /**
     * 习惯轻重程度
     */
    private var degree: Int

) {

    companion object {

        const val habit_smoking = "smoking"

        const val habit_alcohol = "alcohol"

        const val habit_stress = "stress"

        const val habit_sundamage = "sundamage"

        const val habit_exercise = "exercise"

        const val habit_skincare = "skincare"

        const val habit_diet = "diet"

        const val habit_sleep = "sleep"

        const val habit_drugs = "drugs"

        /**
         * degree is a plain Int, so nothing limits it to these two values.
         */
        const val degree_light = 1

        const val degree_heavy = 2

    }

}
