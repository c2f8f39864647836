// Stand-in for authlib's sign-in error (the sign-in library is not rebuilt here).
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
