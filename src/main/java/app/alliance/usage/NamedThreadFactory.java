/*
 * Builds threads named from a prefix plus a counter, each in the thread group of the code that
 * created the factory. Every thread shares one handler, which reports any uncaught exception with
 * code "003" together with the thread's description.
 */
package app.alliance.usage;

import app.common.TextFormatUtils;

import app.report.ErrorReporter;

import java.io.IOException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Удобный класс с перехватом ошибок и логированием ошибок
 *
 */
public final class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
  public static final class CrashReporter implements Thread.UncaughtExceptionHandler {
    public CrashReporter(byte unused) {
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
      // If the trace cannot be built, the message carries the literal text "null".
      String stackTraceText = "null";
      try {
        stackTraceText = CrashHandler2.stackTraceToString(ex);
      } catch (IOException e) {
        // the text stays "null"
      }
      final String message = "thread: " + thread + ", " + stackTraceText;
      final ErrorReporter e = new ErrorReporter();
      e.report("003", message, null);
      "crashMsg: ".concat(String.valueOf(message));
      String logTag = AppConfig2.logTag;
    }
  }

  public static final Thread.UncaughtExceptionHandler reporter = new CrashReporter((byte) 0);
  /**
   * This counter is shared by all threads of this factory and is passed to
   * TextFormatUtils.appendNextId to build each name's suffix.
   */
  public final AtomicInteger threadCount = new AtomicInteger(0);
  public final ThreadGroup group;
  public final String namePrefix;

  /**
   * Создает NamedThreadFactory с указанием группы существующего потока
   * и перехвата ошибок
   *
   * @param threadName префикс для названий потоков
   */
  public NamedThreadFactory(final String threadName) {
    // The group is captured once, at construction. Threads therefore join the constructor caller's
    // group, not the group of whichever thread later calls newThread.
    this.group = Thread.currentThread().getThreadGroup();
    this.namePrefix = threadName;
  }

  /**
   * {@link ThreadFactory#newThread(Runnable)}
   *
   * @param r объект {@link Runnable}
   */
  @Override
  public final Thread newThread(Runnable r) {
    final Thread th = new Thread(group, r, TextFormatUtils.appendNextId(threadCount, new StringBuilder().append(namePrefix).append('-')));
    th.setUncaughtExceptionHandler(reporter);
    return th;
  }

}
