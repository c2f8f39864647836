/*
 * Named thread whose run method calls Minecraft2.shutdown.
 */
package net;

class ShutdownHook extends Thread {
    ShutdownHook(String name) {
        super(name);
    }

    @Override
    public void run() {
        Minecraft2.shutdown();
    }
}
