/*
 * Stores one WorldData value and sends it as a JSON string inside a packet, using a single Gson
 * instance that all payloads share. The Gson instance has adapters for several exact types,
 * adapters for whole type hierarchies and an enum factory. readFrom parses the incoming string and
 * replaces the held state, while writeTo serializes whatever state is currently held. handle
 * passes the payload on to a ConnectionListener.
 */
package net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class GsonBackedPayload implements PacketCodec {
    /**
     * The hierarchy adapters also apply to every subclass of Element and Annotation, not only to
     * those exact classes.
     */
    private static final Gson GSON = new GsonBuilder().
            registerTypeAdapter(NameIdPair.class, new NameIdPairAdapter()).
            registerTypeAdapter(ProfileSlice.class, new GameProfileAdapter()).
            registerTypeAdapter(WorldData.class, new WorldDataJsonAdapter()).
            registerTypeHierarchyAdapter(Element.class, new TermJsonAdapter()).
            registerTypeHierarchyAdapter(Annotation.class, new ConfigTypeAdapter()).
            registerTypeAdapterFactory(new EnumTypeAdapterFactory()).
            create();
    /**
     * Stays null after the no-argument constructor until readFrom runs; Gson writes a null state
     * as the text null.
     */
    private WorldData state;

    public GsonBackedPayload() {
    }

    public GsonBackedPayload(WorldData state) {
        this.state = state;
    }

    @Override
    public void readFrom(PacketBuffer buffer) throws IOException {
        String tag = StringFlag.get();
        // Reads a string of at most 32767 characters and parses it as WorldData, discarding any
        // previous state.
        this.state = GSON.fromJson(buffer.readString(32767), WorldData.class);
        if (tag == null) {
            Entity2.setTags(new String[3]);
        }
    }

    @Override
    public void writeTo(PacketBuffer buffer) throws IOException {
        StringFlag.get();
        buffer.writeString(GSON.toJson(this.state));
        if (Entity2.getTags() == null) {
            StringFlag.set("rflE7b");
        }
    }

    public void visit(ConnectionListener listener) {
        listener.visit(this);
    }

    public WorldData getState() {
        return this.state;
    }

    @Override
    public void handle(Listener4 listener) {
        // The cast throws ClassCastException for any listener that is not a ConnectionListener.
        this.visit((ConnectionListener) listener);
    }
}
