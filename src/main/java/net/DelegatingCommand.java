/*
 * Damage source that also carries a target entity and turns itself into a chat message whose
 * translation key is built from the decoded string table and label. The item message is used only
 * when the target is a living entity holding a named item and the longer key has a translation;
 * otherwise a message with just the two names is returned. The table is filled once when the class
 * loads.
 */
package net;

public class DelegatingCommand extends DamageSource {

    protected Entity2 target;
    private boolean flagged = false;
    
    public DelegatingCommand(String name, Entity2 target) {
        super(name);
        this.target = target;
    }
    
    /**
     * Returns this so the call can be chained after construction; nothing in this class clears the
     * flag again.
     */
    public DelegatingCommand enableFlag() {
        flagged = true;
        return this;
    }
    
    public boolean isFlagged() {
        return flagged;
    }
    
    @Override
    public Entity2 getSecondary() {
        return target;
    }

    @Override
    public Element toPacket(LivingEntity source) {
        ItemStack stack = null;
        if(target instanceof LivingEntity) {
            stack = ((LivingEntity) target).getHeldItem();
        }
        ItemStack stack2 = stack;
        String basekey = strings[0] + label;
        String itemKey = basekey + strings[1];
        // All three conditions must hold; otherwise the shorter key is used with only the two
        // display names.
        if(stack2 != null && stack2.hasDisplayName() && TranslationUtil.hasTranslation(itemKey)) {
            return new ChatMessage(itemKey, new Object[] {source.getDisplayName(), target.getDisplayName(), stack2.getTextComponent()});
        }
        return new ChatMessage(basekey, new Object[] {source.getDisplayName(), target.getDisplayName()});
    }

    @Override
    public boolean isRequired() {
        if(target == null) {
            return false;
        }
        if(!(target instanceof LivingEntity)) {
            return false;
        }
        // A LivingEntity2 target yields false even after passing the LivingEntity test.
        if(target instanceof LivingEntity2) {
            return false;
        }
        return true;
    }

    private static final String[] strings;
    // Decodes the class's string table from its packed, length-prefixed form
    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        int chunkLength = '\r';
        int position = -1;
        while(true) {
            // Starting at -1 makes the first chunk begin at 0; later increments step over the
            // length char that precedes each chunk.
            position++;
            decoded[count++] = decode(packed.substring(position, position + chunkLength));
            if((position += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(position);
        }
        strings = decoded;
    }

    private static String decode(String chunk) {
        char[] chars = chunk.toCharArray();
        for(int index = 0; index < chars.length; index++) {
            int key;
            switch(index % 7) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 22;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 90;
                    break;
                case 4:
                    key = 74;
                    break;
                case 5:
                    key = 84;
                    break;
                default:
                    key = 74;
                    break;
            }
            // The mask is 82 XOR the key picked by index mod 7; for example, index 8 gives key 22
            // and mask 68. Because XOR undoes itself, applying decode twice returns the input.
            chars[index] = (char) (chars[index] ^ (82 ^ key));
        }
        return new String(chars).intern();
    }

}
