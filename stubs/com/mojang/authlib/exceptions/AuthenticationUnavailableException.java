// Stand-in for authlib's "sign-in service unavailable" error (the sign-in library is not rebuilt here).
package com.mojang.authlib.exceptions;

public class AuthenticationUnavailableException extends Exception {
    public AuthenticationUnavailableException(String message) {
        super(message);
    }
}
