package unnamed;

/**
 * Writes a connection's queued packets until it stops being open.
 */
class WriteThread extends Thread {

    final NetworkConnection target;

    WriteThread(NetworkConnection connection, String name) {
        super(name);
        this.target = connection;
    }

    @Override
    public void run() {
        // writeThreadCount counts running writers, under the same lock as the readers' count.
        synchronized(NetworkConnection.GLOBAL_LOCK) {
            NetworkConnection.writeThreadCount++;
        }

        while(NetworkConnection.isOpen(this.target)) {
            NetworkConnection.invokeFlushQueues(this.target);
        }

        synchronized(NetworkConnection.GLOBAL_LOCK) {
            NetworkConnection.writeThreadCount--;
        }
    }
}
