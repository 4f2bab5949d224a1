package d.m.a.h.k.render.egl;

import h.i.a.a_2;

/**
 * Supplies the getBitmap no-renderer message; one shared stateless instance.
 */
public final class RendererNotSetMessage implements a_2 {
    public static final RendererNotSetMessage INSTANCE = new RendererNotSetMessage();

    @Override
    public final Object invoke() {
        return "getBitmap: Renderer was not set.";
    }
}
