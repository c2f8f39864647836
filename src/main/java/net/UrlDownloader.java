package net;

public class UrlDownloader extends Thread {
	
	private String url = null;
	private DownloadCallback callback = null;
	
	public UrlDownloader(String url, DownloadCallback callback) {
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			byte[] data = Resources.download(url, Minecraft2.getMinecraft().getProxy());
			callback.downloadFinished(url, data, null);
		} catch (Exception e) {
			callback.downloadFinished(url, null, e);
		}
	}

	public String getUrl() {
		return url;
	}

	public DownloadCallback getCallback() {
		return callback;
	}

}
