package engine.factory;

import android.content.Context;

import portrait.core.PortraitEngine;

/** Builds the portrait engine; the matting model comes with the portrait SDK, so no model data is passed. */
public final class EngineFactory {

    private EngineFactory() {
    }

    public static PortraitEngine create(Context context) {
        return new PortraitEngine(null);
    }
}
