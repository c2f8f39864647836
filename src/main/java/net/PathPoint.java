package net;

public class PathPoint {

    public final int x;
    public final int y;
    public final int z;
    private final int hash;
    int heapIndex = -1;
    float costFromStart;
    float totalCost;
    float heuristic;
    PathPoint parent;
    public boolean visited;
    private static final String[] TEXT;

    static {
        String[] decoded = new String[2];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char partLength = '\u0002';
        int start = -1;
        while (true) {
            start++;
            char[] chars = packed.substring(start, start + partLength).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int key;
                switch (n % 7) {
                    case 0:
                        key = 96;
                        break;
                    case 1:
                        key = 78;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 80;
                        break;
                    case 4:
                        key = 55;
                        break;
                    case 5:
                        key = 86;
                        break;
                    default:
                        key = 87;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (96 ^ key));
            }
            decoded[count++] = new String(chars).intern();
            if ((start += partLength) < packedLength) {
                partLength = packed.charAt(start);
                continue;
            }
            break;
        }
        TEXT = decoded;
    }

    public PathPoint(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.hash = pack(x, y, z);
    }

    public static int pack(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? '耀' : 0);
    }

    public float distanceTo(PathPoint target) {
        float dx = (float)(target.x - this.x);
        float dy = (float)(target.y - this.y);
        float dz = (float)(target.z - this.z);
        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float distanceSquaredTo(PathPoint target) {
        float dx = (float)(target.x - this.x);
        float dy = (float)(target.y - this.y);
        float dz = (float)(target.z - this.z);
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PathPoint)) {
            return false;
        } else {
            PathPoint other = (PathPoint)obj;
            return this.hash == other.hash && this.x == other.x && this.y == other.y && this.z == other.z;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    public boolean isAssigned() {
        return this.heapIndex >= 0;
    }

    @Override
    public String toString() {
        return this.x + TEXT[1] + this.y + TEXT[0] + this.z;
    }

}
