package app.prinerel;

/** Callback an app may hand to the tracker with its init parameters (see {@link Request2}); the tracker keeps none. */
public interface RequestCallback {
}
