package app.telemetry;

import install.DefaultAppContextHolder;

/**
 * The SDK's network client for the install SDK: plain OkHttp.
 */
public class NetworkClient extends DefaultAppContextHolder {
}
