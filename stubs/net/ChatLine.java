// Stand-in for the host game engine's line of the chat panel (not rebuilt here): its text, the tick it was added on
// and its id.
package net;

public class ChatLine {
    private int updatedCounter;
    private Element chatComponent;
    private final int chatLineId;

    public ChatLine(int updatedCounter, Element chatComponent, int chatLineId) {
        this.updatedCounter = updatedCounter;
        this.chatComponent = chatComponent;
        this.chatLineId = chatLineId;
    }

    public Element getChatComponent() {
        return this.chatComponent;
    }

    public void setChatComponent(Element chatComponent) {
        this.chatComponent = chatComponent;
    }

    public int getUpdatedCounter() {
        return this.updatedCounter;
    }

    public void setUpdatedCounter(int updatedCounter) {
        this.updatedCounter = updatedCounter;
    }

    public int getChatLineId() {
        return this.chatLineId;
    }
}
