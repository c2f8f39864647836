package net;

import com.google.common.base.Objects;
import com.mojang.authlib.GameProfile;

public class PlayerEntry
{
    private final GameProfile profile;
    private GameMode skin;
    private int ping;
    private boolean loadRequested;
    private ResourceKey2 primaryTexture;
    private ResourceKey2 secondaryTexture;
    private String displayName;
    private Element status;
    private int score;
    private int latency;
    private long joinTime;
    private long lastSeen;
    private long firstSeen;

    public PlayerEntry(GameProfile profile)
    {
        this.loadRequested = false;
        this.score = 0;
        this.latency = 0;
        this.joinTime = 0L;
        this.lastSeen = 0L;
        this.firstSeen = 0L;
        this.profile = profile;
    }

    public PlayerEntry(SessionInfo session)
    {
        this.loadRequested = false;
        this.score = 0;
        this.latency = 0;
        this.joinTime = 0L;
        this.lastSeen = 0L;
        this.firstSeen = 0L;
        this.profile = session.getProfile();
        this.skin = session.getLobbyInfo();
        this.ping = session.getSessionId();
        this.status = session.getStatusInfo();
    }

    public GameProfile getProfile()
    {
        return this.profile;
    }

    public GameMode getSkin()
    {
        return this.skin;
    }

    public int getPing()
    {
        return this.ping;
    }

    public void setSkin(GameMode skin)
    {
        this.skin = skin;
    }

    public void setPing(int ping)
    {
        this.ping = ping;
    }

    public boolean hasPrimaryTexture()
    {
        return this.primaryTexture != null;
    }

    public String getDisplayName()
    {
        return GuiScreen.isBypassed() || this.displayName != null ? this.displayName : SkinModelSelector.getModelName(this.profile.getId());
    }

    public ResourceKey2 getPrimaryTexture()
    {
        if (!GuiScreen.isActive())
        {
            return this.primaryTexture;
        }
        else
        {
            if (this.primaryTexture == null)
            {
                this.loadTextures();
            }

            return (ResourceKey2)Objects.firstNonNull(this.primaryTexture, SkinModelSelector.getModel(this.profile.getId()));
        }
    }

    public ResourceKey2 getSecondaryTexture()
    {
        if (!GuiScreen.isActive())
        {
            return this.secondaryTexture;
        }
        else
        {
            if (this.secondaryTexture == null)
            {
                this.loadTextures();
            }

            return this.secondaryTexture;
        }
    }

    public NameFormatter getPlayerInfo()
    {
        return Minecraft2.getMinecraft().world.getScoreboard().findGroupOfMember(this.getProfile().getName());
    }

    protected void loadTextures()
    {
        boolean bypass = GuiScreen.isBypassed();

        synchronized (this)
        {
            if (!bypass)
            {
                if (this.loadRequested)
                {
                    return;
                }

                this.loadRequested = true;
            }

            Minecraft2.getMinecraft().getSkinManager().loadProfileTextures(this.profile, new TextureLoader4(this), true);
        }
    }

    public void setStatus(Element status)
    {
        this.status = status;
    }

    public Element getStatus()
    {
        return this.status;
    }

    public int getScore()
    {
        return this.score;
    }

    public void setScore(int _score)
    {
        this.score = _score;
    }

    public int getLatency()
    {
        return this.latency;
    }

    public void setLatency(int _latency)
    {
        this.latency = _latency;
    }

    public long getJoinTime()
    {
        return this.joinTime;
    }

    public void setJoinTime(long time)
    {
        this.joinTime = time;
    }

    public long getLastSeen()
    {
        return this.lastSeen;
    }

    public void setLastSeen(long time)
    {
        this.lastSeen = time;
    }

    public long getFirstSeen()
    {
        return this.firstSeen;
    }

    public void setFirstSeen(long time)
    {
        this.firstSeen = time;
    }

    static void setPrimaryTexture(PlayerEntry entry, ResourceKey2 id)
    {
        entry.primaryTexture = id;
    }

    static void setDisplayName(PlayerEntry entry, String displayNameIn)
    {
        entry.displayName = displayNameIn;
    }

    static String getDisplayNameOf(PlayerEntry entry)
    {
        return entry.displayName;
    }

    static void setSecondaryTexture(PlayerEntry entry, ResourceKey2 id)
    {
        entry.secondaryTexture = id;
    }
}
