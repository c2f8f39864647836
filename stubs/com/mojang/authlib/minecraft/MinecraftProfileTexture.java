// Stand-in for authlib's profile texture (the sign-in library is not rebuilt here): a texture's address and kind.
package com.mojang.authlib.minecraft;

public class MinecraftProfileTexture {
    public enum Type {
        SKIN,
        CAPE
    }

    private final String url;

    public MinecraftProfileTexture(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    // the address carries no metadata here, so none is found
    public String getMetadata(String key) {
        return null;
    }
}
