/*
 * Groups a datagram socket, handler thread, callback and port with one packet whose buffer the
 * constructor allocates once.
 */
package app.startup;

import app.callback.TaskCallback;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public final class UdpReceiver {
  public final DatagramPacket packet;

  public DatagramSocket socket;

  public Thread handler;

  public TaskCallback callback;

  public int port;

  public UdpReceiver() {
    // largest possible UDP payload over IPv4
    var buf = new byte[65507];
    this.packet = new DatagramPacket(buf, buf.length);
  }
}
