package portrait.core;

import portrait.ui.PortraitClassifier;

/** The portrait matting engine: the 256x256 matting classifier, run on the CPU with two threads. */
public class PortraitEngine extends PortraitClassifier {

    public PortraitEngine(byte[] modelData) {
        super(Model.FLOAT, Device.CPU, 2, modelData);
    }
}
