package net;

import java.util.IdentityHashMap;
import java.util.Map;

public class ShapeCache {
  public int state;
  
  public boolean dirty;
  
  private Map<RegionData2, RegionData2>[] caches;
  
  private static final String[] lookup;
  
  static {
    String[] decoded = new String[3];
    int index = 0;
    String packed = "";
    int packedLength = "".length();
    char chunkLength = '\u0002';
    int offset = -1;
    while (true) {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      for (int pos = 0; pos < chars.length; pos++) {
        int mask;
        switch (pos % 7) {
          case 0:
            mask = 86;
            break;
          case 1:
            mask = 87;
            break;
          case 2:
            mask = 31;
            break;
          case 3:
            mask = 116;
            break;
          case 4:
            mask = 101;
            break;
          case 5:
            mask = 5;
            break;
          default:
            mask = 102;
            break;
        }
        chars[pos] = (char) (chars[pos] ^ (116 ^ mask));
      }
      decoded[index++] = new String(chars).intern();
      if ((offset += chunkLength) < packedLength) {
        // the next chunk's length is stored in front of it
        chunkLength = packed.charAt(offset);
      } else {
        lookup = decoded;
        break;
      }
    }
  }
  
  public ShapeCache(String name) {
    int flag = ReflectiveMethodInvoker.getDecodeKey();
    this.state = 1;
    try {
      this.dirty = false;
      this.caches = new Map[8];
      boolean matches = name.equals("");
      if (flag != 0) {
        if (matches) {
          this.state = 4;
          return;
        }
        if (name.equals(lookup[0])) {
          this.state = 4;
          this.dirty = true;
          return;
        }
        matches = name.equals(lookup[2]);
      }
      if (matches) {
        this.state = 2;
        this.dirty = true;
        if (flag != 0)
          return;
      }
      name = (new StringBuilder(lookup[1])).append(name).toString();
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
    Log.log(name);
  }
  
  public boolean isActive() {
    int flag = ReflectiveMethodInvoker.checkKey();
    try {
      if (this.state == 2)
        return true;
      if (flag == 0 && this.state == 4)
        return true;
      return this.dirty;
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
  }
  
  public synchronized RegionData2 getRotated(RegionData2 quad, int rotation, boolean mirrored) {
    int flag = ReflectiveMethodInvoker.checkKey();
    int key = rotation;
    int check;
    try {
      check = mirrored ? 1 : 0;
      if (flag == 0) {
        // bit 2 of the cache key marks a mirrored rotation
        if (check != 0)
          key = rotation | 0x4; 
        check = key;
      } 
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
    try {
      if (flag == 0) {
        if (check <= 0)
          return quad; 
        check = key;
      } 
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
    if (check < this.caches.length) {
      Map<RegionData2, RegionData2> map = this.caches[key];
      Object cached;
      try {
        if (flag != 0) {
          cached = map;
        } else {
          if (map == null) {
            map = new IdentityHashMap<>(1);
            this.caches[key] = map;
          } 
          cached = map.get(quad);
        } 
      } catch (WrappedReportException wrappedReportException) {
        throw wrap(wrappedReportException);
      } 
      RegionData2 result = (RegionData2) cached;
      try {
        if (flag != 0)
          return result; 
        if (result == null) {
          result = computeRotated(quad, rotation, mirrored);
          map.put(quad, result);
        } 
      } catch (WrappedReportException wrappedReportException) {
        throw wrap(wrappedReportException);
      } 
      return result;
    } 
    return quad;
  }
  
  private RegionData2 computeRotated(RegionData2 quad, int rotation, boolean mirrored) {
    int[] data = quad.getData();
    int flag = ReflectiveMethodInvoker.getDecodeKey();
    int index = quad.getIndex();
    Direction2 direction2 = quad.getSource();
    Sprite sprite = quad.getRegion();
    try {
      if (flag != 0 && !isInBounds(quad))
        return quad; 
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
    int[] rotated = rotatePoints(data, rotation, mirrored);
    return new RegionData2(rotated, index, direction2, sprite);
  }
  
  private int[] rotatePoints(int[] points, int rotation, boolean mirrored) {
    int flag = ReflectiveMethodInvoker.checkKey();
    int[] rotated = points.clone();
    int target = 4 - rotation;
    int stride;
    try {
      stride = mirrored ? 1 : 0;
      if (flag == 0) {
        if (mirrored)
          target += 3; 
        target %= 4;
        stride = rotated.length / 4;
      } 
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
    int vertex = 0;
    boolean check = flag == 0;
    while (true) {
      if (check) {
        if (vertex >= 4)
          return rotated; 
        check = false;
        continue;
      } 
      int from = vertex * stride;
      int to = target * stride;
      // moves the UV pair of each vertex to its rotated slot
      rotated[to + 4] = points[from + 4];
      rotated[to + 4 + 1] = points[from + 4 + 1];
      try {
        if (flag == 0) {
          if (mirrored) {
            target--;
            if (target < 0)
              target = 3; 
          } else {
            target++;
            if (target > 3)
              target = 0; 
          } 
        } else {
          target = mirrored ? 1 : 0;
        } 
      } catch (WrappedReportException wrappedReportException) {
        throw wrap(wrappedReportException);
      } 
      vertex++;
      check = true;
    } 
  }
  
  // true when every vertex's UV lies on an edge of the sprite
  private boolean isInBounds(RegionData2 quad) {
    Sprite sprite = quad.getRegion();
    float left = sprite.getLeft();
    float right = sprite.getRight();
    int flag = ReflectiveMethodInvoker.checkKey();
    float uTolerance = (right - left) / 256.0F;
    float top = sprite.getTop();
    float bottom = sprite.getBottom();
    float vTolerance = (bottom - top) / 256.0F;
    int[] data = quad.getData();
    int stride = data.length / 4;
    int vertex = 0;
    boolean check = flag == 0;
    try {
      while (true) {
        if (check) {
          if (vertex >= 4)
            return true; 
          check = false;
          continue;
        } 
        int offset = vertex * stride;
        float u = Float.intBitsToFloat(data[offset + 4]);
        float v = Float.intBitsToFloat(data[offset + 4 + 1]);
        boolean near = isWithin(u, left, uTolerance);
        if (flag != 0)
          return near; 
        if (!near && !isWithin(u, right, uTolerance))
          return false; 
        near = isWithin(v, top, vTolerance);
        if (!near)
          near = isWithin(v, bottom, vTolerance); 
        if (!near)
          return false; 
        vertex++;
        check = true;
      } 
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
  }
  
  private boolean isWithin(float value, float edge, float tolerance) {
    int flag = ReflectiveMethodInvoker.checkKey();
    float distance = MathUtils.abs(value - edge);
    try {
      int comparison = (distance < tolerance) ? -1 : ((distance == tolerance) ? 0 : 1);
      if (flag != 0)
        return (comparison & 1) != 0; 
      return comparison < 0;
    } catch (WrappedReportException wrappedReportException) {
      throw wrap(wrappedReportException);
    } 
  }
  
  private static WrappedReportException wrap(WrappedReportException exception) {
    return exception;
  }
}
