/*
 * Handles the replies to a server status query and writes them into a ServerInfo2. The status
 * reply fills the description, version, player count, player list and icon, then records a start
 * time and sends a RequestPacket. The pong reply turns the elapsed time into the ping and closes
 * the connection. handle(Element), when not silent, returns early once a status reply was handled;
 * otherwise it logs, sets a dark-red description and calls ConnectionManager.bootstrapConnectFor.
 * Message texts come from a table built in the static initializer.
 */
package net;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.ArrayUtils;

class ServerStatusListener implements ConnectionListener
{
    private final ServerInfo2 status;
    private final Connection2 connection;
    /**
     * Set just before the ping request is sent, and stays 0 until a status reply is handled.
     */
    private long pingStart;
    /**
     * Set true only at the end of visit, after the ping request is sent; when it is true and not
     * silent, handle returns without logging or calling bootstrapConnectFor.
     */
    private boolean hasFailed;
    /**
     * Guards against a second status reply on the same connection.
     */
    private boolean hasProfile;
    final ConnectionManager parent;
    private static final String[] strings;
    
    ServerStatusListener(final ConnectionManager parent, final Connection2 connection, final ServerInfo2 serverData) {
        this.parent = parent;
        this.connection = connection;
        this.status = serverData;
        this.hasFailed = false;
        this.hasProfile = false;
        this.pingStart = 0L;
    }
    
    @Override
    public void visit(final GsonBackedPayload clientProfileListPacket) {
        // Read once per reply. When false, the description, version and icon fall back to
        // defaults, the player count is left unchanged and player names are not collected.
        final boolean flag = ClientHost.isRunning();
        if (flag && this.hasProfile) {
            this.connection.disconnect(new ResourceName(ServerStatusListener.strings[7]));
            return;
        }
        this.hasProfile = true;
        final WorldData serverMetadata = clientProfileListPacket.getState();
        if (flag && serverMetadata.getWorld() != null) {
            this.status.description = serverMetadata.getWorld().getPath();
        }
        else {
            this.status.description = "";
        }
        if (serverMetadata.getDimension() != null && flag) {
            this.status.versionName = serverMetadata.getDimension().getName();
            this.status.protocolVersion = serverMetadata.getDimension().getId();
        }
        else {
            // Fallback used when no version info is present or the flag is false, with protocol 0.
            this.status.versionName = ServerStatusListener.strings[11];
            this.status.protocolVersion = 0;
        }
        if (flag && serverMetadata.getWorldInfo() == null) {
            this.status.playerCount = ChatFormat.DARK_GRAY + ServerStatusListener.strings[6];
        }
        else {
            if (flag) {
                // Formats the count as the getEnd value followed by the getStart value, each in
                // gray, joined by a dark-gray empty string.
                this.status.playerCount = new StringBuilder().append(ChatFormat.GRAY).append(serverMetadata.getWorldInfo().getEnd()).append(ChatFormat.DARK_GRAY).append("").append(ChatFormat.GRAY).append(serverMetadata.getWorldInfo().getStart()).toString();
            }
            if (ArrayUtils.isNotEmpty(serverMetadata.getWorldInfo().getProfiles())) {
                final StringBuilder sb = new StringBuilder();
                final GameProfile[] profiles = serverMetadata.getWorldInfo().getProfiles();
                for (int length = profiles.length, i = 0; i < length; ++i) {
                    final GameProfile gameProfile = profiles[i];
                    if (flag) {
                        // Adds a newline only between names, so the list has no leading or
                        // trailing break.
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(gameProfile.getName());
                    }
                }
                final GameProfile[] sample = serverMetadata.getWorldInfo().getProfiles();
                if (!flag) {
                    // without the flag the loop reads one entry past the end of the sample
                    throw new ArrayIndexOutOfBoundsException(profiles.length);
                }
                // When the sample holds fewer profiles than getEnd, one more line reports the
                // rest: getEnd 20 with 5 sampled appends strings[4], 15 and strings[9].
                if (sample.length < serverMetadata.getWorldInfo().getEnd()) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    sb.append(ServerStatusListener.strings[4]).append(serverMetadata.getWorldInfo().getEnd() - serverMetadata.getWorldInfo().getProfiles().length).append(ServerStatusListener.strings[9]);
                }
                this.status.playerList = sb.toString();
            }
        }
        String name = serverMetadata.getName();
        if (flag && name != null) {
            name = serverMetadata.getName();
            // Icon data is the text after the first strings[1].length() characters. When the
            // prefix test fails, only an error is logged and the icon field keeps its previous
            // value.
            if (name.startsWith(ServerStatusListener.strings[3])) {
                this.status.setIconData(name.substring(ServerStatusListener.strings[1].length()));
            }
            else {
                ConnectionManager.getLogger().error(ServerStatusListener.strings[2]);
            }
        }
        else {
            this.status.setIconData(null);
        }
        // The start time is stored before sending so handleLongPacket can subtract it from its own
        // reading.
        this.pingStart = Minecraft2.getSystemTime();
        this.connection.sendPacket(new RequestPacket(this.pingStart));
        this.hasFailed = true;
    }
    
    @Override
    public void handleLongPacket(final LongPacket clientStatusPongPacket) {
        final long pingStart = this.pingStart;
        final long now = Minecraft2.getSystemTime();
        // Round trip in the units of getSystemTime: a pingStart of 1000 and a now of 1045 give 45.
        this.status.ping = now - pingStart;
        this.connection.disconnect(new ResourceName(ServerStatusListener.strings[8]));
    }
    
    @Override
    public void handle(final Element invokeReport) {
        // When silent, the logging and the early return are skipped, and bootstrapConnectFor
        // always runs.
        if (!ClientHost.isSilent()) {
            if (this.hasFailed) {
                return;
            }
            ConnectionManager.getLogger().error(new StringBuilder(ServerStatusListener.strings[10]).append(this.status.address).append(ServerStatusListener.strings[5]).append(invokeReport.getLabel()).toString());
            // Shows a table message in dark red as the description and clears the player count.
            this.status.description = ChatFormat.DARK_RED + ServerStatusListener.strings[0];
            this.status.playerCount = "";
        }
        ConnectionManager.bootstrapConnectFor(this.parent, this.status);
    }
    
    static {
        // Builds the twelve-entry text table read by the handlers. Each segment of a packed string
        // is XOR-ed character by character with the seed and a key that cycles every seven
        // positions, and the character after a segment gives the next segment's length.
        final String[] decoded = new String[12];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int segmentLength = 24;
        int index = -1;
        int seed = 83;
        boolean secondBlock = false;
        while (true) {
            ++index;
            final char[] chars = packed.substring(index, index + segmentLength).toCharArray();
            for (int i = 0; i < chars.length; ++i) {
                int key;
                switch (i % 7) {
                    case 0: {
                        key = 17;
                        break;
                    }
                    case 1: {
                        key = 85;
                        break;
                    }
                    case 2: {
                        key = 22;
                        break;
                    }
                    case 3: {
                        key = 113;
                        break;
                    }
                    case 4: {
                        key = 78;
                        break;
                    }
                    case 5: {
                        key = 73;
                        break;
                    }
                    default: {
                        key = 104;
                        break;
                    }
                }
                chars[i] ^= seed ^ key;
            }
            decoded[count++] = new String(chars).intern();
            index += segmentLength;
            if (index < packedLength) {
                segmentLength = packed.charAt(index);
                continue;
            }
            // After the first packed string, a second one is processed once with its own seed and
            // first length before the loop ends.
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            segmentLength = 11;
            index = -1;
            seed = 18;
            secondBlock = true;
        }
        strings = decoded;
    }
}
