package com.cs.bd.jaltanor.core.render.texture

/** The blend layer over the source picture (sourceBitmap): the effect's BlendFilter. */
typealias StickerFilter = com.cs.bd.jaltanor.core.gpuimage.filter.BlendFilter
