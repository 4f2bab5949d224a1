package com.cs.bd.jaltanor.core.gpuimage.filter

/** The filter chain an effect video is encoded with: the project's GPUImageFilterGroup. */
typealias FilterGroup = d.m.a.h.k.render.GPUImageFilterGroup
