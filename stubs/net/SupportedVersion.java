// Stand-in for the protocol translation layer's list of server versions the client can join (the layer is not rebuilt
// here): only the client's own protocol is listed.
package net;

public enum SupportedVersion {
    NATIVE(ViaBootstrap.PROTOCOL_VERSION);

    private final int version;

    SupportedVersion(int version) {
        this.version = version;
    }

    public static SupportedVersion forVersion(int version) {
        for (final SupportedVersion supported : values()) {
            if (supported.version == version) {
                return supported;
            }
        }
        return null;
    }

    public SupportedVersion getProtocol() {
        return this;
    }

    public SupportedVersion getInfo() {
        return this;
    }

    public int getVersion() {
        return this.version;
    }

    public String getName() {
        return String.valueOf(this.version);
    }
}
