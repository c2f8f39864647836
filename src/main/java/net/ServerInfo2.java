package net;

public class ServerInfo2 {

    public String name;
    public String address;
    public String playerCount;
    public String description;
    public long ping;
    public int protocolVersion = 47;
    public String versionName = lookupKeys[1];
    public boolean pinged;
    public String playerList;
    private ResourcePackStatus resourcePackStatus = ResourcePackStatus.PROMPT;
    private String iconData;
    private boolean lan;

    public ServerInfo2(String name, String address, boolean lan) {
        this.name = name;
        this.address = address;
        this.lan = lan;
    }

    public CompoundTag toNbt() {
        Entity2[] entities = GameClient2.getGuardArray();
        CompoundTag tag = new CompoundTag();
        String[] keys = lookupKeys;
        tag.putString(keys[7], this.name);
        tag.putString(keys[5], this.address);

        if (entities == null && this.iconData != null) {
            tag.putString(keys[8], this.iconData);
        }

        if (entities != null) {
            if (this.resourcePackStatus == ResourcePackStatus.ENABLED) {
                tag.putBoolean(keys[3], false);
            }
        } else if (this.resourcePackStatus == ResourcePackStatus.ENABLED) {
            tag.putBoolean(keys[6], true);
        } else if (this.resourcePackStatus == ResourcePackStatus.DISABLED) {
            tag.putBoolean(keys[3], false);
        }

        return tag;
    }

    public ResourcePackStatus getResourcePackStatus() {
        return this.resourcePackStatus;
    }

    public void setResourcePackStatus(ResourcePackStatus status) {
        this.resourcePackStatus = status;
    }

    public static ServerInfo2 fromNbt(CompoundTag tag) {
        Entity2[] entities = GameClient2.getGuardArray();
        String[] keys = lookupKeys;
        ServerInfo2 info = new ServerInfo2(tag.getString(keys[2]), tag.getString(keys[0]), false);

        boolean flag = tag.hasTagType(keys[4], 8);
        if (entities == null) {
            if (flag) {
                info.setIconData(tag.getString(lookupKeys[4]));
            }
            flag = tag.hasTagType(lookupKeys[3], 1);
        }

        if (entities == null) {
            if (!flag) {
                info.setResourcePackStatus(ResourcePackStatus.PROMPT);
                return info;
            }
            flag = tag.getBoolean(lookupKeys[3]);
        }

        if (flag) {
            info.setResourcePackStatus(ResourcePackStatus.ENABLED);
            if (entities == null) {
                return info;
            }
        }

        info.setResourcePackStatus(ResourcePackStatus.DISABLED);
        if (entities == null) {
            return info;
        }

        info.setResourcePackStatus(ResourcePackStatus.PROMPT);
        return info;
    }

    public String getIconData() {
        return this.iconData;
    }

    public void setIconData(final String iconData) {
        this.iconData = iconData;
    }

    public boolean isLan() {
        return this.lan;
    }

    public void copyFrom(final ServerInfo2 other) {
        this.address = other.address;
        this.name = other.name;
        this.setResourcePackStatus(other.getResourcePackStatus());
        this.iconData = other.iconData;
        this.lan = other.lan;
    }

    private static final String[] lookupKeys;

    // decodes the packed key table, segment by segment
    static {
        final String[] keys = new String[9];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char segmentLength = '\u0002';
        int position = -1;
        int seed = 75;
        boolean lastPart = false;
        while (true) {
            position++;
            keys[count++] = decode(data.substring(position, position + segmentLength), seed);
            if ((position += segmentLength) < dataLength) {
                segmentLength = data.charAt(position);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            segmentLength = '\u0004';
            position = -1;
            seed = 61;
            lastPart = true;
        }
        lookupKeys = keys;
    }

    private static String decode(final String text, final int seed) {
        final char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0: {
                    mask = 109;
                    break;
                }
                case 1: {
                    mask = 106;
                    break;
                }
                case 2: {
                    mask = 37;
                    break;
                }
                case 3: {
                    mask = 45;
                    break;
                }
                case 4: {
                    mask = 18;
                    break;
                }
                case 5: {
                    mask = 96;
                    break;
                }
                default: {
                    mask = 87;
                    break;
                }
            }
            chars[index] = (char) (chars[index] ^ (seed ^ mask));
        }

        return new String(chars).intern();
    }
}
