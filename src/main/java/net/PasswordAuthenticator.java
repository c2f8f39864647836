/*
 * Supplies one fixed username and password to java.net.Authenticator, so every credential request
 * gets the same answer whatever host or scheme asks.
 */
package net;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

class PasswordAuthenticator extends Authenticator {
    private final String username;
    private final String password;

    PasswordAuthenticator(final String username, final String password) {
        this.username = username;
        this.password = password;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication(username, password.toCharArray());
    }
}
