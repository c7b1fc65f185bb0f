// Stand-in for a Java hook of the metasec SDK that its native library calls (registered as
// 0x100000C); the hook's body is not in the tree, so it answers nothing (null).
package app.telemetry;

final class ReportHook10 extends HookRegistry.HookBase {

    @Override
    public Object invoke(int hookId, long longArg, String strArg, Object objArg) {
        return null;
    }
}
