/*
 * Interface for a connection with a username, a replaceable Element handler, position, world and
 * entity lookups, message sending and result packets. The one-argument sendMessage only replaces
 * the handler.
 */
package net;

public interface PlayerConnection2 {
    String getUsername();

    Element getHandler();

    void setHandler(Element handler);

    default void sendMessage(Element message) {
        this.setHandler(message);
    }

    boolean sendMessage(int level, String message);

    BlockPos getPlayerList();

    Bounds getPositionVector();

    World getRandomSource();

    Entity2 getCommandEntity();

    boolean isFeedbackEnabled();

    void sendPacket(CommandResultType result, int value);
}
