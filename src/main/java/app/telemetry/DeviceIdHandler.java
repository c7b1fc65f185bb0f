/*
 * Hook handler that ignores all of its arguments and returns the device id held by DeviceIdStore
 * for the app-wide context from AppRuntime.
 */
package app.telemetry;

import android.content.Context;

final class DeviceIdHandler extends HookRegistry.HookBase {

    public DeviceIdHandler() {}

    @Override
    public Object invoke(int hookId, long longArg, String strArg, Object objArg) throws Throwable {
        Context ctx = AppRuntime.instance().getContext();
        DeviceIdStore store = DeviceIdStore.get(ctx);
        return store.getDeviceId();
    }
}
