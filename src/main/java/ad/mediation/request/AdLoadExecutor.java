/*
 * Contract for starting one ad load and reporting its result to a listener.
 */
package ad.mediation.request;

public interface AdLoadExecutor {

  void execute(AdRequestInfo requestInfo, AdResultListener callback);
}
