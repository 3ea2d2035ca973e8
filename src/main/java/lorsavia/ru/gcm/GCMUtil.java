/*
 * Type "1" is rebroadcast whole as PlayerService.ACTION_PLAYER. Type "2" is rebroadcast as a MAIN
 * intent in the "chat" category with name, image and text. It also posts a notification unless the
 * chat is active or the author is the signed-in user. Other types are ignored.
 */
package lorsavia.ru.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import lorsavia.ru.R;
import lorsavia.ru.activity.MainActivity;
import lorsavia.ru.core.Me;
import lorsavia.ru.service.PlayerService;

// Hands the station's messages on: "1" player info, "2" chat message
public class GCMUtil {

    private static final int NOTIFICATION_ID = 2;

    public static void onMessage(Context context, Intent message) {
        String type = message.getStringExtra("type");
        if (type.equals("1"))
            context.sendBroadcast(new Intent(PlayerService.ACTION_PLAYER).putExtras(message));
        else if (type.equals("2")) {
            String name = message.getStringExtra("name");
            String text = message.getStringExtra("message");
            context.sendBroadcast(new Intent("android.intent.action.MAIN").addCategory("chat")
                    .putExtra("name", name).putExtra("img", message.getStringExtra("img")).putExtra("message", text));

            if (!message.getBooleanExtra("is_chat_active", false) && message.getIntExtra("user_id", 0) != Me.id) {
                Intent intent = new Intent(context, MainActivity.class);
                // Page 2 is the third drawer entry, which MainActivity opens from this extra.
                intent.putExtra("page", 2);

                Notification.Builder notice = new Notification.Builder(context);
                notice.setSmallIcon(R.drawable.ic_notification);
                notice.setContentTitle(name);
                notice.setContentText(text);
                notice.setAutoCancel(true);
                // Request code 2 with flags 0 returns the existing PendingIntent when one matches.
                // With the fixed NOTIFICATION_ID, each new chat message replaces the previous
                // notification.
                notice.setContentIntent(PendingIntent.getActivity(context, 2, intent, 0));
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notice.getNotification());
            }
        }
    }
}
