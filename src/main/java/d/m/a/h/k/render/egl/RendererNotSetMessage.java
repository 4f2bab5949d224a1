/*
 * Returns a fixed error message for getBitmap when no renderer has been set; one shared instance
 * serves every caller.
 */
package d.m.a.h.k.render.egl;

import kotlin.jvm.functions.Function0;

public final class RendererNotSetMessage implements Function0<Object> {
    public static final RendererNotSetMessage INSTANCE = new RendererNotSetMessage();

    @Override
    public final Object invoke() {
        return "getBitmap: Renderer was not set.";
    }
}
