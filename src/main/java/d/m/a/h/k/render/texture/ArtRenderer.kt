package d.m.a.h.k.render.texture

import com.cs.bd.jaltanor.core.bean.StickConfigBean

/** The animated-frames layer of an effect video, played from the same frames as the preview. */
class ArtRenderer(frameSource: StickConfigBean) : ArtView(frameSource)
