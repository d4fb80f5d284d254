// Stand-in for Minecraft 26.1's Resource.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;

public record Resource(URL url) {
    public InputStream open() throws IOException {
        return url.openStream();
    }
}
