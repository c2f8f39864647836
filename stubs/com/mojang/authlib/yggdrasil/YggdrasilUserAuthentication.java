// Stand-in for authlib's account sign-in (the sign-in library is not rebuilt here): no account server is reached, so
// every login is refused and no profile or token is ever signed in.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

public class YggdrasilUserAuthentication {
    private String username;
    private String password;
    private GameProfile selectedProfile;
    private String authenticatedToken;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void logIn() throws AuthenticationException {
        throw new AuthenticationException("Sign-in is not available");
    }

    public GameProfile getSelectedProfile() {
        return this.selectedProfile;
    }

    public String getAuthenticatedToken() {
        return this.authenticatedToken;
    }
}
