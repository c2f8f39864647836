// Stand-in for authlib's "texture not signed" error (the sign-in library is not rebuilt here).
package com.mojang.authlib.minecraft;

public class InsecureTextureException extends RuntimeException {
    public InsecureTextureException(String message) {
        super(message);
    }
}
