package app.core.render

/** The filter chain of an art preview: the project's GPUImageFilterGroup. */
typealias ArtFilterGroup = d.m.a.h.k.render.GPUImageFilterGroup
