// Stand-in for the host game engine's server player list: the players on the server, their connections and the lists
// of operators, bans and whitelisted profiles (not rebuilt here). It keeps the string guard that the profile lists
// read (set: callers take their real path).
package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.net.SocketAddress;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlayerList {
    private static final String[] STRINGS = new String[0];
    private final Server server;
    private final List<RemotePlayer> players = Lists.newArrayList();
    private final Map<UUID, RemotePlayer> playersByUuid = Maps.newHashMap();
    private final Map<UUID, ProgressStore> progressStores = Maps.newHashMap();
    private final ProfileList profileList = new ProfileList(new File("profiles.json"));
    private final ProfileRegistry whitelist = new ProfileRegistry(new File("whitelist.json"));
    private final ProfileCache operators = new ProfileCache(new File("operators.json"));
    private final JsonFileStore bannedIps = new JsonFileStore(new File("banned-ips.json"));
    private ServerWorld[] worlds;
    private int viewDistance;
    private GameMode gameMode;
    private boolean cheatsAllowed;

    public PlayerList(Server server) {
        this.server = server;
    }

    public static String[] getStrings() {
        return STRINGS;
    }

    public Server getServer() {
        return this.server;
    }

    public void setWorlds(ServerWorld[] worlds) {
        this.worlds = worlds;
        worlds[0].getViewport().addListener(new WorldBorderPacketAdapter(this));
    }

    // the player joins: its data as last saved is read back (the host's from the level data, another's from the save's
    // players folder); a player without a game mode takes the LAN one or the world's; the client gets the join-game
    // packet and the scoreboard, the players on the list hear of each other, the player enters the world and its chunk
    // tracker (which sends the chunks around it), then its position and its inventory
    public void initializeConnectionToPlayer(Connection2 connection, RemotePlayer player) {
        final ServerWorld world = player.getLevel2();
        final LevelData info = world.getLevelData();
        if (info.getExtraData() != null && player.getUsername().equals(this.server.getTag())) {
            player.readEntityFromNBT(info.getExtraData());
        } else {
            this.worlds[0].saveHandler.getConfig().createView(player);
        }
        if (player.interactionManager.getGameType() == GameMode.NOT_SET) {
            player.interactionManager.setGameType(this.gameMode != null ? this.gameMode : info.getGameType());
        }
        new PlayerConnection(this.server, connection, player);
        player.connection.sendPacket(new ItemData(player.getEntityId(), player.interactionManager.getGameType(), info.isHardcoreModeEnabled(),
                world.provider.getDimensionId(), world.getDifficulty(), this.server.getMaxPlayers(), info.getTerrainType(), false));
        this.sendScoreboard((WatcherTracker) world.getScoreboard(), player);
        this.sendToAll(new PlayerInfoPacket(PlayerInfoAction.ADD_PLAYER, new RemotePlayer[]{player}));
        this.players.add(player);
        this.playersByUuid.put(player.getUniqueId(), player);
        player.connection.sendPacket(new PlayerInfoPacket(PlayerInfoAction.ADD_PLAYER, this.players));
        world.spawnEntityInWorld(player);
        world.getPlayerChunkTracker().addPlayer(player, this.viewDistance);
        player.connection.teleport(player.posX, player.posY, player.posZ, player.rotationYaw, player.rotationPitch);
        player.openCurrentMenu();
    }

    // the server's teams, each made with its members, and the objectives shown in a display slot (those the tracker
    // keeps the players in step with: countEntries), each made with its display slots and scores
    private void sendScoreboard(WatcherTracker scoreboard, RemotePlayer player) {
        for (Object team : scoreboard.getAllGroups()) {
            player.connection.sendPacket(new ScoreboardTeam((NameFormatter) team, 0));
        }
        for (Object objective : scoreboard.getAllTags()) {
            if (scoreboard.countEntries((Setting) objective) > 0) {
                for (Object packet : scoreboard.collectEntries((Setting) objective)) {
                    player.connection.sendPacket((Packet) packet);
                }
            }
        }
    }

    // the player back from death (or, keeping all it had, from the end's credits): a new player under the same id and
    // connection, made in the dimension's spawn and copied from the old one, takes its place; the client gets the
    // respawn packet, the chunks around the new player, then its position and its inventory
    public RemotePlayer recreatePlayerEntity(RemotePlayer player, int dimension, boolean keepAll) {
        player.getLevel2().getPlayerChunkTracker().removePlayer(player);
        player.getLevel2().removeEntity(player);
        this.players.remove(player);
        final ServerWorld world = this.server.getWorld(dimension);
        final RemotePlayer fresh = new RemotePlayer(this.server, world, player.getGameProfile(), new PlayerInteractionManager());
        fresh.connection = player.connection;
        fresh.copyFrom(player, keepAll);
        fresh.dimension = dimension;
        fresh.setEntityId(player.getEntityId());
        fresh.interactionManager.setGameType(player.interactionManager.getGameType());
        fresh.connection.sendPacket(new ItemUpdatePacket(dimension, world.getDifficulty(), world.getLevelData().getTerrainType(), fresh.interactionManager.getGameType()));
        this.players.add(fresh);
        this.playersByUuid.put(fresh.getUniqueId(), fresh);
        world.spawnEntityInWorld(fresh);
        world.getPlayerChunkTracker().addPlayer(fresh, this.viewDistance);
        fresh.connection.teleport(fresh.posX, fresh.posY, fresh.posZ, fresh.rotationYaw, fresh.rotationPitch);
        fresh.openCurrentMenu();
        return fresh;
    }

    public RemotePlayer createPlayerForUser(GameProfile profile) {
        return new RemotePlayer(this.server, this.worlds[0], profile, new PlayerInteractionManager());
    }

    public String allowUserToConnect(SocketAddress address, GameProfile profile) {
        return null;
    }

    public List<RemotePlayer> getPlayers() {
        return this.players;
    }

    public int getCurrentPlayerCount() {
        return this.players.size();
    }

    public RemotePlayer getPlayerByName(String name) {
        for (RemotePlayer player : this.players) {
            if (player.getUsername().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    public RemotePlayer getPlayer(String name) {
        return this.getPlayerByName(name);
    }

    public RemotePlayer getPlayerByUuid(UUID uuid) {
        return this.playersByUuid.get(uuid);
    }

    public RemotePlayer getPlayerByUUID(UUID uuid) {
        return this.getPlayerByUuid(uuid);
    }

    public String[] getNames() {
        String[] names = new String[this.players.size()];
        for (int i = 0; i < names.length; ++i) {
            names[i] = this.players.get(i).getUsername();
        }
        return names;
    }

    public ProgressStore getProgressStore(LivingEntity2 player) {
        UUID uuid = player.getUniqueId();
        ProgressStore store = this.progressStores.get(uuid);
        if (store == null) {
            store = new ProgressStore(this.server, new File(new File(this.worlds[0].saveHandler.getDirectory(), "stats"), uuid + ".json"));
            store.load();
            this.progressStores.put(uuid, store);
        }
        return store;
    }

    public void sendToAll(Packet packet) {
        for (RemotePlayer player : this.players) {
            player.connection.sendPacket(packet);
        }
    }

    public void sendToAllNear(double x, double y, double z, double radius, int dimension, Packet packet) {
        this.sendToAllNearExcept(null, x, y, z, radius, dimension, packet);
    }

    public void sendToAllNearExcept(LivingEntity2 except, double x, double y, double z, double radius, int dimension, Packet packet) {
        for (RemotePlayer player : this.players) {
            if (player != except && player.world.provider.getDimensionId() == dimension) {
                double dx = x - player.posX;
                double dy = y - player.posY;
                double dz = z - player.posZ;
                if (dx * dx + dy * dy + dz * dz < radius * radius) {
                    player.connection.sendPacket(packet);
                }
            }
        }
    }

    public void broadcast(Packet packet) {
        this.sendToAll(packet);
    }

    public void send(Packet packet) {
        this.sendToAll(packet);
    }

    public void broadcastMessage(Element message) {
        this.sendToAll(new StackSlotPacket(message));
    }

    public void sendMessage(Element message) {
        this.broadcastMessage(message);
    }

    public void send(Element message) {
        this.broadcastMessage(message);
    }

    public int getViewDistance() {
        return this.viewDistance;
    }

    // the players' watched chunks grow or shrink to the new distance
    public void setViewDistance(int viewDistance) {
        final int old = this.viewDistance;
        this.viewDistance = viewDistance;
        for (RemotePlayer player : this.players) {
            player.getLevel2().getPlayerChunkTracker().updateMovingPlayer(player, old, viewDistance);
        }
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public void setCheatsAllowed(boolean cheatsAllowed) {
        this.cheatsAllowed = cheatsAllowed;
    }

    // a player's data goes to the save's players folder, its statistics to the save's stats folder
    protected void savePlayerData(RemotePlayer player) {
        this.worlds[0].saveHandler.getConfig().addTo(player);
        player.getAdvancements().save();
    }

    public void saveAllPlayerData() {
        for (RemotePlayer player : this.players) {
            this.savePlayerData(player);
        }
    }

    public void saveAllPlayers() {
        this.saveAllPlayerData();
    }

    public CompoundTag getStats() {
        return null;
    }

    public ProfileList getProfileList() {
        return this.profileList;
    }

    public ProfileRegistry getWhitelist() {
        return this.whitelist;
    }

    public ProfileCache getOperators() {
        return this.operators;
    }

    public JsonFileStore getBannedIps() {
        return this.bannedIps;
    }

    public JsonFileStore getIpBans() {
        return this.getBannedIps();
    }

    // an operator: in the ops file, the owner of a world whose cheats setting allows commands, or anyone once the LAN
    // world was opened with cheats allowed
    public boolean isOperator(GameProfile profile) {
        return this.operators.get(profile) != null || this.worlds != null && this.worlds[0].getLevelData().areCommandsAllowed()
                && profile.getName().equalsIgnoreCase(this.server.getTag()) || this.cheatsAllowed;
    }

    public List<RemotePlayer> getPlayersByAddress(String address) {
        List<RemotePlayer> matches = Lists.newArrayList();
        for (RemotePlayer player : this.players) {
            if (player.getAddress().equals(address)) {
                matches.add(player);
            }
        }
        return matches;
    }

    public GameProfile findProfile(UUID uuid) {
        return this.server.getProfileCache().getProfileByUuid(uuid);
    }

    public GameProfile findProfileByName(String name) {
        return this.server.getProfileCache().getProfile(name);
    }

    public ProfileCache2 getProfileCache() {
        return this.server.getProfileCache();
    }

    public void addToWhitelist(GameProfile profile) {
        this.whitelist.add(new ProfileJson(profile));
    }

    // a moved player's watched chunks follow it
    public void updatePlayerPosition(RemotePlayer player) {
        player.getLevel2().getPlayerChunkTracker().updateMovingPlayer(player, this.viewDistance, this.viewDistance);
    }

    // a player who leaves (or is still on as the server stops): its data saved, it leaves its world, its chunks and the
    // list, and the others' lists drop it
    public void updatePlayer(RemotePlayer player) {
        this.savePlayerData(player);
        player.getLevel2().removeEntity(player);
        player.getLevel2().getPlayerChunkTracker().removePlayer(player);
        this.players.remove(player);
        this.playersByUuid.remove(player.getUniqueId());
        this.sendToAll(new PlayerInfoPacket(PlayerInfoAction.REMOVE_PLAYER, new RemotePlayer[]{player}));
    }

    public void sendToTeam(RemotePlayer player, Element message) {
    }

    public void sendToOtherTeams(RemotePlayer player, Element message) {
    }

    public void transferToDimension(RemotePlayer player, int dimension) {
    }
}
