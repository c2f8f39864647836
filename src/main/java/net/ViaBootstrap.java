/*
 * Holds the client's protocol-translation setup: its threads, data folder, protocol version and a
 * future that signals readiness. The static block decodes four strings and sets a non-null
 * initState, then creates INSTANCE last, because the constructor reads strings[3]. start builds
 * the thread pool and event loop and sets version 47. When initState is present, it initialises
 * the Via manager, mapping cache, backwards and rewind platforms, then completes readyFuture.
 * Otherwise it sets Entity2 markers, which other classes check, and leaves readyFuture incomplete.
 */
package net;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.viaversion.viaversion.ViaManagerImpl;
import com.viaversion.viaversion.api.Via;
import com.viaversion.viaversion.api.data.MappingDataLoader;

import io.netty.channel.EventLoop;
import io.netty.channel.local.LocalEventLoopGroup;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Logger;

import org.apache.logging.log4j.LogManager;

public class ViaBootstrap {

	/**
	 * The version start applies through setProtocolVersion.
	 */
	public static final int PROTOCOL_VERSION = 47;
	
	private final Logger logger;
    /**
     * The event loop's first task joins this future, so the loop's single thread is held until
     * start completes it.
     */
    private final CompletableFuture readyFuture;
    /**
     * Assigned only at the end of the static block, after strings exists.
     */
    private static final ViaBootstrap INSTANCE;
    private ExecutorService executor;
    private EventLoop eventLoop;
    private File dataFolder;
    private int protocolVersion;
    private String serverName;
    
    public ViaBootstrap() {
        // Depends on strings being filled before any instance is created.
        this.logger = new Log4jLoggerAdapter(LogManager.getLogger(strings[3]));
        this.readyFuture = new CompletableFuture();
    }
    
    public static ViaBootstrap getInstance() {
        return INSTANCE;
    }
    
    public void start() {
    	Entity2[] flags = getInitState();
        // Daemon threads do not keep the JVM alive.
        final ThreadFactory factory = ((ThreadFactoryBuilder) new ThreadFactoryBuilder().setDaemon(true)).setNameFormat(strings[2]).build();
        ViaBootstrap.this.executor = Executors.newFixedThreadPool(8, factory);
        // A group of one gives a single-thread loop, shared with the pool's thread factory.
        ViaBootstrap.this.eventLoop = new LocalEventLoopGroup(1, factory).next();
        // Any task submitted to this loop later waits until readyFuture completes.
        ViaBootstrap.this.eventLoop.submit(ViaBootstrap.this.readyFuture::join);
        
        setProtocolVersion(PROTOCOL_VERSION);
        
        ViaBootstrap.this.dataFolder = new File(strings[0]);
        // mkdir returns true only when the folder did not exist and was made now, so the log line
        // below prints on first creation only.
        boolean created = ViaBootstrap.this.dataFolder.mkdir();
        if(flags != null)
        {
        	if(created)
            {
            	getLogger().info(strings[1]);
            }

            // Via must be initialised before the manager cast and init that follow.
            Via.init(ViaManagerImpl.builder().injector(new ClientViaInjector())
                    .loader(new ViaLoader()).platform(new ClientViaPlatform(this.dataFolder)).build());
            MappingDataLoader.enableMappingsCache();
            ((ViaManagerImpl)Via.getManager()).init();

            new ViaBackwardsPlatformImpl(this.dataFolder);
            new RewindPlatform(this.dataFolder);

            // Releases the event loop once the whole setup above has finished.
            this.readyFuture.complete(null);
        }
        else
        {
        	// Without initState no Via setup runs, and Entity2 gets a three-element marker array
        	// instead.
        	Entity2.setMarkers(new String[3]);
        }
    }
    
    public Logger getLogger() {
        return this.logger;
    }

    public CompletableFuture getReadyFuture() {
        return this.readyFuture;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    public EventLoop getEventLoop() {
        return this.eventLoop;
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public String getServerName() {
        return this.serverName;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setDataFolder(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
    
    /**
     * Set to a two-element array in the static block, so start takes the Via path unless it is
     * reset to null before start runs.
     */
    private static Entity2[] initState;

	public static void setInitState(Entity2[] initState) {
		ViaBootstrap.initState = initState;
	}

	public static Entity2[] getInitState() {
		return initState;
	}
    
    private static final String[] strings;
    
    static {
        // Four slots, filled in order across both tables.
        String[] decoded = new String[4];
        int count = 0;
        setInitState(new Entity2[2]);
        String data = "";
        int dataLength = "".length();
        // The first chunk's length is fixed, and each later length is the char that follows the
        // previous chunk.
        int chunkLength = 6;
        int key = 66;
        boolean lastPart = false;
        int position = -1;

        // two tables of length-prefixed, xor-masked strings
        while (true)
        {
            // Moves past the length char; it starts at -1 so the first chunk begins at 0.
            position++;

            char[] chars = data.substring(position, position + chunkLength).toCharArray();

            for (int index = 0; index < chars.length; index++)
            {
                int mask;

                switch (index % 7)
                {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 61;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 46;
                        break;
                    case 4:
                        mask = 14;
                        break;
                    case 5:
                        mask = 74;
                        break;
                    default:
                        mask = 127;
                        break;
                }

                // Each char is xored with the table key and a mask that cycles by index mod 7.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
            }

            decoded[count++] = new String(chars).intern();

            // After the chunk, position points at the next length char, if there is one.
            if ((position += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(position);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            // Switches to the second table, with its own first length 9 and key 98.
            data = "";
            dataLength = "".length();
            chunkLength = 9;
            key = 98;
            position = -1;
            lastPart = true;
        }

        strings = decoded;
        // Created after strings, since the constructor's logger name reads strings[3].
        INSTANCE = new ViaBootstrap();
    }

}
