package d.m.a.h.k.render.egl;

import h.i.a.a_2;

/**
 * Supplies the getBitmap wrong-thread message; one shared stateless instance.
 */
public final class NotOwnerGetBitmapMessage implements a_2 {
    public static final NotOwnerGetBitmapMessage INSTANCE = new NotOwnerGetBitmapMessage();

    @Override
    public final Object invoke() {
        return "getBitmap: This thread does not own the OpenGL context.";
    }
}
