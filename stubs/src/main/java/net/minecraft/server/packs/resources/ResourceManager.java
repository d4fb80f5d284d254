// Stand-in for Minecraft 26.1's ResourceManager.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;
import net.minecraft.resources.Identifier;

public class ResourceManager {
    public Resource getResourceOrThrow(Identifier id) throws IOException {
        // Reads from the classpath, not from resource packs as the game does.
        URL url = ResourceManager.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
        if (url == null) {
            throw new FileNotFoundException(id.toString());
        }
        return new Resource(url);
    }
}
