// Stand-in for play-services-base's untracked service connection type (outside code).
package internal;

import android.content.ServiceConnection;

public interface ExemptConnection extends ServiceConnection {
}
