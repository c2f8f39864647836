package net;

import java.util.Random;
import java.util.UUID;

public class MathHelper {
   public static final float sqrt2;
   private static final int sinBits = 12;
   private static final int sinMask = 4095;
   private static final int sinCount = 4096;
   public static final float pi = 3.1415927F;
   public static final float twoPi = 6.2831855F;
   public static final float halfPi = 1.5707964F;
   private static final float twoPiF = 6.2831855F;
   private static final float degreesFull = 360.0F;
   private static final float sinIndexScale = 651.8986F;
   private static final float degToSinIndex = 11.377778F;
   public static final float degToRad = 0.017453292F;
   private static final float[] sinTable;
   public static boolean useSinTable;
   private static final float[] fastSinTable;
   private static final int[] deBruijnTable;
   private static final double roundMagic;
   private static final double[] asinTable;
   private static final double[] cosAsinTable;
   private static final String decodedLabel;
   private static String[] stringPool;
   private static final String[] decodedStrings;

   public static double wrapDegrees2(double degrees) {
      double double1 = degrees % 360.0;
      if (double1 >= 180.0) {
         double1 -= 360.0;
      }

      if (double1 < -180.0) {
         double1 += 360.0;
      }

      return double1;
   }

   public static int floor2(double value) {
      return (int)Math.floor(value);
   }

   public static float sin(float f) {
      return useSinTable
         ? sinTable[(int)(f * 651.8986F) & 4095]
         : fastSinTable[(int)(f * 10430.378F) & 65535];
   }

   public static float cos(float f) {
      return useSinTable
         ? sinTable[(int)((f + 1.5707964F) * 651.8986F) & 4095]
         : fastSinTable[(int)(f * 10430.378F + 16384.0F) & 65535];
   }

   public static float sqrt(float f) {
      return (float)Math.sqrt((double)f);
   }

   public static float sqrt(double f) {
      return (float)Math.sqrt(f);
   }

   public static int floor(float value) {
      int int1 = (int)value;
      return value < int1 ? int1 - 1 : int1;
   }

   public static int fastFloor(double value) {
      return (int)(value + 1024.0) - 1024;
   }

   public static int floor(double value) {
      int int1 = (int)value;
      return value < int1 ? int1 - 1 : int1;
   }

   public static long floorToLong(double value) {
      long long1 = (long)value;
      return value < long1 ? long1 - 1L : long1;
   }

   public static int ceil(double value) {
      int int1 = (int)value;
      return value > int1 ? int1 + 1 : int1;
   }

   public static float abs(float value) {
      return value >= 0.0F ? value : -value;
   }

   public static int abs(int value) {
      return value >= 0 ? value : -value;
   }

   public static int ceil(float value) {
      int int1 = (int)value;
      return value > int1 ? int1 + 1 : int1;
   }

   public static int ceil2(double t) {
      int i = (int)t;
      return t > i ? i + 1 : i;
   }

   public static int clamp(int num, int min, int max) {
      return num < min ? min : (num > max ? max : num);
   }

   public static float clamp(float num, float min, float max) {
      return num < min ? min : (num > max ? max : num);
   }

   public static double clamp(double num, double min, double max) {
      return num < min ? min : (num > max ? max : num);
   }

   public static double lerp(double start, double end, double delta) {
      return delta < 0.0 ? start : (delta > 1.0 ? end : start + (end - start) * delta);
   }

   public static double absMax(double value1, double value2) {
      if (value1 < 0.0) {
         value1 = -value1;
      }

      if (value2 < 0.0) {
         value2 = -value2;
      }

      return value1 > value2 ? value1 : value2;
   }

   public static int floorDiv(int x, int y) {
      return x >= 0 ? x / y : -((-x - 1) / y) - 1;
   }

   public static int randomInt(Random random, int min, int max) {
      return min >= max ? min : random.nextInt(max - min + 1) + min;
   }

   public static float randomFloat(Random random, float min, float max) {
      return min >= max ? min : random.nextFloat() * (max - min) + min;
   }

   public static double randomDouble(Random random, double min, double max) {
      return min >= max ? min : random.nextDouble() * (max - min) + min;
   }

   public static double average(long[] values) {
      long long1 = 0L;

      for (long value : values) {
         long1 += value;
      }

      return (double)long1 / values.length;
   }

   public static boolean approxEqual(float a, float b) {
      return abs(b - a) < 1.0E-5F;
   }

   public static int mod(int value, int modulus) {
      return (value % modulus + modulus) % modulus;
   }

   public static float wrapDegrees(float degrees) {
      float float1 = degrees % 360.0F;
      if (float1 >= 180.0F) {
         float1 -= 360.0F;
      }

      if (float1 < -180.0F) {
         float1 += 360.0F;
      }

      return float1;
   }

   public static double wrapDegrees(double degrees) {
      double double1 = degrees % 360.0;
      if (double1 >= 180.0) {
         double1 -= 360.0;
      }

      if (double1 < -180.0) {
         double1 += 360.0;
      }

      return double1;
   }

   public static int parseIntOrDefault(String string, int defaultValue) {
      int integer;
      try {
         integer = Integer.parseInt(string);
      } catch (Throwable e) {
         return defaultValue;
      }

      return integer;
   }

   public static int parseIntOrDefaultMin(String string, int defaultValue, int minValue) {
      return Math.max(minValue, parseIntOrDefault(string, defaultValue));
   }

   public static double parseDoubleOrDefault(String string, double defaultValue) {
      double double1;
      try {
         double1 = Double.parseDouble(string);
      } catch (Throwable e) {
         return defaultValue;
      }

      return double1;
   }

   public static double parseDoubleOrDefaultMin(String string, double defaultValue, double minValue) {
      return Math.max(minValue, parseDoubleOrDefault(string, defaultValue));
   }

   public static int nextPowerOfTwo(int value) {
      int integer = value - 1;
      integer |= integer >> 1;
      integer |= integer >> 2;
      integer |= integer >> 4;
      integer |= integer >> 8;
      return (integer | integer >> 16) + 1;
   }

   private static boolean isPowerOfTwo(int value) {
      return value != 0 && (value & value - 1) == 0;
   }

   private static int log2Ceil(int value) {
      value = isPowerOfTwo(value) ? value : nextPowerOfTwo(value);
      return deBruijnTable[(int)((long)value * 125613361L >> 27) & 31];
   }

   public static int floorLog2(int value) {
      return log2Ceil(value) - (isPowerOfTwo(value) ? 0 : 1);
   }

   public static int roundUpToMultiple(int value, int multiple) {
      if (multiple == 0) {
         return 0;
      } else if (value == 0) {
         return multiple;
      } else {
         if (value < 0) {
            multiple *= -1;
         }

         int remainder = value % multiple;
         return remainder == 0 ? value : value + multiple - remainder;
      }
   }

   public static int packRgb(float r, float g, float b) {
      return packRgb(floor(r * 255.0F), floor(g * 255.0F), floor(b * 255.0F));
   }

   public static int packRgb(int r, int g, int b) {
      int redGreen = (r << 8) + g;
      return (redGreen << 8) + b;
   }

   public static int multiplyColors(int color1, int color2) {
      int integer = (color1 & 0xFF0000) >> 16;
      int integer2 = (color2 & 0xFF0000) >> 16;
      int green1 = (color1 & 65280) >> 8;
      int green2 = (color2 & 65280) >> 8;
      int blue1 = (color1 & 0xFF) >> 0;
      int blue2 = (color2 & 0xFF) >> 0;
      int red = (int)((float)integer * (float)integer2 / 255.0F);
      int green = (int)((float)green1 * (float)green2 / 255.0F);
      int blue = (int)((float)blue1 * (float)blue2 / 255.0F);
      return color1 & 0xFF000000 | red << 16 | green << 8 | blue;
   }

   public static double fraction(double value) {
      return value - Math.floor(value);
   }

   public static long positionSeed(StringTable pos) {
      return coordinateHash(pos.getX(), pos.getY(), pos.getZ());
   }

   public static long coordinateHash(int x, int y, int z) {
      long long1 = (long)(x * 3129871) ^ (long)z * 116129781L ^ (long)y;
      long1 = long1 * long1 * 42317861L + long1 * 11L;
      return long1;
   }

   public static UUID randomUuid(Random random) {
      long long1 = random.nextLong() & -61441L | 16384L;
      long long2 = random.nextLong() & 4611686018427387903L | Long.MIN_VALUE;
      return new UUID(long1, long2);
   }

   public static double inverseLerp(double value, double min, double max) {
      return (value - min) / (max - min);
   }

   // Approximates atan2 with an arcsine lookup table and a third-order series correction.
   public static double atan2(double y, double x) {
      double currentAtan2;
      double magnitude = x * x + y * y;

      if (Double.isNaN(magnitude)) {
          return Double.NaN;
      }

      int negativeY = y < 0 ? 1 : 0;
      y = negativeY != 0 ? -y : y;

      int negativeX = x < 0 ? 1 : 0;
      x = negativeX != 0 ? -x : x;

      int swapped = y > x ? 1 : 0;
      {
          final double temp = x;
          x = swapped != 0 ? y : x;
          y = swapped != 0 ? temp : y;
      }

      double invMagnitude = fastInverseSqrt(magnitude);
      final double xNew = x * invMagnitude;
      final double yNew = y * invMagnitude;

      currentAtan2 = roundMagic + yNew; // Rounds yNew to the nearest table step
      long bits = (Double.doubleToRawLongBits(currentAtan2));
      int bitsTableOffset = (int) bits; // The table index sits in the low bits
      double x1 = yNew * cosAsinTable[bitsTableOffset] - xNew * (currentAtan2 - roundMagic);
      double recovered = asinTable[bitsTableOffset] + (6.0 + x1 * x1) * x1 * 0.16666666666666666;

      currentAtan2 = recovered;

      currentAtan2 = swapped != 0 ? Math.PI / 2 - currentAtan2 : currentAtan2;
      currentAtan2 = negativeX != 0 ? Math.PI - currentAtan2 : currentAtan2;
      currentAtan2 = negativeY != 0 ? -currentAtan2 : currentAtan2;

      return currentAtan2;
  }

   // Approximates 1 / sqrt(inX) with a single Newton iteration.
   public static double fastInverseSqrt(double inX) {
      double result;
      result = inX * 0.5;
      final double initialResult = Double.longBitsToDouble(6910469410427058090L - (Double.doubleToRawLongBits(inX) >> 1));
      double improved = initialResult * (1.5 - result * initialResult * initialResult);
      return improved;
  }

   public static int hsvToRgb(float h, float s, float v) {
      int sector = (int)(h * 6.0F) % 6;
      float offset = h * 6.0F - (float)sector;
      float low = v * (1.0F - s);
      float falling = v * (1.0F - offset * s);
      float rising = v * (1.0F - (1.0F - offset) * s);
      float red;
      float green;
      float blue;
      switch (sector) {
         case 0:
            red = v;
            green = rising;
            blue = low;
            break;
         case 1:
            red = falling;
            green = v;
            blue = low;
            break;
         case 2:
            red = low;
            green = v;
            blue = rising;
            break;
         case 3:
            red = low;
            green = falling;
            blue = v;
            break;
         case 4:
            red = rising;
            green = low;
            blue = v;
            break;
         case 5:
            red = v;
            green = low;
            blue = falling;
            break;
         default:
            throw new RuntimeException(new StringBuilder(decodedStrings[3]).append(h).append(decodedStrings[0]).append(s)
               .append(decodedStrings[2]).append(v).toString());
      }

      int redByte = clamp((int)(red * 255.0F), 0, 255);
      int greenByte = clamp((int)(green * 255.0F), 0, 255);
      int blueByte = clamp((int)(blue * 255.0F), 0, 255);
      return redByte << 16 | greenByte << 8 | blueByte;
   }

   static {
      String[] strings = new String[4];
      int count = 0;
      String data = "";
      int length = "".length();
      char partLength = '\u0002';
      setStringPool(new String[5]);
      int index = -1;

      // Decodes the string constants: each part is XORed with a key and a repeating 7-value mask
      outer:
      while (true) {
         int key = 16;
         index++;
         String part = data.substring(index, index + partLength);
         int mode = -1;

         while (true) {
            char[] chars = part.toCharArray();

            for (int pos = 0; pos < chars.length; pos++) {
               int mask;
               switch (pos % 7) {
                  case 0:
                     mask = 36;
                     break;
                  case 1:
                     mask = 41;
                     break;
                  case 2:
                     mask = 75;
                     break;
                  case 3:
                     mask = 81;
                     break;
                  case 4:
                     mask = 20;
                     break;
                  case 5:
                     mask = 30;
                     break;
                  default:
                     mask = 89;
               }

               chars[pos] = (char)(chars[pos] ^ (key ^ mask));
            }

            String decoded = new String(chars).intern();
            switch (mode) {
               case 0:
                  strings[count++] = decoded;
                  if ((index += partLength) < length) {
                     partLength = data.charAt(index);
                     break;
                  }

                  break outer;
               default:
                  strings[count++] = decoded;
                  if ((index += partLength) < length) {
                     partLength = data.charAt(index);
                     continue outer;
                  }

                  data = "";
                  length = "".length();
                  partLength = '\u0002';
                  index = -1;
            }

            key = 46;
            index++;
            part = data.substring(index, index + partLength);
            mode = 0;
         }
      }

      decodedStrings = strings;
      decodedLabel = decodedStrings[1];
      sqrt2 = sqrt(2.0F);
      sinTable = new float[4096];
      useSinTable = false;
      fastSinTable = new float[65536];

      for (int i = 0; i < 65536; i++) {
         fastSinTable[i] = (float)Math.sin((double)i * Math.PI * 2.0 / 65536.0);
      }

      for (int i = 0; i < 4096; i++) {
         sinTable[i] = (float)Math.sin(((float)i + 0.5F) / 4096.0F * 6.2831855F);
      }

      for (int i = 0; i < 360; i += 90) {
         sinTable[(int)((float)i * 11.377778F) & 4095] = (float)Math.sin(i * 0.017453292F);
      }

      deBruijnTable = new int[]{0, 1, 28, 2, 29, 14, 24, 3, 30, 22, 20, 15, 25, 17, 4, 8, 31, 27, 13, 23, 21, 19, 16, 7, 26, 12, 18, 6, 11, 5, 10, 9};
      roundMagic = Double.longBitsToDouble(4805340802404319232L);
      asinTable = new double[257];
      cosAsinTable = new double[257];

      for (int i = 0; i < 257; i++) {
         double asin = Math.asin((double)i / 256.0);
         cosAsinTable[i] = Math.cos(asin);
         asinTable[i] = asin;
      }
   }

   public static void setStringPool(String[] strings){ MathHelper.stringPool = strings; }

   public static String[] getStringPool() { return stringPool; }
}
