/*
 * Carries one particle spawn: a ParticleType, a ModelBase, a LivingEntity source, and three size
 * and three speed components, all fixed in the constructor and read back through getters.
 * matchesName compares the type's enum name, ignoring case, with a constant built once in the
 * static block.
 */
package net;

public class ParticleEvent extends AbstractComponent {

	private final ParticleType particleType;
	private final ModelBase factory;
	private final LivingEntity sourceBlock;
	private final float sizeX;
	private final float sizeY;
	private final float sizeZ;
	private final float speedX;
	private final float speedY;
	private final float speedZ;
	private static final String MATCH_NAME;

	public ParticleEvent(ParticleType particleType, ModelBase factory, LivingEntity sourceBlock, float sizeX, float sizeY, float sizeZ, float speedX, float speedY, float speedZ) {
		this.particleType = particleType;
		this.factory = factory;
		this.sourceBlock = sourceBlock;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		String flag = FlagStore.b();
		this.sizeZ = sizeZ;
		this.speedX = speedX;
		this.speedY = speedY;
		this.speedZ = speedZ;
		// When Entity2.G() returns null, the constructor also writes "" into FlagStore, a side
		// effect on shared static state beyond storing the fields.
		if(Entity2.G() == null) {
			FlagStore.b("");
		}
	}

	public LivingEntity getSourceBlock() {
		return sourceBlock;
	}

	public ParticleType getType() {
		return particleType;
	}

	public ModelBase getFactory() {
		return factory;
	}

	public float getSizeX() {
		return sizeX;
	}

	public float getSizeY() {
		return sizeY;
	}

	public float getSizeZ() {
		return sizeZ;
	}

	public float getSpeedX() {
		return speedX;
	}

	public float getSpeedY() {
		return speedY;
	}

	public float getSpeedZ() {
		return speedZ;
	}

	public boolean matchesName() {
		// Needs a non-null particleType; a null type throws NullPointerException here.
		return particleType.name().equalsIgnoreCase(MATCH_NAME);
	}
	
	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		char[] result = chars;
		int index = 31;
		for(int i = 0; i < len; i++) {
			result[i] = (char) (result[i] ^ (index ^ (char) (new char[]{ '$', 'C', '\016', ';', '"', ']', '5' }[(i % 7)])));
		}
		MATCH_NAME = new String(result).intern();
	}
}
