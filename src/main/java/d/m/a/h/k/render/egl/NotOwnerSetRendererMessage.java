package d.m.a.h.k.render.egl;

import h.i.a.a_2;

/**
 * Supplies the setRenderer wrong-thread message; one shared stateless instance.
 */
public final class NotOwnerSetRendererMessage implements a_2 {
    public static final NotOwnerSetRendererMessage INSTANCE = new NotOwnerSetRendererMessage();

    @Override
    public final Object invoke() {
        return "setRenderer: This thread does not own the OpenGL context.";
    }
}
