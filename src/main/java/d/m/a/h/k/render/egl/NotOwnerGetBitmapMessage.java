/*
 * Returns a fixed error message for getBitmap when it is called from a thread that does not own
 * the GL context; one shared instance serves every caller.
 */
package d.m.a.h.k.render.egl;

import kotlin.jvm.functions.Function0;

public final class NotOwnerGetBitmapMessage implements Function0<Object> {
    public static final NotOwnerGetBitmapMessage INSTANCE = new NotOwnerGetBitmapMessage();

    @Override
    public final Object invoke() {
        return "getBitmap: This thread does not own the OpenGL context.";
    }
}
