package com.cs.bd.jaltanor.core.render.texture

/** The watermark layer: an ArtView built from a WatermarkBean and an alpha. */
typealias WatermarkFilter = d.m.a.h.k.render.texture.ArtView
