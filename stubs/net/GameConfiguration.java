// Stand-in for the host engine's start configuration (not rebuilt here): what the launcher's arguments gave.
package net;

public class GameConfiguration {
    private static FlagHolder[] flags;

    public final ProfileContext userInfo;
    public final DisplayConfiguration displayInfo;
    public final InstallPaths folderInfo;
    public final FlaggedName gameInfo;
    public final NameIndexPair serverInfo;

    public GameConfiguration(ProfileContext userInfo, DisplayConfiguration displayInfo, InstallPaths folderInfo, FlaggedName gameInfo,
            NameIndexPair serverInfo) {
        this.userInfo = userInfo;
        this.displayInfo = displayInfo;
        this.folderInfo = folderInfo;
        this.gameInfo = gameInfo;
        this.serverInfo = serverInfo;
    }

    public static FlagHolder[] getFlags() {
        return flags;
    }
}
