// Stand-in for the host game engine's unchecked error for an unknown identifier (not rebuilt here).
package net;

public class InvalidIdentifierException extends RuntimeException {
    public InvalidIdentifierException(String message) {
        super(message);
    }
}
