package net;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public class MapState extends ModuleBase {
	public int xCenter;
	public int zCenter;
	public byte dimension;
	public byte scale;
	public byte[] colors = new byte[16384];
	public List<TileData> players = Lists.newArrayList();
	private Map<LivingEntity2, TileData> playerEntries = Maps.<LivingEntity2, TileData>newHashMap();
	public Map<String, Bytes4> markers = Maps.<String, Bytes4>newLinkedHashMap();
	private static final String[] lookupStrings;

	public MapState(String scs) {
		super(scs);
	}

	public void setCenter(double v, double v2, int i) {
		int j = 128 * (1 << i);
		int k = MathUtils.floor((v + 64.0D) / (double) j);
		int l = MathUtils.floor((v2 + 64.0D) / (double) j);
		this.xCenter = k * j + j / 2 - 64;
		this.zCenter = l * j + j / 2 - 64;
	}

	@Override
	public void save(CompoundTag nbttagcompound) {
		this.dimension = nbttagcompound.getByte(MapState.lookupStrings[0]);
		this.xCenter = nbttagcompound.getInt(MapState.lookupStrings[17]);
		this.zCenter = nbttagcompound.getInt(MapState.lookupStrings[11]);
		this.scale = nbttagcompound.getByte(MapState.lookupStrings[9]);
		this.scale = (byte) MathUtils.clamp(this.scale, 0, 4);
		short short1 = nbttagcompound.getShort(MapState.lookupStrings[3]);
		short short2 = nbttagcompound.getShort(MapState.lookupStrings[10]);
		if (short1 == 128 && short2 == 128) {
			this.colors = nbttagcompound.getByteArray(MapState.lookupStrings[15]);
		} else {
			// stored size differs from 128x128: copy it centred into the grid
			byte[] abyte = nbttagcompound.getByteArray(MapState.lookupStrings[16]);
			this.colors = new byte[16384];
			int j = (128 - short1) / 2;
			int m = (128 - short2) / 2;

			for (int n = 0; n < short2; ++n) {
				int i1 = n + m;
				if (i1 >= 0 && i1 < 128) {
					for (int j1 = 0; j1 < short1; ++j1) {
						int k1 = j1 + j;
						if (k1 >= 0 && k1 < 128) {
							this.colors[k1 + i1 * 128] = abyte[j1 + n * short1];
						}
					}
				}
			}
		}
	}

	@Override
	public void load(CompoundTag nbttagcompound) {
		nbttagcompound.putByte(MapState.lookupStrings[18], this.dimension);
		nbttagcompound.putInt(MapState.lookupStrings[14], this.xCenter);
		nbttagcompound.putInt(MapState.lookupStrings[6], this.zCenter);
		nbttagcompound.putByte(MapState.lookupStrings[13], this.scale);
		nbttagcompound.putShort(MapState.lookupStrings[7], (short) 128);
		nbttagcompound.putShort(MapState.lookupStrings[5], (short) 128);
		nbttagcompound.putByteArray(MapState.lookupStrings[16], this.colors);
	}

	public void trackPlayer(LivingEntity2 entityplayer, ItemStack itemstack) {
		if (!this.playerEntries.containsKey(entityplayer)) {
			TileData worldmapbase_mplayerdata = new TileData(this, entityplayer);
			this.playerEntries.put(entityplayer, worldmapbase_mplayerdata);
			this.players.add(worldmapbase_mplayerdata);
		}

		boolean flag = entityplayer.inventory.hasItemStack(itemstack);
		if (!flag) {
			this.markers.remove(entityplayer.getName());
		}

		for (int i = 0; i < this.players.size(); ++i) {
			TileData worldmapbase_mplayerdata1 = this.players.get(i);
			boolean flag1 = worldmapbase_mplayerdata1.player.isDead;
			if (!flag1 && (worldmapbase_mplayerdata1.player.inventory.hasItemStack(itemstack)
					|| itemstack.hasCapabilities())) {
				if (!itemstack.hasCapabilities() && worldmapbase_mplayerdata1.player.dimension == this.dimension) {
					this.addMarker(0, worldmapbase_mplayerdata1.player.world, worldmapbase_mplayerdata1.player.getName(),
							worldmapbase_mplayerdata1.player.posX, worldmapbase_mplayerdata1.player.posZ,
							worldmapbase_mplayerdata1.player.rotationYaw);
				}
			} else {
				this.playerEntries.remove(worldmapbase_mplayerdata1.player);
				this.players.remove(worldmapbase_mplayerdata1);
			}
		}

		if (itemstack.hasCapabilities()) {
			ItemEntity entityitemframe = itemstack.getCapabilities();
			BlockPos blockpos = entityitemframe.getHangingPosition();
			this.addMarker(1, entityplayer.world,
					new StringBuilder(MapState.lookupStrings[12]).append(entityitemframe.getEntityId()).toString(),
					blockpos.getX(), blockpos.getZ(), entityitemframe.facing.getHorizontalIndex() * 90);
		}

		if (itemstack.hasTagCompound()) {
			CompoundTag nbttagcompound = itemstack.getTagCompound();
			if (nbttagcompound.hasTagType(MapState.lookupStrings[19], 9)) {
				ListTag nbttaglist = itemstack.getTagCompound().getList(MapState.lookupStrings[20], 10);

				for (int j = 0; j < nbttaglist.size(); ++j) {
					CompoundTag nbttagcompound1 = nbttaglist.getCompound(j);
					if (!this.markers.containsKey(nbttagcompound1.getString(MapState.lookupStrings[1]))) {
						this.addMarker(nbttagcompound1.getByte(MapState.lookupStrings[8]),
								entityplayer.world,
								nbttagcompound1.getString(MapState.lookupStrings[2]),
								nbttagcompound1.getDouble(""),
								nbttagcompound1.getDouble(""),
								nbttagcompound1.getDouble(MapState.lookupStrings[4]));
					}
				}
			}
		}

	}

	private void addMarker(int i, World world, String s, double d0, double d1, double d2) {
		int j = 1 << this.scale;
		float f = (float) (d0 - (double) this.xCenter) / (float) j;
		float f2 = (float) (d1 - (double) this.zCenter) / (float) j;
		byte b0 = (byte) (int) (f * 2.0F + 0.5D);
		byte b2 = (byte) (int) (f2 * 2.0F + 0.5D);
		byte b3 = 63;
		byte b4;
		if (f >= (float) (-b3) && f2 >= (float) (-b3) && f <= (float) b3 && f2 <= (float) b3) {
			d2 += d2 < 0.0D ? -8.0D : 8.0D;
			b4 = (byte) (int) (d2 * 16.0D / 360.0D);
			// in negative dimensions the marker spins with the world time
			if (this.dimension < 0) {
				int i2 = (int) (world.getWorldInfo().getDayTime() / 10L);
				b4 = (byte) (i2 * i2 * 34187121 + i2 * 121 >> 15 & 15);
			}
		} else if (Math.abs(f) < 320.0F && Math.abs(f2) < 320.0F) {
			// off the map but near: pin the marker to the border
			i = 6;
			b4 = 0;
			if (f <= (float) (-b3)) {
				b0 = (byte) (int) ((double) (b3 * 2) + 2.5D);
			}

			if (f2 <= (float) (-b3)) {
				b2 = (byte) (int) ((double) (b3 * 2) + 2.5D);
			}

			if (f >= (float) b3) {
				b0 = (byte) (b3 * 2 + 1);
			}

			if (f2 >= (float) b3) {
				b2 = (byte) (b3 * 2 + 1);
			}
		} else {
			this.markers.remove(s);
			return;
		}

		this.markers.put(s, new Bytes4((byte) i, b0, b2, b4));
	}

	public Packet getPacket(ItemStack itemstack, World world, LivingEntity2 entityplayer) {
		TileData worldmapbase_mplayerdata = this.playerEntries.get(entityplayer);
		return worldmapbase_mplayerdata == null ? null : worldmapbase_mplayerdata.getPacket(itemstack);
	}

	public void updateAll(int x, int z) {
		super.enable();
		for (final TileData worldmapbase$mplayerdata : this.players) {
			worldmapbase$mplayerdata.update(x, z);
		}
	}

	public TileData getOrCreateEntry(LivingEntity2 entityplayer) {
		TileData worldmapbase_mplayerdata = (TileData) this.playerEntries.get(entityplayer);
		if (worldmapbase_mplayerdata == null) {
			worldmapbase_mplayerdata = new TileData(this, entityplayer);
			this.playerEntries.put(entityplayer, worldmapbase_mplayerdata);
			this.players.add(worldmapbase_mplayerdata);
		}

		return worldmapbase_mplayerdata;
	}

	// decodes the key table: each chunk is prefixed by its length and xored with a rolling mask
	static {
		String[] decodedStrings = new String[21];
		int count = 0;
		String encoded = "";
		int encodedLength = "".length();
		char chunkLength = '\t';
		int pos = -1;

		outer: while (true) {
			int key = 87;
			pos++;
			String chunk = encoded.substring(pos, pos + chunkLength);
			int mode = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				for (int n = 0; n < chars.length; n++) {
					int mask;
					switch (n % 7) {
					case 0:
						mask = 63;
						break;
					case 1:
						mask = 91;
						break;
					case 2:
						mask = 56;
						break;
					case 3:
						mask = 98;
						break;
					case 4:
						mask = 116;
						break;
					case 5:
						mask = 107;
						break;
					default:
						mask = 19;
						break;
					}
					chars[n] = (char) (chars[n] ^ (key ^ mask));
				}
				String decoded = new String(chars).intern();
				switch (mode) {
				case 0:
					decodedStrings[count++] = decoded;
					if ((pos += chunkLength) < encodedLength) {
						chunkLength = encoded.charAt(pos);
						break;
					}
					lookupStrings = decodedStrings;
					break outer;
				default:
					decodedStrings[count++] = decoded;
					if ((pos += chunkLength) < encodedLength) {
						chunkLength = encoded.charAt(pos);
						continue outer;
					}
					encoded = "";
					encodedLength = "".length();
					chunkLength = '\u000b';
					pos = -1;
					break;
				}
				key = 39;
				pos++;
				chunk = encoded.substring(pos, pos + chunkLength);
				mode = 0;
			}
		}
	}
}
