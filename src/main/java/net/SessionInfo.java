package net;

import com.google.common.base.Objects;
import com.google.common.base.Objects.ToStringHelper;
import com.mojang.authlib.GameProfile;

public class SessionInfo {
    private final int sessionId;
    private final GameMode lobbyInfo;
    private final GameProfile profile;
    private final Element statusInfo;
    final PlayerInfoPacket owner;
    private static final String[] stringTable;

    static {
        // Decodes the masked string table, stored in two parts with different keys
        String[] table = new String[4];
        int index = 0;
        String encoded = "";
        int length = "".length();
        char chunkLength = '\b';
        int pos = -1;
        int key = 44;
        boolean secondPart = false;

        while (true) {
            ++pos;
            char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();

            for (int j = 0; j < chars.length; ++j) {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 67;
                        break;
                    case 1:
                        mask = 5;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 12;
                        break;
                    case 4:
                        mask = 98;
                        break;
                    case 5:
                        mask = 6;
                        break;
                    default:
                        mask = 121;
                        break;
                }

                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }

            table[index++] = new String(chars).intern();
            if ((pos += chunkLength) < length) {
                chunkLength = encoded.charAt(pos);
                continue;
            }

            if (secondPart) {
                break;
            }

            encoded = "";
            length = "".length();
            chunkLength = '\u0007';
            pos = -1;
            key = 27;
            secondPart = true;
        }

        stringTable = table;
    }

    public SessionInfo(PlayerInfoPacket owner, GameProfile profile, int sessionId, GameMode lobbyInfo, Element statusInfo) {
        this.owner = owner;
        this.profile = profile;
        this.sessionId = sessionId;
        this.lobbyInfo = lobbyInfo;
        this.statusInfo = statusInfo;
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    public GameMode getLobbyInfo() {
        return this.lobbyInfo;
    }

    public Element getStatusInfo() {
        return this.statusInfo;
    }

    @Override
    public String toString() {
        boolean enabled = Flags.isEnabled();
        ToStringHelper helper;
        String key;
        boolean noStatus;

        try {
            helper = Objects.toStringHelper(this).add(stringTable[1], this.sessionId).add(stringTable[0], this.lobbyInfo).add(stringTable[2], this.profile);
            key = stringTable[3];
            noStatus = enabled && this.statusInfo == null;
        } catch (WrappedReportException e) {
            throw unwrap(e);
        }

        String status = noStatus ? null : TermJsonAdapter.toJson(this.statusInfo);
        return helper.add(key, status).toString();
    }

    private static WrappedReportException unwrap(WrappedReportException e) {
        return e;
    }
}
