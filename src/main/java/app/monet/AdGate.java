package app.monet;

/** Tells whether the AppMonet bidder can take part for a key. */
public interface AdGate {

    boolean isMonetPresent(String key);
}
