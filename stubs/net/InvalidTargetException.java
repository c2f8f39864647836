// Stand-in for the host game engine's invalid command target exception (not rebuilt here).
package net;

public class InvalidTargetException extends Exception {

    private String name;
    private Object[] args;

    public InvalidTargetException(String name, Object[] args) {
        this.name = name;
        this.args = args;
    }
}
