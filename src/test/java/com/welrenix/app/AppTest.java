/*
 * Robolectric tests check that every generated resource id maps back to its own package-qualified
 * name and that drawables and raw files load. They also check the dev-server settings, the splash
 * theme's background colour, and the application's label, icon and theme against fixed values.
 */
package com.welrenix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void eachIdReachesItsResource() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // Each nested type of R holds public static int fields, so getInt(null) reads them without
      // an instance.
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        // Style names like Theme.App.SplashScreen appear in R as Theme_App_SplashScreen, so only
        // style fields turn underscores back into dots.
        String name = type.getSimpleName() + "/" + field.getName().replace('_', type == R.style.class ? '.' : '_');
        assertEquals("com.welrenix.app:" + name, res.getResourceName(id));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(name, app.getDrawable(id));
        }
        if (type == R.raw.class) {
          // Opening and closing the stream is enough to prove the raw file exists.
          res.openRawResource(id).close();
        }
      }
    }
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    // Index 0 of the styled result matches this single-entry attribute array; 0 is returned if the
    // theme leaves windowBackground unset.
    int[] background = {android.R.attr.windowBackground};
    assertEquals(app.getColor(R.color.splashscreen_background),
        app.obtainStyledAttributes(R.style.Theme_App_SplashScreen, background).getColor(0, 0));
  }

  @Test
  public void appLoadsWithItsNameIconAndTheme() {
    assertEquals("App", app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, app.getApplicationInfo().icon);
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }
}
