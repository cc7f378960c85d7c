/*
 * Checks the app's startup and its resources. One test checks the application's notification
 * channels and the main screen. Another checks that every generated binding class inflates, and a
 * third that each id pinned in res/values/public.xml matches R and the resource name. The last two
 * read source files by paths relative to the working directory, so they must run from the module
 * root.
 */
package com.valdanor.lotonum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithChannelsAndMainScreen() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof NotifChannels);
        // Nine channels in two groups are expected as soon as Robolectric has created the
        // application, before any activity starts.
        assertEquals(9, manager.getNotificationChannels().size());
        assertEquals(2, manager.getNotificationChannelGroups().size());
        NotificationChannel mega = manager.getNotificationChannel(NotifChannels.CHANNEL_MEGA_ID);
        assertEquals(NotifChannels.GROUP_JOGOS, mega.getGroup());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.imageButtonMilionaria));
        assertTrue(MainActivity.txtInfoUser.isShown());
    }

    /** Every binding's bind() finds its views in the layout it is made for. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // The context is wrapped in the app theme so that layouts whose views read theme
        // attributes inflate as they do in the app.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Lotonum);
        File dir = new File("src/main/java/com/valdanor/lotonum/databinding");
        // Each file name, such as XBinding.java, gives a class name. A file in this folder without
        // a static inflate(LayoutInflater) fails the test, and a missing folder makes list()
        // return null.
        for (String name : dir.list()) {
            Class<?> binding = Class.forName("com.valdanor.lotonum.databinding." + name.replace(".java", ""));
            Method inflate = binding.getMethod("inflate", LayoutInflater.class);
            Object bound = inflate.invoke(null, LayoutInflater.from(context));
            // The file name is the failure message, which names the binding that broke.
            assertNotNull(name, ((View) binding.getMethod("getRoot").invoke(bound)));
        }
    }

    /** Each id that res/values/public.xml pins names the resource R.java gives it. */
    @Test
    public void pinnedIdsResolveToTheirNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String pinned = new String(Files.readAllBytes(new File("src/main/res/values/public.xml").toPath()));
        // Only entries written with type, name and id in that order, each separated by one space,
        // are matched; other entries are skipped without failing.
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"").matcher(pinned);
        int count = 0;
        while (m.find()) {
            // R fields use '_' where resource names have '.', as in style names, while the name
            // check below uses the dotted form.
            String field = m.group(2).replace('.', '_');
            int id = Class.forName("com.valdanor.lotonum.R$" + m.group(1)).getField(field).getInt(null);
            // The id is parsed as unsigned so that any eight hex digits fit in an int.
            assertEquals(Integer.parseUnsignedInt(m.group(3), 16), id);
            assertEquals(context.getPackageName() + ":" + m.group(1) + "/" + m.group(2), context.getResources().getResourceName(id));
            count++;
        }
        // Guards against the pattern matching nothing, in which case every check above would pass
        // vacuously.
        assertTrue(count > 150);
    }
}
