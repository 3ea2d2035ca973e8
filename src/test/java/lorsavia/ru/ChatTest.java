/*
 * Robolectric tests of the chat page, driven through Host. Each test opens MainActivity on a page,
 * lets the app run with waitFor until a view state appears, and checks rows, visibilities, toasts
 * and notifications. Messages from another user are sent with host.send after waitListening, so
 * the app's live channel carries them.
 */
package lorsavia.ru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorsavia.ru.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final Host host = new Host();
    private MainActivity main;
    private ListView list;

    private void openChat() {
        // Page 2 is the chat, matching Title_Chat at index 2 of the drawer's titles.
        main = host.start(2);
        list = (ListView) main.findViewById(R.id.list);
        host.waitFor("the chat's history", () -> list.getAdapter() != null);
    }

    private void signIn(int button) {
        main.findViewById(button).performClick();
        host.waitFor("the input", () -> main.findViewById(R.id.chat_input_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.chat_auth_layout).getVisibility());
    }

    private String lastMessage() {
        // Asks the adapter for a new view of the last row rather than reading the list's children.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((TextView) row.findViewById(R.id.message)).getText().toString();
    }

    @Test
    public void signedOutChatListsHistoryAndOffersSignIn() {
        openChat();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Good morning, everyone.", lastMessage());
        assertEquals(View.VISIBLE, main.findViewById(R.id.chat_auth_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.chat_input_layout).getVisibility());
    }

    @Test
    public void vkSignInSendsAMessageThatComesBackLive() throws Exception {
        openChat();
        signIn(R.id.vk);
        // Without this wait, the sent message could be published before the app listens and would
        // never come back.
        host.waitListening();
        ((EditText) main.findViewById(R.id.input)).setText("Hello from VK");
        main.findViewById(R.id.button_send).performClick();
        host.waitFor("the message back", () -> lastMessage().equals("Hello from VK"));
        // The other listener's fetch of the history shows that the server stored the message too.
        assertTrue(host.send("api?get=chat&v=2", null).contains("Hello from VK"));
    }

    @Test
    public void facebookSignInShowsTheInput() {
        openChat();
        signIn(R.id.fb);
        assertNull("no sign-in before the session opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSignInShowsLoginError() {
        openChat();
        // With the server down the login request fails, which should show login_error and return
        // to the chat with the sign-in buttons still shown.
        host.server.stop();
        main.findViewById(R.id.vk).performClick();
        host.waitFor("login_error", () -> main.getString(R.string.login_error).equals(ShadowToast.getTextOfLatestToast()));
        host.waitFor("back on the chat", () -> host.top() == main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.chat_auth_layout).getVisibility());
    }

    @Test
    public void emptyMessageAsksToWriteOne() {
        openChat();
        main.findViewById(R.id.button_send).performClick();
        assertEquals(main.getString(R.string.write_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageWhileChatIsClosedPostsNotificationThatOpensTheChat() throws Exception {
        // Page 0 keeps the chat closed, so an incoming message becomes a notification instead of a
        // row.
        main = host.start(0);
        host.waitListening();
        // The other listener signs in first, with its own cookies, so the chat post comes from a
        // signed-in user.
        host.send("login?type=3&token=other", null);
        host.send("chat?message=Anyone+here%3F", null);
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        host.waitFor("notification 2", () -> shadowOf(notifications).getNotification(2) != null);
        Notification notification = shadowOf(notifications).getNotification(2);
        assertEquals("Anyone here?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tapping the notification must switch the existing MainActivity to the chat, not stack a
        // second one.
        notification.contentIntent.send();
        host.waitFor("the chat page", () -> main.getString(R.string.Title_Chat).equals(main.getActionBar().getTitle()));
        assertEquals(1, host.activities.size());
    }

    @Test
    public void newBroadcastOnAirChangesThePlayerTitle() throws Exception {
        main = host.start(0);
        TextView title = (TextView) main.findViewById(R.id.player_title);
        host.waitFor("the broadcast", () -> title.getText().toString().equals("Live with Anna Grey"));
        host.waitListening();
        // A new broadcast posted now reaches the app over the live channel it listens to.
        host.send("broadcast", "title=Evening+Show&title_sign=null&img=http%3A%2F%2Fradio-service.example%2Fimg%2Fevening.png");
        host.waitFor("the new broadcast", () -> title.getText().toString().equals("Evening Show"));
    }
}
