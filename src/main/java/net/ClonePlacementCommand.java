package net;

import java.util.List;

public class ClonePlacementCommand extends CommandSupport {
   @Override
   public String getName() {
      return messages21[6];
   }

   @Override
   public int getPermissionLevel() {
      return 2;
   }

   @Override
   public String describe(PlayerConnection2 sender) {
      return messages21[2];
   }

   @Override
   public void update(PlayerConnection2 sender, String[] args) throws CommandException {
      if (args.length < 9) {
         throw new UsageException(messages21[9], new Object[0]);
      } else {
         sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, 0);
         BlockPos srcMin = parseBlockPos(sender, args, 0, false);
         BlockPos srcMax = parseBlockPos(sender, args, 3, false);
         BlockPos dstMin = parseBlockPos(sender, args, 6, false);
         BoundingBox srcBox = new BoundingBox(srcMin, srcMax);
         BoundingBox dstBox = new BoundingBox(dstMin, dstMin.add(srcBox.getSize()));
         int volume = srcBox.getXSize() * srcBox.getYSize() * srcBox.getZSize();
         if (volume > 524288) {
            throw new CommandException(messages21[5], new Object[]{volume, 524288});
         } else if (srcBox.minY >= 0 && srcBox.maxY < 256 && dstBox.minY >= 0 && dstBox.maxY < 256) {
            World world = sender.getRandomSource();
            if (!world.isAreaLoaded(srcBox) || !world.isAreaLoaded(dstBox)) {
               throw new CommandException(messages21[3], new Object[0]);
            }

            // masked mode skips air blocks in the source region
            boolean masked = false;
            if (args.length > 9 && args[9].equals(messages21[0])) {
               masked = true;
            }

            int count = 0;
            BlockPos offset = new BlockPos(dstBox.minX - srcBox.minX, dstBox.minY - srcBox.minY, dstBox.minZ - srcBox.minZ);
            MutablePos srcPos = new MutablePos();
            MutablePos dstPos = new MutablePos();

            for(int z = srcBox.minZ; z <= srcBox.maxZ; ++z) {
               for(int y = srcBox.minY; y <= srcBox.maxY; ++y) {
                  for(int x = srcBox.minX; x <= srcBox.maxX; ++x) {
                     srcPos.setPosition(x, y, z);
                     dstPos.setPosition(x + offset.getX(), y + offset.getY(), z + offset.getZ());
                     boolean mismatch = false;
                     BlockState state = world.getBlockState(srcPos);
                     if (!masked || state.getBlock() != Blocks3.AIR) {
                        if (state == world.getBlockState(dstPos)) {
                           AbstractTileEntity srcTile = world.getBlockEntity(srcPos);
                           AbstractTileEntity dstTile = world.getBlockEntity(dstPos);
                           if (srcTile != null) {
                              if (dstTile == null) {
                                 mismatch = true;
                              } else {
                                 CompoundTag srcTag = new CompoundTag();
                                 srcTile.writeToNBT(srcTag);
                                 srcTag.remove("");
                                 srcTag.remove("");
                                 srcTag.remove("");
                                 CompoundTag dstTag = new CompoundTag();
                                 dstTile.writeToNBT(dstTag);
                                 dstTag.remove("");
                                 dstTag.remove("");
                                 dstTag.remove("");
                                 if (!srcTag.equals(dstTag)) {
                                    mismatch = true;
                                 }
                              }
                           }
                        } else {
                           mismatch = true;
                        }

                        ++count;

                        if (mismatch) {
                           throw new CommandException(messages21[1], new Object[0]);
                        }
                     }
                  }
               }
            }

            sender.sendPacket(CommandResultType.AFFECTED_BLOCKS, count);
            notifyOperators(sender, this, messages21[8], new Object[]{count});
         } else {
            throw new CommandException(messages21[10], new Object[0]);
         }
      }
   }

   @Override
   public List collect(PlayerConnection2 sender, String[] args, BlockPos pos) {
      return args.length > 0 && args.length <= 3 ? getCoordTabCompletions(args, 0, pos) : (args.length > 3 && args.length <= 6 ? getCoordTabCompletions(args, 3, pos) : (args.length > 6 && args.length <= 9 ? getCoordTabCompletions(args, 6, pos) : (args.length != 10 ? null : matchOptionsArray(args, new String[]{messages21[4], messages21[7]}))));
   }

   private static final String[] messages21;

   static {
      String[] decoded = new String[11];
      int count = 0;
      String data = "";
      int dataLength = "".length();
      char segmentLength = '\u0006';
      int index = -1;
      int key = 72;
      boolean secondPart = false;

      // XOR-decodes the packed strings segment by segment; each following segment's length is the char after the previous one
      while (true) {
         ++index;
         char[] chars = data.substring(index, index + segmentLength).toCharArray();
         for (int i = 0; i < chars.length; ++i) {
            int mask;
            switch (i % 7) {
            case 0:
               mask = 34;
               break;
            case 1:
               mask = 78;
               break;
            case 2:
               mask = 109;
               break;
            case 3:
               mask = 19;
               break;
            case 4:
               mask = 44;
               break;
            case 5:
               mask = 21;
               break;
            default:
               mask = 96;
            }

            chars[i] = (char)(chars[i] ^ (key ^ mask));
         }

         decoded[count++] = new String(chars).intern();
         if ((index += segmentLength) < dataLength) {
            segmentLength = data.charAt(index);
         } else if (!secondPart) {
            data = "";
            dataLength = "".length();
            segmentLength = '\u0016';
            index = -1;
            key = 65;
            secondPart = true;
         } else {
            break;
         }
      }

      messages21 = decoded;
   }
}
