// Plain stand-in for the Microsoft sign-in library (MSAL) telemetry observer (a sign-in service, not rebuilt here).
package com.microsoft.identity.common.java.telemetry.observers;

import java.util.Map;

/**
 * Receives one aggregated telemetry record as name/value pairs.
 */
public interface ITelemetryAggregatedObserver {
    void onReceived(Map<String, String> telemetryData);
}
