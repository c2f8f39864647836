/*
 * Callable that, when invoked, looks up the game of its owning client and returns the player's
 * brand string, so that value is only computed when call runs.
 */
package net;

import java.util.concurrent.Callable;

class NameCallable5 implements Callable
{
    private static final String TEXT;
    final GameClient2 owner;
    
    static
    {
        // Each character is XORed with 61 XOR a key chosen by its index modulo 7; for example,
        // index 8 gives remainder 1, key 93 and an XOR with 96. The result is interned into TEXT.
        final char[] decoded = "".toCharArray();
        for (int index = 0; index < decoded.length; ++index)
        {
            int mask;
            switch (index % 7)
            {
                case 0:
                {
                    mask = 13;
                    break;
                }
                case 1:
                {
                    mask = 93;
                    break;
                }
                case 2:
                {
                    mask = 85;
                    break;
                }
                case 3:
                {
                    mask = 30;
                    break;
                }
                case 4:
                {
                    mask = 119;
                    break;
                }
                case 5:
                {
                    mask = 39;
                    break;
                }
                default:
                {
                    mask = 10;
                    break;
                }
            }
            decoded[index] = (char)(decoded[index] ^ (61 ^ mask));
        }
        TEXT = new String(decoded).intern();
    }
    
    NameCallable5(final GameClient2 owner) {
        this.owner = owner;
    }
    
    /**
     * Reaches the player through GameClient2.getGame, and any exception from that lookup passes
     * straight out through call.
     */
    public String fetchName() throws Exception
    {
        return GameClient2.getGame(this.owner).player.getBrand();
    }
    
    @Override
    public Object call() throws Exception
    {
        return this.fetchName();
    }
}
