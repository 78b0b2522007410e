package telemetryapi;

import client.BaseClient;

/** Client of the telemetry logging service; its remote interface receives the telemetry data. */
public final class TelemetryClient extends BaseClient {
}
