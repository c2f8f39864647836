/*
 * Draws a dropped item entity and animates its pitch, spinning it while airborne and easing it
 * toward the nearest quarter-turn once it is on the ground. renderEntity works out a per-frame
 * step from elapsed time, then calls renderNameTag to move to the entity and learn how many
 * stacked copies to draw. It then rotates by yaw and pitch and draws that many copies in a loop
 * before restoring state. getLayerCount maps stack size to the copy count, abs supplies angle
 * distances, and the static block builds resourceKey at class load. Most branches depend on
 * ColorUtil flags read at the start of each method.
 */
package net;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public class EntityRenderer2
implements ConstantHolder{
   public static Random random = new Random();
   public static ScreenRenderer2 renderer = minecraft.getItemRenderer();
   /**
    * Reference time in System.nanoTime units that spinStep is measured from.
    */
   public static long startTime;
   /**
    * Degrees by which the pitch moves in the current frame; static, so it is shared by every item
    * drawn and overwritten on each renderEntity call.
    */
   public static double spinStep;
   public static final ResourceKey2 resourceKey;

   public static void renderEntity(Entity2 entity, double x, double y, double z, float yaw, float partialTicks){
      boolean flag = ColorUtil.getFlag();
      try {
         // The step is elapsed nanoseconds divided by three million, so 6,000,000 ns gives a step
         // of 2.0 degrees.
         spinStep = (double)(System.nanoTime() - startTime) / 3000000.0 * 1.0;
         if (flag){
            // Without input focus the step becomes zero, so pitch stops changing while the game is
            // unfocused.
            if (!minecraft.inGameHasFocus){
               spinStep = 0.0;
            }
         }
      } catch (WrappedReportException wrappedReportException) {
         // wrapException hands back the same exception, so it is rethrown unchanged here and in
         // every other catch block.
         throw EntityRenderer2.wrapException(wrappedReportException);
      }
      ItemEntity2 item = (ItemEntity2)entity;
      ItemStack stack = item.getItem();
      if (stack.getItem() != null){
         // Reseeding with a constant makes the random sequence start the same on every call.
         random.setSeed(187);
         boolean textureBound = false;
         if (flag){
            if (TextureAtlas.SECONDARY_LOCATION != null){
               minecraft.getTextureManager().load(TextureAtlas.SECONDARY_LOCATION);
               // textureBound records whether this texture was touched, which decides at the end
               // whether reapplyFilter runs.
               minecraft.getTextureManager().get(TextureAtlas.SECONDARY_LOCATION).setFilter(false, false);
               textureBound = true;
            }
            GlStateManager.i();
            GlStateManager.a(516, 0.1f);
            GlStateManager.f();
            GlStateManager.a(770, 771, 1, 0);
            GlStateManager.w();
         }
         WorldAccess model = renderer.getManager().a(stack);
         // Besides moving to the entity, renderNameTag returns the number of copies the loop below
         // draws.
         int layerCount = EntityRenderer2.renderNameTag(item, x, y, z, partialTicks, model);
         BlockPos pos = new BlockPos((Entity2)item);
         try {
            if (flag){
               // Wraps the pitch back to zero once it passes a full turn, keeping it within the
               // range the snapping checks expect.
               if (item.rotationPitch > 360.0f){
                  item.rotationPitch = 0.0f;
               }
            }
         } catch (WrappedReportException wrappedReportException) {
            throw EntityRenderer2.wrapException(wrappedReportException);
         }
         try {
            if (flag){
               // Animation only runs for an item with valid coordinates and a world; otherwise
               // pitch is left as it is and only the rotations are applied.
               if (item != null && !Double.isNaN(item.getAge()) && !Double.isNaN(item.getY()) && !Double.isNaN(item.getZ()) && item.getWorld() != null){
                  if (item.onGround){
                     // A pitch already at 0, 90, 180 or 270 is at rest and is not changed.
                     if (item.rotationPitch != 0.0f && item.rotationPitch != 90.0f && item.rotationPitch != 180.0f && item.rotationPitch != 270.0f) {

                        // With the flag set, abs returns magnitudes, so these four values are the
                        // distances from the pitch to each quarter-turn.
                        double distance0 = EntityRenderer2.abs(item.rotationPitch);
                        double distance90 = EntityRenderer2.abs(item.rotationPitch - 90.0f);
                        double distance180 = EntityRenderer2.abs(item.rotationPitch - 180.0f);
                        double distance270 = EntityRenderer2.abs(item.rotationPitch - 270.0f);
                        // Turn the pitch toward the nearest multiple of 90 degrees
                        if (distance0 <= distance90 && distance0 <= distance180 && distance0 <= distance270) {
                           if (item.rotationPitch < 0.0f){
                              item.rotationPitch = (float)((double)item.rotationPitch + spinStep);
                           } else {
                              item.rotationPitch = (float)((double)item.rotationPitch - spinStep);
                           }
                        } else if (distance90 < distance0 && distance90 <= distance180 && distance90 <= distance270) {
                           if (item.rotationPitch - 90.0f < 0.0f){
                              item.rotationPitch = (float)((double)item.rotationPitch + spinStep);
                           } else {
                              item.rotationPitch = (float)((double)item.rotationPitch - spinStep);
                           }
                        } else if (distance180 < distance90 && distance180 < distance0 && distance180 <= distance270) {
                           if (item.rotationPitch - 180.0f < 0.0f){
                              item.rotationPitch = (float)((double)item.rotationPitch + spinStep);
                           } else {
                              item.rotationPitch = (float)((double)item.rotationPitch - spinStep);
                           }
                        } else if (distance270 < distance90 && distance270 < distance180 && distance270 < distance0) {
                           if (item.rotationPitch - 270.0f < 0.0f){
                              item.rotationPitch = (float)((double)item.rotationPitch + spinStep);
                           } else {
                              item.rotationPitch = (float)((double)item.rotationPitch - spinStep);
                           }
                        }
                     }
                  } else {
                     BlockPos above = new BlockPos(item);
                     above.a(0, 1, 0);
                     Material3 materialAbove = item.world.getBlockState(above).getBlock().getMaterial();
                     Material3 materialAt = item.world.getBlockState(pos).getBlock().getMaterial();
                     boolean insideMaterial = item.isInsideOfMaterial(Material3.r);
                     boolean inWater = item.inWater;
                     // Non-short-circuit ORs evaluate all four tests; any match slows spin to a
                     // quarter step, otherwise it runs at double step. With a step of 2.0 that is
                     // 0.5 versus 4.0 degrees per frame.
                     if (insideMaterial | materialAbove == Material3.r | materialAt == Material3.r | inWater){
                        item.rotationPitch = (float)((double)item.rotationPitch + spinStep / 4.0);
                     } else {
                        item.rotationPitch = (float)((double)item.rotationPitch + spinStep * 2.0);
                     }
                  }
               }
               GL11.glRotatef(item.rotationYaw, 0.0f, 1.0f, 0.0f);
            }
         } catch (WrappedReportException wrappedReportException) {
            throw EntityRenderer2.wrapException(wrappedReportException);
         }
         // The extra 90 degrees about the X axis means a stored pitch of 0 draws the model a
         // quarter turn from its default orientation.
         GL11.glRotatef(item.rotationPitch + 90.0f, 1.0f, 0.0f, 0.0f);
         int layer = 0;
         // checkBound starts as the flag, so when the flag is clear the first pass skips the bound
         // test and at least one copy is drawn even if layerCount is 0; with the flag set and a
         // count of 0 the method exits at once.
         boolean checkBound = flag;
         try {
            while (true){
               if (checkBound && layer >= layerCount){
                  try {
                     GlStateManager.C();
                     GlStateManager.E();
                     GlStateManager.F();
                     if (flag){
                        minecraft.getTextureManager().load(TextureAtlas.SECONDARY_LOCATION);
                        // With the flag set, reapplyFilter runs only if the texture was touched at
                        // the start; with the flag clear it always runs.
                        if (!textureBound){
                           return;
                        }
                     }
                     minecraft.getTextureManager().get(TextureAtlas.SECONDARY_LOCATION).reapplyFilter();
                     return;
                  } catch (WrappedReportException wrappedReportException) {
                     throw EntityRenderer2.wrapException(wrappedReportException);
                  }
               }
               try {
                  boolean gui3d = model.isLoaded();
                  // Models for which isLoaded returns true are drawn at half scale, once per loop
                  // pass, with no per-layer offset.
                  if (flag && gui3d){
                     GlStateManager.w();
                     GlStateManager.a(0.5f, 0.5f, 0.5f);
                     renderer.renderEntityBody(stack, model);
                     GlStateManager.C();
                  } else {
                     boolean offsetApplied = gui3d;
                     if (flag){
                        GlStateManager.w();
                        if (layer > 0 && shouldRender()){
                           // Each copy after the first is shifted along Z by 0.046875 times its
                           // index, so copy 2 sits 0.09375 further out than copy 0.
                           GlStateManager.c(0.0f, 0.0f, 0.046875f * (float)layer);
                        }
                        renderer.renderEntityBody(stack, model);
                        offsetApplied = shouldRender();
                     }
                     // When no per-copy draw happened, a fixed single-layer Z shift is applied
                     // instead.
                     if (!offsetApplied){
                        GlStateManager.c(0.0f, 0.0f, 0.046875f);
                     }
                     GlStateManager.C();
                  }
               } catch (WrappedReportException wrappedReportException) {
                  throw EntityRenderer2.wrapException(wrappedReportException);
               }
               ++layer;
               checkBound = true;
            }
         } catch (WrappedReportException wrappedReportException) {
            throw EntityRenderer2.wrapException(wrappedReportException);
         }
      }
   }

   /**
    * Translates to the entity position raised by 0.25 and returns how many copies to draw; 0 means
    * the stack has no item and nothing was moved.
    */
   public static int renderNameTag(ItemEntity2 item, double x, double y, double z, float partialTicks, WorldAccess model){
      boolean flagClear = ColorUtil.isFlagCleared();
      ItemStack stack = item.getItem();
      Item stackItem = stack.getItem();
      try {
         if (stackItem == null){
            return 0;
         }
      } catch (WrappedReportException wrappedReportException) {
         throw EntityRenderer2.wrapException(wrappedReportException);
      }
      boolean gui3d = model.isLoaded();
      int layerCount = EntityRenderer2.getLayerCount(stack);
      GlStateManager.c((float)x, (float)y + 0.0f + 0.25f, (float)z);
      float angle = 0.0f;
      // With the flag cleared, the count is 1 for models where isLoaded is true, otherwise 1 with
      // fancy graphics and 0 without, ignoring stack size.
      if (flagClear){
         if (gui3d){
            GlStateManager.b(angle, 0.0f, 1.0f, 0.0f);
            return 1;
         }
         return minecraft.gameSettings.fancyGraphics ? 1 : 0;
      }
      if (gui3d || minecraft.getTextureManager() != null && minecraft.gameSettings.fancyGraphics){
         GlStateManager.b(angle, 0.0f, 1.0f, 0.0f);
      }
      if (!gui3d){
         // Only the Z term is non-zero: it moves back by half the total stack depth so the copies
         // centre on the entity. Five copies shift by -0.046875 times 4 times 0.5, which is
         // -0.09375.
         GlStateManager.c(-0.0f * (float)(layerCount - 1) * 0.5f, -0.0f * (float)(layerCount - 1) * 0.5f, -0.046875f * (float)(layerCount - 1) * 0.5f);
      }
      GlStateManager.c(1.0f, 1.0f, 1.0f, 1.0f);
      return layerCount;
   }

   public static boolean shouldRender(){
      return true;
   }

   /**
    * Returns the magnitude of value when the ColorUtil flag is set and returns value unchanged
    * when it is not.
    */
   public static double abs(float value){
      boolean flag = ColorUtil.getFlag();
      try {
         if (flag){
            if (value > 0.0f){
               return value;
            }
         } else {
            return value;
         }
      } catch (WrappedReportException wrappedReportException) {
         throw EntityRenderer2.wrapException(wrappedReportException);
      }
      double negated = -value;
      return negated;
   }

   /**
    * Maps stack size to copies drawn: 1 for one item, 2 above 1, 3 above 16, 4 above 32, 5 above
    * 48, so a stack of 40 gives 4. With the flag cleared the result is only 1, or 2 above 48.
    */
   public static int getLayerCount(ItemStack stack){
      boolean flagClear = ColorUtil.isFlagCleared();
      int count = 1;
      try {
         if (flagClear){
            if (stack.stackSize > 48){
               count = 2;
            }
            return count;
         }
         if (stack.stackSize > 48){
            count = 5;
         } else if (stack.stackSize > 32){
            count = 4;
         } else if (stack.stackSize > 16){
            count = 3;
         } else if (stack.stackSize > 1){
            count = 2;
         }
      } catch (WrappedReportException wrappedReportException) {
         throw EntityRenderer2.wrapException(wrappedReportException);
      }
      return count;
   }

   /**
    * Both this method and adjustByte return value unchanged and ignore the stack.
    */
   public static byte filterByte(ItemStack stack, byte value){
      return value;
   }

   public static byte adjustByte(ItemStack stack, byte value){
      return value;
   }

   private static WrappedReportException wrapException(WrappedReportException exception){
      return exception;
   }

   static {
      char[] buffer;
      int length;
      char[] chars = "".toCharArray();
      length = chars.length;
      buffer = chars;
      // Each character is XORed with 100 and with a key that cycles through seven values by index,
      // and the buffer is rewritten in place before becoming resourceKey's string.
      for (int index = 0; length > index; ++index){
         char[] target = buffer;
         int position = index;
         char c = target[position];
         char key = switch (index % 7) {
            case 0 -> (char)1;
            case 1 -> (char)50;
            case 2 -> (char)72;
            case 3 -> (char)107;
            case 4 -> (char)100;
            case 5 -> (char)51;
            default -> (char)61;
         };
         target[position] = (char)(c ^ 100 ^ key);
      }
      String decoded = new String(buffer).intern();
      resourceKey = new ResourceKey2(decoded);
   }
}
