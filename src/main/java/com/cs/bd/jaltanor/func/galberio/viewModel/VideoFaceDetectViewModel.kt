/*
 * Empty ViewModel with no state or methods of its own.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

import androidx.lifecycle.ViewModel

class VideoFaceDetectViewModel : ViewModel()
