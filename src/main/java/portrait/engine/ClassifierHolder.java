/*
 * Holds one PortraitEngine built by EngineFactory from a context, plus a public static slot for a
 * shared holder.
 */
package portrait.engine;

import android.content.Context;

import engine.factory.EngineFactory;
import portrait.core.PortraitEngine;

public class ClassifierHolder {

    public static ClassifierHolder instance;

    public PortraitEngine classifier;

    public ClassifierHolder(Context context) {
        this.classifier = EngineFactory.create(context);
    }
}
