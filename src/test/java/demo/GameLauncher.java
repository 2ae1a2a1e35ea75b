package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: the host's part and no more. Robolectric starts the app from the manifest
 * (OwnApplication, MainActivity), and each line of the script named by -Dscript is one call that the
 * game's JavaScript makes to JSBridge ("name" or "name argument"), or pause / resume for the
 * activity going to the background and back. android.util.Log goes to standard output.
 * Run: mvn -q test -Dtest=GameLauncher -Drobolectric.logging=stdout -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            int space = line.indexOf(' ');
            String name = space < 0 ? line : line.substring(0, space);
            String arg = space < 0 ? null : line.substring(space + 1);
            try {
                if (name.equals("pause")) {
                    controller.pause().stop();
                } else if (name.equals("resume")) {
                    controller.restart().resume();
                } else {
                    call(name, arg);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } catch (InvocationTargetException e) {
                e.getCause().printStackTrace(System.out);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    private static void call(String name, String arg) throws Exception {
        for (Method method : JSBridge.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == (arg == null ? 0 : 1)) {
                if (arg == null) {
                    method.invoke(null);
                } else {
                    Class<?> type = method.getParameterTypes()[0];
                    method.invoke(null, type == double.class ? Double.valueOf(arg) : type == boolean.class ? Boolean.valueOf(arg) : arg);
                }
                return;
            }
        }
        throw new NoSuchMethodException("JSBridge." + name + (arg == null ? "()" : "(argument)"));
    }
}
