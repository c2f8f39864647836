// Stand-in for the account login thread of the alt manager (not rebuilt here): it holds the account it was started
// with and a status line; no login service is contacted.
package net;

public class LoginThread extends Thread {
    private final String email;
    private final String password;
    private final boolean option;
    private String status = "";

    public LoginThread(final String email, final String password, final boolean option) {
        this.email = email;
        this.password = password;
        this.option = option;
    }

    public String getStatus() {
        return this.status;
    }
}
