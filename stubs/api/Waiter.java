// Stand-in for play-services-base's completion signal (outside code).
package api;

import java.util.concurrent.CountDownLatch;

public final class Waiter {
    public final CountDownLatch latch = new CountDownLatch(1);

    public void finish() {
        latch.countDown();
    }
}
