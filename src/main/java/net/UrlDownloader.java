/*
 * Downloads one URL on its own thread through the client's proxy, then passes the callback either
 * the bytes or the caught exception, never both.
 */
package net;

public class UrlDownloader extends Thread {
	
	private String url = null;
	private ResponseCallback callback = null;
	
	public UrlDownloader(String url, ResponseCallback callback) {
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			byte[] data = Resources.download(url, Minecraft2.getMinecraft().getProxy());
			callback.onResponse(url, data, null);
		} catch (Exception e) {
			callback.onResponse(url, null, e);
		}
	}

	public String getUrl() {
		return url;
	}

	public ResponseCallback getCallback() {
		return callback;
	}

}
