package app.common;

import app.alliance.report.ReportMessage;

/** Sends an ad SDK error as a console report: where it happened, the error code and message. */
public final class ErrorLogHelper {

    private ErrorLogHelper() {}

    public static void reportError(Exception e, StringBuilder where, ReportMessage message, String code, Exception cause) {
        try {
            where.append(cause != null ? cause.getMessage() : e.getMessage());
            message.fill(1, 0, String.valueOf(System.currentTimeMillis()), where.toString());
            message.params.put("code", code);
            message.send();
        } catch (Exception ignored) {
        }
    }
}
