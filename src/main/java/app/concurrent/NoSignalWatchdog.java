package app.concurrent;

/**
 * Watches that frames keep coming: once no frame has come for the timeout, onNoSignal() runs
 * (once, until the next frame). start() begins the watch; interrupting thread ends it.
 */
public class NoSignalWatchdog implements Runnable {

	public final long timeoutMillis;

	/** The watching thread; read and replaced under this object's lock. */
	public Thread thread;

	long lastFrameMillis;
	boolean noSignal;

	public NoSignalWatchdog(long timeoutMillis) {
		this.timeoutMillis = timeoutMillis;
	}

	public synchronized void start() {
		lastFrameMillis = System.currentTimeMillis();
		noSignal = false;
		thread = new Thread(this);
		thread.start();
	}

	/** A frame arrived. */
	public synchronized void onFrame() {
		lastFrameMillis = System.currentTimeMillis();
		noSignal = false;
	}

	/** Runs on the watching thread when the timeout has passed without a frame. */
	protected void onNoSignal() {
	}

	@Override
	public void run() {
		try {
			while (!Thread.currentThread().isInterrupted()) {
				synchronized (this) {
					if (!noSignal && System.currentTimeMillis() - lastFrameMillis > timeoutMillis) {
						noSignal = true;
						onNoSignal();
					}
				}
				Thread.sleep(Math.max(5, Math.min(timeoutMillis, 50)));
			}
		} catch (InterruptedException e) {
			// interrupted by a restart of the receiver or by release()
		}
	}

}
