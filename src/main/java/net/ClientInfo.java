package net;

/**
 * The client's name, version and build as the main menu shows them, read from the jar's manifest.
 */
public final class ClientInfo {
    private ClientInfo() {
    }

    public static String getVersion() {
        return BuildInfo.VERSION;
    }

    public static String getName() {
        final Package pkg = ClientInfo.class.getPackage();
        return pkg != null && pkg.getImplementationTitle() != null ? pkg.getImplementationTitle() : "";
    }

    public static String getBuild() {
        final Package pkg = ClientInfo.class.getPackage();
        return pkg != null && pkg.getSpecificationVersion() != null ? pkg.getSpecificationVersion() : BuildInfo.VERSION;
    }
}
