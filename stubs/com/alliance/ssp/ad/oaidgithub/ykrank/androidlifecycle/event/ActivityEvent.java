/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event;

/** Activity lifecycle events (the SDK's bundled copy of ykrank's AndroidLifecycle). */
public enum ActivityEvent {
    START, RESUME, PAUSE, STOP, DESTROY
}
