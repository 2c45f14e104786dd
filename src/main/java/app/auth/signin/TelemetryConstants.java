/*
 * Declares the client telemetry API feature and an array holding only it.
 */
package app.auth.signin;

import common.ApiFeature;

public final class TelemetryConstants {
    public static final ApiFeature TELEMETRY_API = new ApiFeature("CLIENT_TELEMETRY");
    public static final ApiFeature[] ALL_APIS = new ApiFeature[]{TELEMETRY_API};
}
