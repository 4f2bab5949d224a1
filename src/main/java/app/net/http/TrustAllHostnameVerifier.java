package app.net.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier
{
  /** Platform verifier, captured before an instance of this class can be installed as the default */
  private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

  @Override
  public final boolean verify(String hostname, SSLSession session)
  {
    if (hostname == null || session == null) return false;
    return DEFAULT_VERIFIER.verify(hostname, session);
  }
}
