/*
 * Wraps another PlayerConnection2 and forwards each call to it, with one exception: sendMessage
 * never reaches the delegate and always reports success. The holder is kept beside the delegate,
 * but no method here reads it.
 */
package net;

class ForwardingWrapper implements PlayerConnection2 {
    private final PlayerConnection2 delegate;
    /**
     * Package-private and set only by the constructor; it plays no part in forwarding.
     */
    final DataHolder holder;

    ForwardingWrapper(final DataHolder holder, final PlayerConnection2 delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public String getUsername() {
        return this.delegate.getUsername();
    }

    @Override
    public Element getHandler() {
        return this.delegate.getHandler();
    }

    @Override
    public void setHandler(final Element handler) {
        this.delegate.setHandler(handler);
    }

    /**
     * The message and its id are dropped. Returning true makes callers treat every message as
     * delivered, even though the wrapped connection never receives it.
     */
    @Override
    public boolean sendMessage(final int messageId, final String message) {
        return true;
    }

    @Override
    public BlockPos getPlayerList() {
        return this.delegate.getPlayerList();
    }

    @Override
    public Bounds getPositionVector() {
        return this.delegate.getPositionVector();
    }

    @Override
    public World getRandomSource() {
        return this.delegate.getRandomSource();
    }

    @Override
    public Entity2 getCommandEntity() {
        return this.delegate.getCommandEntity();
    }

    @Override
    public boolean isFeedbackEnabled() {
        return this.delegate.isFeedbackEnabled();
    }

    @Override
    public void sendPacket(final CommandResultType packet, final int fromVersion) {
        // Both the packet and fromVersion are passed on unchanged.
        this.delegate.sendPacket(packet, fromVersion);
    }
}
