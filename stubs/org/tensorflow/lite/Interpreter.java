// Stand-in for org.tensorflow.lite.Interpreter of TensorFlow Lite (org.tensorflow:tensorflow-lite),
// whose runtime is native and does not load on the JVM. It holds the model bytes and checks its
// calls as the real interpreter does, but runs no model: the output buffers keep what they held.
package org.tensorflow.lite;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

public final class Interpreter implements AutoCloseable {

  public static class Options {
    int numThreads = -1;

    public Options setNumThreads(int numThreads) {
      this.numThreads = numThreads;
      return this;
    }
  }

  private ByteBuffer model;
  private final Options options;

  public Interpreter(ByteBuffer byteBuffer) {
    this(byteBuffer, null);
  }

  public Interpreter(ByteBuffer byteBuffer, Options options) {
    if (byteBuffer == null || byteBuffer.capacity() == 0) {
      throw new IllegalArgumentException("Model ByteBuffer should be a non-empty buffer");
    }
    this.model = byteBuffer;
    this.options = options == null ? new Options() : options;
  }

  public Interpreter(File modelFile) {
    this(modelFile, null);
  }

  public Interpreter(File modelFile, Options options) {
    this(map(modelFile), options);
  }

  private static ByteBuffer map(File modelFile) {
    try (RandomAccessFile file = new RandomAccessFile(modelFile, "r")) {
      return file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
    } catch (IOException e) {
      throw new IllegalArgumentException("Could not open model file " + modelFile, e);
    }
  }

  public void run(Object input, Object output) {
    runForMultipleInputsOutputs(new Object[] {input}, java.util.Collections.singletonMap(0, output));
  }

  public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
    if (model == null) {
      throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
    }
    if (inputs == null || inputs.length == 0) {
      throw new IllegalArgumentException("Input error: Inputs should not be null or empty.");
    }
    if (outputs == null || outputs.isEmpty()) {
      throw new IllegalArgumentException("Input error: Outputs should not be null or empty.");
    }
    for (Object input : inputs) {
      if (input == null) {
        throw new IllegalArgumentException("Input error: Input should not be null.");
      }
    }
  }

  @Override
  public void close() {
    model = null;
  }
}
