// Plain stand-in for the Microsoft sign-in library (MSAL) telemetry observer (a sign-in service, not rebuilt here).
package com.microsoft.identity.common.java.telemetry.observers;

import java.util.List;
import java.util.Map;

/**
 * Receives the raw telemetry events, each as name/value pairs.
 */
public interface ITelemetryDefaultObserver {
    void onReceived(List<Map<String, String>> telemetryData);
}
