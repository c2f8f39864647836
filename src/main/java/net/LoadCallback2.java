/*
 * Callback that receives either the loaded asset entry or the failure for a request.
 */
package net;

public interface LoadCallback2 {
    void onSuccess(Request req, AssetEntry entry);
    void onFailure(Request req, Exception e);
}
