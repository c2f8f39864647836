/*
 * Runs a background thread that sleeps in maximal intervals while its owner's running flag is set,
 * and returns once that flag is clear, provided getMode returned null when the thread started.
 */
package net;

class WatchdogThread extends Thread {
    final Minecraft2 owner;

    WatchdogThread(Minecraft2 owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void run() {
        String result = Minecraft2.getMode();

        // Keeps the thread asleep for as long as the owner is running
        int state;
        if (result != null) {
            state = 0;
        } else {
            state = 1;
        }

        while (true) {
            if (state == 0) {
                try {
                    // Integer.MAX_VALUE milliseconds is about 24.8 days, and an interrupt ends the
                    // sleep early so the owner is checked again.
                    Thread.sleep(Integer.MAX_VALUE);
                    state = 1;
                } catch (InterruptedException ignored) {
                    state = 1;
                }
            } else {
                if (owner.running) {
                    state = 0;
                } else {
                    // When the mode was non-null, the loop keeps rechecking the owner instead of
                    // returning.
                    if (result != null) {
                        state = 1;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
