package net;

import com.mojang.authlib.Agent;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;
import com.mojang.authlib.yggdrasil.YggdrasilUserAuthentication;

/**
 * The alt manager's login: with no password the game's session becomes an offline one under the given name; with a
 * password the account signs in through the sign-in library and the session becomes the signed-in profile. Either
 * session keeps the account type the game started with. The status line tells the alt manager how far it got.
 */
public class LoginThread extends Thread {
    private final String email;
    private final String password;
    private volatile String status = "Waiting...";

    public LoginThread(final String email, final String password, final boolean option) {
        this.email = email;
        this.password = password;
    }

    @Override
    public void run() {
        final Minecraft2 mc = Minecraft2.getInstance();
        final String type = mc.getSession().getSession().getType();
        if (this.password.isEmpty()) {
            mc.setSession(new SessionProfile(this.email, this.email, "", type));
            this.status = "Offline: " + this.email;
            return;
        }
        this.status = "Logging in...";
        final YggdrasilUserAuthentication auth = new YggdrasilAuthenticationService(mc.getProxy(), "").createUserAuthentication(Agent.MINECRAFT);
        auth.setUsername(this.email);
        auth.setPassword(this.password);
        try {
            auth.logIn();
            final GameProfile profile = auth.getSelectedProfile();
            mc.setSession(new SessionProfile(profile.getName(), profile.getId().toString(), auth.getAuthenticatedToken(), type));
            this.status = "Logged in: " + profile.getName();
        } catch (final AuthenticationException e) {
            this.status = "Login failed: " + e.getMessage();
        }
    }

    public String getStatus() {
        return this.status;
    }
}
