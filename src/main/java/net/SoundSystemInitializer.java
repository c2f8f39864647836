/*
 * Runs the sound engine's startup as a Runnable. It routes the sound library's logging through an
 * adapter, creates the sound system and stores it in the owning SoundEngine, marks the engine
 * loaded, applies the master volume from its options, and logs a startup message.
 */
package net;

import paulscode.sound.SoundSystemConfig;

class SoundSystemInitializer implements Runnable {
    final SoundEngine owner;
    private static final String logTag;

    SoundSystemInitializer(final SoundEngine owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SoundSystemConfig.setLogger(new SoundLogAdapter(this));

        SoundEngine.setSoundSystem(this.owner, new LibrarySoundSystem(this.owner, null));
        // The system is stored first because getSoundSystem reads it back on the next line to set
        // the volume.
        SoundEngine.setLoaded(this.owner, true);
        SoundEngine.getSoundSystem(this.owner).setMasterVolume(SoundEngine.getOptions(this.owner).getSoundLevel(SoundCategory.MASTER));
        SoundEngine.getLogger().info(SoundEngine.getLogMarker(), SoundSystemInitializer.logTag);
    }

    static {
    	// XOR-decodes the startup log message
    	final char[] array = "".toCharArray();
    	// Each character is XORed with 81 combined with a mask picked by its position mod 7.
    	for (int j = 0; j < array.length; ++j) {
    		int mask;
    		switch (j % 7) {
    			case 0:
    				mask = 5;
    				break;
    			case 1:
    				mask = 78;
    				break;
    			case 2:
    				mask = 56;
    				break;
    			case 3:
    				mask = 48;
    				break;
    			case 4:
    				mask = 37;
    				break;
    			case 5:
    				mask = 34;
    				break;
    			default:
    				mask = 116;
    				break;
    		}
    		array[j] = (char) (array[j] ^ (81 ^ mask));
    	}
    	logTag = new String(array).intern();
    }
}
