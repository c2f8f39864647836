/*
 * Holds the value of one shader uniform in a direct NIO buffer and sends it to GL through
 * GlBridge. The components field is a type code: 0–3 pick int vectors, 4–7 float vectors and 8–10
 * matrices. The constructor chooses an int or a float buffer by that code. Setters write into the
 * buffer and mark this object and its parent dirty, and upload() sends the buffer by code. Most
 * methods branch on whether RenderTarget.getKey() returns non-null, and log messages come from
 * STRINGS, which the static initializer builds.
 */
package net;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.util.vector.Matrix4f;

public class UniformValue {
   private static final Logger LOGGER;
   /**
    * Stays -1 from the constructor until setLocation is called, so upload passes -1 as the
    * location before then.
    */
   private int location;
   /**
    * Number of int or float elements in the buffer; set(float[]) also checks input length against
    * it.
    */
   private final int size;
   /**
    * Type code, not a plain count: 0–3 int, 4–7 float, 8–10 matrix, as dispatched in upload and
    * its helpers.
    */
   private final int components;
   private final IntBuffer intBuffer;
   private final FloatBuffer floatBuffer;
   private final String name;
   /**
    * Set by every setter that reaches markDirty and cleared at the start of upload.
    */
   private boolean dirty;
   private final Bindable parent;
   private static final String[] STRINGS;

   public UniformValue(String name, int components, int size, Bindable parent) {
      this.name = name;
      this.size = size;
      this.components = components;
      this.parent = parent;
      // Only one buffer exists, so the float setters need components above 3 and setInt4 needs 3
      // or less; otherwise the buffer they touch is null.
      if(components <= 3) {
         this.intBuffer = BufferUtils.createIntBuffer(size);
         this.floatBuffer = null;
      } else {
         this.intBuffer = null;
         this.floatBuffer = BufferUtils.createFloatBuffer(size);
      }

      this.location = -1;
      this.markDirty();
   }

   /**
    * Dirtiness goes up to the parent, so a container can tell that one of its values changed.
    */
   private void markDirty() {
      try {
         this.dirty = true;
         if(this.parent != null) {
            this.parent.markDirty();
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

   }

   /**
    * The returned codes match the component codes that upload dispatches on, for example 9 for a
    * name with the STRINGS[11] prefix and the STRINGS[15] suffix. -1 means no match. With no key,
    * the only results are 1 and 0.
    */
   public static int typeOf(String name) {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         if(!hasKey) {
            return name.equals(STRINGS[4])?1:0;
         }

         return name.equals(STRINGS[4])?0:(name.equals(STRINGS[3])?4:(name.startsWith(STRINGS[11])?(name.endsWith(STRINGS[12])?8:(name.endsWith(STRINGS[15])?9:(name.endsWith(STRINGS[6])?10:-1))):-1));
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public void setLocation(int value) {
      this.location = value;
   }

   public String getName() {
      return this.name;
   }

   /**
    * The absolute put(index, value) writes leave the position at 0 and do not change the limit.
    */
   public void set(float x) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, x);
      this.markDirty();
   }

   public void set(float x, float y) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, x);
      this.floatBuffer.put(1, y);
      this.markDirty();
   }

   public void set(float x, float y, float z) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, x);
      this.floatBuffer.put(1, y);
      this.floatBuffer.put(2, z);
      this.markDirty();
   }

   /**
    * Unlike the other setters this uses relative puts, so flip() is needed to set the limit to 4
    * and the position back to 0 before upload reads the buffer.
    */
   public void set(float x, float y, float z, float w) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(x);
      this.floatBuffer.put(y);
      this.floatBuffer.put(z);
      this.floatBuffer.put(w);
      this.floatBuffer.flip();
      this.markDirty();
   }

   /**
    * With a key, the code sets how many leading slots are written: code 4 writes x only, and code
    * 6 writes x, y and z to indices 0–2. Without a key, only w at index 3 is written.
    */
   public void setVec4(float x, float y, float z, float w) {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         this.floatBuffer.position(0);
         if(hasKey) {
            if(this.components >= 4) {
               this.floatBuffer.put(0, x);
            }

            if(this.components >= 5) {
               this.floatBuffer.put(1, y);
            }

            if(this.components >= 6) {
               this.floatBuffer.put(2, z);
            }

            if(this.components >= 7) {
               this.floatBuffer.put(3, w);
            }
         } else if(this.components >= 4) {
            this.floatBuffer.put(3, w);
         }

         this.markDirty();
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   /**
    * Same idea for int codes: code 0 writes x only and code 3 writes all four, into indices 0–3.
    */
   public void setInt4(int x, int y, int z, int w) {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         this.intBuffer.position(0);
         if(hasKey) {
            if(this.components >= 0) {
               this.intBuffer.put(0, x);
            }

            if(this.components >= 1) {
               this.intBuffer.put(1, y);
            }

            if(this.components >= 2) {
               this.intBuffer.put(2, z);
            }

            if(this.components >= 3) {
               this.intBuffer.put(3, w);
            }
         } else if(this.components >= 1) {
            this.intBuffer.put(3, w);
         }

         this.markDirty();
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   public void set(float[] values) {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         // Without a key the array is ignored and only the dirty flag is set.
         if(hasKey) {
            // A short array is rejected with a warning and leaves the dirty flag alone. An array
            // longer than the buffer's remaining space makes put throw BufferOverflowException.
            if(values.length < this.size) {
               LOGGER.warn(STRINGS[14] + this.size + STRINGS[10] + values.length + STRINGS[0]);
               return;
            }

            this.floatBuffer.position(0);
            this.floatBuffer.put(values);
            // Rewinds so that the upload reads from the first element.
            this.floatBuffer.position(0);
         }

         this.markDirty();
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   /**
    * Needs a buffer of at least 16 floats; a smaller size makes the absolute puts throw
    * IndexOutOfBoundsException.
    */
   public void set(float m0, float m1, float m2, float m3, float m4, float m5, float m6, float m7, float m8, float m9, float m10, float m11, float m12, float m13, float m14, float m15) {
      this.floatBuffer.position(0);
      this.floatBuffer.put(0, m0);
      this.floatBuffer.put(1, m1);
      this.floatBuffer.put(2, m2);
      this.floatBuffer.put(3, m3);
      this.floatBuffer.put(4, m4);
      this.floatBuffer.put(5, m5);
      this.floatBuffer.put(6, m6);
      this.floatBuffer.put(7, m7);
      this.floatBuffer.put(8, m8);
      this.floatBuffer.put(9, m9);
      this.floatBuffer.put(10, m10);
      this.floatBuffer.put(11, m11);
      this.floatBuffer.put(12, m12);
      this.floatBuffer.put(13, m13);
      this.floatBuffer.put(14, m14);
      this.floatBuffer.put(15, m15);
      this.markDirty();
   }

   public void set(Matrix4f matrix) {
      // Fields go in the order m00, m01 … m33, so field mAB lands at buffer index 4*A+B; for
      // example m21 goes to index 9.
      this.set(matrix.m00, matrix.m01, matrix.m02, matrix.m03, matrix.m10, matrix.m11, matrix.m12, matrix.m13, matrix.m20, matrix.m21, matrix.m22, matrix.m23, matrix.m30, matrix.m31, matrix.m32, matrix.m33);
   }

   public void upload() {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         if(!this.dirty) {
         }

         // The flag is cleared before any branch runs, so a path that only warns still counts as
         // uploaded.
         this.dirty = false;
         int warnAbove = 3;
         // With a key, codes up to 3 go to uploadInt and 4–7 go to uploadFloat. For example, 9
         // passes both tests, raises the limit to 10 and reaches uploadMatrix. Negative codes also
         // go to uploadInt, whose default case warns.
         if(hasKey) {
            if(this.components <= 3) {
               this.uploadInt();
               return;
            }

            if(this.components <= 7) {
               this.uploadFloat();
               return;
            }

            warnAbove = 10;
         }

         // Without a key the limit stays 3, so any code above 3 only logs a warning.
         if(this.components > warnAbove) {
            LOGGER.warn(STRINGS[1] + this.components + STRINGS[8] + STRINGS[5]);
            return;
         }

         this.uploadMatrix();
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }
   }

   private void uploadInt() {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         if(!hasKey) {
            GlBridge.uniform4iv(this.components, this.intBuffer);
            GlBridge.uniform1iv(this.location, this.intBuffer);
            GlBridge.uniform2iv(this.location, this.intBuffer);
            GlBridge.uniform3iv(this.location, this.intBuffer);
            LOGGER.warn(STRINGS[13] + this.size + STRINGS[7] + STRINGS[9]);
            return;
         }

         // Maps codes 0–3 to 1- to 4-element int vector uploads at the stored location.
         switch(this.components) {
         case 0:
            GlBridge.uniform1iv(this.location, this.intBuffer);
            break;
         case 1:
            GlBridge.uniform2iv(this.location, this.intBuffer);
            break;
         case 2:
            GlBridge.uniform3iv(this.location, this.intBuffer);
            break;
         case 3:
            GlBridge.uniform4iv(this.location, this.intBuffer);
            break;
         default:
            LOGGER.warn(STRINGS[13] + this.size + STRINGS[7] + STRINGS[9]);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

   }

   private void uploadFloat() {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         if(!hasKey) {
            GlBridge.uniform4fv(this.components, this.floatBuffer);
            GlBridge.uniform1fv(this.location, this.floatBuffer);
            GlBridge.uniform2fv(this.location, this.floatBuffer);
            GlBridge.uniform3fv(this.location, this.floatBuffer);
            LOGGER.warn(STRINGS[17] + this.size + STRINGS[16] + STRINGS[2]);
            return;
         }

         // Maps codes 4–7 to 1- to 4-element float vector uploads; any other code only logs a
         // warning.
         switch(this.components) {
         case 4:
            GlBridge.uniform1fv(this.location, this.floatBuffer);
            break;
         case 5:
            GlBridge.uniform2fv(this.location, this.floatBuffer);
            break;
         case 6:
            GlBridge.uniform3fv(this.location, this.floatBuffer);
            break;
         case 7:
            GlBridge.uniform4fv(this.location, this.floatBuffer);
            break;
         default:
            LOGGER.warn(STRINGS[17] + this.size + STRINGS[16] + STRINGS[2]);
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

   }

   private void uploadMatrix() {
      try {
         boolean hasKey = RenderTarget.getKey() != null;

         if(!hasKey) {
            GlBridge.uniformMatrix2fv(this.components, true, this.floatBuffer);
            GlBridge.uniformMatrix3fv(this.location, true, this.floatBuffer);
            GlBridge.uniformMatrix4fv(this.location, true, this.floatBuffer);
            return;
         }

         // Codes 8, 9 and 10 choose 2x2, 3x3 and 4x4 uploads, each passing true for transpose. Any
         // other code returns without a call.
         switch(this.components) {
         case 8:
            GlBridge.uniformMatrix2fv(this.location, true, this.floatBuffer);
            break;
         case 9:
            GlBridge.uniformMatrix3fv(this.location, true, this.floatBuffer);
            break;
         case 10:
            GlBridge.uniformMatrix4fv(this.location, true, this.floatBuffer);
            break;
         default:
            return;
         }
      } catch (WrappedReportException exception) {
         throw wrapException(exception);
      }

   }

   /**
    * Returns its argument unchanged, so each catch block rethrows the same exception object.
    */
   private static WrappedReportException wrapException(WrappedReportException exception) {
      return exception;
   }

   // Decodes the string table: length-prefixed chunks, XOR-masked per segment.
   static {
      // Holds 18 entries; each decoded chunk fills the next slot in order.
      String[] strings = new String[18];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      int chunkLength = 12;
      int position = -1;
      int key = 85;
      boolean lastPart = false;

      while(true) {
         ++position;
         // The pre-increment of position skips the character that held this chunk's length, which
         // was read at the end of the previous pass.
         char[] chars = data.substring(position, position + chunkLength).toCharArray();

         for(int index = 0; index < chars.length; ++index) {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 56;
               break;
            case 1:
               mask = 86;
               break;
            case 2:
               mask = 115;
               break;
            case 3:
               mask = 11;
               break;
            case 4:
               mask = 106;
               break;
            case 5:
               mask = 24;
               break;
            default:
               mask = 50;
            }

            // Each character is XORed with the segment key combined with one of seven masks chosen
            // by index % 7, so the mask cycle restarts with every chunk.
            chars[index] = (char)(chars[index] ^ (key ^ mask));
         }

         // Interning lets equal decoded strings share one instance.
         strings[count++] = (new String(chars)).intern();
         // While data remains, the character just past the chunk gives the next chunk's length.
         if((position += chunkLength) < dataLength) {
            chunkLength = data.charAt(position);
            continue;
         }

         if(lastPart) {
            break;
         }

         // After the first segment runs out, the loop decodes one more segment with a new key and
         // a first chunk length of 5, and lastPart ends the loop after it.
         data = "";
         dataLength = data.length();
         chunkLength = 5;
         position = -1;
         key = 121;
         lastPart = true;
      }

      // Both static finals must be assigned exactly once in this block. STRINGS is published only
      // after the whole table is built.
      STRINGS = strings;
      LOGGER = LogManager.getLogger();
   }
}
