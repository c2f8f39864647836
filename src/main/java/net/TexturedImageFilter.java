/*
 * Image transform that wraps an optional delegate and, on reset, reports a finished skin load to a
 * listener. filter passes the image through the delegate; reset resets the delegate and then calls
 * onSkinLoaded with the stored texture type, profile and texture. Both methods read
 * TranslationHolder.getIntBuffer(), and a non-null buffer changes which steps run.
 */
package net;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.mojang.authlib.minecraft.MinecraftProfileTexture.Type;

import java.awt.image.BufferedImage;

class TexturedImageFilter implements ImageTransform {
   final SkinTextureManager owner;
   private final ImageTransform delegate;
   private final SkinLoadListener reporter;
   private final Type textureType;
   private final ResourceKey2 profile;
   private final MinecraftProfileTexture texture;

   TexturedImageFilter(SkinTextureManager owner, ImageTransform delegate, SkinLoadListener listener, Type type, ResourceKey2 profile, MinecraftProfileTexture texture) {
      this.owner = owner;
      this.delegate = delegate;
      this.reporter = listener;
      this.textureType = type;
      this.profile = profile;
      this.texture = texture;
   }

   @Override
   public BufferedImage filter(BufferedImage image) {
      int[] VERBOSE = TranslationHolder.getIntBuffer();

      try {
         // The image comes back untouched only for a null buffer with no delegate; otherwise the
         // delegate must be non-null.
         if (VERBOSE == null && this.delegate == null) {
            return image;
         }
      } catch (WrappedReportException exception) {
         throw rethrow(exception);
      }

      image = this.delegate.filter(image);
      return image;
   }

   @Override
   public void reset() {
      int[] VERBOSE = TranslationHolder.getIntBuffer();

      try {
         // A non-null buffer skips both the delegate reset and the reporter check and goes
         // straight to the listener.
         if (VERBOSE == null) {
            if (this.delegate != null) {
               this.delegate.reset();
            }

            if (this.reporter == null) {
               return;
            }
         }
      } catch (WrappedReportException exception) {
         throw rethrow(exception);
      }

      this.reporter.onSkinLoaded(this.textureType, this.profile, this.texture);
   }

   private static WrappedReportException rethrow(WrappedReportException exception) {
      return exception;
   }
}
