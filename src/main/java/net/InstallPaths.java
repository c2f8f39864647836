/*
 * Immutable record of an installation's root, assets and libraries directories together with a
 * version name, all fixed when it is constructed.
 */
package net;

import java.io.File;

public class InstallPaths
{
    public final File root;
    public final File assets;
    public final File libraries;
    public final String versionName;

    public InstallPaths(File root, File assets, File libraries, String versionName)
    {
        this.root = root;
        this.assets = assets;
        this.libraries = libraries;
        this.versionName = versionName;
    }
}
