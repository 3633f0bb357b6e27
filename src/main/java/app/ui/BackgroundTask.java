/*
 * A Runnable whose kind value picks one of three jobs. Kind 0 appends a record to the stored ping
 * list. Kind 1 parses an offer list and hands a filled QueueState to the waiting interface object.
 * Any other kind re-posts a runnable on a Handler, so repeating the request restarts its delay.
 * Target, payload and delay are read according to kind.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import app.dispatch.TaskHandler;
import app.imagecache.DelayedRunnable;
import app.manifest.Manifest;
import app.manifest.Profile;
import app.manifest.Record;
import app.manifest.RecordBuilder;
import app.manifest.Ping;
import app.proto.runtime.Message;
import app.proto.runtime.MessageBuilder;
import app.proto.runtime.ProtoArrayList;
import app.proto.runtime.ProtoList;
import app.util.AppBrainUtils;
import imagecache.AndroidUtils;

import java.util.List;
import java.util.Map;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long delayMillis;

    public BackgroundTask(Object target, Object payload, long delayMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        int o = 0;
        switch (kind) {
            case 0:
            {
                Record record = (Record) this.payload;
                // Only records with bit 8 set are rate-limited, and they are counted per level by
                // the manager's values map.
                if ((record.bits & 8) == 8) o = 1;
                if (o != 0) {
                    PingManager pingManager = (PingManager) this.target;
                    // A level with no counter is unlimited. A counter at zero or below drops the
                    // record; otherwise the counter is decremented. Starting at 2, two records
                    // pass and the third is dropped.
                    Integer remaining = (Integer) pingManager.values.get(record.level);
                    if (remaining != null) {
                        if (remaining.intValue() <= 0) {
                            return;
                        }
                        pingManager.values.put(record.level, remaining.intValue() - 1);
                    }
                }
                MessageBuilder builder = PingManager.loadPing();
                builder.prepare();
                Ping settings = (Ping) builder.instance;
                ProtoList entries = settings.entries;
                // When the list's a flag is false, the entries are replaced by a mutable copy
                // before the add.
                if (!((ProtoArrayList) entries).a) {
                    settings.entries = Message.mutableCopy(entries);
                }
                ((ProtoArrayList) settings.entries).add(record);
                // The extended ping is saved first, and then the manager's deadline is postponed
                // by delayMillis.
                PingManager.savePing((Ping) builder.build());
                ((PingManager) this.target).postponeDeadline(this.delayMillis);
                return;
            }
            case 1:
            {
                Manifest manifest = com.appbrain.a.AdJavaScriptInterface.parseOfferList((String) this.payload);
                QueueState state = new QueueState();
                // An unparsable payload yields a report labelled error and a disabled state with
                // no package entries.
                if (manifest == null) {
                    MessageBuilder profileBuilder = com.appbrain.a.AdJavaScriptInterface.getReport((com.appbrain.a.AdJavaScriptInterface) this.target);
                    profileBuilder.prepare();
                    Profile profile = (Profile) profileBuilder.instance;
                    profile.bitField0 |= 2;
                    profile.label = "error";
                    state.enabled = false;
                } else {
                    MessageBuilder profileBuilder = com.appbrain.a.AdJavaScriptInterface.getReport((com.appbrain.a.AdJavaScriptInterface) this.target);
                    String str = manifest.name;
                    profileBuilder.prepare();
                    Profile profile = (Profile) profileBuilder.instance;
                    // Throws NullPointerException for a manifest without a name, before the label
                    // is set.
                    str.getClass();
                    profile.bitField0 |= 2;
                    profile.label = str;

                    // Titles and keywords are read at the same index, so keywords must be at least
                    // as long as titles. An installed title only raises position. A missing title
                    // adds itself to pending and its keyword to completed. For titles [x, y] with
                    // only x installed, position is 1 and pending is [y].
                    for (int i2 = 0; i2 < manifest.titles.size(); i2++) {
                        String packageName = (String) manifest.titles.get(i2);
                        List knownPackages = AndroidUtils.packages;
                        PackageInfo packageInfo;
                        try {
                            packageInfo = AppBrainUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            packageInfo = null;
                        } catch (Throwable e) {
                            if (AndroidUtils.monitor != null) {
                                PingManager pingManager = PingManager.getInstance();
                                RecordBuilder recordBuilder = PingManager.createPing(4);
                                String message = String.valueOf(e.getMessage());
                                recordBuilder.prepare();
                                Record record = (Record) recordBuilder.instance;
                                message.getClass();
                                record.bits |= 0x10;
                                record.title = message;
                                pingManager.sendPing(recordBuilder);
                            }
                            packageInfo = null;
                        }
                        if (packageInfo != null) {
                            state.position += 1;
                        } else {
                            state.pending.add(packageName);
                            state.completed.add((String) manifest.keywords.get(i2));
                        }
                    }
                }

                // The state is published and every waiter on QueueState.class is woken in one
                // locked step, so a woken thread sees the new state.
                synchronized (QueueState.class) {
                    com.appbrain.a.AdJavaScriptInterface.setQueueState((com.appbrain.a.AdJavaScriptInterface) this.target, state);
                    QueueState.class.notifyAll();
                    return;
                }
            }

                default:
                {
                    TaskHandler queue = (TaskHandler) this.target;
                    Runnable runnable = (Runnable) this.payload;
                    // The map holds the posted wrapper for each runnable. An earlier wrapper is
                    // removed from the map and the Handler, so only the newest delay stays
                    // pending.
                    Runnable previous = (Runnable) ((Map) queue.pending).remove(runnable);
                    Object handler = queue.handler;
                    if (previous != null) {
                        ((Handler) handler).removeCallbacks(previous);
                    }
                    DelayedRunnable delayed = new DelayedRunnable(queue, runnable, 1);
                    ((Map) queue.pending).put(runnable, delayed);
                    ((Handler) handler).postDelayed(delayed, this.delayMillis);
                    return;
                }
        }
    }

}
