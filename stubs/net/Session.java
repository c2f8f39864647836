// Stand-in for the host engine's account type of a session (not rebuilt here): the type named at start.
package net;

public class Session {
    private static Session current;

    private final String type;

    private Session(String type) {
        this.type = type;
    }

    public static Session parse(String type) {
        return new Session(type);
    }

    public static Session get() {
        return current;
    }

    public String getType() {
        return type;
    }
}
