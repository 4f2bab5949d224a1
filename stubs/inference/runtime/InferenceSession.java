package inference.runtime;

import java.util.Map;

/**
 * Stand-in for the on-device inference runtime's session (inference.runtime.InferenceSession, an
 * interpreter in the TensorFlow Lite mould): a session wraps one model's computation, its
 * {@link #runner}, and runs it on indexed inputs, filling the caller's indexed output arrays in
 * place. No model files are interpreted here: the model side supplies the runner (the face SDK
 * stand-in's rule-based models, com.facesdk.*).
 */
public class InferenceSession implements AutoCloseable {

    /** One model's computation: reads inputs, writes into the pre-shaped output arrays by index. */
    public interface Runner {
        void run(Object[] inputs, Map<Integer, Object> outputs);
    }

    public final Runner runner;
    private volatile boolean closed;

    public InferenceSession(Runner runner) {
        if (runner == null) {
            throw new IllegalArgumentException("runner == null");
        }
        this.runner = runner;
    }

    /** Throws if the session has been closed. */
    public void ensureOpen() {
        if (closed) {
            throw new IllegalStateException("Internal error: The session has already been closed.");
        }
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        ensureOpen();
        runner.run(inputs, outputs);
    }

    @Override
    public void close() {
        closed = true;
    }
}
