// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): one preview frame (NV21 bytes).
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)

typealias FrameProcessor = (Frame) -> Unit
