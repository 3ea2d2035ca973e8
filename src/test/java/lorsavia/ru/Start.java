package lorsavia.ru;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URLEncoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: MainActivity under Robolectric with the station's server stand-in, on the page that
 * the property "page" names (0 Player, 1 Live, 2 Chat, 3 TV). After a few seconds it prints what the
 * screen shows; with the property "broadcast", it then puts a broadcast of that title on air and prints
 * the screen again. Run it with the README's start command; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Rule
    public final Host host = new Host();

    @Test
    public void start() throws Exception {
        host.start(Integer.getInteger("page", 0));
        show();
        if (System.getProperty("broadcast") != null) {
            host.waitListening();
            host.send("broadcast", "title_sign=null&title=" + URLEncoder.encode(System.getProperty("broadcast"), "UTF-8"));
            show();
        }
    }

    private void show() {
        host.pumpFor(5000);
        System.out.println("== " + host.top().getActionBar().getTitle());
        print(host.top().getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
