/*
 * Runs a packet connection over a socket using two background threads: one reads packets into a
 * received list, and the other drains two outgoing queues, giving urgent packets priority over
 * bulk ones. Callers enqueue with send and must call tick regularly. Tick caps buffered output,
 * enforces an idle timeout, hands received packets to the handler in batches, and reports the
 * disconnect once the connection is closed and drained. The queues are guarded by queueLock, while
 * the open, closed and closing flags are shared without locking. Static accessors give package
 * classes the threads and the read and flush steps.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NetworkConnection {
	public static final Object GLOBAL_LOCK = new Object();
	public static int readThreadCount;
	public static int writeThreadCount;
	
	private Object queueLock = new Object();
	
	private Socket socket;
	private DataInputStream inputStream;
	private DataOutputStream outputStream;
	
	private boolean open = true;
	/**
	 * Filled by readMessage and emptied in order by tick.
	 */
	private List receivedPackets = Collections.synchronizedList(new LinkedList());
	private List urgentQueue = Collections.synchronizedList(new LinkedList());
	private List bulkQueue = Collections.synchronizedList(new LinkedList());
	private StubHandler handler;
	private boolean closing = false;
	
	private Thread writeThread;
	private Thread readThread;
	
	private boolean closed = false;
	private String closeReason = "";
	
	private int idleTicks = 0;
	private int queuedBytes = 0;
	
	// Number of write passes to wait before a bulk packet may go out while urgent packets are pending
	private int bulkCountdown = 0;
	
	public NetworkConnection(Socket socket, String name, StubHandler handler) throws IOException {
		this.socket = socket;
		this.handler = handler;
		this.socket.setTrafficClass(24);
		this.inputStream = new DataInputStream(socket.getInputStream());
		this.outputStream = new DataOutputStream(socket.getOutputStream());
		this.readThread = new WorkerThread(this, name + " read thread");
		this.writeThread = new WriteThread(this, name + " write thread");
		this.readThread.start();
		this.writeThread.start();
	}
	
	public void setHandler(StubHandler handler) {
		this.handler = handler;
	}
	
	public void send(Packet packet) {
		if(!this.closing) {
			synchronized(this.queueLock) {
				// Each packet counts as its size plus one, and the same amount is subtracted when
				// it is dequeued, so a packet of size 10 adds 11.
				this.queuedBytes += packet.getSize() + 1;
				if(packet.isBulk) {
					this.bulkQueue.add(packet);
				} else {
					this.urgentQueue.add(packet);
				}

			}
		}
	}
	
	private void flushQueues() {
		try {
			boolean idle = true;
			Packet packet;
			if(!this.urgentQueue.isEmpty()) {
				idle = false;
				synchronized(this.queueLock) {
					packet = (Packet)this.urgentQueue.remove(0);
					this.queuedBytes -= packet.getSize() + 1;
				}

				Packet.write(packet, this.outputStream);
			}

			// With an urgent write this pass, the countdown is checked then decremented. After a
			// bulk write resets it to 50, steady urgent traffic lets one bulk packet out on about
			// every 51st pass.
			if((idle || this.bulkCountdown-- <= 0) && !this.bulkQueue.isEmpty()) {
				idle = false;
				synchronized(this.queueLock) {
					packet = (Packet)this.bulkQueue.remove(0);
					this.queuedBytes -= packet.getSize() + 1;
				}

				Packet.write(packet, this.outputStream);
				this.bulkCountdown = 50;
			}

			// Sleeps only when nothing was written, so the loop does not spin on empty queues.
			if(idle) {
				Thread.sleep(10L);
			}
		} catch (InterruptedException e) {
		} catch (Exception e) {
			// Once closed, stream failures are expected from the closed streams and are not
			// reported again.
			if(!this.closed) {
				this.handleException(e);
			}
		}

	}
	
	private void readMessage() {
		try {
			Packet packet = Packet.read(this.inputStream);
			if(packet != null) {
				this.receivedPackets.add(packet);
			} else {
				this.close("End of stream");
			}
		} catch (Exception e) {
			if(!this.closed) {
				this.handleException(e);
			}
		}

	}
	
	private void handleException(Exception e) {
		e.printStackTrace();
		this.close("Internal exception: " + e.toString());
	}
	
	public void close(String reason) {
		if(this.open) {
			// Setting closed before the streams are shut lets worker threads that fail on them
			// skip handleException. Only the first call has any effect.
			this.closed = true;
			this.closeReason = reason;
			(new CloseThread(this)).start();
			this.open = false;

			try {
				this.inputStream.close();
			} catch (Throwable ignored) {
			}

			try {
				this.outputStream.close();
			} catch (Throwable ignored) {
			}

			try {
				this.socket.close();
			} catch (Throwable ignored) {
			}

		}
	}
	
	public void tick() {
		// The cap is 1 MiB. Closing here does not stop this tick from dispatching packets.
		if(this.queuedBytes > 1048576) {
			this.close("Send buffer overflow");
		}

		if(this.receivedPackets.isEmpty()) {
			// The post-increment compares the old value, so the timeout fires on the 1201st
			// consecutive tick with nothing received.
			if(this.idleTicks++ == 1200) {
				this.close("Timed out");
			}
		} else {
			this.idleTicks = 0;
		}

		// The countdown starts at 100 and is tested before it drops, so up to 101 packets are
		// handled per tick.
		for(int remaining = 100; !this.receivedPackets.isEmpty() && remaining-- >= 0; ((Packet)this.receivedPackets.remove(0)).handle(this.handler)) {
		}

		// The handler hears of the disconnect only after every queued packet has been handled, and
		// again on each later tick.
		if(this.closed && this.receivedPackets.isEmpty()) {
			this.handler.onDisconnect(this.closeReason);
		}

	}
	
	public SocketAddress getRemoteAddress() {
		return this.socket.getRemoteSocketAddress();
	}
	
	public void disconnect() {
		// Setting closing makes send drop new packets.
		this.closing = true;
		this.readThread.interrupt();
		(new DisconnectThread(this)).start();
	}
	
	public int getBulkQueueSize() {
		return this.bulkQueue.size();
	}
	
	static boolean isOpen(NetworkConnection connection) {
		return connection.open;
	}
	
	static boolean isClosing(NetworkConnection connection) {
		return connection.closing;
	}
	
	static void invokeReadMessage(NetworkConnection connection) {
		connection.readMessage();
	}
	
	static void invokeFlushQueues(NetworkConnection connection) {
		connection.flushQueues();
	}
	
	static Thread getReadThread(NetworkConnection connection) {
		return connection.readThread;
	}
	
	static Thread getWriteThread(NetworkConnection connection) {
		return connection.writeThread;
	}
}
