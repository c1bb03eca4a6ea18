package unnamed;

/**
 * Started when a connection closes: gives its threads two seconds to end on their own, then
 * interrupts any that still run.
 */
class CloseThread extends Thread {

    final NetworkConnection target;

    CloseThread(NetworkConnection connection) {
        this.target = connection;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000L);
            if(NetworkConnection.getReadThread(this.target).isAlive()) {
                NetworkConnection.getReadThread(this.target).interrupt();
            }

            if(NetworkConnection.getWriteThread(this.target).isAlive()) {
                NetworkConnection.getWriteThread(this.target).interrupt();
            }
        } catch (InterruptedException e) {
        }
    }
}
