package app.mopub.app;

/** Settings of an app-level MoPub dilute check (see DefaultDiluteConfig). */
public interface DiluteConfig {
}
