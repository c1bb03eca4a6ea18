package unnamed;

/**
 * Started by NetworkConnection.disconnect: the write thread has two seconds to send what is
 * queued (a kick message, say) before the connection is closed.
 */
class DisconnectThread extends Thread {

    final NetworkConnection target;

    DisconnectThread(NetworkConnection connection) {
        this.target = connection;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
            if(NetworkConnection.isOpen(this.target)) {
                this.target.close("Connection closed");
            }
        } catch (InterruptedException e) {
        }
    }
}
