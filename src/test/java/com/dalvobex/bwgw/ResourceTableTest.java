/*
 * Checks under Robolectric that the app's compiled resources agree with the ids in its sources.
 * The first test reads each R$<type>.java source and requires every declared int to equal the
 * field of the loaded R class and to resolve to a resource entry of the same name. The second pins
 * one literal anim id. The third loads every compiled binding class and calls its static inflate,
 * collecting root-cause failures so one run reports every broken layout. The paths are relative,
 * so the tests must run from the module root after compilation.
 */
package com.dalvobex.bwgw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource table that aapt builds keeps the ids the code was written with, and every binding finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    /** Each value of the split R$*.java dictionary is the generated R's value, and names that resource. */
    @Test
    public void generatedIdsMatchTheDictionary() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A declaration such as "int x = 0x7f010001;" yields name x and value 0x7f010001; only
        // lowercase hex is matched, and other lines are skipped.
        Pattern field = Pattern.compile("int (\\w+) = (0x[0-9a-f]+);");
        int checked = 0;
        for (File f : new File("src/main/java/com/dalvobex/bwgw").listFiles()) {
            // Styleable entries are attribute arrays and indexes, not resource ids, so they are
            // not looked up.
            if (!f.getName().startsWith("R$") || f.getName().equals("R$styleable.java")) continue;
            // "R$anim.java" drops "R$" and ".java", leaving "anim".
            String type = f.getName().substring(2, f.getName().length() - 5);
            Class<?> r = Class.forName("com.dalvobex.bwgw.R$" + type);
            Matcher m = field.matcher(Files.readString(f.toPath()));
            while (m.find()) {
                int expected = Integer.decode(m.group(2));
                // getInt(null) reads the static field, and getField throws if the source names a
                // field the compiled R lacks.
                assertEquals(type + "." + m.group(1), expected, r.getField(m.group(1)).getInt(null));
                // Entry names keep dots, as in style names, while Java fields use underscores, so
                // the dots are mapped before comparing.
                assertEquals(m.group(1), context.getResources().getResourceEntryName(expected).replace('.', '_'));
                checked++;
            }
        }
        // An empty match, such as a wrong directory or a changed declaration format, would
        // otherwise pass with nothing checked.
        assertTrue(checked > 1800);
    }

    /** A literal anim id of the code loads the animation that the dictionary names. */
    @Test
    public void literalAnimIdLoads() {
        Context context = RuntimeEnvironment.getApplication();
        // loadAnimation throws if the id has no resource, so this also proves the id exists.
        assertNotNull(android.view.animation.AnimationUtils.loadAnimation(context, 2130772036));
        assertEquals("com.dalvobex.bwgw:anim/fade_in", context.getResources().getResourceName(2130772036));
    }

    /** Every binding class inflates its layout and finds each of its views. */
    @Test
    public void everyBindingInflates() throws Exception {
        // An activity set up through its lifecycle supplies an activity's theme for inflation.
        Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        // This reads compiled classes, so the tests need a prior build; list() returns null when
        // the directory is absent.
        for (String name : new File("target/classes/com/dalvobex/bwgw/databinding").list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.dalvobex.bwgw.databinding." + name.replace(".class", ""));
            // This lookup sits outside the try, so a binding without this inflate fails the test
            // at once instead of being collected.
            Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            try {
                // The FrameLayout parent supplies layout params, and false leaves the inflated
                // view unattached.
                assertNotNull(inflate.invoke(null, inflater, new FrameLayout(context), false));
                count++;
            } catch (Exception e) {
                // Reflection wraps errors in InvocationTargetException, so the chain is followed
                // to its deepest cause.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // This guards against an empty directory passing vacuously.
        assertTrue(count > 0);
    }
}
