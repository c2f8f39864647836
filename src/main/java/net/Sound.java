/*
 * Holds a textured sky-box layer whose fade-in, hold, fade-out and hidden spans are tied to four
 * times of day. The constructor reads settings from Properties into fields, using keys taken from
 * the decoded strings table. appendName must then check that the times form one full 24000-tick
 * cycle before the object is used. Each frame, render scales the given intensity by the current
 * fade fraction and draws six textured faces. isVisible can hide the layer between loopTick and
 * startTick, and on days not picked by the schedule within a cycle of period days.
 */
package net;

import java.util.Properties;

public class Sound {
	public String text;
	/**
	 * Each of these four is a tick in the 0..23999 day, or -1 when not set; fadeTick may be filled
	 * in later by appendName.
	 */
	private int startTick;
	private int endTick;
	private int fadeTick;
	private int loopTick;
	private int soundId;
	private boolean enabled;
	private float volume;
	private float[] axis;
	private ElementList schedule;
	private int period;
	public int displayList;
	
	public static final float[] DEFAULT_AXIS = new float[]{1.0F, 0.0F, 0.0F};
	private static final String[] strings;
	
	static {
		// The table is filled in two runs, with the second run appending where the first stopped;
		// members look up their keys and messages by index.
		String[] decoded = new String[27];
		int count = unpack("", 19, 91, decoded, 0);
		unpack("", 5, 2, decoded, count);
		strings = decoded;
	}
	
	// Every chunk after the first is preceded by a char holding its length.
	private static int unpack(String packed, int firstLength, int key, String[] out, int count) {
		// The first chunk's length comes from the caller; after that, each length is read from the
		// packed string itself.
		int length = firstLength;
		int pos = 0;
		while (true) {
		  out[count++] = decode(packed.substring(pos, pos + length), key);
		  pos += length;
		  if (pos >= packed.length())
		    return count;
		  length = packed.charAt(pos);
		  pos++;
		}
	}
	
	private static String decode(String chunk, int key) {
		char[] chars = chunk.toCharArray();
		for (int i = 0; i < chars.length; i++) {
		  int mask;
		  switch (i % 7) {
		    case 0:
		      mask = 31;
		      break;
		    case 1:
		      mask = 117;
		      break;
		    case 2:
		      mask = 51;
		      break;
		    case 3:
		      mask = 5;
		      break;
		    case 4:
		      mask = 121;
		      break;
		    case 5:
		      mask = 107;
		      break;
		    default:
		      mask = 82;
		      break;
		  }
		  // Each char is XORed with the run's key combined with a mask that repeats every seven
		  // positions; the result is interned.
		  chars[i] = (char) (chars[i] ^ (key ^ mask));
		}
		return new String(chars).intern();
	}
	
	public Sound(Properties p, String defaultName) {
		// Defaults are set first, so any property that is absent or invalid keeps them.
		this.text = null;
		this.startTick = -1;
		this.endTick = -1;
		this.fadeTick = -1;
		this.loopTick = -1;
		this.soundId = 1;
		this.enabled = false;
		this.volume = 1.0F;
		this.axis = DEFAULT_AXIS;
		this.schedule = null;
		this.period = 8;
		this.displayList = -1;
		PropertyReader reader = new PropertyReader(strings[12]);
		this.text = p.getProperty(strings[18], defaultName);
		this.startTick = parseTimeOfDay(p.getProperty(strings[5]));
		this.endTick = parseTimeOfDay(p.getProperty(strings[7]));
		this.fadeTick = parseTimeOfDay(p.getProperty(strings[6]));
		this.loopTick = parseTimeOfDay(p.getProperty(strings[20]));
		this.soundId = BlendMode.parseMode(p.getProperty(strings[10]));
		this.enabled = parseFlag(p.getProperty(strings[4]), true);
		this.volume = parseFloat(p.getProperty(strings[25]), 1.0F);
		this.axis = parseVector(p.getProperty(strings[14]), DEFAULT_AXIS);
		this.schedule = reader.parseList(p.getProperty(strings[1]));
		this.period = reader.parseInt(p.getProperty(strings[11]), 8);
	}
	
	private int parseTimeOfDay(String input) {
		if (input == null)
		  return -1;
		String[] split = Log.tokenize(input, "");
		if (split.length != 2) {
		  Log.warn(strings[15] + input);
		  return -1;
		}
		String rawHour = split[0];
		String rawMinute = split[1];
		int hour = Log.parseInt(rawHour, -1);
		int minute = Log.parseInt(rawMinute, -1);
		if (hour < 0 || hour > 23) {
		  Log.warn(strings[13] + input);
		  return -1;
		}
		if (minute < 0 || minute > 59) {
		  Log.warn(strings[13] + input);
		  return -1;
		}
		// 1000 ticks per hour, tick 0 being 06:00
		hour -= 6;
		if (hour < 0)
		  hour += 24;
		// For example, 18:30 gives hour 12, so 12000 + 500 = 12500; 03:15 wraps to hour 21 and
		// gives 21250.
		return hour * 1000 + (int)(minute / 60.0D * 1000.0D);
	}
	
	private boolean parseFlag(String input, boolean fallback) {
		if (input == null)
		  return fallback;
		// The match ignores case; any other text logs a warning and returns the fallback.
		if (input.toLowerCase().equals(strings[22]))
		  return true; 
		if (input.toLowerCase().equals(strings[9]))
		  return false;
		Log.warn(strings[3] + input);
		return fallback;
	}
	
	private float parseFloat(String input, float fallback) {
		if (input == null)
		  return fallback;
		float value = Log.parseFloat(input, Float.MIN_VALUE);
		if (value != Float.MIN_VALUE)
		  return value; 
		Log.warn(strings[17] + input);
		return fallback;
	}
	
	private float[] parseVector(String input, float[] fallback) {
		if (input == null)
		  return fallback;
		String[] split = Log.tokenize(input, " ");
		if (split.length != 3) {
		  Log.warn(strings[26] + input);
		  return fallback;
		} 
		// Each part must parse and lie in [-1, 1]; the first failure returns the fallback and
		// keeps none of the parts.
		float[] aresult = new float[split.length];
		for (int i = 0; i < split.length; i++) {
		  aresult[i] = Log.parseFloat(split[i], Float.MIN_VALUE);
		  if (aresult[i] == Float.MIN_VALUE) {
		    Log.warn(strings[8] + input);
		    return fallback;
		  }
		  if (aresult[i] < -1.0F || aresult[i] > 1.0F) {
		    Log.warn(strings[24] + input);
		    return fallback;
		  }
		} 
		float f = aresult[0];
		float f1 = aresult[1];
		float f2 = aresult[2];
		// A near-zero vector gives no usable rotation axis, so it is rejected.
		if (f * f + f1 * f1 + f2 * f2 < 1.0E-5F) {
		  Log.warn(strings[16] + input);
		  return fallback;
		} 
		// The axis is reordered to (z, y, -x); for example, "1 0 0" becomes (0, 0, -1).
		float[] result = new float[3];
		result[0] = f2;
		result[1] = f1;
		result[2] = -f;
		return result;
	}
	
	public boolean appendName(String suffix) {
		if (this.text == null) {
		  Log.warn(strings[0] + suffix);
		  return false;
		} 
		// Returns false, so the caller can drop the layer, when the name is null, a required time
		// is unset, the spans do not sum to one day, volume is negative or period is not positive.
		this.text = EventUtil.resolve(this.text, EventUtil.normalize(suffix));
		if (this.startTick < 0 || this.endTick < 0 || this.loopTick < 0) {
		  Log.warn(strings[23]);
		  return false; 
		}
		int durationMinutes = wrapTick(this.endTick - this.startTick);
		if (this.fadeTick < 0) {
		  // With no fade time, fading starts the rise duration before loopTick. For example, start
		  // 0, end 1000, loop 3000 gives fade 2000; if that falls inside the rise, it is clamped
		  // to endTick.
		  this.fadeTick = wrapTick(this.loopTick - durationMinutes);
		  if (isBetween(this.fadeTick, this.startTick, this.endTick))
		    this.fadeTick = this.endTick; 
		}
		int fadeSpanMinutes = wrapTick(this.fadeTick - this.endTick);
		int quietSpanMinutes = wrapTick(this.loopTick - this.fadeTick);
		int startOffsetMinutes = wrapTick(this.startTick - this.loopTick);
		int cycleSpan = durationMinutes + fadeSpanMinutes + quietSpanMinutes + startOffsetMinutes;
		// The four wrapped spans add up to 24000 only when start, end, fade and loop come in that
		// order around the day. For 0/1000/2000/3000 the spans are 1000 + 1000 + 1000 + 21000.
		if (cycleSpan != 24000) {
		  Log.warn(strings[21] + cycleSpan);
		  return false;
		} 
		if (this.volume < 0.0F) {
		  Log.warn(strings[2] + this.volume);
		  return false;
		} 
		if (this.period <= 0) {
		  Log.warn(strings[19] + this.period);
		  return false;
		} 
		return true;
	}
	
	private int wrapTick(int value) {
		// Loops rather than using %, so any int is mapped into 0..23999, including negatives.
		while (value >= 24000)
		  value -= 24000; 
		while (value < 0)
		  value += 24000; 
		return value;
	}
	
	public void render(int npcTick, float viewRotation, float intensity) {
		// Rendering is skipped when the clamped fade is almost zero, so hidden spans cost no draw
		// calls.
		float fade = Log.clamp(intensity * fractionAt(npcTick), 0.0F, 1.0F);
		if (fade < 1.0E-4F)
		  return; 
		GlStateManager.bindTexture(this.displayList);
		BlendMode.applyMode(this.soundId, fade);
		GlStateManager.pushMatrix();
		if (this.enabled)
		  GlStateManager.rotate(viewRotation * 360.0F * this.volume, this.axis[0], this.axis[1], this.axis[2]); 
		SharedBuffer buffer = SharedBuffer.getInstance();
		// These two fixed turns line up the face drawn at y = -100 with the atlas tile picked by
		// each index.
		GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
		GlStateManager.rotate(-90.0F, 0.0F, 0.0F, 1.0F);
		renderFace(buffer, 4);
		// The top and bottom faces are each drawn inside their own push/pop, so the following
		// z-axis turns start from the same frame.
		GlStateManager.pushMatrix();
		GlStateManager.rotate(90.0F, 1.0F, 0.0F, 0.0F);
		renderFace(buffer, 1);
		GlStateManager.popMatrix();
		GlStateManager.pushMatrix();
		GlStateManager.rotate(-90.0F, 1.0F, 0.0F, 0.0F);
		renderFace(buffer, 0);
		GlStateManager.popMatrix();
		GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
		renderFace(buffer, 5);
		GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
		renderFace(buffer, 2);
		GlStateManager.rotate(90.0F, 0.0F, 0.0F, 1.0F);
		renderFace(buffer, 3);
		GlStateManager.popMatrix();
	}
	
	/**
	 * The value climbs from 0 to 1 between start and end, stays at 1 until fade, drops back to 0
	 * by loop, and is 0 otherwise. For example, with start 12000 and end 13000, tick 12500 gives
	 * 0.5.
	 */
	private float fractionAt(int npcTick) {
		float result;
		if (isBetween(npcTick, this.startTick, this.endTick)) {
		  int duration = wrapTick(this.endTick - this.startTick);
		  return (float) wrapTick(npcTick - this.startTick) / duration;
		} 
		if (isBetween(npcTick, this.endTick, this.fadeTick)) {
		  return 1.0F;
		} else if (isBetween(npcTick, this.fadeTick, this.loopTick)) {
		  int fadeDuration = wrapTick(this.loopTick - this.fadeTick);
		  result = 1.0F - ((float) wrapTick(npcTick - this.fadeTick) / fadeDuration);
		} else {
		  result = 0.0F;
		} 
		return result;
	}
	
	private void renderFace(SharedBuffer buffer, int index) {
		BufferBuilder builder = buffer.getBuffer();
		// Each face is one tile of a 3x2 texture atlas; index 4, for example, maps to column 1 and
		// row 1, so the tile starts at (1/3, 0.5).
		double sx = (index % 3) / 3.0D;
		double sy = (index / 3) / 2.0D;
		builder.begin(7, VertexFormats3.colorOnly);
		builder.pos(-100.0D, -100.0D, -100.0D).tex(sx, sy).endVertex();
		builder.pos(-100.0D, -100.0D, 100.0D).tex(sx, sy + 0.5D).endVertex();
		builder.pos(100.0D, -100.0D, 100.0D).tex(sx + 0.3333333333333333D, sy + 0.5D).endVertex();
		builder.pos(100.0D, -100.0D, -100.0D).tex(sx + 0.3333333333333333D, sy).endVertex();
		buffer.flush();
	}
	
	public boolean isVisible(World world, int npcTick) {
		if (isBetween(npcTick, this.loopTick, this.startTick))
		  return false; 
		if (this.schedule != null) {
		  // World time is shifted by startTick so each counted day begins at the start of the
		  // fade-in. For example, with period 8, time 50000 and start 12000, delta is 38000 and
		  // the day index is 1.
		  long delta = world.getWorldTime() - this.startTick;
		  // Negative deltas are raised by whole cycles so the modulo result is never negative.
		  while (delta < 0L)
		    delta += 24000 * this.period;
		  int day = (int)(delta / 24000L) % this.period;
		  return this.schedule.matchesAny(day);
		} 
		return true;
	}
	
	private boolean isBetween(int value, int a, int b) {
		// Both ends are inclusive. When a > b the range wraps past midnight, so isBetween(23000,
		// 22000, 1000) is true.
		if (a <= b) {
		  if (value < a)
		    return false; 
		  if (value > b)
		    return false; 
		  return true;
		} 
		return (value >= a || value <= b);
	}
}
