package app.concurrent;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketTimeoutException;

import app.startup.UdpReceiver;

/**
 * Background loops; the tag picks which. 1: the UDP receive loop of a UdpReceiver.
 */
public final class LoopThread extends Thread {

	public static final int UDP_RECEIVE = 1;

	final int tag;
	final Object target;

	public LoopThread(int tag, Object target) {
		this.tag = tag;
		this.target = target;
	}

	@Override
	public void run() {
		switch (tag) {
			case UDP_RECEIVE: {
				UdpReceiver udp = (UdpReceiver) target;
				DatagramSocket socket = udp.socket;
				// Runs until it is interrupted or replaced; the 35 ms receive timeout lets it notice.
				while (!isInterrupted() && udp.handler == this) {
					try {
						socket.receive(udp.packet);
					} catch (SocketTimeoutException e) {
						continue;
					} catch (IOException e) {
						// the socket was closed
						return;
					}
					// One datagram is one frame; the callback uses the buffer before the next receive.
					udp.callback.onPacket(udp.packet);
				}
				break;
			}
		}
	}

}
