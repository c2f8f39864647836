package net;

/**
 * Posted with a chat message the player is about to send; cancelling it keeps the message from being sent.
 */
public class ChatEvent extends AbstractComponent {
    private final String message;

    public ChatEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }
}
