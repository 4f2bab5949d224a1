/*
 * Passes device, thread count and model bytes to BaseClassifier. The model argument is not
 * forwarded.
 */
package portrait.ui;

import com.cs.bd.effect.portrait.BaseClassifier;

public class PortraitClassifier extends BaseClassifier {

    public PortraitClassifier(Model model, Device device, int numThreads, byte[] modelData) {
        super(device, numThreads, modelData);
    }
}
