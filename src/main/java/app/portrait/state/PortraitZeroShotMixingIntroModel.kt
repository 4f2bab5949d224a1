/*
 * Holds the state of a portrait intro flow: current step, chosen gender, age and scene, detected
 * gender, image paths and failure details.
 */
package app.portrait.state

data class PortraitZeroShotMixingIntroModel(
    val currentStep: Int,
    val selectedGender: Int,
    val selectedAge: Int,
    val selectedSceneIndex: Int,
    val realSceneId: Int,
    val detectGender: Int,
    val localImageCachePath: String?,
    val ossImagePath: String?,
    val fuseFaceResultPath: String?,
    val hasFailed: Boolean?,
    val failedInto: Pair<Int, String>?,
)
