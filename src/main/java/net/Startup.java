package net;

import java.io.PrintStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Startup {
	
	private static final PrintStream console;
	private static boolean redirected;
	private static final Logger logger;
	private static int mode;
	private static final String[] strings;
	
	static {
		
		String[] names = new String[2];
		int off = 0;
		setMode(0);
		String s = "";
		int len = "".length();
		char c = '\u0006';
		int i = -1;
		
		// each entry is preceded by its length; the first one has length 6
		while (true) {
			
			i++;
			char[] arr = s.substring(i, i + c).toCharArray();
			
			for (int w = 0; w < arr.length; w++) {
				
				int k;
				
				switch (w % 7) {
				
				case 0: 
					k = 79;
					break;
				case 1: 
					k = 27;
					break;
				case 2: 
					k = 105;
					break;
				case 3: 
					k = 101;
					break;
				case 4: 
					k = 121;
					break;
				case 5: 
					k = 123;
					break;
				default: 
					k = 103;
					break;
				
				}
				
				arr[w] = (char) (arr[w] ^ (45 ^ k));
			
			}
			
			names[off++] = new String(arr).intern();
			
			if ((i += c) < len) {
				c = s.charAt(i);
				continue;
			}
			break;
		
		}
		
		strings = names;
		console = System.out;
		redirected = false;
		logger = LogManager.getLogger();
		
	}

	public static boolean isRedirected(){
		return redirected;
	}

	static void registerHandlers(){
		
		ItemUtils.registry.register(Items.arrow, new ArrowBehavior());
		ItemUtils.registry.register(Items.snowball, new SnowballItem());
		ItemUtils.registry.register(Items.egg, new EggBehavior());
		ItemUtils.registry.register(Items.experienceBottle, new ExperienceBottleBehavior());
		ItemUtils.registry.register(Items.potion, new PotionBehavior());
		ItemUtils.registry.register(Items.spawnEgg, new SpawnEggBehavior());
		ItemUtils.registry.register(Items.fireworks, new DispenseBehavior());
		ItemUtils.registry.register(Items.fireCharge, new SmokeEffect());
		ItemUtils.registry.register(Items.boat, new SplashEffect());
		int k = getFlag();
		ConditionalUseItem onf = new ConditionalUseItem();
		ItemUtils.registry.register(Items.lavaBucket, onf);
		ItemUtils.registry.register(Items.waterBucket, onf);
		ItemUtils.registry.register(Items.bucket, new EmptyBucketBehavior());
		ItemUtils.registry.register(Items.flintAndSteel, new PlaceBehavior());
		ItemUtils.registry.register(Items.dye, new DyeBehavior());
		ItemUtils.registry.register(Item.fromBlock(Blocks2.tnt), new PlaceSoundItem());
		int l = k;
		ItemUtils.registry.register(Items.skull, new SkullTileUpdater());
		ItemUtils.registry.register(Item.fromBlock(Blocks2.pumpkin), new PumpkinBehavior());
		if (l == 0) {
			Entity2.setTags(new String[2]);
		} 
		
	}

	public static void initialize(){
		
		final int i = getMode();
		boolean flag = redirected;
		
		if (i == 0) {
			if (flag) {
				return;
			}
			redirected = true;
			flag = logger.isDebugEnabled();
		} 
		
		if (flag) {
			redirectStreams();
		}
		
		WorldBlock.registerBlocks();
		BlockSetup.init();
		Item.init();
		Registry.registerAll();
		registerHandlers();
		
	}

	private static void redirectStreams(){
		
		final String[] strings = Startup.strings;
		System.setErr(new LoggingPrintStream(strings[0], System.err));
		System.setOut(new LoggingPrintStream(strings[1], console));
		
	}

	public static void print(final String s){
		console.println(s);
	}

	public static void setMode(final int amode){
		mode = amode;
	}

	public static int getMode(){
		return mode;
	}
	
	public static int getFlag(){
		
		final int i = getMode();
		return i == 0 ? 33 : 0;
		
	}
	
}
