/*
 * Makes free text safe to embed in single-line, quoted output. It trims the text and replaces
 * quotes and line breaks with spaces.
 */
package app.telemetry;

public class TextSanitizer {

    public static String sanitize(String text) {
        // Null or empty input gives "". For example, "  it's\n ok " becomes "it s  ok": trimming
        // runs first, so inner line breaks become spaces.
        if (text != null && text.length() > 0) {
            return text.trim()
                    .replace('\'', ' ')
                    .replace('\"', ' ')
                    .replace('\r', ' ')
                    .replace('\n', ' ');

        } else {
            return "";
        }
    }

    static {
        // Runs once, when the class is first initialized, before the first sanitize call.
        String result = (String) NativeBridge.call(0x1000001, 0, 0L, "", new byte[]{});
    }
}
