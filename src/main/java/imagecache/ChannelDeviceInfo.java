package imagecache;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import app.dispatch.NotificationChannels;

public class ChannelDeviceInfo extends ScreenDeviceInfo {

    @Override
    public final boolean isInstantApp(Context context) {
        // Checks the calling app itself; the context argument is not used.
        return AndroidUtils.getPackageManager().isInstantApp();
    }

    @Override
    public final Notification.Builder createNotificationBuilder(Activity activity) {
        return NotificationChannels.newBuilder(activity);
    }

    @Override
    public final void createNotificationChannel(Activity activity, String channelId, String channelDesc) {
        NotificationChannel channel = NotificationChannels.newChannel(channelId);
        channel.setDescription(channelDesc);
        NotificationManager manager = (NotificationManager) NotificationUtils.getNotificationService(activity);
        manager.createNotificationChannel(channel);
    }
}
