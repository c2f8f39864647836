// Stand-in for the host game engine's client-side login packet handler (not rebuilt here).
package net;

import javax.crypto.SecretKey;

public class Connection implements WorldEventListener {
    public final Connection2 network;
    private final Minecraft2 client;
    private final GuiScreen previousScreen;

    public Connection(Connection2 network, Minecraft2 client, GuiScreen previousScreen) {
        this.network = network;
        this.client = client;
        this.previousScreen = previousScreen;
    }

    @Override
    public void handle(ChunkEvent event) {
        final SecretKey secretKey = CryptoUtils.generateSharedKey();
        this.network.sendPacket(new KeyResponsePacket(secretKey, event.getPublicKey(), event.getVerifyToken()), new KeyInstallListener(this, secretKey));
    }

    @Override
    public void handle(LoginSuccessPacket packet) {
        this.network.setConnectionState(Codec.PLAY);
        this.client.connection = new ClientPlayHandler(this.client, this.network);
        this.client.network = this.network;
        this.network.setNetHandler(this.client.connection);
    }

    @Override
    public void handle(PayloadHolder packet) {
        this.network.closeChannel(packet.getReason());
    }

    @Override
    public void handle(IntValue2 packet) {
        this.network.setCompressionThreshold(packet.getValue());
    }

    // a refused login: the first commit's disconnected screen shows the reason over the screen the connect started from
    @Override
    public void handle(Element reason) {
        Protocol.displayScreen(new ServerListScreen(this.previousScreen, "Disconnected", reason));
    }
}
