/*
 * Keeps the stack trace of an uncaught exception across a crash. uncaughtException writes the
 * trace into the "saveddata" preferences under "adnsdkcrash". The next call to init reports that
 * stored text with code "002" and then clears it. init must run first, or the handler is never
 * installed and no context exists to store the trace. After storing, the handler passes the
 * exception on to the previous default handler.
 */
package app.alliance.usage;

import android.content.Context;
import android.content.SharedPreferences;

import app.report.ErrorReporter;

import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    public static final CrashHandler2 INSTANCE;
    static {
        INSTANCE = new CrashHandler2();
    }
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context = null;

    /**
     * The bytes are read before the writers close. This works because autoFlush flushes after each
     * println that printStackTrace issues.
     */
    public static String stackTraceToString(Throwable ex) throws IOException {
        final String stackTraceText;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final OutputStreamWriter osw = new OutputStreamWriter(byteArrayOutputStream, Charsets.UTF_8);
        PrintWriter pw = new PrintWriter(osw, /* autoFlush */ true);
        ex.printStackTrace(pw);
        stackTraceText = new String(byteArrayOutputStream.toByteArray(), Charsets.UTF_8);
        pw.close();
        osw.close();
        byteArrayOutputStream.close();
        return stackTraceText;
    }


    // Установка собственного обработчика исключений
    public final void init(Context context) {
        this.context = context;
        // The prior default handler is saved before being replaced, so that uncaughtException can
        // chain to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        if (this.context != null) {
            SharedPreferences prefs = context.getSharedPreferences("saveddata", Context.MODE_PRIVATE);
            String crashMsg = prefs.getString("adnsdkcrash", "");
            // An empty string, which is also the default when the key is missing, means no crash
            // is waiting to be reported.
            if (crashMsg.length()>0){
                final ErrorReporter e = new ErrorReporter();
                e.report("002", crashMsg, null);
                "crashMsg: ".concat(crashMsg);
                String logTag = AppConfig2.logTag;
                SharedPreferences.Editor editor = prefs.edit();
                // Clearing the key after reporting stops the same crash from being sent again on
                // every later init.
                editor.putString("adnsdkcrash", "");
                editor.commit();
            }
        }
    }


    // Обработка исключения
    @Override
    public final void uncaughtException(Thread t, Throwable ex) {
        String stackTraceText = null;
        try {
            stackTraceText = stackTraceToString(ex);
        } catch (IOException e1) {
        }

        if (this.context != null) {
            // сохранение исключения в настройках приложения для передачи при следующем вызове init
            SharedPreferences prefs = context.getSharedPreferences("saveddata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // commit writes synchronously, which matters because the process is about to end. If
            // building the trace failed, an empty string is stored, and init ignores it.
            editor.putString("adnsdkcrash", stackTraceText == null ? "" : stackTraceText);
            editor.commit();
        }

        if (this.defaultHandler != null) this.defaultHandler.uncaughtException(t, ex);
    }

}
