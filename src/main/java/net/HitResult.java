package net;

public class HitResult {
  public HitType mode;
  public Direction2 world;
  public Bounds area;
  public Entity2 entity;
  private BlockPos settings;
  public HitType type;
  public HitType typeOfHit;
  public Direction2 side;
  public Direction2 sideHit;
  public Bounds hitVec;
  public Entity2 entityHit;
  private static final String[] strings;

  public HitResult(Bounds settings, Direction2 direction, BlockPos pos) {
      this(HitType.BLOCK, settings, direction, pos);
   }

  public HitResult(Bounds bounds, Direction2 direction) {
      this(HitType.BLOCK, bounds, direction, BlockPos.ORIGIN);
   }

  public HitResult(Entity2 entity) {
      this(entity, new Bounds(entity.posX, entity.posY, entity.posZ));
   }

  public HitResult(HitType mode, Bounds bounds, Direction2 world, BlockPos settings) {
      this.mode = mode;
      this.settings = settings;
      this.world = world;
      this.area = new Bounds(bounds.x, bounds.y, bounds.z);
      this.type = this.typeOfHit = mode;
      this.side = this.sideHit = world;
      this.hitVec = this.area;
   }

  public HitResult(Entity2 entity, Bounds area) {
      this.mode = HitType.ENTITY;
      this.entity = entity;
      this.area = area;
      this.type = this.typeOfHit = this.mode;
      this.hitVec = area;
      this.entityHit = entity;
   }

  public BlockPos getSettings() {
      return this.settings;
   }

  public BlockPos getBlockPos() {
      return this.settings;
   }

  @Override
  public String toString() {
      return strings[2] + this.mode + strings[0] + this.settings + strings[3] + this.world + strings[4] + this.area + strings[1] + this.entity + '}';
   }

  // decodes the packed string table used by toString
  static {
      String[] decoded = new String[5];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char partLength = '\u000b';
      int pos = -1;
      outer:
      while (true) {
         int key = 69;
         pos++;
         String part = packed.substring(pos, pos + partLength);
         int stage = -1;
         while (true) {
            char[] chars = part.toCharArray();
            for (int j = 0; j < chars.length; j++) {
               int mask;
               switch (j % 7) {
               case 0:
                  mask = 13;
                  break;
               case 1:
                  mask = 65;
                  break;
               case 2:
                  mask = 113;
                  break;
               case 3:
                  mask = 11;
                  break;
               case 4:
                  mask = 30;
                  break;
               case 5:
                  mask = 102;
                  break;
               default:
                  mask = 82;
                  break;
               }
               chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            String value = new String(chars).intern();
            switch (stage) {
            case 0:
               decoded[count++] = value;
               if ((pos += partLength) < packedLength) {
                  partLength = packed.charAt(pos);
                  break;
               }
               break outer;
            default:
               decoded[count++] = value;
               if ((pos += partLength) < packedLength) {
                  partLength = packed.charAt(pos);
                  continue outer;
               }
               packed = "";
               packedLength = "".length();
               partLength = '\u0004';
               pos = -1;
               break;
            }
            key = 35;
            pos++;
            part = packed.substring(pos, pos + partLength);
            stage = 0;
         }
      }
      strings = decoded;
  }
}
