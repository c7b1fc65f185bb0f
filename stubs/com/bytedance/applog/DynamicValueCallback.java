// Stand-in for the DataRangers AppLog SDK type (not on Maven Central): the callback type the
// project's applog.api.AppConfig stores for dynamic header values; no member of it is called.
package com.bytedance.applog;

public interface DynamicValueCallback<T> {
}
