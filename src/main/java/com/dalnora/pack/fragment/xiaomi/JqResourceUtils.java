/*
 * Helpers shared by the step screens: one reads an asset file as text, and two turn a list
 * position into a drawable resource id by name.
 */
package com.dalnora.pack.fragment.xiaomi;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JqResourceUtils {
    public static String readAssetText(Context context, String fileName) {
        String jsonString = null;
        // Lines are joined with no separator because readLine drops line endings, which does not
        // affect JSON. On any exception the stack trace is printed and null is returned.
        try (InputStream is = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            jsonString = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    public static int getJqDrawableId(Context context, int position, int type) {
        String nFormat = "jq_" + (position + 1);
        if (type == 1) {
            nFormat = "mx_" + (position + 1);
        }
        // Resources.getIdentifier returns 0 when no drawable has that name, for example position 9
        // when there is no jq_10.
        return context.getResources().getIdentifier(
                nFormat, "drawable", context.getPackageName());
    }

    public static int getJqNDrawableId(Context context, int position, int type) {
        String nFormat = "jq_n" + (position + 1);
        if (type == 1) {
            nFormat = "mx_n" + (position + 1);
        }
        return context.getResources().getIdentifier(
                nFormat, "drawable", context.getPackageName());
    }
}
