package unnamed;

class WorkerThread extends Thread {

    final NetworkConnection target;

    WorkerThread(NetworkConnection connection, String name) {
        super(name);
        this.target = connection;
    }

    @Override
    public void run() {
        // readThreadCount counts running workers. It changes only under NetworkConnection.GLOBAL_LOCK, so concurrent
        // starts and exits don't lose updates.
        synchronized(NetworkConnection.GLOBAL_LOCK) {
            NetworkConnection.readThreadCount++;
        }

        // Keeps reading until the connection stops being open or starts closing.
        while(true) {
            if(!NetworkConnection.isOpen(this.target)) {
                break;
            }

            if(NetworkConnection.isClosing(this.target)) {
                break;
            }

            NetworkConnection.invokeReadMessage(this.target);
        }

        synchronized(NetworkConnection.GLOBAL_LOCK) {
            NetworkConnection.readThreadCount--;
        }
    }
}
