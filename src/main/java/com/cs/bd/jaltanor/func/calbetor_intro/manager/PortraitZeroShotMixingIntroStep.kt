/*
 * Numbers the thirteen intro steps in screen order, from high rating through gender, age, scene,
 * camera, loading and subscribe pages to finish; each stepId is its ordinal plus one.
 */
package com.cs.bd.jaltanor.func.calbetor_intro.manager

enum class PortraitZeroShotMixingIntroStep(val stepId: Int) {

    STEP_1_HIGH_RATING(1),

    STEP_2_INTRO_1(2),

    STEP_3_GENDER(3),

    STEP_4_AGE(4),

    STEP_5_SCENE(5),

    STEP_6_RATING(6),

    STEP_7_CAMERA(7),

    STEP_8_LOADING_1(8),

    STEP_9_SUBSCRIBE_1(9),

    STEP_10_INTRO_2(10),

    STEP_11_SUBSCRIBE_2(11),

    STEP_12_LOADING2(12),

    STEP_13_FINISH(13),
}
