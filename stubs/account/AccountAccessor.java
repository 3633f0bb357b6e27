// Stand-in for play-services-base's IAccountAccessor binder interface (outside code).
package account;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
