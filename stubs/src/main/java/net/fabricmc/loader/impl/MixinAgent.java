// Stand-in for Fabric Loader's mixin bootstrap: applies the mods' mixins as classes load.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;

public final class MixinAgent {
    private static final Pattern SKIP = Pattern.compile("(java|jdk|sun|org/spongepowered|org/objectweb|com/google|org/slf4j)/");
    public static void premain(String args, Instrumentation inst) throws ReflectiveOperationException {
        // The side is always client here; Fabric takes it from the launch.
        MixinBootstrap.init();
        // Without a side, "client" mixins are skipped.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (JsonObject mod : Knot.mods()) {
            for (JsonElement config : mod.has("mixins") ? mod.getAsJsonArray("mixins") : new JsonArray()) {
                // Ignores an entry's "environment", which Fabric honours.
                Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.INIT);
        gotoPhase.invoke(null, Phase.DEFAULT);
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || SKIP.matcher(name).lookingAt()) { return null; }
                try {
                    return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace(); // the JVM would drop it without a word
                    return null;
                }
            }
        });
    }
}
