/*
 * Turns an error from the A/B request stream into a failure log on the owning AbRequest, which
 * then splits comma-joined names.
 */
package app.teldevex.abtest;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Objects;

import retrofit2.HttpException;

public final class ErrorConsumer implements Consumer {
    public final AbRequest request;

    @Override
    public final void accept(Object obj) {
        AbRequest request = this.request;
        Throwable th = (Throwable) obj;
        Objects.requireNonNull(request);
        String str = "";
        // For HTTP errors, the response status code becomes the logged status.
        if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            String code = String.valueOf(httpException.code());
            String message = httpException.getMessage();
            request.logFailure(request.abName, code, message);
            return;
        }
        // A null throwable and a null message both become an empty message, so the contains check
        // below cannot fail.
        String message2 = th != null ? th.getMessage() : str;
        if (message2 == null) {
            message2 = str;
        }
        // Any other IOException gets status "2". Everything else gets "1", including an
        // IOException whose message mentions "not validate certificate".
        String str2 = ((th instanceof IOException) && !message2.contains("not validate certificate")) ? "2" : "1";
        request.logFailure(request.abName, str2, message2);
    }

    public ErrorConsumer(AbRequest abRequest) {
        this.request = abRequest;
    }
}
