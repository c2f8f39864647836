/*
 * Builds a one-line text description of a LevelData and returns it as a Callable result. describe
 * fills a static format template with the owner's type name, type id, map features and initialized
 * state, and call only delegates to describe. The template is built once in the static
 * initializer.
 */
package net;

import java.util.concurrent.Callable;

class DescriptionTask4 implements Callable
{
    final LevelData owner;
    private static final String template;
    
    DescriptionTask4(final LevelData owner) {
        this.owner = owner;
    }
    
    public String describe() throws Exception {
        // The arguments fill the template in this order: type name, type id, map features,
        // initialized state; typeOf is called once for each of the first two.
        return String.format(DescriptionTask4.template, LevelData.typeOf(this.owner).getName(), LevelData.typeOf(this.owner).getId(), LevelData.mapFeaturesOf(this.owner), LevelData.initializedOf(this.owner));
    }
    
    @Override
    public Object call() throws Exception {
        return this.describe();
    }
    
    static {
        // Decodes the XOR-encoded format template
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 7) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 66;
                    break;
                case 3:
                    key = 85;
                    break;
                case 4:
                    key = 38;
                    break;
                case 5:
                    key = 40;
                    break;
                default:
                    key = 44;
                    break;
            }
            // Each character is XORed with 92 combined with a key that cycles every seven
            // positions.
            chars[i] = (char) (chars[i] ^ (92 ^ key));
        }
        template = new String(chars).intern();
    }
}
