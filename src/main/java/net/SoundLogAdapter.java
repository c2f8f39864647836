/*
 * Forwards the paulscode sound system's logger callbacks to SoundEngine's logger. Ordinary
 * messages go to info, important ones to warn, and errors to error. Error reports can be preceded
 * by a line naming the reporting class.
 */
package net;

import paulscode.sound.SoundSystemLogger;

class SoundLogAdapter extends SoundSystemLogger {
	
	final SoundSystemInitializer library;
	/**
	 * Built once in the static block by XOR-ing each char with 92 XOR a per-position key; the keys
	 * repeat every 7 characters.
	 */
	private static final String logTag;
	
	static {
		
		final char[] chars = "".toCharArray();
		
		for (int i = 0; i < chars.length; i++) {
			
			int k;
			
			switch (i % 7) {
			
			case 0: 
				k = 49;
				break;
			case 1: 
				k = 4;
				break;
			case 2: 
				k = 13;
				break;
			case 3: 
				k = 55;
				break;
			case 4: 
				k = 102;
				break;
			case 5: 
				k = 67;
				break;
			default: 
				k = 13;
				break;
			}
			
			chars[i] = (char) (chars[i] ^ (92 ^ k));
			
		}
		
		// Interned so every instance shares one canonical copy of the tag.
		logTag = new String(chars).intern();
		
	}
	

	SoundLogAdapter(final SoundSystemInitializer snd){
		
		library = snd;
		
	}

	@Override
	public void errorMessage(final String className, final String s, final int trace){
		
		final int[] codes = ResourceLoader.getOrdinalCache();
		
		if (codes != null) {
			if (s.isEmpty()) {
				return;
			}
			// The tag and class name go out as their own error line, ahead of the message itself.
			SoundEngine.getLogger().error(logTag + className + "");
		} 
		// Every call that gets this far logs the message, after the optional tag line.
		SoundEngine.getLogger().error(s);
		
	}

	@Override
	public void message(final String s, final int i){
		
		if (!s.isEmpty()) {
			SoundEngine.getLogger().info(s);
		}
		
	}

	@Override
	public void importantMessage(final String text, final int page){
		
		if (!text.isEmpty()) {
			SoundEngine.getLogger().warn(text);
		}
		
	}
	
}
