package net;

import java.util.List;

public class GameModeCommand extends CommandSupport {
	@Override
	public String getName() {
		return strings[9];
	}

	@Override
	public int getPermissionLevel() {
		return 2;
	}

	@Override
	public String describe( PlayerConnection2 sender ) {
		return strings[8];
	}

	@Override
	public void update( PlayerConnection2 sender , String args[] ) throws CommandException {
		if ( args.length <= 0 ) {
			throw new UsageException( strings[10] , new Object[0] );
		}
		GameMode gameMode = parseGameType( sender , args[ 0 ] );
		LivingEntity2 player = args.length >= 2 ? getPlayerByName( sender , args[ 1 ] ) : getPlayer( sender );
		player.setGameMode( gameMode );
		player.fallDistance = 0.0F;
		if ( sender.getRandomSource().getRules().getBoolean( strings[5] ) ) {
			player.sendMessage( new ChatMessage( strings[7] , new Object[0] ) );
		}
		ChatMessage chatMessage2 = new ChatMessage( strings[1] + gameMode.getName() , new Object[0] );
		if ( player == sender ) {
			notifyOperatorsFiltered( sender , this , 1 , strings[12] , new Object[] { chatMessage2 } );
		} else {
			notifyOperatorsFiltered( sender , this , 1 , strings[0] , new Object[] { player.getUsername() , chatMessage2 } );
		}
	}

	protected GameMode parseGameType( PlayerConnection2 sender , String string ) throws CommandException , DefaultMessageException {
		return string.equalsIgnoreCase( GameMode.SURVIVAL.getName() ) || string.equalsIgnoreCase( "" ) ? GameMode.SURVIVAL : (
				string.equalsIgnoreCase( GameMode.CREATIVE.getName() ) || string.equalsIgnoreCase( "" ) ? GameMode.CREATIVE : (
						string.equalsIgnoreCase( GameMode.ADVENTURE.getName() ) || string.equalsIgnoreCase( "" ) ? GameMode.ADVENTURE : (
								string.equalsIgnoreCase( GameMode.SPECTATOR.getName() ) || string.equalsIgnoreCase( strings[11] ) ? GameMode.SPECTATOR :
										( GameTypeParser.toMode( parseIntRange( string , 0 , GameMode.values().length - 2 ) ) ) ) )
				);
	}

	@Override
	public List collect( PlayerConnection2 sender , String args[] , BlockPos consumer ) {
		return args.length == 1 ? matchOptionsArray( args , new String[] { strings[2] , strings[3] , strings[4] , strings[6] } ) : ( args.length == 2 ? matchOptionsArray( args , getPlayerNames() ) : null );
	}

	protected String[] getPlayerNames() {

		return Server.getInstance().getOnlinePlayerNames();
	}

	@Override
	public boolean matches( String args[] , int index ) {
		return index == 1;
	}

	// Decodes the XOR-encoded string table.
	static {
		String decoded[] = new String[13];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char chunkLength = '\u001f';
		int offset = -1;
		outer:
		while ( true ) {
			int seed = 120;
			offset++;
			String chunk = data.substring( offset , offset + chunkLength );
			int mode = -1;
			while ( true ) {
				char[] chars = chunk.toCharArray();
				int charCount = chars.length;
				int index = 0;
				while ( true ) {
					if ( charCount <= index ) {
						String value = new String( chars ).intern();
						switch ( mode ) {
							case 0:
								decoded[count++] = value;
								if ( ( offset += chunkLength ) < dataLength ) {
									chunkLength = data.charAt( offset );
									break;
								}
								strings = decoded;
								break outer;
							default:
								decoded[count++] = value;
								if ( ( offset += chunkLength ) < dataLength ) {
									chunkLength = data.charAt( offset );
									continue outer;
								}
								data = "";
								dataLength = "".length();
								chunkLength = '\u0002';
								offset = -1;
								break;
						}
						seed = 28;
						offset++;
						chunk = data.substring( offset , offset + chunkLength );
						mode = 0;
						break;
					}
					int key;
					switch ( index % 7 ) {
						case 0:
							key = 28;
							break;
						case 1:
							key = 28;
							break;
						case 2:
							key = 101;
							break;
						case 3:
							key = 49;
							break;
						case 4:
							key = 70;
							break;
						case 5:
							key = 27;
							break;
						default:
							key = 54;
							break;
					}
					chars[index] = (char) ( chars[index] ^ ( seed ^ key ) );
					index++;
				}
			}
		}
	}

	private static final String[] strings;

	private static Exception asException( Exception e ) {
		return e;
	}

	private static <T extends Throwable> RuntimeException rethrow( Throwable e ) throws T {
		throw (T) e;
	}
}
