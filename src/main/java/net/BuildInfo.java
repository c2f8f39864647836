package net;

/**
 * The client's build version, read from the jar's manifest ("dev" when run from classes).
 */
public final class BuildInfo {
    public static final String VERSION = BuildInfo.class.getPackage() != null && BuildInfo.class.getPackage().getImplementationVersion() != null
            ? BuildInfo.class.getPackage().getImplementationVersion() : "dev";

    private BuildInfo() {
    }
}
