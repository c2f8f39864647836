// Stand-in for the host game engine's server-side play packet handler of one player (not rebuilt here): a chat line
// that starts with a slash runs through the server's command manager, a statistics request is answered with the
// player's statistics, a respawn request goes to the player list, a move places the player, a sign update writes the
// lines into the sign the player edits, and window clicks, closes, enchanting, creative slots and the held item go to
// the player's containers and inventory, the client's settings to the player, each on the server's thread; other packets
// are not acted on.
package net;

import java.util.Collections;

public class PlayerConnection implements Visitor2 {
    public final Connection2 networkManager;
    private final Server server;
    private RemotePlayer player;
    // the server's thread, where the handlers act: a packet that arrives on the network's thread is handed over to it
    private final TaskExecutor serverThread = new TaskExecutor() {
        @Override
        public boolean isOnOwnThread() {
            return PlayerConnection.this.server.isOnOwnThread();
        }

        @Override
        public void submitTask(Runnable task) {
            PlayerConnection.this.server.submitTask(task);
        }
    };

    public PlayerConnection(Server server, Connection2 networkManager, RemotePlayer player) {
        this.server = server;
        this.networkManager = networkManager;
        this.player = player;
        networkManager.setNetHandler(this);
        player.connection = this;
    }

    public void sendPacket(Packet packet) {
        this.networkManager.sendPacket(packet);
    }

    public void send(Packet packet) {
        this.sendPacket(packet);
    }

    public void teleport(double x, double y, double z, float yaw, float pitch) {
        this.sendPacket(new PacketPlayerPosLook(x, y, z, yaw, pitch, Collections.emptySet()));
    }

    public void disconnect(String reason) {
        ResourceName message = new ResourceName(reason);
        this.networkManager.sendPacket(new Holder(message), new PacketFutureListener(this, message));
        this.networkManager.disableAutoRead();
    }

    public void kick(String reason) {
        this.disconnect(reason);
    }

    public Connection2 getChannel() {
        return this.networkManager;
    }

    // the connection closed: the player leaves the server, its data saved
    @Override
    public void handle(Element reason) {
        this.server.getPlayerList().updatePlayer(this.player);
    }

    @Override
    public void visit(NoOpPacket packet) {
    }

    @Override
    public void visit(StringPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        String text = packet.getText();
        if (text.startsWith("/")) {
            this.server.getLookupSource().findId((PlayerConnection2) this.player, text);
        } else {
            this.server.getPlayerList().broadcastMessage(new ResourceName(text));
        }
    }

    @Override
    public void visit(NamedDataHolder packet) {
    }

    // a respawn: the player is made anew; one back from the end's credits keeps all it had
    @Override
    public void visit(OwnerPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (packet.getTarget() == PacketType.REQUEST_STATS) {
            this.player.getAdvancements().sendChanges(this.player);
            this.player.getAdvancements().sendStatus(this.player);
        } else {
            this.player = this.server.getPlayerList().recreatePlayerEntity(this.player, 0, this.player.creditsShown);
        }
    }

    // the client's settings: its language, chat and shown model parts
    @Override
    public void visit(SettingEntry packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        this.player.applySettings(packet);
    }

    @Override
    public void visit(FlagPacket packet) {
    }

    // an enchanting offer taken in the open window
    @Override
    public void visit(BytePairPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (this.player.activeController.windowId == packet.getX()) {
            this.player.activeController.enchantItem(this.player, packet.getY());
        }
    }

    // a click on a slot of the open window goes to its container
    @Override
    public void visit(ClickWindowPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (this.player.activeController.windowId == packet.getWindowId()) {
            this.player.activeController.slotClick(packet.getSlot(), packet.getButton(), packet.getMode(), this.player);
        }
    }

    @Override
    public void visit(CloseWindowPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        this.player.resetMenu();
    }

    // a name typed in the anvil screen goes to the player's open anvil container
    @Override
    public void visit(CustomPayloadPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (this.player.activeController instanceof AnvilContainer) {
            ((AnvilContainer) this.player.activeController).setCustomName(packet.getData().readString(32767));
        }
    }

    @Override
    public void visit(InteractEntityPacket packet) {
    }

    @Override
    public void visit(IntValue packet) {
    }

    // the player's own move: it stands where its client put it (unless it rides), its watched chunks follow it, and it
    // runs its full update, which sends its health, food and experience where they changed
    @Override
    public void visit(AbstractPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (packet.isPositioned() && this.player.ridingEntity == null) {
            this.player.setPosition(packet.x, packet.y, packet.z);
            this.server.getPlayerList().updatePlayerPosition(this.player);
        }
        if (packet.isValid()) {
            this.player.rotationYaw = packet.yaw;
            this.player.rotationPitch = packet.pitch;
        }
        this.player.onGround = packet.onGround;
        this.player.tickVitals();
    }

    @Override
    public void visit(AbilitiesPacket packet) {
    }

    @Override
    public void visit(SessionPacket packet) {
    }

    @Override
    public void visit(EntityActionPacket packet) {
    }

    @Override
    public void visit(Vector2Data packet) {
    }

    // the hotbar slot the player now holds
    @Override
    public void visit(ShortPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (packet.getValue() >= 0 && packet.getValue() < 9) {
            this.player.inventory.currentItem = packet.getValue();
        }
    }

    // a creative player puts a stack into a slot of the inventory container
    @Override
    public void visit(SetSlotPacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        if (this.player.interactionManager.isCreative() && packet.getSlot() >= 0 && packet.getSlot() < this.player.controller.inventorySlots.size()) {
            this.player.controller.getSlot(packet.getSlot()).putStack(packet.getStack());
        }
    }

    @Override
    public void visit(SignUpdatePacket packet) {
        Dispatcher.dispatch(packet, this, this.serverThread);
        final AbstractTileEntity entity = this.server.getWorld(this.player.dimension).getTileEntity(packet.getPos());
        if (entity instanceof CommandBlockSign && ((CommandBlockSign) entity).isEditable() && ((CommandBlockSign) entity).getEditor() == this.player) {
            final CommandBlockSign sign = (CommandBlockSign) entity;
            for (int i = 0; i < packet.getLines().length; ++i) {
                sign.lines[i] = new ResourceName(ChatFormat.stripFormatting(packet.getLines()[i].getUnformattedText()));
            }
            sign.markDirty();
            this.server.getWorld(this.player.dimension).markBlockForUpdate(packet.getPos());
        }
    }

    @Override
    public void visit(EntityPacket packet) {
    }

    @Override
    public void visit(EntityUuidReference packet) {
    }

    @Override
    public void visit(NamedRef packet) {
    }
}
