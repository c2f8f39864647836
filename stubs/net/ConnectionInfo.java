// Stand-in for the host game engine's client play packet handler (not rebuilt here); it keeps the guard that the ping,
// LAN and resource-pack code read (clear: callers take their real path). The join-game packet creates the client world
// and the player, hands them to the game and shows the terrain screen until the first position arrives; other packets are
// not acted on.
package net;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public class ConnectionInfo extends ClientHost implements PacketVisitor {
    private static boolean flag;
    public Minecraft2 minecraft;
    public final Connection2 connection;
    private final Map<UUID, PlayerEntry> playerEntries = Maps.newHashMap();

    public ConnectionInfo(Minecraft2 minecraft, Connection2 connection) {
        super(connection, minecraft.getSession().toGameProfile());
        this.minecraft = minecraft;
        this.connection = connection;
    }

    public static boolean isConnected() {
        return !flag;
    }

    public static boolean isFlagSet() {
        return flag;
    }

    public static boolean getFlag() {
        return flag;
    }

    public Collection<PlayerEntry> getPlayerEntries() {
        return this.playerEntries.values();
    }

    public Connection2 getHandler() {
        return this.connection;
    }

    public void sendPacket(Packet packet) {
        this.connection.sendPacket(packet);
    }

    public Connection2 getNetworkManager() {
        return this.connection;
    }

    public PlayerEntry getPlayerEntry(UUID uuid) {
        return this.playerEntries.get(uuid);
    }

    public Collection<PlayerEntry> getPlayers() {
        return this.playerEntries.values();
    }

    public PlayerEntry find(String name) {
        for (PlayerEntry entry : this.playerEntries.values()) {
            if (entry.getProfile().getName().equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public void clear() {
        this.playerEntries.clear();
    }

    @Override
    public void handle(Element reason) {
    }

    @Override
    public void accept(IntArray packet) {
    }

    @Override
    public void accept(IntMapPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        for (final Object entry : packet.getEntries().entrySet()) {
            this.minecraft.player.getStatWriter().setValue(this.minecraft.player, (Achievement) ((Map.Entry) entry).getKey(), (Integer) ((Map.Entry) entry).getValue());
        }
        if (this.minecraft.currentScreen instanceof Tickable2) {
            ((Tickable2) this.minecraft.currentScreen).tick();
        }
    }

    @Override
    public void accept(ItemData packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final GameClient2 world = new GameClient2(this, new GameTypeParser(0L, packet.getType(), false, packet.isFlag(), packet.getQuality()), packet.getCount(), packet.getCategory(), this.minecraft.profiler);
        this.minecraft.player = new ClientPlayer(this.minecraft, world, this, new ClientSession());
        this.minecraft.loadWorld(world);
        world.addEntity(this.minecraft.player);
        this.minecraft.displayGuiScreen(new TimedPromptScreen(this));
    }

    @Override
    public void accept(PacketPlayerPosLook packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.player.setPositionAndRotation(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        if (this.minecraft.currentScreen instanceof TimedPromptScreen) {
            this.minecraft.displayGuiScreen(null);
        }
    }

    @Override
    public void accept(ScoreboardTeam packet) {
    }

    @Override
    public void accept(StringArrayPacket packet) {
    }

    @Override
    public void accept(TypedToggle packet) {
    }

    @Override
    public void handle(ScoreUpdatePacket packet) {
    }

    @Override
    public void handleAction(ActionPacket packet) {
    }

    @Override
    public void handleBytePacket(BytePacket packet) {
    }

    @Override
    public void handleCombatEvent(CombatEvent packet) {
    }

    @Override
    public void handleDataPacket(DataPacket packet) {
    }

    @Override
    public void handleEntitySpawn(EntitySpawnPacket packet) {
    }

    @Override
    public void handleEntityStatus(EntityStatusPacket2 packet) {
    }

    // the end of the game (state 4) shows the credits
    @Override
    public void handleGameState(GameStatePacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        if (packet.getState() == 4) {
            this.minecraft.displayGuiScreen(new CreditsScreen());
        }
    }

    @Override
    public void handleHolder(Holder packet) {
    }

    @Override
    public void handleIntPacket(IntPacket packet) {
    }

    @Override
    public void handleLongPairPacket(LongPairPacket packet) {
    }

    @Override
    public void handleOwnerSlot(OwnerSlot packet) {
    }

    @Override
    public void handlePacketPayload(PacketPayload packet) {
    }

    @Override
    public void handleParticles(ParticlePacket packet) {
    }

    @Override
    public void handlePayload(PayloadMessage packet) {
    }

    @Override
    public void handlePlayerInfo(PlayerInfoPacket packet) {
    }

    @Override
    public void handleSerializedPoint(SerializedPoint packet) {
    }

    @Override
    public void handleSlotArray(SlotArray packet) {
    }

    @Override
    public void handleSpawnEntity(SpawnEntityPacket packet) {
    }

    @Override
    public void handleSpawnMob(SpawnMobPacket packet) {
    }

    @Override
    public void handleStackSlot(StackSlotPacket packet) {
    }

    @Override
    public void handleStatus(StatusPacket packet) {
    }

    @Override
    public void handleTagged(Tagged packet) {
    }

    @Override
    public void handleTarget(TargetPacket packet) {
    }

    @Override
    public void handleTitle(TitlePacket packet) {
    }

    @Override
    public void onFlags(Flags packet) {
    }

    @Override
    public void visit(AnimationPacket packet) {
    }

    @Override
    public void visit(ArmorContainer packet) {
    }

    @Override
    public void visit(AudioSettings packet) {
    }

    @Override
    public void visit(BlockMarker packet) {
    }

    @Override
    public void visit(BlockPlacement packet) {
    }

    @Override
    public void visit(BlockPositionPacket packet) {
    }

    @Override
    public void visit(DataPacket2 packet) {
    }

    @Override
    public void visit(DualRefPacket packet) {
    }

    @Override
    public void visit(EntityStatusPacket packet) {
    }

    @Override
    public void visit(IntPacketData packet) {
    }

    @Override
    public void visit(ItemUpdatePacket packet) {
    }

    @Override
    public void visit(PacketInt packet) {
    }

    @Override
    public void visit(ParameterPacket packet) {
    }

    @Override
    public void visit(PlayerState3 packet) {
    }

    @Override
    public void visit(SizedEntryList packet) {
    }

    @Override
    public void visit(SpawnObjectPacket packet) {
    }

    @Override
    public void visit(StatePacket packet) {
    }

    @Override
    public void visit(TaggedRecord packet) {
    }

    @Override
    public void visitItemList(ItemList2 packet) {
    }

    @Override
    public void handleChunkData(ChunkDataPacket packet) {
    }

    @Override
    public void handleSpawnPainting(PlayerSnapshot packet) {
    }

    @Override
    public void handleChunkData(ChunkData2 packet) {
    }

    @Override
    public void a(Region packet) {
    }

    @Override
    public void handleChunkPosition(ChunkPosition packet) {
    }

    @Override
    public void visit(PacketPayload2 packet) {
    }

    @Override
    public void handleWorldBorder(WorldBorderPacket packet) {
    }
}
