/*
 * Gives ITelemetryAggregatedObserver a static default for onReceived(Object), forwarding the
 * argument to its Map overload.
 */
package com.microsoft.identity.common.java.telemetry.observers;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Map;

@SynthesizedClassV2(kind = 8, versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3")
public final /* synthetic */ class ITelemetryAggregatedObserver$_CC {
    public static void $default$onReceived(ITelemetryAggregatedObserver _this, Object obj) {
        // The raw cast throws ClassCastException for a non-Map argument, while null passes through
        // to the Map overload unchanged.
        _this.onReceived((Map) obj);
    }
}
