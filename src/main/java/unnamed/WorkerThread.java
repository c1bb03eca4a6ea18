package unnamed;

class WorkerThread extends Thread {

    final Connections target;

    WorkerThread(Connections connections, String name) {
        super(name);
        this.target = connections;
    }

    @Override
    public void run() {
        // sendCount counts running workers. It changes only under Connections.lock, so concurrent
        // starts and exits don't lose updates.
        synchronized(Connections.lock) {
            Connections.sendCount++;
        }

        // Keeps reading until the connection stops being open or reports closed.
        while(true) {
            if(!Connections.isOpen(this.target)) {
                break;
            }

            if(Connections.isClosed(this.target)) {
                break;
            }

            Connections.invokeReadMessage(this.target);
        }

        synchronized(Connections.lock) {
            Connections.sendCount--;
        }
    }
}
