/*
 * Stand-in for the Noah ad SDK, which is not served: global options (not read).
 */
package com.noah.api;

public class GlobalConfig {
    public static class Builder {
        public GlobalConfig build() {
            return new GlobalConfig();
        }
    }
}
