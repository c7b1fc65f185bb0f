// Stand-in for a Java hook of the metasec SDK that its native library calls (registered as
// 0x1000018); the hook's body is not in the tree, so it answers nothing (null).
package app.telemetry;

final class ReportHook27 extends HookRegistry.HookBase {

    @Override
    public Object invoke(int hookId, long longArg, String strArg, Object objArg) {
        return null;
    }
}
