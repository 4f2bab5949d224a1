/*
 * Returns a fixed error message for setRenderer when it is called from a thread that does not own
 * the GL context; one shared instance serves every caller.
 */
package d.m.a.h.k.render.egl;

import kotlin.jvm.functions.Function0;

public final class NotOwnerSetRendererMessage implements Function0<Object> {
    public static final NotOwnerSetRendererMessage INSTANCE = new NotOwnerSetRendererMessage();

    @Override
    public final Object invoke() {
        return "setRenderer: This thread does not own the OpenGL context.";
    }
}
