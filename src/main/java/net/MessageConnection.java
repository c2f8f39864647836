/*
 * Manages one socket connection that carries queued request holders and matches each response to
 * them in order. The two helper threads started by the constructor block in getInputStream,
 * getOutputStream, takeSent and takeRequest until attach supplies a socket and enqueue supplies
 * work. Each holder sits in two lists: takeSent removes it from outQueue when it is handed out,
 * and it stays at the head of requestQueue until handleResponse matches it. All shared state is
 * guarded by the object's monitor, and abort closes everything once, failing or resubmitting
 * whatever is still pending.
 */
package net;

import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.Socket;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class MessageConnection
{
  private String host = null;
  private int port = 0;
  private Proxy proxy = Proxy.NO_PROXY;
  /**
   * Holders still waiting for a response, in send order; only handleResponse and failPending
   * remove them.
   */
  private List requestQueue = new LinkedList();
  /**
   * The same holders as requestQueue, added together in enqueue, but removed as soon as takeSent
   * hands them out.
   */
  private List outQueue = new LinkedList();
  private Socket socket = null;
  private InputStream input = null;
  private OutputStream output = null;
  private ProxyWriterThread reader = null;
  private ResponseReader writer = null;
  /**
   * Counts accepted enqueues over the connection's life and is never decreased, so once it reaches
   * threshold the connection accepts no more work.
   */
  private int requestCount = 0;
  /**
   * Set by the first handled response; failPending reads it to decide whether the head request
   * fails or is resubmitted.
   */
  private boolean ready = false;
  /**
   * Idle limit in milliseconds used while no request is pending; parseHeaders may replace it.
   */
  private long timeout = 5000;
  private int threshold = 1000;
  private long lastActivity = System.currentTimeMillis(  );
  private boolean closed = false;
  private static final String newline = "\n";
  
  
  public static final int DEFAULT_TIMEOUT = 5000;
  public static final int DEFAULT_CONNECT_TIMEOUT = 5000;
  
  // decodes the lookup strings, block by block
  static 
  {
    // Builds lookupStrings from two blocks, each made of parts whose length is given by the
    // character before them; after the first block runs out, the loop switches once to the second
    // block with a new mask and stops when that block is also used up.
    String[] decoded = new String[16];
    int count = 0;
    String blocks = "";
    int blocksLength = "".length();
    char partLength = '\003';
    int offset = -1;
    int mask = 3;
    boolean lastBlock = false;
    
    offset++;
    String curr = blocks.substring( offset, offset + partLength );
    
    while( true )
    {
      char[] items = curr.toCharArray();
      
      for( int i = 0; i < items.length; i++ )
      {
        int salt;
        switch( i % 7 )
        {
          case 0:
            salt = 37;
            break;
          case 1:
            salt = 65;
            break;
          case 2:
            salt = 3;
            break;
          case 3:
            salt = 8;
            break;
          case 4:
            salt = 83;
            break;
          case 5:
            salt = 26;
            break;
          default:
            salt = 100;
            break;
        }
        // The XOR key depends on the position within the part and the block mask: at position 8, 8
        // % 7 is 1, so salt is 65, and with mask 3 the key is 3 ^ 65 = 66.
        items[i] = (char)( items[i] ^ ( mask ^ salt ) );
      }
      
      decoded[ count++ ] = new String( items ).intern();
      
      if(( offset += partLength ) < blocksLength )
      {
        partLength = blocks.charAt( offset );
      }
      else if( lastBlock )
      {
        break;
      }
      else
      {
        blocks = "";
        blocksLength = "".length();
        partLength = '\017';
        offset = -1;
        mask = 123;
        lastBlock = true;
      }
      
      offset++;
      curr = blocks.substring( offset, offset + partLength );
    }
    
    lookupStrings = decoded;
    hostPattern = Pattern.compile( decoded[ 14 ] );
  }
  
  public MessageConnection( String host, int port )
  {
    this( host, port, Proxy.NO_PROXY );
  }  
  
  /**
   * Both threads start at once with this instance and must wait in the stream getters until attach
   * is called.
   */
  public MessageConnection( String host, int port, Proxy proxy )
  {
    this.host = host;
    this.port = port;
    this.proxy = proxy;
    
    reader = new ProxyWriterThread(this);
    reader.start();
    
    writer = new ResponseReader(this);
    writer.start();
  }
  
  public synchronized boolean enqueue( TaskHolder holder )
  {
    // Refuses without queuing when the connection is closed or requestCount has reached threshold.
    if( canSend() )
    {
      return false;
    }
    
    addAndNotify( holder, requestQueue );
    addAndNotify( holder, outQueue );
    requestCount++;
    return true;
  }
  
  private void addAndNotify( TaskHolder holder, List list )
  {
    list.add(holder);
    // Wakes any thread blocked in take so it sees the new holder.
    notifyAll();
  }
  
  /**
   * Does nothing after abort and rejects a second socket; setting the streams releases threads
   * waiting in the getters, and touch restarts the idle clock.
   */
  public synchronized void attach( Socket socket ) throws IOException
  {
    if( closed )
    {
      return;
    }
    
    if( this.socket != null )
    {
      throw new IllegalArgumentException( lookupStrings[4] );
    }
    
    this.socket = socket;
    socket.setTcpNoDelay( true );
    input = socket.getInputStream();
    output = new BufferedOutputStream( socket.getOutputStream() );
    
    touch();
    notifyAll();
  }
  
  /**
   * Waits in one-second slices, checking the idle limit between them, until attach has set the
   * stream.
   */
  public synchronized OutputStream getOutputStream() throws IOException, InterruptedException
  {
    boolean fail = true;
    
    while( fail )
    {
      if( output != null )
      {
        fail = false;
        continue;
      }
      
      checkTimeout();
      wait(1000);
    }
    
    return output;
  }
  
  public synchronized InputStream getInputStream() throws IOException, InterruptedException
  {
    boolean fail = true;
    
    while( fail )
    {
      if( input != null )
      {
        fail = false;
        continue;
      }
      checkTimeout();
      wait(1000);
    }
    
    return input;
  }
  
  public synchronized TaskHolder takeSent() throws InterruptedException, IOException
  {
    // nothing left to send: push out what is buffered before waiting
    if(( outQueue.size() <= 0 ) && ( output != null ))
    {
      output.flush();
    }
    
    return take( outQueue, true );
  }
  
  /**
   * Returns the head without removing it, so repeated calls give the same holder until
   * handleResponse removes it.
   */
  public synchronized TaskHolder takeRequest() throws InterruptedException
  {
    return take( requestQueue, false );
  }
  
  private TaskHolder take( List items, boolean doRemove ) throws InterruptedException
  {
    while( true )
    {
      if( items.size() > 0 )
      {
        touch();
      
        if( doRemove )
        {
          return (TaskHolder) items.remove(0);
        }
        
        return (TaskHolder) items.get(0);
      }
      
      checkTimeout();
      // wait releases the monitor, so enqueue and handleResponse can run while this thread sleeps.
      wait(1000);
    }
  }
  
  private void checkTimeout()
  {    
    if( socket == null )
    {
      return;
    }
    
    long timeout = this.timeout;
    
    // While a request is pending, the fixed 5000 ms limit applies whatever parseHeaders set: with
    // timeout at 30000 and one request queued, 5000 ms without activity aborts the connection.
    if( requestQueue.size( ) > 0 )
    {
      timeout = DEFAULT_TIMEOUT;
    }
    
    long time = System.currentTimeMillis(  );
    
    if( time > lastActivity + timeout )
    {
      abort( new InterruptedException( lookupStrings[15] + timeout ));
    }
  }

  private void touch()
  {
    this.lastActivity = System.currentTimeMillis();
  }
  
  public synchronized void keepAlive( TaskHolder holder ) 
  {
    if( closed )
    {
      return;
    }
    
    touch(  );
  }
  
  public synchronized void handleResponse( TaskHolder holder, AssetEntry response ) 
  {
    if( closed )
    {
      return;
    }
    
    ready = true;
    touch();
    
    // Responses must arrive in the order requests were queued; a response for any holder other
    // than the head is rejected.
    if(( requestQueue.size( ) > 0 ) && ( requestQueue.get( 0 ) == holder ))
    {
      requestQueue.remove( 0 );
    }
    else
    {
      throw new IllegalArgumentException( lookupStrings[3] + holder );
    }
    
    holder.setDone( true );
    
    String location = response.get( lookupStrings[13] );
    
    // A response is passed on unless its id is in 300–399, the header is present and fewer than
    // five redirects have happened: id 302 gives 302 / 100 = 3, so with the header set and a count
    // of 2, a new request with count 3 is submitted and onSuccess is not called for this holder.
    if(( response.getId() / 100 != 3 ) || ( location == null ) || ( holder.getOwner().getRedirectCount() >= 5 ))
    {
      holder.getData().onSuccess( holder.getOwner(), response );
    }
    else
    {
      try
      {
        Request req = Resources.createRequest( resolveLocation( location, holder.getOwner()), holder.getOwner().getOptions() );
        req.setRedirectCount( holder.getOwner().getRedirectCount() + 1 );
        Resources.submit( new TaskHolder( req, holder.getData() ));
      }
      catch( IOException e )
      {
        holder.getData().onFailure( holder.getOwner(), e );
      }
    }
    
    // Runs after the callback, so new timeout or threshold values only affect later requests; it
    // may also abort the connection.
    parseHeaders( response );
  }
  
  /**
   * Returns the value unchanged when it matches hostPattern; otherwise it builds a prefix from the
   * owner's host, adds the port when it is not 80, and for a relative value inserts the owner's
   * path up to its last separator.
   */
  private String resolveLocation( String checkLoc, Request owner ) 
  {
    String loc = checkLoc;
    if( hostPattern.matcher( loc ).matches() )
    {
      return checkLoc;
    }
    
    if( loc.startsWith( lookupStrings[6] ))
    {
      return lookupStrings[9] + checkLoc;
    }

    String base = owner.getHost();
    
    int port = owner.getPort();
    
    if( port != 80 )
    {
      base += "" + owner.getPort();
    }
    
    if( loc.startsWith( "" ))
    {
      return lookupStrings[8] + base + checkLoc;
    }
    
    String path = owner.getPath();
    
    int last = path.lastIndexOf( "" );
    
    if( last >= 0 )
    {
      return lookupStrings[10] + base + 
            path.substring( 0, last + 1 ) + checkLoc;
    }
    
    return lookupStrings[10] + base + "" + checkLoc;
  }

  private void parseHeaders( AssetEntry response )
  {
    String connection = response.get( lookupStrings[7] );
    
    if( connection != null )
    {
      // Any other value aborts the connection with an EOFException, which fails or resubmits the
      // pending requests.
      if( !connection.toLowerCase().equals( lookupStrings[5] ))
      {
        abort( new EOFException( lookupStrings[1] ));
      }      
    }
    
    String keepAlive = response.get( lookupStrings[12] );
    
    if( keepAlive == null )
    {
      return;
    }
    
    String[] headers = Log.tokenize( keepAlive, lookupStrings[2] );
    
    for( int i = 0; i < headers.length; i++ )
    {
      String[] keyVal = split( headers[ i ], '=' );
      
      // Items without '=' are skipped.
      if( keyVal.length < 2 )
      {
        continue;
      }
      
      if( keyVal[ 0 ].equals( lookupStrings[11] ))
      {
        int t = Log.parseInt( keyVal[ 1 ], -1 );
        if( t > 0 )
        {
          // The value is in seconds: 15 gives 15000 ms.
          timeout = 1000 * t;
        }
      }
      
      if( keyVal[ 0 ].equals( lookupStrings[0] ))
      {
        int st = Log.parseInt( keyVal[ 1 ], -1 );
        if( st > 0 )
        {
          // If the new threshold is at or below requestCount, canSend reports true at once and
          // enqueue refuses further work.
          threshold = st;
        }
      }
    }
  }

  /**
   * Splits at the first delimiter only: "a=b=c" gives "a" and "b=c", and a value with no delimiter
   * gives a single element.
   */
  private String[] split( String value, char delimit )
  {
    int p = value.indexOf(delimit);
    String[] parts = new String[( p < 0 ) ? 1 : 2];
    
    if( p < 0 )
    {
      parts[0] = value;
    }
    else
    {
      parts[0] = value.substring( 0, p );
      parts[1] = value.substring( p + 1);
    }
    
    return parts;
  }

  public synchronized void onError( TaskHolder holder, Exception e )
  {
    abort( e );
  }

  public synchronized void onFailure( TaskHolder holder, Exception e )
  {
    abort( e );
  }
  
  private synchronized void abort( Exception e )
  {
    // The closed flag makes abort run once; later calls and later callbacks do nothing.
    if( closed )
    {
      return;
    }

    closed = true;
    failPending( e );
    
    if( reader != null )
    {
      reader.interrupt();
    }
    
    if( writer != null )
    {
      writer.interrupt();
    }
    
    if( socket != null )
    {
      try
      {
        socket.close();
      }
      catch( IOException ioe )
      {
        // ignore
      }
    }
    
    socket = null;
    input = null;
    output = null;
  }

  private void failPending( Exception e )
  {
    int size = requestQueue.size( );
    
    if( size <= 0 )
    {
      return;
    }
    
    // If no response has been handled yet, the head request fails with the error; every other
    // pending request is resubmitted through Resources.submit.
    if( !ready )
    {
      TaskHolder holder = (TaskHolder) requestQueue.remove(0);
      holder.getData().onFailure( holder.getOwner(), e );
      holder.setDone( true );
    }
    
    while( requestQueue.size( ) > 0 )
    {
      Resources.submit( (TaskHolder) requestQueue.remove(0));
    }
  }

  public synchronized boolean canSend()
  {
    // Reports true both when closed and when requestCount has reached threshold; enqueue treats
    // true as a refusal.
    return closed ? true : ( requestCount >= threshold );
  }
  
  public int getRequestCount()
  {
    return requestCount;
  }
  
  public synchronized boolean isBusy()
  {
    return requestQueue.size() > 0;
  }
  
  public String getHost()
  {
    return host;
  }
  
  public int getPort()
  {
    return port;
  }
  
  public Proxy getProxy()
  {
    return proxy;
  }
  
  
  private static final String[] lookupStrings;
  private static final Pattern hostPattern;
}
