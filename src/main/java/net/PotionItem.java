package net;

public class PotionItem extends Item {
	public PotionItem(int power, boolean particles) {
		this(power, 0.6f, particles);
	}

	public PotionItem(int power, float range, boolean particles) {
		useDuration = 32;
		this.power = power;
		fireproof = particles;
		this.range = range;
		setCreativeTab(ItemType.RAW);
	}

	public final int useDuration;

	@Override
	public ItemStack onUse(ItemStack itemstack, World world,
			LivingEntity2 player) {
		itemstack.stackSize--;
		player.getFoodData().addStats(this, itemstack);
		world.playSound((Entity2) player, effectName, 0.5f,
				world.random.nextFloat() * 0.1f + 0.9f);
		applyEffect(itemstack, world, player);
		player.addStat(Stat.tertiaryTable[getIdFromItem(this)]);
		return itemstack;
	}

	protected void applyEffect(ItemStack itemstack, World world,
			LivingEntity2 player) {
		if (!world.isRemote && durationA > 0
				&& world.random.nextFloat() < chance)
			player.addPotionEffect(
					new PotionEffect(durationA, durationB * 20, amplifier));
	}

	@Override
	public int getMaxUseDuration(ItemStack itemstack) {
		return useDuration;
	}

	@Override
	public UseAction getUseAction(ItemStack itemstack) {
		return UseAction.EAT;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack itemstack, World world,
			LivingEntity2 player) {
		if (player.canEatFood(instant)) player.startUsing(itemstack, getMaxUseDuration(itemstack));
		return itemstack;
	}

	private final int power;
	private final float range;
	private final boolean fireproof;

	public int getPower(ItemStack itemstack) {
		return power;
	}

	public float getRange(ItemStack itemstack) {
		return range;
	}

	public boolean isFireproof() {
		return fireproof;
	}

	private boolean instant;
	private int durationA;
	private int durationB;
	private int amplifier;
	private float chance;
	private static final String effectName;
	
	public PotionItem setEffect(int a, int b, int c, float d) {
		durationA = a;
		durationB = b;
		amplifier = c;
		chance = d;
		return this;
	}

	public PotionItem setInstant() {
		instant = true;
		return this;
	}
	
	static {
		// decodes the sound name
		char[] chars = "".toCharArray();
		char key = '\u000f';
		for (int i = 0; i < chars.length; i++) {
			int mask = i % 7;
			if (mask == 0) mask = 'e';
			else if (mask == 1) mask = '7';
			else if (mask == 2) mask = '\u0015';
			else if (mask == 3) mask = '\u000e';
			else if (mask == 4) mask = '0';
			else if (mask == 5) mask = 'A';
			else mask = 'r';
			chars[i] = (char) (chars[i] ^ key ^ mask);
		}
		effectName = new String(chars).intern();
	}
}
