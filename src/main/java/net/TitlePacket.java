/*
 * Title packet holding an action, an optional text component and fade-in, stay and fade-out times.
 * Constructors fill all five fields, with -1 times for text actions and a null component for
 * TIMES. readFrom and writeTo lay out the fields by action, with Flags choosing between two
 * layouts on each side, and handle passes the packet to a PacketVisitor's handleTitle.
 */
package net;

import java.io.IOException;

public class TitlePacket implements PacketCodec {
    private TitleAction action;
    private Element component;
    private int fadeInTime;
    private int stayTime;
    private int fadeOutTime;

    public TitlePacket() {
    }

    public TitlePacket(TitleAction actionIn, Element titleIn) {
        this(actionIn, titleIn, -1, -1, -1);
    }

    public TitlePacket(int fadeInIn, int displayIn, int fadeOutIn) {
        this(TitleAction.TIMES, (Element)null, fadeInIn, displayIn, fadeOutIn);
    }

    public TitlePacket(TitleAction action, Element component, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.component = component;
        this.fadeInTime = fadeIn;
        this.stayTime = stay;
        this.fadeOutTime = fadeOut;
    }

    @Override
    public void readFrom(PacketBuffer buf) throws IOException {
        boolean ret = Flags.shortRead();

        // The action enum leads in both read layouts.
        this.action = (TitleAction)buf.readEnumValue(TitleAction.class);
        if (ret) {
            // short form: only the component and the fade-out time follow
            this.component = buf.readElement();
            this.fadeOutTime = buf.readInt();
            return;
        }

        // In the regular layout only TITLE and SUBTITLE carry a component and only TIMES carries
        // the three ints; other actions end after the enum.
        if (this.action == TitleAction.TITLE || this.action == TitleAction.SUBTITLE) {
            this.component = buf.readElement();
        }

        if (this.action != TitleAction.TIMES) {
            return;
        }

        // The ints come in fade-in, stay, fade-out order, matching writeTo.
        this.fadeInTime = buf.readInt();
        this.stayTime = buf.readInt();
        this.fadeOutTime = buf.readInt();
    }

    @Override
    public void writeTo(PacketBuffer buf) throws IOException {
        boolean ret = Flags.fullWrite();

        if (ret) {
            buf.writeEnumValue(this.action);
            if (this.action == TitleAction.TITLE || this.action == TitleAction.SUBTITLE) {
                buf.writeElement(this.component);
            }
        } else {
            // without the flag only the component is written, the action is left out
            buf.writeElement(this.component);
        }

        // TIMES appends its three ints in both write layouts.
        if (this.action == TitleAction.TIMES) {
            buf.writeInt(this.fadeInTime);
            buf.writeInt(this.stayTime);
            buf.writeInt(this.fadeOutTime);
        }
    }

    public void dispatch(PacketVisitor listener)
    {
        listener.handleTitle(this);
    }

    public TitleAction getAction() {
        return this.action;
    }

    public Element getComponent() {
        return this.component;
    }

    public int getFadeInTime() {
        return this.fadeInTime;
    }

    public int getStayTime() {
        return this.stayTime;
    }

    public int getFadeOutTime() {
        return this.fadeOutTime;
    }


    @Override
    public void handle(Listener4 handler) {
        // The cast throws ClassCastException when handler is not a PacketVisitor.
        this.dispatch((PacketVisitor)(handler));
    }
}
