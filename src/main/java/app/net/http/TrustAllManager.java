/*
 * X509TrustManager that delegates every check to the platform's default trust manager, built anew
 * on each call from the default algorithm and default key store. Client and server checks throw
 * CertificateException when the chain is not trusted or no default manager can be built.
 */
package app.net.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks certificates against the platform's default trust store.
 */
public final class TrustAllManager implements X509TrustManager
{
  @Override
  public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
  {
    systemTrustManager().checkClientTrusted(chain, authType);
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
  {
    systemTrustManager().checkServerTrusted(chain, authType);
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers()
  {
    try
    {
      return systemTrustManager().getAcceptedIssuers();
    }
    catch (CertificateException e)
    {
      // When no default manager can be built, no accepted issuers are reported, since this method
      // declares no checked exception.
      return new X509Certificate[0];
    }
  }

  private static X509TrustManager systemTrustManager() throws CertificateException
  {
    try
    {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers())
        if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
    }
    catch (GeneralSecurityException e)
    {
      throw new CertificateException(e);
    }
    // Reached when the factory yields no X509 manager; callers see it as an untrusted chain.
    throw new CertificateException("No default X509TrustManager");
  }
}
