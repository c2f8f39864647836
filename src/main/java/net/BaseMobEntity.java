package net;

public abstract class BaseMobEntity extends EntityCreature implements Marker2
{
    private static final String[] stringTable;
    
    static {
        // decodes the string table
        final String[] table = new String[2];
        int index = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char chunkLength = '\u0004';
        int pos = -1;
        while (true) {
            ++pos;
            final char[] chars = encoded.substring(pos, pos + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; ++j) {
                int key;
                switch (j % 7) {
                    case 0:
                        key = 61;
                        break;
                    case 1:
                        key = 52;
                        break;
                    case 2:
                        key = 81;
                        break;
                    case 3:
                        key = 56;
                        break;
                    case 4:
                        key = 74;
                        break;
                    case 5:
                        key = 120;
                        break;
                    default:
                        key = 105;
                        break;
                }
                chars[j] = (char)(chars[j] ^ (40 ^ key));
            }
            table[index++] = new String(chars).intern();
            if ((pos += chunkLength) >= encodedLength) {
                break;
            }
            chunkLength = encoded.charAt(pos);
        }
        stringTable = table;
    }
    
    public BaseMobEntity(final World world2) {
        super(world2);
    }
    
    @Override
    public void setRotation(final float yaw, final float pitch) {
    }
    
    @Override
    protected String getAmbientSound() {
        return BaseMobEntity.stringTable["".length()];
    }
    
    @Override
    protected String getDeathSound() {
        return BaseMobEntity.stringTable[" ".length()];
    }
    
    @Override
    protected String getHurtSound() {
        return BaseMobEntity.stringTable[" ".length()];
    }
    
    @Override
    protected boolean canDespawn() {
        return "".length() != 0;
    }
    
    @Override
    public int getFillRatio() {
        return 120;
    }
}
