// Stand-in for the host game engine's client play packet handler (not rebuilt here); it keeps the guard that the ping,
// LAN and resource-pack code read (clear: callers take their real path). The join-game packet creates the client world
// and the player, hands them to the game and shows the terrain screen until the first position arrives; chunk data, block
// changes, map data, sign lines and block entity data go into the client world, chat lines to the chat, the sign editor,
// window opens, window contents and properties, health and respawn to the client player, entity spawns, moves and
// removals, motion, data values, events, equipment, effects, attributes, riding and leashes to the client world's
// entities, experience, the held slot and the server's window closing to the client player, sounds, the spawn point and
// the picked-up items' removal and the server's time to the client world, the compression threshold to the connection,
// a server's resource pack is offered to the user, keep-alives are answered, and a kick closes the connection, whose end
// leaves the world and shows the reason; an explosion breaks its blocks and pushes the player, the tab list's header and
// footer go to the player list, teams, scores, objectives and display slots to the client world's scoreboard, the
// difficulty to its level data, an effect's end to the entity, and a refused window click is answered; the other packets
// are not acted on.
package net;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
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

    // a kick or a lost connection: the game leaves the world, and the first commit's disconnected screen shows the reason
    // over the screen that the in-game menu's disconnect goes to
    @Override
    public void handle(Element reason) {
        final GuiScreen parent = this.minecraft.isIntegratedServerRunning() ? new MainMenu() : new Gui(new MainMenu());
        this.minecraft.loadWorld(null);
        Protocol.displayScreen(new ServerListScreen(parent, "Disconnected", reason));
    }

    // the entities the server no longer shows
    @Override
    public void accept(IntArray packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        for (int entityId : packet.getValues()) {
            this.minecraft.world.takeEntity(entityId);
        }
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
        this.minecraft.playerController = new PlayerState(this.minecraft, this);
        final GameClient2 world = new GameClient2(this, new GameTypeParser(0L, packet.getType(), false, packet.isFlag(), packet.getQuality()), packet.getCount(), packet.getCategory(), this.minecraft.profiler);
        this.minecraft.player = new ClientPlayer(this.minecraft, world, this, new ClientSession());
        this.minecraft.player.setEntityId(packet.getId());
        this.minecraft.playerController.setGameType(packet.getType());
        this.minecraft.loadWorld(world);
        world.addEntity(this.minecraft.player);
        this.minecraft.displayGuiScreen(new TimedPromptScreen(this));
        this.minecraft.gameSettings.sendSettings();
    }

    @Override
    public void accept(PacketPlayerPosLook packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        // each value that the packet's flags name is added to the player's own
        final ClientPlayer player = this.minecraft.player;
        final java.util.Set flags = packet.getFlags();
        player.setPositionAndRotation(packet.getX() + (flags.contains(PositionFlags.X) ? player.posX : 0.0D),
                packet.getY() + (flags.contains(PositionFlags.Y) ? player.posY : 0.0D),
                packet.getZ() + (flags.contains(PositionFlags.Z) ? player.posZ : 0.0D),
                packet.getYaw() + (flags.contains(PositionFlags.Y_ROT) ? player.rotationYaw : 0.0F),
                packet.getPitch() + (flags.contains(PositionFlags.X_ROT) ? player.rotationPitch : 0.0F));
        if (this.minecraft.currentScreen instanceof TimedPromptScreen) {
            this.minecraft.displayGuiScreen(null);
        }
    }

    // a team made (mode 0), removed (1) or changed (2), and names joining it (0, 3) or leaving it (4), in the client world's
    // scoreboard (the team's name-tag visibility and colour are not kept)
    @Override
    public void accept(ScoreboardTeam packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final TagRegistry scoreboard = this.minecraft.world.getScoreboard();
        final NameFormatter team = packet.getMode() == 0 ? scoreboard.addGroup(packet.getName()) : scoreboard.findGroup(packet.getName());
        if (packet.getMode() == 0 || packet.getMode() == 2) {
            team.setDisplay(packet.getDisplayName(), packet.getPrefix(), packet.getSuffix(), packet.getFlags());
        }
        for (Object member : packet.getMembers()) {
            if (packet.getMode() == 4) {
                scoreboard.unlinkMember((String) member, team);
            } else {
                scoreboard.addGroupMember((String) member, packet.getName());
            }
        }
        if (packet.getMode() == 1) {
            scoreboard.removeGroup(team);
        }
    }

    @Override
    public void accept(StringArrayPacket packet) {
    }

    // the server's difficulty into the client world's level data
    @Override
    public void accept(TypedToggle packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.getWorldInfo().setDifficulty(packet.getType());
    }

    // a name's score under an objective, or its removal (where no objective is named, all the name's scores)
    @Override
    public void handle(ScoreUpdatePacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final TagRegistry scoreboard = this.minecraft.world.getScoreboard();
        final Setting objective = scoreboard.findTag(packet.getCriteria());
        if (packet.getAction() == ScoreAction.CHANGE && objective != null) {
            scoreboard.addLink(packet.getObjectiveName(), objective).setCount(packet.getScore());
        } else if (packet.getAction() == ScoreAction.REMOVE && (objective != null || packet.getCriteria().isEmpty())) {
            scoreboard.removeLink(packet.getObjectiveName(), objective);
        }
    }

    // a property of the open window (the enchanting table's levels, ...)
    @Override
    public void handleAction(ActionPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        if (this.minecraft.player.activeController.windowId == packet.getMode()) {
            this.minecraft.player.activeController.updateProgressBar(packet.getIndex(), packet.getValue());
        }
    }

    // the hotbar slot the server has the player hold
    @Override
    public void handleBytePacket(BytePacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.player.inventory.currentItem = packet.getValue();
    }

    @Override
    public void handleCombatEvent(CombatEvent packet) {
    }

    @Override
    public void handleDataPacket(DataPacket packet) {
    }

    // an effect that ended on the server leaves the entity
    @Override
    public void handleEntityStatus(EntityStatusPacket2 packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).removeEffect(packet.getCount());
        }
    }

    // the end of the game (state 4) shows the credits; a new game mode (state 3) goes to the player controller
    @Override
    public void handleGameState(GameStatePacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        if (packet.getState() == 4) {
            this.minecraft.displayGuiScreen(new CreditsScreen());
        } else if (packet.getState() == 3) {
            this.minecraft.playerController.setGameType(GameMode.byId((int) packet.getValue()));
        }
    }

    // a server's resource pack: the first commit's prompt asks the player, answers the server and keeps the answer
    @Override
    public void handleResourcePack(ResourcePackPacket packet) {
        this.minecraft.scheduleTask(new ShowDialogTask(this, packet.getHash(), packet.getUrl()));
    }

    // the server's kick: the connection closes with its reason
    @Override
    public void handleHolder(Holder packet) {
        this.connection.closeChannel(packet.getData());
    }

    // the server closed the open window
    @Override
    public void handleIntPacket(IntPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.player.closeScreenAndDropStack();
    }

    // the server's clock: the world's total time and its time of day
    @Override
    public void handleLongPairPacket(LongPairPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.setTotalWorldTime(packet.getTimestamp());
        this.minecraft.world.setWorldTime(packet.getDelay());
    }

    @Override
    public void handleOwnerSlot(OwnerSlot packet) {
    }

    // the objective a display slot shows, none where the packet names none
    @Override
    public void handlePacketPayload(PacketPayload packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final TagRegistry scoreboard = this.minecraft.world.getScoreboard();
        scoreboard.setSlot(packet.getType(), scoreboard.findTag(packet.getValue()));
    }

    @Override
    public void handleParticles(ParticlePacket packet) {
    }

    @Override
    public void handlePayload(PayloadMessage packet) {
    }

    // the player list: players added under their profiles and removed (the other actions are not kept)
    @Override
    public void handlePlayerInfo(PlayerInfoPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        for (Object entry : packet.getEntries()) {
            final SessionInfo session = (SessionInfo) entry;
            if (packet.getAction() == PlayerInfoAction.ADD_PLAYER) {
                this.playerEntries.put(session.getProfile().getId(), new PlayerEntry(session));
            } else if (packet.getAction() == PlayerInfoAction.REMOVE_PLAYER) {
                this.playerEntries.remove(session.getProfile().getId());
            }
        }
    }

    // the player's experience: the bar, the total and the level
    @Override
    public void handleSerializedPoint(SerializedPoint packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.player.setExperience(packet.getScale(), packet.getCount(), packet.getLevel());
    }

    // the stacks of a window's slots
    @Override
    public void handleSlotArray(SlotArray packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Container container = packet.getKind() == 0 ? this.minecraft.player.controller : this.minecraft.player.activeController;
        if (packet.getKind() == container.windowId) {
            for (int i = 0; i < packet.getSlots().length && i < container.inventorySlots.size(); ++i) {
                container.getSlot(i).putStack(packet.getSlots()[i]);
            }
        }
    }

    // another player, under the profile the player list gave its id, holding the item the packet names
    @Override
    public void handleSpawnEntity(SpawnEntityPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final PlayerEntry entry = this.getPlayerEntry(packet.getUniqueId());
        final OtherPlayer player = new OtherPlayer(this.minecraft.world, entry != null ? entry.getProfile() : new GameProfile(packet.getUniqueId(), null));
        if (packet.getMeta() != 0) {
            player.inventory.setInventorySlotContents(player.inventory.currentItem, new ItemStack(Item.getById(packet.getMeta())));
        }
        this.spawn(player, packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        final List entries = packet.getItems();
        if (entries != null) {
            player.getDataWatcher().replaceAll(entries);
        }
    }

    @Override
    public void handleSpawnMob(SpawnMobPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = EntityList.createById(packet.getType(), this.minecraft.world);
        if (entity != null) {
            this.spawn(entity, packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
            ((LivingEntity) entity).rotationYawHead = packet.getHeadYaw() * 360 / 256.0F;
            entity.setVelocity(packet.getVelocityX() / 8000.0D, packet.getVelocityY() / 8000.0D, packet.getVelocityZ() / 8000.0D);
            final List entries = packet.getDataEntries();
            if (entries != null) {
                ((LivingEntity) entity).getDataWatcher().replaceAll(entries);
            }
        }
    }

    // the objects by the type that the server's entity tracker gives each of them
    @Override
    public void handleEntitySpawn(EntitySpawnPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final GameClient2 world = this.minecraft.world;
        // the hanging objects are placed by the block they hang on, the one the packet gives
        final BlockPos hangingPos = new BlockPos(packet.getPosX() / 32, packet.getPosY() / 32, packet.getPosZ() / 32);
        if (packet.getType() == 71 || packet.getType() == 77) {
            world.replaceEntity(packet.getEntityId(), packet.getType() == 71 ? new ItemEntity(world, hangingPos, Direction2.byHorizontalIndex(packet.getData())) : new LeashKnot(world, hangingPos));
            return;
        }
        final Entity2 entity;
        switch (packet.getType()) {
            case 1: entity = new Boat(world); break;
            case 2: entity = new ItemEntity2(world, 0.0D, 0.0D, 0.0D, null); break;
            case 50: entity = new PrimedTnt(world); break;
            case 51: entity = new TntEntity(world); break;
            case 60: entity = new EntityArrow(world); break;
            case 61: entity = new Snowball(world); break;
            case 62: entity = new EntityEgg(world); break;
            case 64: entity = new ProjectileEntity(world); break;
            case 65: entity = new PortalSeeker(world); break;
            case 66: entity = new WitherSkull(world); break;
            case 70: entity = new FallingBlock(world, packet.getPosX() / 32.0D, packet.getPosY() / 32.0D, packet.getPosZ() / 32.0D, WorldBlock.getStateById(packet.getData())); break;
            case 72: entity = new SeekingEntity(world); break;
            case 73: entity = new EntityPotion(world); break;
            case 75: entity = new SplitEntity(world); break;
            case 76: entity = new FireworkEntity(world); break;
            case 78: entity = new ArmorStand(world); break;
            case 90: entity = new FishingHook(world); break;
            default: return;
        }
        this.spawn(entity, packet.getEntityId(), packet.getPosX(), packet.getPosY(), packet.getPosZ(), (byte) packet.getYaw(), (byte) packet.getPitch());
        if (packet.getData() > 0) {
            entity.setVelocity(packet.getVelocityX() / 8000.0D, packet.getVelocityY() / 8000.0D, packet.getVelocityZ() / 8000.0D);
        }
    }

    // an entity at the packet's place (in 1/32 blocks, kept as the server's place of it) and turn (in 1/256 turns),
    // under the server's id
    private void spawn(Entity2 entity, int entityId, int x, int y, int z, byte yaw, byte pitch) {
        entity.serverX = x;
        entity.serverY = y;
        entity.serverZ = z;
        entity.setPositionAndRotation(x / 32.0D, y / 32.0D, z / 32.0D, yaw * 360 / 256.0F, pitch * 360 / 256.0F);
        this.minecraft.world.replaceEntity(entityId, entity);
    }

    @Override
    public void handleEntityMove(Packet packet, int entityId, int x, int y, int z, boolean relative, boolean rotates, byte yaw, byte pitch, boolean onGround) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(entityId);
        if (entity != null) {
            // a relative move is added to the server's last place of the entity; the entity goes there its own way (in
            // three ticks, where it smooths its moves)
            entity.serverX = relative ? entity.serverX + x : x;
            entity.serverY = relative ? entity.serverY + y : y;
            entity.serverZ = relative ? entity.serverZ + z : z;
            entity.setPositionAndRotationDirect(entity.serverX / 32.0D, entity.serverY / 32.0D, entity.serverZ / 32.0D,
                    rotates ? yaw * 360 / 256.0F : entity.rotationYaw, rotates ? pitch * 360 / 256.0F : entity.rotationPitch, 3, !relative);
            entity.onGround = onGround;
        }
    }

    @Override
    public void handleHeadRotation(Packet packet, int entityId, byte yaw) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(entityId);
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).rotationYawHead = yaw * 360 / 256.0F;
        }
    }

    // a chat line
    @Override
    public void handleStackSlot(StackSlotPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.ingameGui.getChat().addMessage(packet.getItem());
    }

    // the server's answer to a window click: a refused one is confirmed back, by its window and action number
    @Override
    public void handleStatus(StatusPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        if (!packet.isActive()) {
            this.sendPacket(new FlagPacket(packet.getCount(), packet.getPower(), true));
        }
    }

    // the stack of one window slot, or (window -1) the stack the player holds on the cursor
    @Override
    public void handleTagged(Tagged packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Container container = packet.getKind() == 0 ? this.minecraft.player.controller : this.minecraft.player.activeController;
        if (packet.getKind() == -1) {
            this.minecraft.player.inventory.setHeldStack(packet.getPayload());
        } else if (packet.getKind() == container.windowId && packet.getIndex() >= 0 && packet.getIndex() < container.inventorySlots.size()) {
            container.getSlot(packet.getIndex()).putStack(packet.getPayload());
        }
    }

    // the sign editor for the sign at the target, or for a new one there
    @Override
    public void handleTarget(TargetPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        AbstractTileEntity tileEntity = this.minecraft.world.getTileEntity(packet.getTarget());
        if (!(tileEntity instanceof CommandBlockSign)) {
            tileEntity = new CommandBlockSign();
            tileEntity.setWorld(this.minecraft.world);
            tileEntity.setPos(packet.getTarget());
        }
        this.minecraft.player.openSignEditor((CommandBlockSign) tileEntity);
    }

    @Override
    public void handleTitle(TitlePacket packet) {
    }

    // the entity packets: a move of the entity by the first three values and, where the packet turns it, a turn by the
    // fourth and fifth
    @Override
    public void onFlags(Flags packet) {
        this.handleEntityMove(packet, packet.index, packet.getFirst(), packet.getSecond(), packet.getThird(), true, packet.isFlagB(), packet.getFourth(), packet.getFifth(), packet.isFlagA());
    }

    @Override
    public void visit(AnimationPacket packet) {
    }

    // a sign's lines into the client world's sign at the packet's place
    @Override
    public void visit(ArmorContainer packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final AbstractTileEntity tileEntity = this.minecraft.world.getTileEntity(packet.getHeader());
        if (tileEntity instanceof CommandBlockSign) {
            System.arraycopy(packet.getSlots(), 0, ((CommandBlockSign) tileEntity).lines, 0, 4);
        }
    }

    // an entity's motion (in 1/8000 blocks a tick)
    @Override
    public void visit(AudioSettings packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getChannelId());
        if (entity != null) {
            entity.setVelocity(packet.getAttackSamples() / 8000.0D, packet.getReleaseSamples() / 8000.0D, packet.getHoldSamples() / 8000.0D);
        }
    }

    // a sound at a place: its name, volume and pitch
    @Override
    public void visit(BlockMarker packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.playSound(packet.getBlockX(), packet.getBlockY(), packet.getBlockZ(), packet.getName(), packet.getRotation(), packet.getAlpha(), false);
    }

    @Override
    public void visit(BlockPlacement packet) {
    }

    @Override
    public void visit(BlockPositionPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.spawn(new Fragment(this.minecraft.world, packet.getX() / 32.0D, packet.getY() / 32.0D, packet.getZ() / 32.0D, packet.getMeta()), packet.getEntityId(), packet.getX(), packet.getY(), packet.getZ(), (byte) 0, (byte) 0);
    }

    // a block entity's data into the client world's block entity at the packet's place
    @Override
    public void visit(DataPacket2 packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final AbstractTileEntity tileEntity = this.minecraft.world.getTileEntity(packet.getIdentifier());
        if (tileEntity != null) {
            tileEntity.readFromNBT(packet.getData());
        }
    }

    // the tab list's header and footer
    @Override
    public void visit(DualRefPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.ingameGui.getTabList().setHeader(packet.getFirst());
        this.minecraft.ingameGui.getTabList().setFooter(packet.getSecond());
    }

    // an event of an entity (hurt, death, a mob's own effects) to the entity
    @Override
    public void visit(EntityStatusPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = packet.findEntity(this.minecraft.world);
        if (entity != null) {
            entity.handleStatusUpdate(packet.getStatus());
        }
    }

    @Override
    public void visit(IntPacketData packet) {
    }

    // a respawn: a new player under the old one's id and statistics takes its place, in a new world where the
    // dimension changes, which keeps the connection's scoreboard; the death screen, shown again while the old player
    // waited dead, closes
    @Override
    public void visit(ItemUpdatePacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final ClientPlayer old = this.minecraft.player;
        final GameClient2 world = packet.getIndex() == this.minecraft.world.provider.getDimensionId() ? this.minecraft.world
                : new GameClient2(this, new GameTypeParser(0L, packet.getMode(), false, this.minecraft.world.getWorldInfo().isHardcore(), packet.getPayload()), packet.getIndex(), packet.getKind(), this.minecraft.profiler);
        world.setTimeSource(this.minecraft.world.getScoreboard());
        this.minecraft.world.removeEntity(old);
        this.minecraft.player = new ClientPlayer(this.minecraft, world, this, old.session);
        this.minecraft.player.setEntityId(old.getEntityId());
        this.minecraft.player.dimension = packet.getIndex();
        if (world != this.minecraft.world) {
            this.minecraft.loadWorld(world);
        }
        this.minecraft.renderViewEntity = this.minecraft.player;
        world.addEntity(this.minecraft.player);
        if (this.minecraft.currentScreen instanceof MainMenuScreen2) {
            this.minecraft.displayGuiScreen(null);
        }
    }

    @Override
    public void visit(PacketInt packet) {
        // the server's keep-alive is answered with its number
        this.sendPacket(new IntValue(packet.getValue()));
    }

    // the player's health, food and saturation
    @Override
    public void visit(ParameterPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.player.setPlayerHealth(packet.getAmount());
        this.minecraft.player.getFoodData().setFoodLevel(packet.getIndex());
        this.minecraft.player.getFoodData().setFoodSaturationLevel(packet.getScale());
    }

    @Override
    public void visit(PlayerState3 packet) {
    }

    // the blocks changed in one chunk
    @Override
    public void visit(SizedEntryList packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        for (BlockStateRef entry : packet.getEntries()) {
            this.minecraft.world.placeBlock(entry.createBlockRef(), entry.getState());
        }
    }

    // one changed block
    @Override
    public void visit(SpawnObjectPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.placeBlock(packet.getPosition(), packet.getBlockState());
    }

    @Override
    public void visit(StatePacket packet) {
    }

    // a window: an entity's inventory (the horse's), one without slots, or a container of the given size
    @Override
    public void visit(TaggedRecord packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = packet.getCount() != 0 ? this.minecraft.world.getEntityById(packet.getCount()) : null;
        if (entity instanceof Horse) {
            this.minecraft.player.openHorseInventory((Horse) entity, new NamedIntMap(packet.getName(), packet.getPayload(), packet.getFlags()));
        } else if (packet.getFlags() == 0) {
            this.minecraft.player.displayGui(new SourcedItem(packet.getName(), packet.getPayload()));
        } else {
            this.minecraft.player.openChest(new NamedIntMap(packet.getName(), packet.getPayload(), packet.getFlags()));
        }
        this.minecraft.player.activeController.windowId = packet.getType();
    }

    // an entity's changed data values
    @Override
    public void visitItemList(ItemList2 packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getId());
        if (entity != null && packet.getItems() != null) {
            entity.getDataStore().replaceAll(packet.getItems());
        }
    }

    // a whole chunk column loads (or, with no sections, unloads) the chunk; the sections sent replace the chunk's own
    @Override
    public void handleChunkData(ChunkDataPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final GameClient2 world = this.minecraft.world;
        final int x = packet.getChunkX();
        final int z = packet.getChunkZ();
        final int mask = packet.getPrimaryBitMask();
        if (packet.isFullChunk()) {
            world.setChunkActive(x, z, mask != 0);
            if (mask == 0) {
                return;
            }
        }
        // the dimension's isSkyLight flag is set where there is no sky (the nether), as ChunkDataPacket reads it
        fillChunk(world.getChunk(x, z), packet.getData(), mask, packet.isFullChunk(), !world.dimension.isSkyLight());
        world.markBlocksDirty(x << 4, 0, z << 4, (x << 4) + 15, 256, (z << 4) + 15);
    }

    @Override
    public void handleChunkBulk(ChunkBulkPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        for (ChunkDataPacket chunk : packet.getChunks()) {
            this.handleChunkData(chunk);
        }
    }

    // reads the data in the order ChunkDataPacket writes it: each sent section's block ids (two bytes each, low byte
    // first), then their block light, their sky light where the world has sky, and the biomes of a whole column
    static void fillChunk(Chunk2 chunk, byte[] data, int mask, boolean full, boolean sky) {
        final ChunkStorage2[] sections = chunk.getSections();
        int offset = 0;
        for (int i = 0; i < sections.length; ++i) {
            if ((mask & 1 << i) == 0) {
                if (full) {
                    sections[i] = null;
                }
                continue;
            }
            if (sections[i] == null) {
                sections[i] = new ChunkStorage2(i << 4, true);
            }
            final char[] blocks = sections[i].getBlockIds();
            for (int b = 0; b < blocks.length; ++b, offset += 2) {
                blocks[b] = (char) ((data[offset + 1] & 255) << 8 | data[offset] & 255);
            }
        }
        for (int i = 0; i < sections.length; ++i) {
            if ((mask & 1 << i) != 0) {
                sections[i].setBlockLight(new NibbleArray(Arrays.copyOfRange(data, offset, offset += 2048)));
            }
        }
        for (int i = 0; sky && i < sections.length; ++i) {
            if ((mask & 1 << i) != 0) {
                sections[i].setSkyLight(new NibbleArray(Arrays.copyOfRange(data, offset, offset += 2048)));
            }
        }
        if (full) {
            chunk.setBiomes(Arrays.copyOfRange(data, offset, offset + 256));
        }
        for (int i = 0; i < sections.length; ++i) {
            if ((mask & 1 << i) != 0) {
                sections[i].recount();
            }
        }
    }

    @Override
    public void handleSpawnPainting(PlayerSnapshot packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.replaceEntity(packet.getEntityId(), new LegacyEntity9(this.minecraft.world, packet.getPosition(), packet.getGameMode(), packet.getName()));
    }

    // a map's data into the client world's state of that map
    @Override
    public void handleChunkData(ChunkData2 packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final MapState state = SurfaceFeature.getOrCreateDataAt(packet.getVersion(), this.minecraft.world);
        if (state != null) {
            packet.copyTo(state);
        }
    }

    // an explosion: the first commit's explosion breaks the blocks sent with its sound and particles, and the push sent
    // moves the player
    @Override
    public void a(Region packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        new Explosion(this.minecraft.world, null, packet.getCenterX(), packet.getCenterY(), packet.getCenterZ(), packet.getRadius(), packet.getEntries()).finishExplosion(true);
        this.minecraft.player.motionX += packet.getOffsetX();
        this.minecraft.player.motionY += packet.getOffsetY();
        this.minecraft.player.motionZ += packet.getOffsetZ();
    }

    @Override
    public void handleChunkPosition(ChunkPosition packet) {
    }

    // an objective made (0), removed (1) or changed (2) in the client world's scoreboard with the label and render type
    // sent (the packet names no criteria)
    @Override
    public void visit(PacketPayload2 packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final TagRegistry scoreboard = this.minecraft.world.getScoreboard();
        if (packet.getType() == 1) {
            scoreboard.removeTag(scoreboard.findTag(packet.getName()));
            return;
        }
        final Setting objective = packet.getType() == 0 ? scoreboard.addTag(packet.getName(), null) : scoreboard.findTag(packet.getName());
        objective.setDisplayText(packet.getLabel());
        objective.setRenderType(packet.getPayload());
    }

    @Override
    public void handleWorldBorder(WorldBorderPacket packet) {
    }

    // a picked-up entity leaves the client world
    @Override
    public void handleCollectItem(CollectItemPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.takeEntity(packet.getCollectedId());
    }

    // the connection's compression threshold, as the login's compression packet sets it
    @Override
    public void handleSetCompression(SetCompressionPacket packet) {
        this.connection.setCompressionThreshold(packet.getThreshold());
    }

    @Override
    public void handleSpawnPosition(PositionPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        this.minecraft.world.setSpawnPoint(packet.getPos());
    }

    // an entity's equipment by the server tracker's slots (those of getArmorStack): 0 the held item, 1 to 4 the armour
    @Override
    public void handleEquipment(EquipmentPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity2) {
            final PlayerInventory inventory = ((LivingEntity2) entity).inventory;
            if (packet.getSlot() == 0) {
                inventory.setInventorySlotContents(inventory.currentItem, packet.getStack());
            } else {
                inventory.armorInventory[packet.getSlot() - 1] = packet.getStack();
            }
        } else if (entity instanceof EntityCreature) {
            ((EntityCreature) entity).setEquipment(packet.getSlot(), packet.getStack());
        }
    }

    @Override
    public void handlePotionEffect(PotionEffectPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).addPotionEffect(packet.getEffect());
        }
    }

    // the base values and modifiers of the entity's attributes that it has under the names sent
    @Override
    public void handleEntityProperties(SetPassengersPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            for (SetPassengersPacket.Entry entry : packet.getReadEntries()) {
                final PlayerDirectory attribute = ((LivingEntity) entity).getAttributeMap().getByName(entry.name);
                if (attribute != null) {
                    attribute.setTotalWeight(entry.base);
                    attribute.clear();
                    for (AttributeModifier modifier : entry.modifiers) {
                        attribute.addPlayer(modifier);
                    }
                }
            }
        }
    }

    // riding (0) or the leash (1), as the server's tracker sends them; no vehicle (-1) gets the entity off
    @Override
    public void handleAttach(AttachPacket packet) {
        Dispatcher.dispatch(packet, this, this.minecraft);
        final Entity2 entity = this.minecraft.world.getEntityById(packet.getEntityId());
        final Entity2 vehicle = this.minecraft.world.getEntityById(packet.getVehicleId());
        if (packet.getLeash() == 0 && entity != null && entity.ridingEntity != vehicle) {
            entity.mountEntity(vehicle);
        } else if (packet.getLeash() == 1 && entity instanceof EntityCreature) {
            ((EntityCreature) entity).setLeashHolder(vehicle);
        }
    }
}
