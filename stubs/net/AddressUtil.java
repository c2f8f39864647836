// Stand-in for the host game engine's LAN announcement parsing: a "name:port" message split at its last colon (not
// rebuilt here).
package net;

public class AddressUtil {
    public static String getName(String message) {
        int colon = message.lastIndexOf(':');
        return colon < 0 ? message : message.substring(0, colon);
    }

    public static String getPort(String message) {
        int colon = message.lastIndexOf(':');
        return colon < 0 ? null : message.substring(colon + 1);
    }
}
