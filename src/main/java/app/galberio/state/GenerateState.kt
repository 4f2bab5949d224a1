/*
 * Moves from idle to processing, then ends in success with a path or in failure.
 */
package app.galberio.state

sealed class GenerateState {
    object Idle: GenerateState()
    object Processing: GenerateState()
    data class GenerateSucceed(val resultPath: String): GenerateState()
    data class GenerateFailed(val errorCode: Int, val errorMessage: String): GenerateState()
}
